/*
 * Builds dialog content views for ammeter screens and hands them to DialogUtil for display.
 * showStatusDialog fills a warning layout with a text hint. Both showselectDialog overloads
 * inflate the same selection layout, show the given adapter's items in a vertical RecyclerView and
 * wire the caller's listener to the submit view. They differ only in the height passed to the
 * bottom dialog: fixed at 900 or supplied by the caller.
 */
package com.bradedex.housekeeper.ammeter.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.housefitment.utils.MyLog;

public class ShowDialogUtils {


    public static void showStatusDialog(Context context, String hint) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_ammeter_warning, null);

        ((TextView) view.findViewById(R.id.hint)).setText(hint);

        DialogUtil.customViews(context, view, 0.6);

    }

    /**
     * Same as the overload below with a height of 900.
     */
    public static void showselectDialog(Context context, BaseQuickAdapter adp, View.OnClickListener click) {
        View view = LayoutInflater.from(context).inflate(R.layout.dailog_layout_add_ammeter_select, null);

        TextView submitView = (TextView) view.findViewById(R.id.submitSelect);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rclAmmeterselect);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A null adapter leaves the list empty, and the log line then reports 0.
        if (adp != null)
            recyclerView.setAdapter(adp);

        MyLog.i((adp != null ? adp.getItemCount() : 0) + "集合大小");

        // The caller's listener is the only handler on the submit view.
        submitView.setOnClickListener(click);
        DialogUtil.customViewShowBottom(context, view, 900);

    }


    /**
     * The height is forwarded unchanged to DialogUtil.customViewShowBottom.
     */
    public static void showselectDialog(Context context, BaseQuickAdapter adp, int height, View.OnClickListener click) {
        View view = LayoutInflater.from(context).inflate(R.layout.dailog_layout_add_ammeter_select, null);

        TextView submitView = (TextView) view.findViewById(R.id.submitSelect);

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rclAmmeterselect);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        if (adp != null)
            recyclerView.setAdapter(adp);

        MyLog.i((adp != null ? adp.getItemCount() : 0) + "集合大小");

        submitView.setOnClickListener(click);

        DialogUtil.customViewShowBottom(context, view, height);
    }


}
