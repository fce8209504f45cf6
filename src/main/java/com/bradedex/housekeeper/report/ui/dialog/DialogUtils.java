/*
 * Builds and shows the app's modal dialogs from one shared instance. These include confirm prompts
 * with one or two buttons, a reminder whose text links open documents, upload result and retry
 * notices, and a face photo viewer. There are also bottom-sheet pickers for reasons, relations and
 * pay methods, a follow-up picker, a commission amount popup, and payment QR code, success and
 * fail screens. Each show method inflates a layout, wires click handlers, sizes the window and
 * shows it, reporting back through a DialogInterface.OnClickListener or one of the callback
 * interfaces at the end. Dialogs that handlers must dismiss later are kept in instance fields that
 * every new call overwrites, and hidePayQrCodeDialog closes the last pay QR dialog from outside.
 */
package com.bradedex.housekeeper.report.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperButton;
import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.fee.CommissionDetailActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackHousingActivity;
import com.bradedex.housekeeper.housemanger.util.AndroidUtil;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.report.adapter.DialogFollowUpAdapter;
import com.bradedex.housekeeper.report.adapter.DialogLetterAdapter;
import com.bradedex.housekeeper.report.adapter.DialogReasonsAdapter;
import com.bradedex.housekeeper.report.adapter.DialogReportPayAdapter;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.PayMethodBean;
import com.bradedex.housekeeper.report.ui.activity.DataMaintenanceUnitEnum;
import com.bradedex.housekeeper.report.ui.activity.TbsTengXunActivity;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.report.utils.ImageUtils;
import com.bradedex.housekeeper.report.utils.ReportSpanUtils;
import com.bradedex.housekeeper.report.utils.SpannableStringUtils;
import com.bradedex.housekeeper.shop.utils.GlideCornerTransform;
import com.bradedex.housekeeper.ui.widget.RunnTextView;
import com.bradedex.housekeeper.utils.EmptyUtil;
import com.bradedex.housekeeper.utils.KeyBoardUtils;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

import www.bradedex.com.library.utils.ZXingUtils;

/**
 * Carries no configuration of its own; each method builds a fresh dialog, and only the dialog
 * fields below keep state between calls.
 */
public class DialogUtils {

    /**
     * The two values equal DialogInterface.BUTTON_POSITIVE (-1) and BUTTON_NEGATIVE (-2), so a
     * listener may compare the which argument against either set of constants.
     */
    public static final int BTN_1 = -1;
    public static final int BTN_2 = -2;

    //定义为一个按钮
    public static final int ONLY_ONE_BUTTON = -2;
    // 定义左边的按钮为显示为确定
    public static final int LEFT_BUTTON = BTN_1;
    // 定义右边的按钮显示为取消
    public static final int RIGHT_BUTTON = BTN_2;

    /**
     * OK_BUTTON and LEFT_BUTTON are both -1, while CANCEL_BUTTON, RIGHT_BUTTON and ONLY_ONE_BUTTON
     * are all -2. The which value a listener receives therefore fits several of these names at
     * once, and a one-button click cannot be told apart from a right-button click by that value
     * alone.
     */
    public static final int OK_BUTTON = BTN_1;

    //取消
    public static final int CANCEL_BUTTON = BTN_2;

    /**
     * Each field keeps the most recent dialog of one kind so that click handlers created in the
     * same method can dismiss it when tapped. A later call replaces the value, and a handler
     * always reads the field at click time, not the dialog that existed when it was wired.
     * reasonsDialog is written by both showReasonDialog and showLetterDialog.
     */
    private Dialog reasonsDialog;
    private Dialog followUpDialog;
    private Dialog moneyDialog;
    private Dialog chooseRelationDialog;
    private Dialog chooseReportPayDialog;
    private Dialog payQrCodeDialog;
    private Dialog wanChengQrCodeDialog;
    private Dialog paySuccessDialog;
    private Dialog payFailDialog;

    /**
     * The single shared object; because every caller gets this one instance, the dialog fields
     * above are shared by all screens that use it.
     */
    private static DialogUtils instance;

    /**
     * Creates the object on the first call and returns that same object on every later call.
     */
    public static DialogUtils getInstance() {
        if (null == instance)
            instance = new DialogUtils();
        return instance;
    }

    /**
     * Private so getInstance is the only way to obtain the object.
     */
    private DialogUtils() {
    }

    /**
     * 显示提示确认框
     *
     * @param context
     * @param msg
     *            消息内容
     * @param btn1Str
     *            按钮名字
     * @param listener
     *            单击监听器
     */
    public void showAlertDialogChoose(Context context, String msg,
                                      String btn1Str, final DialogInterface.OnClickListener listener) {
        // Only the right button takes btn1Str; the left button keeps whatever text
        // dialog_two_button gives it, and msg is written into tv_title.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();//dialog
        // Not cancelable, and no button dismisses it, so back press and outside taps do nothing;
        // the listener must call dismiss on the dialog it receives or it stays on screen.
        dialog.setCancelable(false);
        // The window content is replaced only after show(): an AlertDialog installs its own
        // content when first shown, so a layout set before this call would be overwritten.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_two_button);
        // findViewById on the window searches the layout just set, so these ids must exist in
        // dialog_two_button, or the lookups return null and the setText calls throw.
        SuperButton rightButton = window.findViewById(R.id.btn_right);
        SuperButton leftButton = window.findViewById(R.id.btn_left);
        TextView textView = (TextView) window.findViewById(R.id.tv_title);
        textView.setText(msg);
        rightButton.setText(btn1Str);
        // Left reports LEFT_BUTTON (-1) and right reports RIGHT_BUTTON (-2); with a null listener
        // both taps do nothing.
        leftButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(dialog, LEFT_BUTTON);
        });
        rightButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(dialog, RIGHT_BUTTON);
        });
        dialog.show();
    }

    /**
     * Same show-then-setContentView flow as showAlertDialogChoose, but with no message or label
     * arguments: all text comes from dialog_pz_two_button, and the buttons are plain TextViews.
     */
    public void showPZAlertDialogChoose(Context context, final DialogInterface.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_pz_two_button);
        TextView rightButton = window.findViewById(R.id.btn_right);
        TextView leftButton = window.findViewById(R.id.btn_left);
        // Left maps to LEFT_BUTTON and right to RIGHT_BUTTON; dismissing is left to the listener,
        // as the dialog is not cancelable.
        leftButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(dialog, LEFT_BUTTON);
        });
        rightButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(dialog, RIGHT_BUTTON);
        });
        dialog.show();
    }

    /**
     * Cancel reports LEFT_BUTTON and confirm RIGHT_BUTTON, matching the other two-button dialogs,
     * so a listener written for them can be reused unchanged.
     */
    public void showFaceAlertDialogChoose(Context context, final DialogInterface.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_face_two_button);
        TextView cancelTv = window.findViewById(R.id.tv_cancel);
        TextView confirmTv = window.findViewById(R.id.tv_confirm);
        cancelTv.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(dialog, LEFT_BUTTON);
        });
        confirmTv.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(dialog, RIGHT_BUTTON);
        });
        dialog.show();
    }

    public void showReportPaidDialogChoose(Context context, String housePrice, String renoPrice,
                                           final DialogInterface.OnClickListener listener) {
        // Shows two fee lines with cancel and confirm; like the other AlertDialog variants, it is
        // not cancelable and relies on the listener to dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_report_paid_button);
        TextView cancelTv = window.findViewById(R.id.tv_cancel);
        TextView confirmTv = window.findViewById(R.id.tv_confirm);
        TextView price1Tv = window.findViewById(R.id.price1);
        TextView price2Tv = window.findViewById(R.id.price2);
        // Both amounts pass through MathUtil.formatNumber before the currency sign is prefixed;
        // the material fee line shows housePrice and the labour fee line shows renoPrice.
        price1Tv.setText("材料费：￥" + MathUtil.formatNumber(housePrice));
        price2Tv.setText("人工费：￥" + MathUtil.formatNumber(renoPrice));
        // Cancel gives LEFT_BUTTON and confirm gives RIGHT_BUTTON; neither tap closes the dialog.
        cancelTv.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(dialog, LEFT_BUTTON);
        });
        confirmTv.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(dialog, RIGHT_BUTTON);
        });
        dialog.show();
    }

    /**
     * 显示提示确认框
     *
     * @param context
     * @param msg
     *            消息内容
     * @param listener
     *            单击监听器
     */
    public void showAlertOneButtonDialogChoose(Context context, String msg, final DialogInterface.OnClickListener listener) {
        // The single button reports RIGHT_BUTTON, the same -2 as CANCEL_BUTTON and
        // ONLY_ONE_BUTTON, and keeps the label defined in dialog_one_button.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();//dialog
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_one_button);
        SuperButton button = window.findViewById(R.id.btn_right);
        TextView textView = (TextView) window.findViewById(R.id.tv_title);
        textView.setText(msg);
        // A null listener leaves the button with no effect, and since the dialog is not cancelable
        // it then cannot be closed by the user.
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, RIGHT_BUTTON);
            }
        });
        dialog.show();
    }

    /**
     * 显示提示确认框
     *
     * @param context
     * @param msg
     *            消息内容
     * @param listener
     *            单击监听器
     */
    public void showAlertOneButtonDialogChoose(Context context, String msg, String btnName, final DialogInterface.OnClickListener listener) {
        // Same as the three-argument overload, except that the button label is set from btnName.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();//dialog
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_one_button);
        SuperButton button = window.findViewById(R.id.btn_right);
        TextView textView = (TextView) window.findViewById(R.id.tv_title);
        textView.setText(msg);
        button.setText(btnName);
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, RIGHT_BUTTON);
            }
        });
        dialog.show();
    }


    /**
     * 显示提示确认框
     *
     * @param context
     * @param msg
     *            消息内容
     * @param btn1Str
     *            按钮名字
     * @param listener
     *            单击监听器
     */
    public void showAlertDialogChoose1(Context context, String msg,
                                       String btn1Str, String btn2Str, final DialogInterface.OnClickListener listener) {
        // Uses dialog_two_button1 and labels both buttons: btn1Str goes on the left button, which
        // reports LEFT_BUTTON, and btn2Str on the right, which reports RIGHT_BUTTON.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();//dialog
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_two_button1);
        SuperButton rightButton = window.findViewById(R.id.btn_right);
        SuperButton leftButton = window.findViewById(R.id.btn_left);
        TextView textView = (TextView) window.findViewById(R.id.tv_title);
        textView.setText(msg);
        rightButton.setText(btn2Str);
        leftButton.setText(btn1Str);
        leftButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(dialog, LEFT_BUTTON);
        });
        rightButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(dialog, RIGHT_BUTTON);
        });
        dialog.show();
    }

    /**
     * 显示提示确认框
     *
     * @param context
     * @param content
     *            消息内容
     * @param btn1Str
     *            按钮名字
     * @param listener
     *            单击监听器
     */
    public void showAlertDialogChoose(Context context, String title, String content,
                                      String btn1Str, String btn2Str, final DialogInterface.OnClickListener listener) {
        // Reuses dialog_two_button but fills both tv_title and tv_content, so that layout must
        // contain both ids; btn1Str labels the left button and btn2Str the right.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();//dialog
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_two_button);
        SuperButton rightButton = window.findViewById(R.id.btn_right);
        SuperButton leftButton = window.findViewById(R.id.btn_left);
        TextView textView = (TextView) window.findViewById(R.id.tv_content);
        TextView textTitle = (TextView) window.findViewById(R.id.tv_title);
        ImageView imageView = (ImageView) window.findViewById(R.id.img);

        textTitle.setText(title);
        textView.setText(content);
        rightButton.setText(btn2Str);
        leftButton.setText(btn1Str);
        leftButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(dialog, LEFT_BUTTON);
        });
        rightButton.setOnClickListener(v -> {
            if (listener != null)
                listener.onClick(dialog, RIGHT_BUTTON);
        });
        dialog.show();
    }

    public void showAlertDialogRemind(Context context, String msg,String hintMsg,
                                      final DialogInterface.OnClickListener listener) {
        // Shows msg with every document key turned into a tappable link, plus a hint line; cancel
        // reports LEFT_BUTTON and confirm RIGHT_BUTTON, and the listener must dismiss.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_node_chose);
        TextView confirm = (TextView) window.findViewById(R.id.tv_right);
        TextView cancel = (TextView) window.findViewById(R.id.tv_left);
        TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
        TextView tv_hint = (TextView) window.findViewById(R.id.tv_hint);


        // LinkMovementMethod routes taps on the text to the ClickableSpans that getBuilder adds;
        // without it the links would be drawn but never respond.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        // replaceString cuts msg so that each document key becomes an element of its own; msg must
        // not be null, because replace is called on it first.
        String[] string=replaceString(msg);
        // tv_content is made visible only when the split produced text; otherwise it keeps the
        // visibility set in dialog_node_chose.
        if(!EmptyUtil.isEmpty(string)){
            tv_content.setText(getBuilder(string,context).create());
            tv_content.setVisibility(View.VISIBLE);
        }


        // The hint is built as "* " followed by hintMsg, with the red_d714 colour applied through
        // the builder right after the asterisk.
        tv_hint.setText(SpannableStringUtils.getBuilder(context,"* ").setForegroundColor(ContextCompat.getColor(context,R.color.red_d714)).append(hintMsg).create());

        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, LEFT_BUTTON);
            }
        });
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(dialog, RIGHT_BUTTON);
            }
        });

        // An empty BitmapDrawable draws nothing, so the window's default frame disappears and only
        // the layout's own background is visible.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
    }
    /**
     * Walks the segments from replaceString in order. A segment equal to one of six
     * DataMaintenanceUnitEnum values becomes that enum's file name in 《》 brackets, coloured
     * laser_color and clickable; any other segment is appended as plain text. For example, the
     * segments "See ", KEY, " now" yield See 《name》 now, with the middle part a link.
     */
    public SpannableStringUtils.Builder getBuilder(String []str,Context mContext){
        // Starts from an empty string so that the first segment is also the first visible text.
        SpannableStringUtils.Builder builder = SpannableStringUtils.getBuilder(mContext,"");
        for (String s : str) {
            // Matching is exact equals on the whole segment, which works because replaceString
            // gave each key a segment of its own.
            if(s.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getValue())){
                builder.append("《"+DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getFileName()+"》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                // The tap opens TbsTengXunActivity with the enum's url under
                                // fileUrl, its file name under fileName and down set to false,
                                // started from the context passed in.
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl",DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getFileName());
                                intent.putExtra("down",false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                // Sets the link colour and turns off the underline; the colour of
                                // the text itself comes from the setForegroundColor call after the
                                // span.
                                ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            }else if(s.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getValue())){
                // Same link handling as the branch above, for the PERFORM_REPAIRS document.
                builder.append("《"+DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getFileName()+"》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl",DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getFileName());
                                intent.putExtra("down",false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            }else if(s.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getValue())){
                // Same link handling, for the OPEN_EXTERNAL_UPDATE document.
                builder.append("《"+DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getFileName()+"》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl",DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getFileName());
                                intent.putExtra("down",false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            }else if(s.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getValue())){
                // Same link handling, for the COMPLETE_UPDATE document.
                builder.append("《"+DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getFileName()+"》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl",DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getFileName());
                                intent.putExtra("down",false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            }else if(s.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getValue())){
                // Same link handling, for the EXTERNAL_WITHHOLD document.
                builder.append("《"+DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getFileName()+"》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl",DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getFileName());
                                intent.putExtra("down",false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            }else if(s.equals(DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getValue())){
                // Same link handling, for the EXTERNAL_UPDATE document; a new key needs a branch
                // here and a matching replace line in replaceString.
                builder.append("《"+DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getFileName()+"》")
                        .setClickSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                intent.putExtra("fileUrl",DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getUrl());
                                intent.putExtra("fileName", DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getFileName());
                                intent.putExtra("down",false);
                                mContext.startActivity(intent);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                ds.setUnderlineText(false);
                            }
                        })
                        .setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
            }else{
                // Text between keys is appended unchanged, including the empty segments that split
                // produces.
                builder.append(s);
            }
        }
        // Returns the builder rather than the built text, so the caller calls create() itself.
        return  builder;
    }
    /**
     * Wraps every occurrence of each of the six enum values in %# markers and then splits on %#.
     * For "Read KEY first" this gives "Read %#KEY%# first" and then "Read ", "KEY", " first".
     * split takes a regex, but neither % nor # is special, so the marker matches literally. A
     * message that already contains %# is cut there as well.
     */
    private String[] replaceString(String stringValue)
    {
        String replace ="%#";
        stringValue =  stringValue.replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getValue(),replace+DataMaintenanceUnitEnum.DATA_MAINTENANCE_COORDINATE_UPDATE.getValue()+replace);
        stringValue =  stringValue.replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getValue(),replace+DataMaintenanceUnitEnum.DATA_MAINTENANCE_PERFORM_REPAIRS.getValue()+replace);
        stringValue =  stringValue.replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getValue(),replace+DataMaintenanceUnitEnum.DATA_MAINTENANCE_OPEN_EXTERNAL_UPDATE.getValue()+replace);
        stringValue =  stringValue.replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getValue(),replace+DataMaintenanceUnitEnum.DATA_MAINTENANCE_COMPLETE_UPDATE.getValue()+replace);
        stringValue =  stringValue.replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getValue(),replace+DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_WITHHOLD.getValue()+replace);
        stringValue =  stringValue.replace(DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getValue(),replace+DataMaintenanceUnitEnum.DATA_MAINTENANCE_EXTERNAL_UPDATE.getValue()+replace);
        // String.split keeps a leading empty element when msg starts with a key ("KEY end" gives
        // "", "KEY", " end") but drops trailing empty ones. Two adjacent keys leave an empty
        // segment between them.
        return stringValue.split(replace);
    }
    public void showUploadSuccessDialog(Context context, int success, int fail) {
        // Not cancelable; only tv_close dismisses it, and nothing is reported back to the caller.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_upload_success);
        TextView tvContent = (TextView) window.findViewById(R.id.tv_content);
        TextView tvContent1 = (TextView) window.findViewById(R.id.tv_content1);
        TextView tvClose = (TextView) window.findViewById(R.id.tv_close);
        // For success = 5 the line reads 本次共成功上传5条, and the count text "5" is passed to
        // ReportSpanUtils together with the full line, the colour value and the view.
        ReportSpanUtils.setText("本次共成功上传" + success + "条", success + "", 0xFFD71438, tvContent);
        // The fail line appears only when fail is above zero; for fail = 2 it reads ，失败2条. Zero or
        // a negative count hides the view.
        if (fail > 0) {
            tvContent1.setVisibility(View.VISIBLE);
            ReportSpanUtils.setText("，失败" + fail + "条", fail + "", 0xFFD71438, tvContent1);
        } else {
            tvContent1.setVisibility(View.GONE);
        }
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void showRetryDialog(Context context, String msg, OnRetryInterFace onRetryInterFace) {
        // Not cancelable, and retry is the only control, so the user leaves this dialog only by
        // retrying.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_retry);
        TextView tvRetry = (TextView) window.findViewById(R.id.tv_retry);
        TextView tvMsg = (TextView) window.findViewById(R.id.tv_msg);
        tvMsg.setText(msg);
        tvRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismisses before calling retry so that a retry which fails again can open a
                // fresh retry dialog without this one still underneath. onRetryInterFace is called
                // without a null check and must not be null.
                dialog.dismiss();
                onRetryInterFace.retry();
            }
        });
    }

    public void showFaceDialog(Context context, String url) {
        // Uses the Translucent_NoTitle theme; since the dialog is not cancelable, img_close is the
        // only way out.
        final AlertDialog dialog = new AlertDialog.Builder(context,R.style.Translucent_NoTitle).create();//dialog
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_face_door_head);
        ImageView imgHead = (ImageView) window.findViewById(R.id.img_head);
        ImageView imgClose = (ImageView) window.findViewById(R.id.img_close);
        // Glide loads url into img_head with GlideCornerTransform(8) applied and shows
        // ic_face_door_head if the load fails. errorOf sets only the failure image, so nothing is
        // shown while loading.
        Glide.with(context).load(url)
                .apply(RequestOptions.errorOf(R.mipmap.ic_face_door_head).transform(new GlideCornerTransform(8))).into(imgHead);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void showReasonDialog(Activity context, List<NodeActionBean.ValueListBean> reasons,
                                 boolean showSearchBar, OnChooseReasonInterFace chooseReasonInterFace) {
        // A single-choice list of reasons in a bottom sheet, with an optional search bar. The
        // choice is stored by setting isChecked on the beans themselves, and submit hands back the
        // caller's original list, so the caller finds the selection by scanning isChecked.
        DialogReasonsAdapter adapter = new DialogReasonsAdapter(context);
        // Inflates with BaseActivity.activity rather than the context argument; the dialog itself
        // is built on context further down.
        View contentView = LayoutInflater.from(BaseActivity.activity).inflate(R.layout.dialog_choose_reasons, null);
        Button btnSubmit = (Button) contentView.findViewById(R.id.btn_submit);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.m_recyclerView);
        RelativeLayout rlSearch = (RelativeLayout) contentView.findViewById(R.id.rl_search);
        EditText edInput = (EditText) contentView.findViewById(R.id.ed_search_input);
        TextView tvSearch = (TextView) contentView.findViewById(R.id.tv_search_btn);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // With nested scrolling off, the list does not pass its scroll deltas to a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        // The adapter holds the same bean objects as reasons, not copies, so flags set on adapter
        // items are also visible in the caller's list.
        adapter.clear();
        adapter.addAll(reasons);

        if (showSearchBar) {
            rlSearch.setVisibility(View.VISIBLE);
        } else {
            rlSearch.setVisibility(View.GONE);
        }

        // position indexes the adapter's current list, which may be filtered. For example, if a
        // search leaves two of five reasons, position 1 is the second match, not the second
        // original reason.
        adapter.setOnItemClickListener(position -> {
            for (NodeActionBean.ValueListBean v : adapter.getAllData()) {
                v.isChecked = false;
            }
            adapter.getAllData().get(position).isChecked = true;
            adapter.notifyDataSetChanged();
        });

        // Closes the keyboard, dismisses, then reports the full reasons list, not the filtered
        // view; submit also works when nothing is checked.
        btnSubmit.setOnClickListener(new ReasonClickListener(this, edInput, context, chooseReasonInterFace, reasons));

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(edInput, context);
                // An empty or all-space query restores the whole list. Otherwise only items whose
                // name contains the trimmed query are kept, a case-sensitive String.contains test;
                // for query "lock" and names "door lock" and "window", only "door lock" remains.
                if (EmptyUtil.isEmpty(edInput.getText().toString().trim())) {
                    adapter.clear();
                    adapter.addAll(reasons);
                } else {
                    List<NodeActionBean.ValueListBean> list = new ArrayList<>();
                    for (NodeActionBean.ValueListBean bean : reasons) {
                        if (bean.name.contains(edInput.getText().toString().trim())) {
                            list.add(bean);
                        }
                    }
                    // Clearing and re-adding leaves the isChecked flags untouched, so a choice
                    // survives a new search.
                    adapter.clear();
                    adapter.addAll(list);
                }
            }
        });

        // The dialog is created after its listeners, which is fine because they read reasonsDialog
        // only when clicked, after this assignment.
        reasonsDialog = new Dialog(context, R.style.Theme_Light_Dialog);
        reasonsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        reasonsDialog.setContentView(contentView);
        Window dialogWindow = reasonsDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        // Bottom gravity, the dialogstyle animation, zero decor padding and MATCH_PARENT width
        // together make a bottom sheet that spans the full screen width; without the padding
        // reset, the theme's default padding would leave gaps around it.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        // Shown last, after the layout params, so the window first appears already sized.
        reasonsDialog.show();
    }

    /**
     * Submit of the reason dialog (ReasonClickListener): closes the keyboard, dismisses whatever
     * dialog reasonsDialog holds at that moment and reports the caller's full list.
     */
    void onReasonSubmitClick(EditText edInput, Activity context, OnChooseReasonInterFace chooseReasonInterFace, List reasons, View v) {
        KeyBoardUtils.closeKeybord(edInput, context);
        reasonsDialog.dismiss();
        chooseReasonInterFace.checkReasons(reasons);
    }

    /**
     * Submit of the letter dialog (LetterClickListener), the same as the reason dialog's.
     */
    void onLetterSubmitClick(EditText edInput, Activity context, OnChooseReasonInterFace chooseReasonInterFace, List reasons, View v) {
        onReasonSubmitClick(edInput, context, chooseReasonInterFace, reasons, v);
    }

    public void showLetterDialog(Activity context, List<NodeActionBean.ValueListBean> reasons,
                                 boolean showSearchBar, OnChooseReasonInterFace chooseReasonInterFace) {
        // Same list, search and submit behaviour as showReasonDialog, but with DialogLetterAdapter
        // drawing the rows.
        DialogLetterAdapter adapter = new DialogLetterAdapter(context);
        View contentView = LayoutInflater.from(BaseActivity.activity).inflate(R.layout.dialog_choose_reasons, null);
        Button btnSubmit = (Button) contentView.findViewById(R.id.btn_submit);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.m_recyclerView);
        RelativeLayout rlSearch = (RelativeLayout) contentView.findViewById(R.id.rl_search);
        EditText edInput = (EditText) contentView.findViewById(R.id.ed_search_input);
        TextView tvSearch = (TextView) contentView.findViewById(R.id.tv_search_btn);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        adapter.clear();
        adapter.addAll(reasons);

        if (showSearchBar) {
            rlSearch.setVisibility(View.VISIBLE);
        } else {
            rlSearch.setVisibility(View.GONE);
        }

        // Single choice: every item in the adapter's current list is unchecked before the tapped
        // one is checked.
        adapter.setOnItemClickListener(position -> {
            for (NodeActionBean.ValueListBean v : adapter.getAllData()) {
                v.isChecked = false;
            }
            adapter.getAllData().get(position).isChecked = true;
            adapter.notifyDataSetChanged();
        });

        // Reports the caller's full list, in which the checked bean carries the choice.
        btnSubmit.setOnClickListener(new LetterClickListener(this, edInput, context, chooseReasonInterFace, reasons));

        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtils.closeKeybord(edInput, context);
                // An empty query restores everything; otherwise the filter is a case-sensitive
                // substring match on name.
                if (EmptyUtil.isEmpty(edInput.getText().toString().trim())) {
                    adapter.clear();
                    adapter.addAll(reasons);
                } else {
                    List<NodeActionBean.ValueListBean> list = new ArrayList<>();
                    for (NodeActionBean.ValueListBean bean : reasons) {
                        if (bean.name.contains(edInput.getText().toString().trim())) {
                            list.add(bean);
                        }
                    }
                    adapter.clear();
                    adapter.addAll(list);
                }
            }
        });

        // Writes reasonsDialog, the same field showReasonDialog uses, so the last call of either
        // method decides what submit dismisses.
        reasonsDialog = new Dialog(context, R.style.Theme_Light_Dialog);
        reasonsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        reasonsDialog.setContentView(contentView);
        Window dialogWindow = reasonsDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        reasonsDialog.show();
    }

    public void showFollowUpDialog(Activity activity, List<NodeActionBean.ValueListBean> reasons,
                                   OnChooseFollowUpInterFace chooseFollowUpInterFace) {
        // A centred single-choice dialog whose submit button is enabled only while some item is
        // checked; it reports adapter.getAllData(), which holds the same bean objects as reasons.
        DialogFollowUpAdapter adapter = new DialogFollowUpAdapter(activity);
        final Dialog dialog = new Dialog(activity, R.style.Theme_Light_Dialog);
        View contentView = LayoutInflater.from(BaseActivity.activity).inflate(R.layout.dialog_choose_follow_up, null);
        Button btnSubmit = (Button) contentView.findViewById(R.id.btn_submit);
        TextView imgChose = (TextView) contentView.findViewById(R.id.imgChose);
        RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.m_recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        adapter.clear();
        adapter.addAll(reasons);

        // 有选中项时才可提交
        boolean hasChecked = false;
        // Reads the incoming flags, so a list that arrives with a preselected item can be
        // submitted at once; with none checked, or an empty list, submit starts disabled.
        for (NodeActionBean.ValueListBean bean : adapter.getAllData()) {
            if (bean.isChecked) {
                hasChecked = true;
                break;
            }
        }
        btnSubmit.setEnabled(hasChecked);

        // After a tap exactly one item is checked, so the rescan that follows always ends with
        // submit enabled.
        adapter.setOnItemClickListener(position -> {
            for (NodeActionBean.ValueListBean v : adapter.getAllData()) {
                v.isChecked = false;
            }
            adapter.getAllData().get(position).isChecked = true;
            adapter.notifyDataSetChanged();

            boolean checked = false;
            for (NodeActionBean.ValueListBean bean : adapter.getAllData()) {
                if (bean.isChecked) {
                    checked = true;
                    break;
                }
            }
            btnSubmit.setEnabled(checked);
        });

        // Dismisses first, then passes the adapter's list, which is the full list because this
        // dialog has no search.
        btnSubmit.setOnClickListener(v -> {
            dialog.dismiss();
            chooseFollowUpInterFace.checkFollowUpReasons(adapter.getAllData());
        });

        // imgChose only closes the dialog: no callback runs, and any isChecked flag set by an
        // earlier tap stays on the beans.
        imgChose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // Unlike the bottom sheets, this one is centred, wraps its content width and has no window
        // animation set.
        followUpDialog = dialog;
        followUpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        followUpDialog.setContentView(contentView);
        Window dialogWindow = followUpDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        followUpDialog.show();
    }

    public void showMoneyDialog(final Activity activity, String money) {
        // Shows an amount in a RunnTextView with links to LackHousingActivity and
        // CommissionDetailActivity; each link starts its screen and then dismisses this dialog.
        View contentView = LayoutInflater.from(BaseActivity.activity).inflate(R.layout.dialog_fenyong, null);
        RunnTextView rtv = (RunnTextView) contentView.findViewById(R.id.tv_money);
        ImageView imgGo = (ImageView) contentView.findViewById(R.id.img_go);
        ImageView imgClose = (ImageView) contentView.findViewById(R.id.img_close);
        TextView tv_detail = (TextView) contentView.findViewById(R.id.tv_detail);
        imgGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the next screen from the activity argument before dismissing.
                activity.startActivity(new Intent(activity, LackHousingActivity.class));
                moneyDialog.dismiss();
            }
        });
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, CommissionDetailActivity.class);
                activity.startActivity(intent);
                moneyDialog.dismiss();
            }
        });
        // money must parse as a float: null throws NullPointerException and text such as "12a"
        // throws NumberFormatException, both before moneyDialog is created or shown. "128.50"
        // becomes 128.5f.
        rtv.setMoney(Float.parseFloat(money));
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                moneyDialog.dismiss();
            }
        });
        // Full width and centred, with no window animation set, unlike the bottom-sheet pickers.
        moneyDialog = new Dialog(activity, R.style.Theme_Light_Dialog);
        moneyDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        moneyDialog.setContentView(contentView);
        Window dialogWindow = moneyDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        moneyDialog.show();
    }

    public void showChooseRelationDialog(Activity activity, OnChooseRelationInterFace chooseRelationInterFace) {
        // A bottom sheet with three fixed options; a tap passes that option's displayed text to
        // the callback and then dismisses. A null callback just closes the sheet, and tv_cancel
        // closes it without any callback.
        View contentView = LayoutInflater.from(BaseActivity.activity).inflate(R.layout.dialog_choose_relation, null);
        TextView tv_family_member = (TextView) contentView.findViewById(R.id.tv_family_member);
        TextView tv_owner = (TextView) contentView.findViewById(R.id.tv_owner);
        TextView tv_tenant = (TextView) contentView.findViewById(R.id.tv_tenant);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        tv_owner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseRelationInterFace != null) {
                    // The text is read from the view when tapped, so changing a label in
                    // dialog_choose_relation changes the value the caller receives.
                    chooseRelationInterFace.checkRelation(tv_owner.getText().toString());
                }
                chooseRelationDialog.dismiss();
            }
        });
        tv_family_member.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseRelationInterFace != null) {
                    chooseRelationInterFace.checkRelation(tv_family_member.getText().toString());
                }
                chooseRelationDialog.dismiss();
            }
        });
        tv_tenant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (chooseRelationInterFace != null) {
                    chooseRelationInterFace.checkRelation(tv_tenant.getText().toString());
                }
                chooseRelationDialog.dismiss();
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseRelationDialog.dismiss();
            }
        });
        chooseRelationDialog = new Dialog(activity, R.style.Theme_Light_Dialog);
        chooseRelationDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooseRelationDialog.setContentView(contentView);
        Window dialogWindow = chooseRelationDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        chooseRelationDialog.show();
    }

    public void showChooseReportPayDialog(Activity context, List<PayMethodBean> reasons,
                                                 OnChooseReportPayInterFace chooseReportPayInterFace) {
        // A bottom sheet listing pay methods: a tap marks one bean through setChoose, and confirm
        // returns that bean. The flags live on the caller's PayMethodBean objects, so a choice
        // made before cancelling stays set on them.
        View contentView = LayoutInflater.from(BaseActivity.activity).inflate(R.layout.dialog_choose_report_pay, null);
        RecyclerView rvChose = (RecyclerView) contentView.findViewById(R.id.rv_chose);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvChose.setLayoutManager(layoutManager);
        rvChose.setNestedScrollingEnabled(false);
        DialogReportPayAdapter adapter = new DialogReportPayAdapter(context);
        rvChose.setAdapter(adapter);
        // No clear() is needed before addAll, because the adapter is created new on every call and
        // starts empty.
        adapter.addAll(reasons);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Single choice: every bean is reset before the tapped one is set.
                for (PayMethodBean bean : adapter.getAllData()) {
                    bean.setChoose(false);
                }
                // getItem and getAllData read the adapter's same list, so position selects the
                // tapped bean.
                adapter.getItem(position).setChoose(true);
                adapter.notifyDataSetChanged();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseReportPayDialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null callback the confirm tap does nothing and the sheet stays open.
                if (chooseReportPayInterFace != null) {
                    PayMethodBean bean = null;
                    // Keeps the last chosen bean in list order; the tap handler leaves at most one
                    // chosen, unless beans arrive already marked.
                    for (PayMethodBean payMethod : adapter.getAllData()) {
                        if (payMethod.isChoose()) {
                            bean = payMethod;
                        }
                    }
                    // If nothing is chosen, shows a toast and returns, leaving the sheet open for
                    // a pick.
                    if (bean == null) {
                        ToastUtil.toast(context, "请选择扫码方式");
                        return;
                    }
                    // The callback runs before dismiss, so it runs while the sheet is still on
                    // screen.
                    chooseReportPayInterFace.checkReportPay(bean);
                    chooseReportPayDialog.dismiss();
                }
            }
        });

        chooseReportPayDialog = new Dialog(context, R.style.Theme_Light_Dialog);
        chooseReportPayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        chooseReportPayDialog.setContentView(contentView);
        Window dialogWindow = chooseReportPayDialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        chooseReportPayDialog.show();
    }

    /**
     * A centred two-button dialog on a plain Dialog: ok reports LEFT_BUTTON (-1) and cancel
     * RIGHT_BUTTON (-2), matching OK_BUTTON and CANCEL_BUTTON. Neither tap dismisses, so the
     * listener must. setCancelable is never called, so back press closes it without calling the
     * listener.
     */
    public void showTwoAlertDialog(Context context,String content,String okString,String cancelString,final DialogInterface.OnClickListener listener){

        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_two_btn, null);
        TextView tv_cancel = (TextView)contentView.findViewById(R.id.btn_cancel);
        TextView tv_ok = (TextView) contentView.findViewById(R.id.btn_ok);
        TextView tv_content = (TextView) contentView.findViewById(R.id.tv_content);
        tv_content.setText(content);
        tv_ok.setText(okString);
        tv_cancel.setText(cancelString);
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        tv_ok.setOnClickListener(view -> {
            if (listener != null)
                listener.onClick(dialog, LEFT_BUTTON);
        });
        tv_cancel.setOnClickListener(view -> {
            if (listener != null)
                listener.onClick(dialog, RIGHT_BUTTON);
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // The dip2px value of 48 becomes left and right padding on a MATCH_PARENT window. If that
        // value is 144 px on a 1080 px wide screen, the content gets 1080 - 2 × 144 = 792 px.
        dialogWindow.getDecorView().setPadding(DisplayUtil.dip2px(context,48),0,DisplayUtil.dip2px(context,48),0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * WeChat sends type 0 and Alipay type 1, each after dismissing; cancel only dismisses. Back
     * press also closes it without a callback, because cancelable keeps its default.
     */
    public void showPayTypeDialog(Context context,final OnPayTypeInterFace listener){
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_pay_type, null);
        TextView tv_weChat = (TextView)contentView.findViewById(R.id.tv_weChat);
        TextView tv_aliPay = (TextView) contentView.findViewById(R.id.tv_aliPay);
        TextView tv_cancel = (TextView) contentView.findViewById(R.id.tv_cancel);
        final Dialog dialog = new Dialog(context, R.style.DialogTheme);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_weChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelectPayType(0);
                }
            }
        });

        tv_aliPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelectPayType(1);
                }
            }
        });
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(contentView);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(DisplayUtil.dip2px(context,48),0,DisplayUtil.dip2px(context,48),0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        dialog.show();
    }

    /** 支付二维码
     * @param context
     * @param codeUrl
     */
    public void showPayQrCodeDialog(Context context, String codeUrl, String payTypeName) {
        // Encodes codeUrl as a QR code with the icon_jk logo and shows it under a title naming the
        // pay app. The dialog is kept in payQrCodeDialog so hidePayQrCodeDialog can close it from
        // outside.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_report_pay_qr_code, null);

        final TextView tv_content = (TextView)contentView.findViewById(R.id.tv_title);
        ImageView img_close = (ImageView)contentView.findViewById(R.id.img_close);
        ImageView img_qr_code = (ImageView) contentView.findViewById(R.id.img_qr_code);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payQrCodeDialog.dismiss();
            }
        });

        // For payTypeName 微信 the title reads 请使用微信扫码支付.
        tv_content.setText("请使用"+payTypeName+"扫码支付");
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_jk);
        // The QR bitmap is generated synchronously from codeUrl at the dip2px size of 150, before
        // the dialog is built.
        Bitmap qrCodeWithLogo = ZXingUtils.createQRCodeWithLogo(codeUrl, AndroidUtil.dip2px(context, 150), bitmap);
        img_qr_code.setImageBitmap(qrCodeWithLogo);

        payQrCodeDialog = new Dialog(context, R.style.DialogTheme);
        payQrCodeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payQrCodeDialog.setContentView(contentView);
        // Outside taps are ignored, but back press still cancels because setCancelable is never
        // called.
        payQrCodeDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = payQrCodeDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(DisplayUtil.dip2px(context,48),0,DisplayUtil.dip2px(context,48),0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        payQrCodeDialog.show();
    }

    /** 完成二维码
     * @param context
     * @param url
     */
    public void showWanChengQrCodeDialog(Context context, String url) {
        // Shows url as a QR code with the same logo and size as the pay dialog, plus a save
        // button; only img_close or back press closes it.
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_report_wancheng_qr_code, null);

        ImageView img_close = (ImageView)contentView.findViewById(R.id.img_close);
        ImageView img_qr_code = (ImageView) contentView.findViewById(R.id.img_qr_code);
        TextView tvSave = (TextView) contentView.findViewById(R.id.tv_save);

        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wanChengQrCodeDialog.dismiss();
            }
        });

        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_jk);
        Bitmap qrCodeWithLogo = ZXingUtils.createQRCodeWithLogo(url, AndroidUtil.dip2px(context, 150), bitmap);
        img_qr_code.setImageBitmap(qrCodeWithLogo);
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saves the exact bitmap shown, named 图片 followed by the current time in
                // milliseconds, so saves made at different milliseconds get different names;
                // saving does not close the dialog.
                ImageUtils.saveBmp2Gallery(context, qrCodeWithLogo, "图片" + TimeUtils.getNowMills());
            }
        });

        wanChengQrCodeDialog = new Dialog(context, R.style.DialogTheme);
        wanChengQrCodeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wanChengQrCodeDialog.setContentView(contentView);
        wanChengQrCodeDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = wanChengQrCodeDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(DisplayUtil.dip2px(context,48),0,DisplayUtil.dip2px(context,48),0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        wanChengQrCodeDialog.show();
    }

    /**
     * 支付成功
     */
    public void showPaySuccessDialog(Activity activity, final PaySuccessInterFace paySuccessInterFace) {
        // Only img_close leads on: it dismisses, then calls paySuccess if a callback was given.
        // Back press closes the dialog without the callback, since cancelable is left on.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_report_pay_success, null);

        ImageView img_close = (ImageView)contentView.findViewById(R.id.img_close);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                paySuccessDialog.dismiss();
                if (paySuccessInterFace != null) {
                    paySuccessInterFace.paySuccess();
                }
            }
        });

        paySuccessDialog = new Dialog(activity, R.style.DialogTheme);
        paySuccessDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paySuccessDialog.setContentView(contentView);
        paySuccessDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = paySuccessDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(DisplayUtil.dip2px(activity,48),0,DisplayUtil.dip2px(activity,48),0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        paySuccessDialog.show();
    }

    /**
     * 支付失败
     */
    public void showPayFailDialog(Activity activity) {
        // Both img_close and tv_confirm only dismiss; nothing is reported back to the caller.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_report_pay_fail, null);

        ImageView img_close = (ImageView)contentView.findViewById(R.id.img_close);
        TextView tv_confirm = (TextView) contentView.findViewById(R.id.tv_confirm);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payFailDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payFailDialog.dismiss();
            }
        });

        payFailDialog = new Dialog(activity, R.style.DialogTheme);
        payFailDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        payFailDialog.setContentView(contentView);
        payFailDialog.setCanceledOnTouchOutside(false);
        Window dialogWindow = payFailDialog.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.getDecorView().setPadding(DisplayUtil.dip2px(activity,48),0,DisplayUtil.dip2px(activity,48),0);
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(layoutParams);
        payFailDialog.show();
    }

    /**
     * Dismisses the last dialog built by showPayQrCodeDialog if one was ever built. The field is
     * not cleared, so a later call targets that same dialog again.
     */
    public void hidePayQrCodeDialog() {
        if (payQrCodeDialog != null) {
            payQrCodeDialog.dismiss();
        }
    }

    /**
     * Called after the retry dialog has been dismissed.
     */
    public interface OnRetryInterFace {
        public void retry();
    }
    /**
     * Receives the caller's full list from showReasonDialog or showLetterDialog; the choice is the
     * bean with isChecked set, and there may be none.
     */
    public interface OnChooseReasonInterFace {
        public void checkReasons(List<NodeActionBean.ValueListBean> reasons);
    }
    /**
     * Receives the adapter's list; at least one bean is checked, because submit stays disabled
     * otherwise.
     */
    public interface OnChooseFollowUpInterFace {
        public void checkFollowUpReasons(List<NodeActionBean.ValueListBean> reasons);
    }
    /**
     * Receives the tapped option's displayed text, not a code.
     */
    public interface OnChooseRelationInterFace {
        public void checkRelation(String name);
    }
    /**
     * Receives the single chosen PayMethodBean and is never called with null, because confirm
     * returns early when none is chosen.
     */
    public interface OnChooseReportPayInterFace {
        public void checkReportPay(PayMethodBean payMethodBean);
    }
    /**
     * 0 for WeChat and 1 for Alipay, as sent by showPayTypeDialog after it dismisses.
     */
    public interface OnPayTypeInterFace{
        void onSelectPayType(int type);
    }
    /**
     * Called after the success dialog is dismissed through img_close.
     */
    public interface PaySuccessInterFace{
        void paySuccess();
    }
}
