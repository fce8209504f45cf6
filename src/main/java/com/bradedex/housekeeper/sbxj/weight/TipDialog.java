/*
 * Shows a confirm-style dialog whose content is a PopupView holding a message and two button
 * labels, sized from the screen metrics of the owning Activity; button presses go to the given
 * PopupView.OnSelectListener.
 */
package com.bradedex.housekeeper.sbxj.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.widget.LinearLayout;

import com.bradedex.housekeeper.R;

public class TipDialog extends Dialog {
    private String tipContent;
    private PopupView.OnSelectListener onSelectListener;
    private PopupView guideView;
    private DisplayMetrics dm;
    private Context context;
    private String tip1 = "取消";
    private String tip2 = "确定";

    public TipDialog(Context context,PopupView.OnSelectListener onSelectListener,String content ) {
        super(context, R.style.alertdialog);
        this.context = context;
        this.tipContent = content;
        this.onSelectListener = onSelectListener;

        // initData must run first, because initView reads the metrics it fills; the context must
        // be an Activity for the cast there to work.
        initData();
        initView();
    }

    public void setTipText(String tip1, String tip2) {
        this.tip1 = tip1;
        this.tip2 = tip2;
        // Builds a fresh PopupView with the new labels and replaces the content view.
        initView();
    }

    private void initData() {
        dm = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    private void initView() {


        guideView = new PopupView(getContext(),onSelectListener,(int)(dm.heightPixels*0.2));

        guideView.initView(tipContent,tip1,tip2);

        guideView.setTextStyleByIndex(2,0XFF03A9F4,Typeface.DEFAULT_BOLD);
        // On a 1080×1920 screen the content is 810×384, which is 75% of the width and 20% of the
        // height.
        setContentView(guideView,new LinearLayout.LayoutParams((int) (dm.widthPixels*0.75), (int) (dm.heightPixels*0.2)));
    }


}
