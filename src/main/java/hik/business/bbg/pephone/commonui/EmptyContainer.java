/*
 * The empty state of a list screen: wraps the layout's "emptyContainer" view (its first TextView
 * holds the words, its first ImageView the picture) and shows or hides it.
 */
package hik.business.bbg.pephone.commonui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class EmptyContainer {

    private final View container;

    public EmptyContainer(View container) {
        this.container = container;
    }

    public void show(boolean show) {
        container.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hide() {
        show(false);
    }

    public void emptyView() {
        show(true);
    }

    public void setText(String text) {
        TextView textView = find(container, TextView.class);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setImage(int resId) {
        ImageView imageView = find(container, ImageView.class);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                V found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
