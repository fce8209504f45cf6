/*
 * Lists NameBean user names, each with a checked or unchecked icon. The canchoice flag switches
 * between multi-select and single-select. A tap on a row's rl_search area either toggles that bean
 * or makes it the only checked one. notifyDataSetChanged then redraws the icons from the beans'
 * check flags.
 */
package com.bradedex.housekeeper.manoeuvre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.adapter.MyBaseAdapter;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.manoeuvre.bean.NameBean;

public class NameAdapter extends MyBaseAdapter<NameBean> {
    /**
     * When true, several names can be checked. When false, which is the default, each tap leaves
     * exactly one checked.
     */
    private boolean canchoice;

    public NameAdapter(Context context) {
        super(context);
    }

    @Override
    public View getMyView(final int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_name, null);
        }
        TextView name = BaseViewHolder.get(view, R.id.name);
        ImageView namecheck = BaseViewHolder.get(view, R.id.name_check);
        RelativeLayout search = BaseViewHolder.get(view, R.id.rl_search);
        name.setText(getItem(position).getUserName());
        if (getItem(position).isIscheck()) {
            namecheck.setImageResource(R.drawable.namechecked);
        } else {
            namecheck.setImageResource(R.drawable.nameuncheck);
        }
        // The mode is read at bind time. setCanchoice does not notify, so rows already shown keep
        // their old click behaviour until they are rebound.
        if (canchoice) {
            search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getItem(position).setIscheck(!getItem(position).isIscheck());
                    notifyDataSetChanged();
                }
            });
        } else {
            search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every item is cleared first, so after the tap only the tapped item is
                    // checked.
                    for (int i = 0; i < getCount(); i++) {
                        getItem(i).setIscheck(false);
                    }
                    getItem(position).setIscheck(true);
                    notifyDataSetChanged();
                }
            });
        }

        return view;
    }

    public boolean isCanchoice() {
        return canchoice;
    }

    public void setCanchoice(boolean canchoice) {
        this.canchoice = canchoice;
    }
}
