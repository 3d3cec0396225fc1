/*
 * Callback with a single run() that takes no arguments, implemented by the small action classes
 * here.
 */
package app;

public interface Action {
   void run();
}
