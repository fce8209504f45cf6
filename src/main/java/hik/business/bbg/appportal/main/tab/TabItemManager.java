/*
 * Builds the main portal's bottom tabs (icon, word, badge), each as wide as the others, with the
 * tab's id, and marks the selected one.
 */
package hik.business.bbg.appportal.main.tab;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

public class TabItemManager {

    private static View create(Context context, ViewGroup parent, TabItem item, int icon, String text) {
        View view = LayoutInflater.from(context).inflate(R.layout.bbg_appportal_main_tab_item, parent, false);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        view.setId(item.layoutId);
        ((ImageView) view.findViewById(R.id.tab_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.tab_text)).setText(text);
        item.view = view;
        return view;
    }

    public static View createPortalTabView(Context context, ViewGroup parent, TabItem item) {
        return create(context, parent, item, item.portalItem.iconResId, item.portalItem.text);
    }

    /** A module tab's word is its menu's name (the string resource named as the key), else the key. */
    public static View createModuleTabView(Context context, ViewGroup parent, TabItem item) {
        String key = item.moduleItem.menuKey;
        int res = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return create(context, parent, item, item.moduleItem.menuTabImage, res == 0 ? key : context.getString(res));
    }

    public static void setSelected(TabItem item, boolean selected) {
        if (item.view != null) {
            item.view.setSelected(selected);
            item.view.findViewById(R.id.tab_icon).setSelected(selected);
            item.view.findViewById(R.id.tab_text).setSelected(selected);
        }
    }

    /** Shows the badge count ("0" or empty hides it). */
    public static void updateModuleTabView(TabItem item, String badge) {
        if (item.view == null) {
            return;
        }
        TextView badgeView = item.view.findViewById(R.id.tab_badge);
        boolean show = badge != null && !badge.isEmpty() && !"0".equals(badge);
        badgeView.setVisibility(show ? View.VISIBLE : View.GONE);
        badgeView.setText(badge);
    }
}
