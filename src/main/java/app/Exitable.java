/*
 * A command run once, by a menu entry or as the outcome of a background job such as sending an
 * SMS. It is an Action, so a SoftKey can carry it.
 */
package app;

public interface Exitable extends Action {
}
