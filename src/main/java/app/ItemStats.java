/*
 * Holds one item's display data and turns it into multi-line tooltip text. For type 3 the text
 * comes from the StatBlock in info, and the per-stat lines are chosen by the allowedByClass row
 * that info.classRow selects. describe takes its durability and stat values from loadFrom, while
 * describeFull uses the values stored in info. For type 4 with equipped set, describeFull instead
 * reads price and bonus text from Resources tables indexed by itemIndex and adds the player's bag
 * and stash counts.
 */
package app;

public final class ItemStats {
	public byte type = 3;
	public short id;
	public short maxValue;
	public byte itemIndex;
	public StatBlock info;
	private short[] currentStats;
	private short durability;
	/**
	 * The row index is info.classRow and the column is a stat index into statNames; row 3, for
	 * example, shows stats 0, 3 and 4. Both describe methods need info.classRow within 0–9.
	 */
	private boolean[][] allowedByClass = new boolean[][] {
			{ false, true, true, true, false, false, false, false, false, false },
			{ false, true, true, true, false, false, false, false, false, false },
			{ false, true, true, true, false, false, false, false, false, false },
			{ true, false, false, true, true, false, false, false, false, false },
			{ true, false, false, true, true, false, false, false, false, false },
			{ true, false, false, true, true, false, false, false, false, false },
			{ true, false, false, true, true, false, false, false, false, false },
			{ true, false, false, true, true, false, false, false, false, false },
			{ false, true, false, true, true, false, false, false, false, false },
			{ false, true, false, true, true, false, false, false, false, false } };

	public boolean equipped = false;

	public static String[] statNames;

	public static void cinitclone() {
		statNames = new String[] { "Tấn công", "Phòng thủ", "Né tránh", "Chính xác", "Chí mạng", "Chỉ số 5", "Chỉ số 6",
				"Chỉ số 7", "Chỉ số 8", "Chỉ số 9" };
	}

	public boolean modified = false;

	public final String describe(boolean showPrice) {
		String para = "";
		// Any other type returns an empty string.
		if (this.type == 3) {
			String levelStr = "";
			if (this.info.upgrade > 0) {
				levelStr = new StringBuffer(String.valueOf(levelStr)).append("\n+").append(this.info.upgrade).toString();
			}

			para = new StringBuffer(String.valueOf(para)).append("\n").append(this.info.name).toString();
			if (this.info.gender != -1 && this.info.gender != 0) {
				para = new StringBuffer(String.valueOf(para))
						.append("\n").append(this.info.gender == 1 ? "Nam" : "Nữ").toString();
			}

			para = new StringBuffer(String.valueOf(para)).append(levelStr).toString();
			// The resale price is a fifth of info.price, rounded down: a price of 123 gives 24$.
			if (showPrice) {
				para = new StringBuffer(String.valueOf(para)).append("\nx1Giá bán lại: ")
						.append(this.info.price / 5).append("$").toString();
			}

			if (this.info.levelNeeded != -1) {
				para = new StringBuffer(String.valueOf(para)).append("\nx1Yêu cầu lv: ").append(this.info.levelNeeded)
						.toString();
			}

			// Stat lines appear only after loadFrom has supplied values.
			if (this.currentStats != null) {
				para = new StringBuffer(String.valueOf(para)).append("\nx1Độ bền: ").append(this.durability).toString();

				for (int statIndex = 0; statIndex < 10; ++statIndex) {
					if (this.allowedByClass[this.info.classRow][statIndex]) {
						para = new StringBuffer(String.valueOf(para)).append("\nx1")
								.append(statNames[statIndex]).append(": ").append(this.currentStats[statIndex])
								.toString();
					}
				}
			}
		}

		return para;
	}

	public final void loadFrom(PositionData pos) {
		// The array reference is kept as is, so later changes to pos.values show up here.
		this.currentStats = pos.values;
		this.durability = pos.durability;
		this.modified = true;
	}

	public final String describeFull() {
		String para = "";
		if (this.type == 3) {
			String levelStr = "";
			if (this.info.upgrade > 0) {
				levelStr = new StringBuffer(String.valueOf(levelStr)).append("+").append(this.info.upgrade).toString();
			}
			para = new StringBuffer(String.valueOf(para)).append("\n").append(this.info.name).toString();
			if (this.info.gender != -1 && this.info.gender != 0) {
				para = new StringBuffer(String.valueOf(para))
						.append(this.info.gender == 1 ? "\nNam" : "\nNữ").toString();
			}

			para = new StringBuffer(String.valueOf(para)).append(" ").append(levelStr).toString();
			para = new StringBuffer(String.valueOf(para)).append("\nx1Giá: ").append(this.info.price).append("$")
					.toString();
			if (this.info.levelNeeded != -1) {
				para = new StringBuffer(String.valueOf(para)).append("\nx1Yêu cầu lv: ").append(this.info.levelNeeded)
						.toString();
			}

			para = new StringBuffer(String.valueOf(para)).append("\nx1Độ bền: ").append(this.info.durability).toString();
			if (this.info.element != -1) {
				para = new StringBuffer(String.valueOf(para)).append("\nx1Dành cho: ")
						.append(ClassTable.entries[this.info.element][ClassTable.classIndex].name).toString();
			}

			for (int statIndex = 0; statIndex < 10; ++statIndex) {
				if (this.allowedByClass[this.info.classRow][statIndex]) {
					para = new StringBuffer(String.valueOf(para)).append("\nx1").append(statNames[statIndex])
							.append(": ").append(this.info.stats[statIndex]).toString();
				}
			}
		}
		// This branch overwrites any text built above rather than appending to it.
		if (this.type == 4 && this.equipped) {
			para = "x0" + Resources.consumableNames[this.itemIndex];
			para = new StringBuffer(String.valueOf(para)).append("\nx1Giá: ")
					.append(Resources.itemInfos[this.itemIndex].price).append("$").toString();
			// Bonuses of 80 or more print as an increase, 0 and −1 have fixed texts, and any other
			// value adds no line.
			if (Resources.itemInfos[this.itemIndex].bonus >= 80) {
				para = new StringBuffer(String.valueOf(para)).append("\nx1Tăng ")
						.append(Resources.itemInfos[this.itemIndex].bonus).append(" ")
						.append(Resources.statLabels[this.itemIndex]).toString();
			} else if (Resources.itemInfos[this.itemIndex].bonus == 0) {
				para = new StringBuffer(String.valueOf(para)).append("\nx1Khăn đeo dùng khi đánh nhau.").toString();
			} else if (Resources.itemInfos[this.itemIndex].bonus == -1) {
				para = new StringBuffer(String.valueOf(para)).append("\nx1Dịch chuyển tức thời về làng.").toString();
			}

			int slotIndex;
			int qty = Game.player.character.itemCount[slotIndex = this.itemIndex];
			int extra;
			// With 97 in the bag and 2 extra in the stash, the line reads "Đang có: 97+2 cái.";
			// since the sum is 99, the max notice follows.
			if ((extra = Game.player.character.extraCounts[slotIndex]) == 0) {
				para = new StringBuffer(String.valueOf(para)).append("\nĐang có: ").append(qty).append(" cái.")
						.toString();
			} else {
				para = new StringBuffer(String.valueOf(para)).append("\nĐang có: ").append(qty).append("+")
						.append(extra).append(" cái.").toString();
			}
			if (qty + extra >= 99) {
				para = new StringBuffer(String.valueOf(para)).append("\n(tối đa)").toString();
			}
		}
		return para;
	}

	public ItemStats() {
	}

	static {
		Static.regClass(18);
		// Stat names are filled at class load so both describe methods can index them.
		cinitclone();
	}
}
