/*
 * The dialogs of the equipment-operations screens, each a plain AlertDialog: type, date range and
 * withdrawal-reason pickers, confirmations, the refuse / compensation / return / add-stock /
 * consumable-return inputs, a change-record and a check-item view, and a list picker. What the
 * user picks or types goes back through the given interface.
 */
package com.bradedex.housekeeper.zwmf.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputType;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bradedex.housekeeper.zwmf.bean.ChangeHistoryBean;
import com.bradedex.housekeeper.zwmf.bean.ChooseTypeBean;
import com.bradedex.housekeeper.zwmf.bean.PoilDetailBean;
import com.bradedex.housekeeper.zwmf.bean.WithdrawalBean;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DialogUtils {

    public interface ChooseTypeInterFace {
        void chooseType(int position);
    }

    public interface chooseDateInterFace {
        void chooseDate(String startTime, String endTime);

        void clear();
    }

    public interface onConsReturnInterFace {
        void onReturn(String data);
    }

    public interface CompensationInterFace {
        void onCompensation(String amount);
    }

    public interface ReturnInterFace {
        void onCompensation(String amount, String address, String note);
    }

    public interface RefuseInterFace {
        void refuse(String reason);
    }

    public interface addStockInterFace {
        void addStock(String number);
    }

    public interface WithdrawalInterFace {
        void withdrawal(String typeId, String typeName, String note);
    }

    public interface PickerInterFace {
        void onPick(int index);
    }

    private static final DialogUtils INSTANCE = new DialogUtils();

    public static DialogUtils getInstance() {
        return INSTANCE;
    }

    public void showChooseTypeDialog(Context context, List<ChooseTypeBean> types, ChooseTypeInterFace callback) {
        String[] names = new String[types.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = types.get(i).getName();
        }
        new AlertDialog.Builder(context).setTitle("请选择")
                .setItems(names, (dialog, which) -> callback.chooseType(which))
                .setNegativeButton("取消", null).show();
    }

    /** Start date, then end date; an end before the start is refused; clear empties the range. */
    public void showChooseDateDialog(Context context, String start, String end, chooseDateInterFace callback) {
        pickDate(context, start, first -> pickDate(context, TextUtils.isEmpty(end) ? first : end, second -> {
            if (second.compareTo(first) < 0) {
                Toast.makeText(context, "结束时间不能早于开始时间", Toast.LENGTH_SHORT).show();
                return;
            }
            callback.chooseDate(first, second);
        }, null), callback);
    }

    private interface DateCallback {
        void onDate(String date);
    }

    private static void pickDate(Context context, String initial, DateCallback callback, chooseDateInterFace clearable) {
        Calendar c = Calendar.getInstance();
        if (!TextUtils.isEmpty(initial) && initial.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
            c.set(Integer.parseInt(initial.substring(0, 4)), Integer.parseInt(initial.substring(5, 7)) - 1,
                    Integer.parseInt(initial.substring(8, 10)));
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (view, y, m, d) ->
                callback.onDate(String.format(Locale.CHINA, "%04d-%02d-%02d", y, m + 1, d)),
                c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (clearable != null) {
            dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "清空", (d, which) -> clearable.clear());
        }
        dialog.show();
    }

    public void showChangeRecordDialog(Context context, ChangeHistoryBean.DataBean item, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle("变更记录")
                .setMessage("设备名称：" + item.getName() + "\n设备编码：" + item.getCode() + "\n更换时间：" + item.getReplaceTime())
                .setPositiveButton("确定", listener).show();
    }

    public void showTwoAlertDialog(Context context, String message, String positive, String negative, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton(positive, listener).setNegativeButton(negative, listener).show();
    }

    /** The callers act on BUTTON_NEGATIVE, the confirming button, and only close on BUTTON_POSITIVE. */
    public void showHintDialog(Context context, String title, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton("取消", listener).setNegativeButton("确认", listener).show();
    }

    public void showHintDialog(Context context, DialogInterface.OnClickListener listener) {
        showHintDialog(context, "提示", "确定删除？", listener);
    }

    /** Asks how many consumables go back: at least 1, at most the number held. */
    public void showConsReturnDialog(Context context, int held, onConsReturnInterFace callback) {
        EditText input = input(context, "归还数量", InputType.TYPE_CLASS_NUMBER);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("耗材归还").setView(input)
                .setPositiveButton("确定", null).setNegativeButton("取消", null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    String n = input.getText().toString().trim();
                    int max = held;
                    if (TextUtils.isEmpty(n) || parseCount(n) <= 0 || parseCount(n) > max) {
                        Toast.makeText(context, "请输入正确的归还数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    callback.onReturn(n);
                });
    }

    public void showSuccessDialog(Context context) {
        new AlertDialog.Builder(context).setMessage("提交成功，等待管理员审核").setPositiveButton("确定", null).show();
    }

    public void showCheckItemDialog(Context context, PoilDetailBean.DataBean.ListBean item) {
        new AlertDialog.Builder(context).setTitle(item.getCheckName())
                .setMessage(TextUtils.isEmpty(item.getCheckRequire()) ? "" : item.getCheckRequire())
                .setPositiveButton("确定", null).show();
    }

    public void showCompensationDialog(Context context, CompensationInterFace callback) {
        EditText input = input(context, "赔偿金额", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("赔偿金额").setView(input)
                .setPositiveButton("确定", null).setNegativeButton("取消", null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    String amount = input.getText().toString().trim();
                    if (TextUtils.isEmpty(amount)) {
                        Toast.makeText(context, "请输入赔偿金额", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    callback.onCompensation(amount);
                });
    }

    public void showReturnDialog(Context context, ReturnInterFace callback) {
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        EditText amount = input(context, "赔偿金额", InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EditText address = input(context, "归还地点", InputType.TYPE_CLASS_TEXT);
        EditText note = input(context, "备注", InputType.TYPE_CLASS_TEXT);
        box.addView(amount);
        box.addView(address);
        box.addView(note);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle("归还").setView(box)
                .setPositiveButton("确定", null).setNegativeButton("取消", null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    if (TextUtils.isEmpty(address.getText().toString().trim())) {
                        Toast.makeText(context, "请输入归还地点", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    callback.onCompensation(amount.getText().toString().trim(),
                            address.getText().toString().trim(), note.getText().toString().trim());
                });
    }

    public void showRefuseDialog(Context context, RefuseInterFace callback) {
        EditText input = input(context, "请输入拒绝原因", InputType.TYPE_CLASS_TEXT);
        AlertDialog refuse = new AlertDialog.Builder(context).setTitle("拒绝").setView(input)
                .setPositiveButton("确定", null).setNegativeButton("取消", null).show();
        refuse.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    String reason = input.getText().toString().trim();
                    if (TextUtils.isEmpty(reason)) {
                        Toast.makeText(context, "请输入拒绝原因", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    refuse.dismiss();
                    callback.refuse(reason);
                });
    }

    public void showAddStockDialog(Context context, String name, String quantity, addStockInterFace callback) {
        EditText input = input(context, "补充数量", InputType.TYPE_CLASS_NUMBER);
        AlertDialog dialog = new AlertDialog.Builder(context).setTitle(name + "（库存" + quantity + "）").setView(input)
                .setPositiveButton("确定", null).setNegativeButton("取消", null).show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
                    String n = input.getText().toString().trim();
                    if (TextUtils.isEmpty(n) || parseCount(n) <= 0) {
                        Toast.makeText(context, "请输入补充数量", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    dialog.dismiss();
                    callback.addStock(n);
                });
    }

    public void showChooseWithdrawalDialog(Context context, List<WithdrawalBean.SysDeleteReasonManagersBean> reasons, WithdrawalInterFace callback) {
        String[] names = new String[reasons.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = reasons.get(i).getReason();
        }
        new AlertDialog.Builder(context).setTitle("撤库原因")
                .setItems(names, (dialog, which) -> {
                    WithdrawalBean.SysDeleteReasonManagersBean r = reasons.get(which);
                    callback.withdrawal(r.getId(), r.getReason(), "");
                }).setNegativeButton("取消", null).show();
    }

    public static void showPickerDialog(Context context, List<String> items, int selected, PickerInterFace callback) {
        new AlertDialog.Builder(context)
                .setSingleChoiceItems(items.toArray(new String[0]), selected, (dialog, which) -> {
                    dialog.dismiss();
                    callback.onPick(which);
                }).show();
    }

    private static int parseCount(String n) {
        try {
            return Integer.parseInt(n);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static EditText input(Context context, String hint, int type) {
        EditText e = new EditText(context);
        e.setHint(hint);
        e.setInputType(type);
        return e;
    }
}
