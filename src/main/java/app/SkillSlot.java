/*
 * Holds one quick-bar slot that is empty, a skill or an item, tracked by state -1, 1 or 2, and
 * draws it with a cooldown shade. setSkill, setIcon and clear switch the state, and draw reads the
 * player character's class, item counts, last-use times and cooldowns. The static block loads the
 * shade image once, and all slots share it.
 */
package app;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class SkillSlot {
	public static int[] slotOrder;
	private byte iconId;
	public byte state = -1;
	private byte skillId;
	public static Image img;
	public SkillSlot() {}
	static {
		Static.regClass(1);
		cinitclone();
	}

	public static void cinitclone() {
		slotOrder = new int[] {0, 1, 2, 3, 4, 0, 1, 2, 3, 4};
		img = null;
		try {
			if(img != null)
				return;
			// If loading throws, the exception is swallowed and img stays null.
			img = Image.createImage("/cooldown.png");
		}catch (Exception exception) {}
	}
	public final void setIcon(int id) {
		state = 2;
		iconId = (byte)id;
	}
	
	public final void setSkill(int id, int keyValue) {
		state = 1;
		skillId = (byte)id;
	}
	
	public final void clear() {
		state = -1;
	}
	
	public final void draw(Graphics g, int x, int y) {
		if(state == -1)
			return;
			
		if(state == 1) {
			// Skill icons sit in a grid of 20-pixel cells. The column is the skill id and the row
			// is the character's class id.
			g.drawRegion(Resources.skillIcons, skillId * 20, Game.player.character.classId * 20, 20, 20, 0, x - 2, y - 1, 0);
			long timeWait;
			if((timeWait = System.currentTimeMillis() - Game.player.character.skillLastUse[skillId]) < Game.player.character.skillCooldown[skillId]) {
				// Elapsed time is scaled to 0..19 over the cooldown in long arithmetic. With a
				// 1000 ms cooldown and 250 ms elapsed this gives 5, so the shade covers the bottom
				// 15 rows and shrinks as time passes.
				int timePercent = (int)((timeWait * 20L) / Game.player.character.skillCooldown[skillId]);
				g.drawRegion(img, 0, timePercent, 20, 20 - timePercent, 0, x - 2, (y - 2) + timePercent, 20);
			}
		}
		
		if(state == 2) {
			try{
				byte indexImg = iconId;
				byte[] indexSkillContinue = {3, 3, 6, 6};
				if(iconId >= 21) {
					// Ids 21 to 24 reuse icon rows 3, 3, 6 and 6. Any exception while drawing,
					// including an id past this table, is printed and ends the draw.
					indexImg = indexSkillContinue[iconId - 21];
				}
				// Item icons are stacked in 16-pixel rows, so the row index is shifted left by
				// four.
				g.drawRegion(Resources.itemIcons, 0, indexImg << 4, 16, 16, 0, x, y, 0);//icon
				Fonts.variants[3].drawString(g, "" + Game.player.character.itemCount[iconId], x + 16, y + 9, 1);//num
				long timeWait;
				if((timeWait = System.currentTimeMillis() - Game.player.character.itemLastUse[iconId]) >= Game.player.character.itemCooldown[iconId]) 
					return;
				
				int timePercent = (int)((timeWait * 20L) / Game.player.character.itemCooldown[iconId]);
				g.drawRegion(img, 0, timePercent, 20, 20 - timePercent, 0, x - 2, (y - 2) + timePercent, 20);
			}catch(Exception e) {
				e.printStackTrace();
				return;
			}
		}
	}

	public final byte getSkillIndex() {
		return skillId;
		}
	public final byte getIconIndex() {
		return iconId;
		}
}
