/*
 * A card of a statistics page: inflates its layout (getViewLayout) once, gives its views through
 * findViewById and its root through getRootView for the page to add, and keeps the data last set.
 */
package hik.business.bbg.pephone.baseviews;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseHolder<T> {

    protected Context context;
    private final View rootView;
    protected T data;

    public BaseHolder(Context context) {
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(getViewLayout(), null);
        initViewConfig();
    }

    protected abstract int getViewLayout();

    protected abstract void initViewConfig();

    public abstract void refreshView();

    public View getRootView() {
        return rootView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findViewById(int id) {
        return (V) rootView.findViewById(id);
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
