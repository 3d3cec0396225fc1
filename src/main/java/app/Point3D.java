/*
 * Point3D holds a mutable integer triple with public x, y and z fields.
 */
package app;

public final class Point3D {

    public int x;
    public int y;
    public int z;

    public Point3D(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
