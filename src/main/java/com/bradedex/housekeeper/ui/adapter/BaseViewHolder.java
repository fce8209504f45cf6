/*
 * Row holder that finds child views by id once and keeps them in a SparseArray. Repeated binds of
 * a recycled row then skip findViewById, and every setter goes through that cache.
 */
package com.bradedex.housekeeper.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class BaseViewHolder extends RecyclerView.ViewHolder {

    private SparseArray<View> views;

    private View convertView;

    public BaseViewHolder(View convertView) {
        super(convertView);
        this.convertView=convertView;
        views=new SparseArray<>();
    }

    private View getView(int id){
        View view=views.get(id);
        if(view==null){
            // On a cache miss, the view is searched from the row root and stored under its id for
            // later calls.
            view=convertView.findViewById(id);
            views.put(id,view);
        }

        return view;
    }

    public void setText(int id,String text){
        // The cast is unchecked, so the id must belong to a TextView or this throws.
        TextView textView= (TextView) getView(id);
        textView.setText(text);
    }

    public void setImageResource(int id,int resource){
        View view=getView(id);
        // Unlike setText, an id that is not an ImageView is silently ignored.
        if(view instanceof ImageView)
            ((ImageView) view).setImageResource(resource);
    }

    public void setOnClickLisener(int id,View.OnClickListener listener){
        View view=getView(id);
        view.setOnClickListener(listener);
    }

    public void setOnLongClickLisener(int id,View.OnLongClickListener listener){
        View view=getView(id);
        view.setOnLongClickListener(listener);
    }

}
