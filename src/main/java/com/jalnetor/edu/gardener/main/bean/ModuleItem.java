/*
 * Mutable holder for one home-grid tile: a title, which MainActivity also matches to choose the
 * screen to open, and the icon's drawable resource id.
 */
package com.jalnetor.edu.gardener.main.bean;

public class ModuleItem {
    String title;
    int iconRes;

    public ModuleItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
