/*
 * Abstract base for drawable elements with a visible flag. Subclasses take a state, lay out within
 * bounds using an alignment and source and target units, update, and paint.
 */
package app;

import javax.microedition.lcdui.Graphics;

public abstract class Widget {
	public boolean visible;
	
	public abstract void setState(int state);
	public abstract void launch(int left, int top, int maxWidth, int maxHeight, byte align, BattleUnit source, BattleUnit target);
	public abstract void update();
	public abstract void paint(Graphics g);
}
