/** Stand-in for the app's customised easeui module: one entry of the message long-press menu. */
package com.hyphenate.easeui.modules.menu;

public class MenuItemBean {
    private final int itemId;
    private String title;
    private boolean visible = true;

    public MenuItemBean(int itemId, String title) {
        this.itemId = itemId;
        this.title = title;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
