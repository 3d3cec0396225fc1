/*
 * Keeps a shared list of speech bubbles, each tied to an actor. show wraps a message into a new
 * bubble and appends it, and remove drops every bubble of an actor. update keeps a bubble above
 * its owner and removes it once its life runs out. paint draws the tiled box, text and tail.
 */
package app;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

public final class MessageBubble {
	private String[]	lines;
	private int			lineCount;
	private Actor		owner;
	public int			x, y, width, height;
	private int			lifeTicks;
	public static Vector bubbles;

	static {
		Static.regClass(2);
		cinitclone();
	}

	public static void cinitclone() {
		bubbles = new Vector();
	}
	
	public MessageBubble() {}
	
	public static void show(Actor owner, String msg) {
		MessageBubble newBubble = new MessageBubble();
		newBubble.lines = Fonts.small.wrap(msg, 80);
		newBubble.width = 100;
		newBubble.owner = owner;
		newBubble.lineCount = newBubble.lines.length;
		if(newBubble.lineCount > 4) newBubble.lineCount = 4;
		// At most four lines are shown, and the height is 10 pixels per line plus 14, so three
		// lines give 44. The bubble is centered on the owner and sits above its height.
		newBubble.height = newBubble.lineCount * 10 + 14;
		newBubble.x = owner.x - (newBubble.width >> 1);
		newBubble.y = owner.y - owner.height - newBubble.height;
		// Each update lowers this and removes the bubble once it drops below zero, so a bubble
		// lasts 51 updates.
		newBubble.lifeTicks = 50;
		bubbles.addElement(newBubble);
	}
	
	public static void remove(Actor owner) {
		for(int index = 0; index < bubbles.size(); index++) {
			if(((MessageBubble)bubbles.elementAt(index)).owner.equals(owner)) {
				bubbles.removeElementAt(index);
				// Steps back after removing so the element shifted into this index is checked too.
				index--;
			}
		}
	}
	
	public final void paint(Graphics g) {
		if(lines[0].equals("")) {
			return;
		}
		
		g.setClip(x, y, width + 1, height + 1);
		
		for(int xx = 0; xx < width; xx += 10) {
			for(int yy = 0; yy < height; yy += 10) {
				g.drawImage(Resources.bubbleTile, x + xx, y + yy, 0);
			}
		}
		
		g.setColor(0xB5B5B5);
		g.drawRect(x, y, width, height);
		
		for(int i = 0; i < lineCount; i++) {
			Fonts.small.drawString(g, lines[i], x + (width >> 1), y + i * 10 + 5, 2);
		}
		// Extends the clip 10 pixels below the box so the tail under its center can be drawn.
		g.setClip(x, y, width + 1, height + 11);
		g.drawImage(Resources.bubbleTail, x + (width >> 1) - 3, y + height, 0);

	}
	
	public final void update() {
		x = owner.x - (width >> 1);
		y = owner.y - owner.height - height;
		lifeTicks--;
		if(lifeTicks < 0) {
			bubbles.removeElement(this);
		}
	}
}
