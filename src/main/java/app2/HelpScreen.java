/*
 * Shows a scrollable help page. The constructor wraps the text once and records a font style for
 * each line. update eases scrollY towards targetScroll, driven by two keys. paint draws only the
 * lines that fall inside the visible band below the titles.
 */
package app2;

import javax.microedition.lcdui.Graphics;

public final class HelpScreen extends Screen {
	
    private int scrollY;
    private int targetScroll;
    private int maxScroll = 10000;
    private int scrollVelocity;
    private int scrollDelta;
    private String helpText =
            "Chào mừng bạn đến với trò chơi Nam Quốc Sơn Hà! Bạn đã sẵn sàng cho chuyến phiêu lưu của mình chưa?\n  \n"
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
    private String[] lines = null;
    private int[] lineStyles;

    public HelpScreen() {
        super();

        super.rightCommand = new MenuItem("Đóng", new MenuListener(this));
        // Wrapping uses the bold font so that bold lines also fit the width.
        lines = TextRenderer.bold.wrap(helpText, Game.width - 15);
        int style = 0;
        lineStyles = new int[lines.length];
        // Scrolling stops once the last line is at the bottom of the visible band.
        maxScroll = lines.length * 17 - (Game.height - 20 - 50);
        // A line starting with x0 or x1 loses that two-character marker and sets the style: 0 for
        // the normal font, 1 for bold. Lines without a marker, such as wrapped continuations, keep
        // the last style.
        for (int i = 0; i < lines.length; ++i) {
            if (lines[i].startsWith("x0")) {
                lines[i] = lines[i].substring(2);
                style = 0;
            } else if (lines[i].startsWith("x1")) {
                lines[i] = lines[i].substring(2);
                style = 1;
            } else if (lines[i].startsWith("\n")) {
                lines[i] = lines[i].substring(1);
            }

            this.lineStyles[i] = style;
        }
    }

    public final boolean handleKey(int digit) {
        return super.handleKey(digit);
    }

    public final void paint(Graphics graphics) {
        graphics.setColor(4334592);
        graphics.fillRect(0, 0, Game.width, Game.height);
        TextRenderer.title.draw(graphics, "NAM QUỐC SƠN HÀ", Game.width / 2, 5, 2);
        TextRenderer.subtitle.draw(graphics, "Hướng dẫn", Game.width
                / 2, 28, 2);
        graphics.translate(0, 50);
        // The list area starts 50 pixels down and leaves the bottom 20 pixels of the screen
        // outside the clip.
        graphics.setClip(0, 0, Game.width, Game.height - 20 - 50);
        graphics.translate(0, -this.scrollY);
        int i = 0;

        while (i < this.lines.length) {
            TextRenderer font;
            // Lines are 17 pixels apart. A line is skipped when its bottom, 13 pixels below its
            // top, is above scrollY, or when its top lies past the visible height.
            if ((i * 17 + 13 < this.scrollY) || (i * 17 > this.scrollY + (Game.height - 50))) {
                ++i;
                continue;
            }

            if (this.lineStyles[i] == 0) {
                font = TextRenderer.normal;
            } else {
                font = TextRenderer.bold;
            }

            font.draw(graphics, this.lines[i], 10, i * 17, 0);
            ++i;
        }

        // Removes all translation before the base class paints over the full screen.
        graphics.translate(-graphics.getTranslateX(), -graphics.getTranslateY());
        graphics.setClip(0, 0, Game.width, Game.height);

        super.paint(graphics);
    }

    public final void close() {
        super.close();
    }

    public final void update() {
        boolean scrolled = false;
        if (this.scrollY != this.targetScroll) {
            // The shift binds after the subtraction, so the gap is multiplied by 4. The position
            // then moves by a sixteenth of the accumulated velocity, and the low four bits carry
            // over as a remainder. With a gap of 10 from rest, velocity becomes 40, scrollY moves
            // 2 and 8 carries over.
            this.scrollDelta = this.targetScroll - this.scrollY << 2;
            this.scrollVelocity += this.scrollDelta;
            this.scrollY += this.scrollVelocity >> 4;
            this.scrollVelocity &= 15;
        }

        if (Game.keys[8]) {
            this.targetScroll += 10;
            scrolled = true;
        }

        if (Game.keys[2]) {
            this.targetScroll -= 10;
            scrolled = true;
        }

        // Limits apply only on a key press, keeping targetScroll between -30 and maxScroll.
        if (scrolled) {
            if (this.targetScroll > this.maxScroll) {
                this.targetScroll = this.maxScroll;
            }

            if (this.targetScroll < -30) {
                this.targetScroll = -30;
            }
        }

        super.update();
    }
}
