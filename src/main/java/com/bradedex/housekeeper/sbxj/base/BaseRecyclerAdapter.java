/*
 * Base RecyclerView adapter. onCreateViewHolder inflates the subclass's single item layout and
 * hands the row view to getViewHolder to wrap. The adapter keeps the Context it was built with, so
 * subclasses can start activities from list rows. It also declares a generic item-click callback
 * type.
 */
package com.bradedex.housekeeper.sbxj.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseRecyclerAdapter<T extends BaseViewHolder> extends RecyclerView.Adapter<T> {
    public Context context;
    /**
     * Receives the clicked view, its adapter position and the item's data. This class only
     * declares the interface; subclasses decide when to call it.
     */
    public interface IOnItemClickListener<D> {

        void onItemClick(View view, int position, D data);
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public T onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(getItemLayoutId(), parent, false);
        return getViewHolder(view);
    }

    protected abstract int getItemLayoutId();


    protected abstract T getViewHolder(View view);

    protected void openActivity(Class<? extends Activity> cls, Bundle bundle,
                                Bundle optionsCompat) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (optionsCompat != null) {
            context.startActivity(intent, optionsCompat);
        } else {
            context.startActivity(intent);
        }
    }

    protected void openActivityForResult(Class<? extends Activity> cls, Bundle bundle,
                                         int requestCode, Bundle optionsCompat) {
        // startActivityForResult exists only on Activity. With any other Context the method
        // returns silently and nothing is started.
        if (!(context instanceof Activity)) {
            return;
        }
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (optionsCompat != null) {
            ((Activity) context).startActivityForResult(intent, requestCode, optionsCompat);
        } else {
            ((Activity) context).startActivityForResult(intent, requestCode);
        }
    }
}
