package com.example.module_main.cores.activity.order.rejectorder;

/**
 * One gift shown by GiftGridAdapter: its display name and the address of its icon.
 */
public class GiftItem {
    private String name;
    private String iconUrl;

    public GiftItem(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
