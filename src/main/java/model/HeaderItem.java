package model;

/**
 * An entry of a channel header's icon row: its icon and its name.
 */
public class HeaderItem {
    private final int iconRes;
    private final String name;

    public HeaderItem(int iconRes, String name) {
        this.iconRes = iconRes;
        this.name = name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getName() {
        return name;
    }
}
