/*
 * Shows a text message in a custom dialog built from the dialog_overview_hint layout, whose delete
 * image closes it through DialogUtil; the view is fully wired before DialogUtil.customView
 * displays it.
 */
package com.bradedex.housekeeper.manager.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.utils.DialogUtil;

public class OverviewDialog {

    public static void showDialog(Context context,String text){
        // Inflated with a null parent, so the root's XML layout params are ignored and the dialog
        // container decides the sizing.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_overview_hint, null);
        TextView textView = view.findViewById(R.id.hint);
        ImageView imgDelete = view.findViewById(R.id.deleteImg);
        textView.setText(text);
        imgDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtil.dismissDialog();
            }
        });
        DialogUtil.customView(context,view);
    }
}
