/*
 * A tall map piece, such as a tree or a house wall, standing on one cell. Screens draw the pieces
 * row by row between the overlay tiles, so a piece covers what stands behind it. Its image is the
 * overlay sheet cell of its id and the one below it, with the lower one on its own cell.
 */
package app;

import javax.microedition.lcdui.Graphics;

public final class MapTile {
    public final int col;
    public final int row;
    public final int id;

    public MapTile(int col, int row, int id) {
        this.col = col;
        this.row = row;
        this.id = id;
    }

    public final void draw(Graphics g) {
        g.drawRegion(Resources.tileset, 0, this.id << 4, 16, 32, 0, this.col << 4, this.row - 1 << 4, 0);
    }
}
