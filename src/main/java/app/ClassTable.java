/*
 * Character class names per element: entries[element][classIndex]. classIndex picks the column
 * used when an item says which class it is for.
 */
package app;

public final class ClassTable {
    public static ItemData[][] entries;
    public static int classIndex;
}
