/*
 * An event a spell may be told of; no member is read.
 */
package app2;

public final class Event {
}
