/*
 * Scrolling help screen. The constructor wraps the fixed guide text and gives each wrapped line a
 * font style. paint draws only the lines inside the text band below the title. update eases the
 * scroll offset toward a target that keyPressed entries 8 and 2 move by 10. paint and update share
 * the scroll fields, and super.paint runs last, after the origin and clip are restored.
 */
package app;

import javax.microedition.lcdui.Graphics;

public final class GuideScreen extends Screen {
	private int			targetScroll;

	private int			scrollOffset;

	private int			scrollVelocity;

	private int			scrollDelta;

	private int			maxScroll		= 10000;

	private String	guideText		= "Chào mừng bạn đến với trò chơi Nam Quốc Sơn Hà! Bạn đã sẵn sàng cho chuyến phiêu lưu của mình chưa?\n"
											+ "  \n"
											+ "x1I. Phím điều khiển\n"
											+ "x0  * Phím mũi tên hoặc 2,4,6,8: Di chuyển nhân vật\n"
											+ "x0  * Phím 5 hoặc phím chọn giữa: Đánh thường. Phím 1,3: Dùng kỹ năng khác nếu đã học\n"
											+ "x0  * Phím 7: Sử dụng bình HP, Phím 9: Sử dụng bình MP (nếu còn)\n"
											+ "x0  * Phím chọn trái: Mở Menu, Phím chọn phải: thay đổi mục tiêu nếu có nhiều đối tượng đứng cạnh.\n"
											+ "x0  * Phím #: Bật tắt giao diện.\n"
											+ "x0  *  Phím *(sao): Mở menu mời bạn vào nhóm khi đang focus vào bạn.\n"
											+ "x1II. Cách chơi\n"
											+ "x0  * Khi ở trong làng, bạn có thể gặp những nhân vật NPC để mua hoặc bán vật phẩm. Lưu ý phải vào nhà để có thể mua hoặc bán.\n"
											+ "x0  * Bấm Menu, Nhân Vật: bạn sẽ có thể xem được Hành Trang, Trang Bị, Tiềm Năng, Kỹ Năng và Thông Tin nhân vật.\n"
											+ "x0  * Khi đánh quái vật bạn sẽ nhận điểm kinh nghiệm và lên cấp. Khi lên cấp bạn sẽ được 5 điểm tiềm năng và 1 điểm kỹ năng. Hãy vào mục nhân vật để tăng chỉ số dựa trên số điểm mà bạn có được.\n"
											+ "x1 Chúc các bạn có cuộc hành trình vui vẻ!";
	private String[]	lines				= null;

	private int[]		lineStyles;

	public GuideScreen() {
		rightKey = new SoftKey("Đóng", new MenuAction(this));
		int j = 0;
		lines = Fonts.highlight.wrap(guideText, Game.screenWidth - 15);
		lineStyles = new int[lines.length];
		// Scrolling stops once the last line is at the bottom of the text band.
		maxScroll = lines.length * 17 - (Game.screenHeight - 20 - 50);
		// a line prefix "x0" or "x1" selects the font for it and the following lines
		for(int i = 0; i < lines.length; i++) {
			if(lines[i].startsWith("x0")) {
				// Drops the two-character marker.
				// A line with no marker keeps the style of the last marked line, so wrapped
				// continuations stay in their heading's font.
				lines[i] = lines[i].substring(2);
				j = 0;
			} else if(lines[i].startsWith("x1")) {
				lines[i] = lines[i].substring(2);
				j = 1;
			} else if(lines[i].startsWith("\n")) {
				// A leading newline is removed and the current style is kept.
				lines[i] = lines[i].substring(1);
			}
			lineStyles[i] = j;
		}
	}

	public final boolean handleKey(int i) {
		return super.handleKey(i);
	}

	public final void paint(Graphics g) {
		g.setColor(0x422400);
		g.fillRect(0, 0, Game.screenWidth, Game.screenHeight);
		Fonts.title.drawString(g, "NAM QUỐC SƠN HÀ", Game.screenWidth / 2, 5, 2);
		Fonts.subtitle.drawString(g, "Hướng dẫn", Game.screenWidth / 2, 28, 2);
		g.translate(0, 50);
		// Clips to the text band, with 50 pixels of header above and 20 pixels left free at the
		// bottom.
		g.setClip(0, 0, Game.screenWidth, Game.screenHeight - 20 - 50);
		g.translate(0, -scrollOffset);
		for(int i = 0; i < lines.length; i++) {
			if(i * 17 + 13 < scrollOffset || i * 17 > scrollOffset + (Game.screenHeight - 50))
				continue;
			Fonts f;
				f = lineStyles[i] != 0 ? Fonts.highlight : Fonts.normal;
			f.drawString(g, lines[i], 10, i * 17, 0);
		}

		// Undoes both translations so the base paint works in screen coordinates with a full clip.
		g.translate(-g.getTranslateX(), -g.getTranslateY());
		g.setClip(0, 0, Game.screenWidth, Game.screenHeight);

		super.paint(g);
	}

	public final void onHide() {
		super.onHide();
	}

	public final void update() {
		boolean flag = false;
		if(scrollOffset != targetScroll) {
			// Easing works in sixteenths of a pixel: four times the gap is added to the velocity,
			// whole pixels move the offset, and the low four bits carry over. From 0 toward 10 the
			// first step adds 40, moves 2 and carries 8. The next step adds 32, again reaches 40,
			// and moves 2 more.
			scrollDelta = (targetScroll - scrollOffset) << 2;
			scrollVelocity += scrollDelta;
			scrollOffset += scrollVelocity >> 4;
			scrollVelocity &= 0xf;
		}
		if(Game.keyPressed[8]) {
			targetScroll += 10;
			flag = true;
		}
		if(Game.keyPressed[2]) {
			targetScroll -= 10;
			flag = true;
		}
		// Clamping happens only after a key press and keeps the target between -30 and maxScroll.
		if(flag) {
			if(targetScroll > maxScroll)
				targetScroll = maxScroll;
			if(targetScroll < -30)
				targetScroll = -30;
		}

		super.update();
	}
}
