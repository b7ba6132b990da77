/**
 * Stand-in for the app's customised easeui module: builds the message long-press menu. The default
 * items (copy, delete, recall) carry the app's ids action_chat_copy / action_chat_delete /
 * action_chat_recall, looked up by name so the app can compare them with its R.id values.
 */
package com.hyphenate.easeui.modules.menu;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class EasePopupWindowHelper {
    private final List<MenuItemBean> items = new ArrayList<>();
    private Context context;
    private EasePopupWindow window;

    public void initMenu(Context context) {
        this.context = context;
        window = new EasePopupWindow(context);
        items.clear();
    }

    public void setDefaultMenus() {
        items.clear();
        addItem("action_chat_copy", "复制");
        addItem("action_chat_delete", "删除");
        addItem("action_chat_recall", "撤回");
    }

    private void addItem(String idName, String title) {
        int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
        items.add(new MenuItemBean(id != 0 ? id : View.generateViewId(), title));
    }

    public void setOutsideTouchable(boolean touchable) {
        window.setOutsideTouchable(touchable);
    }

    public void setOnPopupMenuItemClickListener(EasePopupWindow.OnPopupWindowItemClickListener listener) {
        window.setOnPopupWindowItemClickListener(listener);
    }

    public void setOnPopupMenuDismissListener(EasePopupWindow.OnPopupWindowDismissListener listener) {
        window.setOnPopupWindowDismissListener(listener);
    }

    public MenuItemBean findItem(int id) {
        for (MenuItemBean item : items) {
            if (item.getItemId() == id) return item;
        }
        return null;
    }

    public void findItemVisible(int id, boolean visible) {
        MenuItemBean item = findItem(id);
        if (item != null) item.setVisible(visible);
    }

    public void show(View parent, View anchor) {
        window.setData(items);
        window.showAsDropDown(anchor != null ? anchor : parent);
    }
}
