/*
 * The entries and title of the main menu.
 */
package app;

public final class MenuScreen {
    public static String[] items;
    public static String title;

    static {
        Static.regClass(16);
        cinitclone();
    }

    public static void cinitclone() {
        items = new String[] { "Đăng nhập", "Chọn máy chủ", "Đăng ký", "Trang chủ", "Thoát" };
        title = "NAM QUỐC SƠN HÀ";
    }
}
