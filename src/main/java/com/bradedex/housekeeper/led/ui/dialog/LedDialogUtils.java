/*
 * Shows a bottom-anchored dialog listing LED devices as a single-choice list, keeping the choice
 * in each ChooseLedBean's checked flag. On submit, the whole list goes back through
 * OnChooseLedInterFace, but only if some bean is checked. One lazily created instance holds the
 * most recent dialog in ledDialog, and each dialog's buttons dismiss that dialog.
 */
package com.bradedex.housekeeper.led.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.led.adapter.DialogChooseLedAdapter;
import com.bradedex.housekeeper.led.bean.ChooseLedBean;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;

import java.util.List;

public class LedDialogUtils {

    /**
     * Replaced on every showFollowUpDialog call; the submit and close listeners dismiss the
     * dialog they were created with.
     */
    private Dialog ledDialog;

    /**
     * Created on the first getInstance call and reused afterwards; there is no locking around the
     * null check.
     */
    private static LedDialogUtils instance;

    public static LedDialogUtils getInstance() {
        if (instance == null) {
            instance = new LedDialogUtils();
        }
        return instance;
    }

    private LedDialogUtils() {

    }

    /**
     * 绑定led屏弹框
     */
    public void showFollowUpDialog(final Activity context, List<ChooseLedBean> list, OnChooseLedInterFace onChooseLedInterFace) {
        final DialogChooseLedAdapter dialogChooseLedAdapter = new DialogChooseLedAdapter(context);
        final Dialog dialog = new Dialog(context, R.style.Theme_Light_Dialog);
        // Inflated through BaseActivity.activity rather than the passed context, with a null root,
        // so the XML root's layout params are not applied until setContentView.
        View view = LayoutInflater.from(BaseActivity.activity).inflate(R.layout.dlalog_choose_led, null);
        TextView tv_submit = view.findViewById(R.id.tv_submit);
        TextView tv_close = view.findViewById(R.id.tv_close);
        RecyclerView mRecyclerView = view.findViewById(R.id.rv_community);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(dialogChooseLedAdapter);
        dialogChooseLedAdapter.clear();
        dialogChooseLedAdapter.addAll(list);
        // Enforces single selection by clearing every bean's flag and then setting the tapped one;
        // e.g. tapping position 2 after position 0 leaves only item 2 checked, whatever flags the
        // list arrived with.
        dialogChooseLedAdapter.setOnItemClickListener(position -> {
            for (ChooseLedBean chooseLedBean : dialogChooseLedAdapter.getAllData()) {
                chooseLedBean.setChecked(false);
            }
            dialogChooseLedAdapter.getAllData().get(position).setChecked(true);
            dialogChooseLedAdapter.notifyDataSetChanged();
        });
        // Submit hands over the full list, not just the chosen bean, so the callback must find the
        // checked item itself; with nothing checked the dialog stays open and a toast asks for a
        // device.
        tv_submit.setOnClickListener(v -> {
            boolean isChecked = false;
            for (ChooseLedBean chooseLedBean : dialogChooseLedAdapter.getAllData()) {
                if (chooseLedBean.isChecked()) {
                    isChecked = true;
                }
            }
            if (isChecked) {
                onChooseLedInterFace.chooseLed(dialogChooseLedAdapter.getAllData());
                dialog.dismiss();
            } else {
                ToastUtils.showShort(context, "请选择设备");
            }
        });
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window is styled after setContentView: an empty background drawable, bottom gravity,
        // zero decor padding and MATCH_PARENT width let the content span the bottom edge.
        ledDialog = dialog;
        ledDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        ledDialog.setContentView(view);
        Window dialogWindow = ledDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        ledDialog.show();
    }

    public interface OnChooseLedInterFace {
        void chooseLed(List<ChooseLedBean> chooseLedBeans);
    }
}
