/*
 * Abstract base for projectiles, with a flag set once they are finished. Subclasses take a heading,
 * are launched from a point at a target with a damage and an effect, update, and paint.
 */
package app;

import javax.microedition.lcdui.Graphics;

public abstract class Widget {
	public boolean finished;
	
	public abstract void setState(int angle);
	public abstract void launch(int kind, int x, int y, int damage, byte effect, BattleUnit attacker, BattleUnit target);
	public abstract void update();
	public abstract void paint(Graphics g);
}
