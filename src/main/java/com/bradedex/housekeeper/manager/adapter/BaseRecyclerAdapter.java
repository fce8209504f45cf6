/*
 * Base RecyclerView adapter that builds every holder the same way: it inflates the subclass's
 * single item layout and passes the view to getViewHolder. Subclasses supply those two methods
 * plus binding and item count. It also offers helpers that start activities from the adapter's
 * context, optionally adding extras and launch options.
 */
package com.bradedex.housekeeper.manager.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bradedex.housekeeper.manager.viewholder.BaseViewHolder;

public abstract class BaseRecyclerAdapter<T extends BaseViewHolder> extends RecyclerView.Adapter<T> {

    /**
     * Used both for inflating item views and for launching activities, so its type decides whether
     * openActivityForResult works.
     */
    public Context context;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * item ViewHolder
     *
     * @param parent   parent
     * @param viewType viewType
     * @return ViewHolder
     */
    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false: RecyclerView attaches the view itself,
        // while parent still supplies layout params for the XML root.
        View v = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        return getViewHolder(v);
    }

    /**
     * 获取item的ViewHolder
     *
     * @param v View
     * @return ViewHolder
     */
    protected abstract T getViewHolder(View v);

    /**
     * item布局ID
     */
    protected abstract int getItemLayoutId();

    /**
     * item点击事件
     *
     * @param <D> 参数
     */
    public interface IOnItemClickListener<D> {
        void onItemClick(View v, int position, D d);
    }

    /**
     * Extras are added only when bundle is non-null; a null options bundle falls back to the plain
     * startActivity overload.
     */
    protected void openActivity(Class<? extends Activity> activity, Bundle bundle,
                                Bundle options) {
        Intent intent = new Intent(context, activity);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        if (null != options) {
            context.startActivity(intent, options);
        } else {
            context.startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<? extends Activity> activity, Bundle bundle, int requestCode, Bundle options) {
        // Results can only be delivered to an Activity, so with any other context this returns
        // silently and starts nothing.
        if (!(context instanceof Activity)) {
            return;
        }
        Intent intent = new Intent(context, activity);
        if (null != bundle) {
            intent.putExtras(bundle);
        }
        Activity activity1 = (Activity) context;
        if (null != options) {
            activity1.startActivityForResult(intent, requestCode, options);
        } else {
            activity1.startActivityForResult(intent, requestCode);
        }
    }
}
