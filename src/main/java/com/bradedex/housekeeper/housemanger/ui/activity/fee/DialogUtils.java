/*
 * Builds the modal dialogs for the fee screens: a list picker anchored to the bottom that hands
 * the chosen ChooseDictBean to a callback, a one-button notice, and a two-button confirm that
 * reports which button was pressed. One shared instance is handed out. It keeps the most recent
 * picker in a field so that the picker's own click handlers can dismiss it. The two alert variants
 * keep their dialog in a local variable instead. For the confirm, closing is left to the caller's
 * listener, which receives the dialog and a button code: -1 for left, -2 for right.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.fee;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ChooseDictBean;

import java.util.List;

public class DialogUtils {
    private static DialogUtils instance;

    /**
     * Codes passed as the second argument of the listener in showAlertDialogChoose: BTN_1 (-1) for
     * the left button and BTN_2 (-2) for the right, so callers can switch on these constants.
     */
    public static final int BTN_1 = -1;
    public static final int BTN_2 = -2;

    /**
     * Creates the instance on the first call and returns that same object afterward, so every
     * caller shares one reasonsDialog field.
     */
    public static DialogUtils getInstance() {
        if (instance == null) {
            instance = new DialogUtils();
        }
        return instance;
    }

    private DialogUtils() {
    }

    /**
     * Assigned in showReasonDialog before show(). The item and cancel handlers read this field at
     * click time rather than a local variable, so it refers to whichever picker was built last,
     * and it is cleared once that picker is dismissed.
     */
    private Dialog reasonsDialog;

    /**
     * These hold the same numbers as BTN_1 and BTN_2: LEFT_BUTTON is -1, while RIGHT_BUTTON and
     * ONLY_ONE_BUTTON are both -2.
     */
    public static final int ONLY_ONE_BUTTON = -2;
    public static final int LEFT_BUTTON = -1;
    public static final int RIGHT_BUTTON = -2;

    public interface OnChooseReasonInterFace {
        void checkReasons(ChooseDictBean chooseDictBean);
    }

    /**
     * Each row shows the item's name. Tapping the row at position p passes list.get(p) to the
     * callback and then closes the picker, so the callback runs while the dialog is still showing.
     * With a null callback a row tap does nothing, and only the cancel view closes the picker.
     */
    public void showReasonDialog(Activity context, final List<ChooseDictBean> list, final OnChooseReasonInterFace chooseReasonInterFace) {
        BaseQuickAdapter<ChooseDictBean, BaseViewHolder> adapter = new BaseQuickAdapter<ChooseDictBean, BaseViewHolder>(R.layout.item_dict, list) {
            @Override
            protected void convert(BaseViewHolder helper, ChooseDictBean item) {
                TextView textView = helper.getView(R.id.tv);
                textView.setText(item.getName());
            }
        };
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_choose_dict, null);
        RecyclerView recyclerView = dialogView.findViewById(R.id.rv);
        TextView tvCancel = dialogView.findViewById(R.id.tv_cancel);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (null != chooseReasonInterFace) {
                    chooseReasonInterFace.checkReasons(list.get(position));
                    reasonsDialog.dismiss();
                }
            }
        });
        // 取消按钮关闭对话框
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reasonsDialog.dismiss();
            }
        });

        reasonsDialog = new Dialog(context, R.style.Theme_Light_Dialog);
        reasonsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (reasonsDialog == dialog) {
                    reasonsDialog = null;
                }
            }
        });
        // 去掉标题
        reasonsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 设置视图
        reasonsDialog.setContentView(dialogView);
        Window dialogWindow = reasonsDialog.getWindow();
        // An empty BitmapDrawable replaces the theme's window background. Together with the zero
        // decor padding and MATCH_PARENT width below, this lets the content sit flush along the
        // bottom edge of the screen.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setGravity(Gravity.BOTTOM);
        // 动画样式
        dialogWindow.setWindowAnimations(R.style.dialogstyle);

        // 去除边距
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);

        // 设置宽高
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        reasonsDialog.show();
    }


    public void showAlertOneButtonDialogChoose(Context context, String content, String buttonName) {
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        // With cancel disabled, the back key and touches outside leave the dialog open; only the
        // button closes it.
        dlg.setCancelable(false);
        // The custom layout is put on the window after show(), because AlertDialog installs its
        // own content when first shown and would otherwise replace it.
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_bank_error);
        TextView tvContent = ((TextView) window.findViewById(R.id.tv_content));
        TextView btnCancel = (TextView) window.findViewById(R.id.tv_cancel);
        btnCancel.setText(buttonName);
        tvContent.setText(content);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.dismiss();
            }
        });
        dlg.show();
    }

    /**
     * Neither button dismisses the dialog here. The listener gets the dialog and -1 (left) or -2
     * (right) and must call dismiss itself. With a null listener, taps on either button do
     * nothing.
     */
    public void showAlertDialogChoose(Context context, String content, String buttonName, final DialogInterface.OnClickListener listener) {
        final AlertDialog dlg = new AlertDialog.Builder(context).create();
        dlg.setCancelable(false);
        dlg.show();
        Window window = dlg.getWindow();
        window.setContentView(R.layout.dialog_two_button);
        TextView btnRight = ((TextView) window.findViewById(R.id.btn_right));
        TextView btnCancel = (TextView) window.findViewById(R.id.btn_left);
        TextView tvTitle = (TextView) window.findViewById(R.id.tv_title);
        // The content text goes into the title view, and only the right button's label comes from
        // buttonName; the left keeps the layout's own text.
        tvTitle.setText(content);
        btnRight.setText(buttonName);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dlg, -1);
                }
            }
        });
        btnRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(dlg, -2);

                }
            }
        });
        dlg.show();
    }
}
