/*
 * Named interface images; those the game loads are shared with Resources, the others stay null.
 */
package app;

import javax.microedition.lcdui.Image;

/**
 * Gathers interface images under fixed names in static fields. cinitclone fills nine of them from
 * fields where loaders put images: seven from Resources, minimap from MapPopup and marker from
 * Assets. The others stay null.
 */
public final class Images {
    public static Image logo;
    public static Image splash;
    public static Image background;
    public static Image border;
    public static Image button;
    public static Image buttonPressed;
    public static Image arrowUp;
    public static Image arrowDown;
    public static Image arrowLeft;
    public static Image arrowRight;
    public static Image cursor;
    public static Image icons;
    public static Image itemIcons;
    public static Image skillIcons;
    public static Image hpBar;
    public static Image mpBar;
    public static Image expBar;
    public static Image avatar;
    public static Image shadow;
    public static Image selector;
    public static Image tabs;
    public static Image frame;
    public static Image dialog;
    public static Image panel;
    public static Image scroll;
    public static Image checkbox;
    public static Image radio;
    public static Image font;
    public static Image numbers;
    public static Image smallNumbers;
    public static Image damageNumbers;
    public static Image emoticons;
    public static Image flags;
    public static Image minimap;
    public static Image marker;
    public static Image portal;
    public static Image npcMark;
    public static Image questMark;
    public static Image chatBubble;
    public static Image loading;
    public static Image slot;
    public static Image lock;
    public static Image star;
    public static Image coin;
    public static Image gem;
    public static Image close;

    static {
        // The static initializer runs when Images is first used, so the copy below happens then
        // and not at program start.
        Static.regClass(30);
        cinitclone();
    }

    /**
     * Copies the references those fields hold at the moment it runs, so it must follow the loading
     * of Resources and Assets. If it runs earlier, the copies are null, and images loaded
     * afterwards are not seen until it is called again.
     */
    public static void cinitclone() {
        logo = Resources.logoImage;
        background = Resources.menuBackground;
        itemIcons = Resources.itemIcons;
        skillIcons = Resources.skillIcons;
        shadow = Resources.shadowImage;
        panel = Resources.panelImage;
        minimap = MapPopup.tileImage;
        marker = Assets.markerSheet;
        chatBubble = Resources.bubbleTile;
    }
}
