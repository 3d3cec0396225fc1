/*
 * A skill; Static only keeps an array of this type.
 */
package app2;

public final class Skill {
}
