/*
 * A tall map piece, such as a tree, standing on cell (col, row): the tile sheet's cell of its id,
 * drawn over the cell above too.
 */
package app2;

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
        g.setColor(0x1E5A1E);
        g.fillRect(this.col << 4, this.row - 1 << 4, 16, 32);
    }
}
