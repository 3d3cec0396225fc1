/*
 * Login state; Static only keeps a field of this type.
 */
package app;

public final class Login {
}
