/*
 * Bottom-anchored dialog that shows one drill step's status, department, elapsed time and attached
 * files from a DrillDetailBean. The constructor picks status colors from the page type, inflates
 * the layout, binds the views and then fills them, so initTopStateColor and initView must run
 * before setData. A click on a file item either opens a gallery of all image entries or is handed
 * to BrowsFileListener, which is also told when the dialog is dismissed. The listener is only set
 * after construction, so it stays null until setBrowsFileListener is called.
 */
package com.bradedex.housekeeper.manoeuvre.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.adapter.FireProcessItemAdapter;
import com.bradedex.housekeeper.manoeuvre.bean.DrillDetailBean;
import com.bradedex.housekeeper.manoeuvre.bean.ResourceListBean;
import com.bradedex.housekeeper.manoeuvre.util.MediaFile;
import com.bradedex.housekeeper.manoeuvre.util.TimeUtil;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.saas.report.util.wxb.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：完成过程、查看反馈结果弹窗
 */
public class FireProcessItemDialog extends Dialog {
    private Context context;
    private int finishColor;//已完成
    private int overTtimeColor;//超时完成
    private int overTimeNoFinishColor;//超时未完成
    private int waitColor;//代办任务，待执行

    //页面类型，为2时已完成状态使用蓝色
    private int type;
    private RelativeLayout rl_container;
    private TextView tv_state;
    private TextView tv_title;
    private TextView tv_time;
    private RecyclerView recyclerView;

    /**
     * Source of all displayed data; when it is null, the views keep their inflated content.
     */
    private DrillDetailBean fireProcessItemBean;

    /**
     * Resolves the status colors once; it must run after type is assigned, because the finished
     * color depends on it.
     */
    private void initTopStateColor(Context context) {
        if (type == 2) {
            //实际为蓝色
            finishColor = context.getResources().getColor(R.color.blue_146bd7);
        } else {
            //显示为绿色
            finishColor = context.getResources().getColor(R.color.green_7fd714);
        }
        overTtimeColor = context.getResources().getColor(R.color.yellow_f1af22);
        overTimeNoFinishColor = context.getResources().getColor(R.color.red_d71438);
        waitColor = context.getResources().getColor(R.color.gary_696969);


    }

    /**
     * Callbacks to the host: item clicks of non-zero type with that item's file string, gallery
     * requests with the image list and start index, and dismissal.
     */
    public interface BrowsFileListener {
        void onBrowsFileListener(View view, int type, String file);

        void onBrowsImg(List<String> imgs, int currentSelectIndex);

        void onDialogDissmiss();
    }

    /**
     * Null until setBrowsFileListener is called; while it is null, item clicks and dismiss
     * notifications are ignored.
     */
    private BrowsFileListener browsFileListener;

    public FireProcessItemDialog(@NonNull Context context, DrillDetailBean fireProcessItemBean, int type) {
        super(context, R.style.firedialog_custom);
        this.context = context;
        this.type = type;
        this.fireProcessItemBean = fireProcessItemBean;

        // Must follow the type assignment and come before setData, which reads these colors.
        initTopStateColor(context);

        setContentView(R.layout.layout_dialog_firefighting_process_item);
        initView();
        // setData reads the views bound in initView, so the two calls must stay in this order.
        setData();
    }

    @Override
    public void show() {
        // Attributes are applied after super.show(); the dialog becomes full width and
        // bottom-anchored, and the decor padding is cleared so it reaches the screen edges.
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        //宽度铺满屏幕
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(params);

    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Runs on every dismissal, including the tap on empty_view.
        if (browsFileListener != null) {
            browsFileListener.onDialogDissmiss();
        }
    }

    private void setData() {
        if (fireProcessItemBean == null) {
            return;
        }
        // Requires rl_container's background to be a GradientDrawable; recoloring it tints the
        // header by status.
        GradientDrawable gradientDrawable = (GradientDrawable) rl_container.getBackground();
        //排除null
        //completeStatus: 1 已完成, 2 超时完成, 3 超时未完成
        int completeStatus = 0;
        // An empty string or the literal "null" leaves completeStatus at 0, which shows as
        // pending; any other non-numeric string throws NumberFormatException.
        if ((!StringUtil.isEmpty(fireProcessItemBean.getCompleteStatus())&&!fireProcessItemBean.getCompleteStatus().equals("null"))) {
            completeStatus = Integer.parseInt(fireProcessItemBean.getCompleteStatus());
        }
        // A value outside 0 to 3 matches no case, so the header keeps its inflated color and state
        // text.
        switch (completeStatus) {
            case 0:
                //代办任务，待执行
                gradientDrawable.setColor(waitColor);
                tv_state.setText("(待进行)");
                break;
            case 3:
                //超时未完成
                gradientDrawable.setColor(overTimeNoFinishColor);
                tv_state.setText("(超时未完成)");
                break;
            case 2:
                //超时完成
                gradientDrawable.setColor(overTtimeColor);
                tv_state.setText("(超时完成)");
                break;
            case 1:
                //已完成
                gradientDrawable.setColor(finishColor);
                tv_state.setText("(已完成)");
                break;
        }
        List<ResourceListBean> resourceList = fireProcessItemBean.getResourceList();
        List<String> files = new ArrayList<>();
        // Each resource adds exactly one entry, so a click position indexes straight into files;
        // for example, resources of types "1" and "4" give [url of the first, content of the
        // second].
        if (resourceList != null && resourceList.size() > 0) {
            for (ResourceListBean bean : resourceList) {
                if (!StringUtil.isEmpty(bean.getResourceType()) && bean.getResourceType().equals("4")) {
                    files.add(bean.getContent());
                } else {
                    files.add(bean.getResourceUrl());
                }
            }
        }

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        FireProcessItemAdapter adapter = new FireProcessItemAdapter(context, fireProcessItemBean.getStepDescriptionForApp(), files);
        adapter.setItemChooseLisenter(new FireProcessItemAdapter.ItemChooseLisenter() {
            @Override
            public void onClickItem(View view, int type, int position) {
                // The size check ignores clicks whose position has no matching file entry.
                if (browsFileListener != null && files != null && files.size() > position) {
                    //0为正常点击，浏览图片；其他交由监听处理
                    if (type == 0) {
                        setImgBrows(position, files);
                    } else {
                        browsFileListener.onBrowsFileListener(view, type, files.get(position));
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);

       tv_title.setText(fireProcessItemBean.getFunctionalDepartmentName());
       //获取时间差
        //开始时间为空的时候，时间差为0，显示为空字串
        int jiange=0;
        // Both times must be non-empty and not the literal "null"; otherwise jiange stays 0. The
        // millisecond gap is truncated to whole seconds, so a 330999 ms gap gives 330.
        if ((!StringUtil.isEmpty(fireProcessItemBean.getCompleteTime())&&!fireProcessItemBean.getCompleteTime().equals("null"))
                &&(!StringUtil.isEmpty(fireProcessItemBean.getStartTime()))&&!fireProcessItemBean.getStartTime().equals("null")) {
            jiange = (int) ((TimeUtil.parStandardInLong(fireProcessItemBean.getCompleteTime()) - TimeUtil.parStandardInLong(fireProcessItemBean.getStartTime())) / 1000L);
        }
        // A real zero-second gap also shows blank, the same as missing times.
        if (jiange==0){
            tv_time.setText("");
        }else {
            tv_time.setText("" + TimeUtils.secondsToTime(jiange));
        }

    }

    private void initView() {
        // setData reads every view bound here, so each id must exist in
        // layout_dialog_firefighting_process_item.
        rl_container = (RelativeLayout) findViewById(R.id.rl_container);
        recyclerView=findViewById(R.id.recyclerView);
        tv_state=findViewById(R.id.tv_state);
        tv_title=findViewById(R.id.tv_title);
        tv_time=findViewById(R.id.tv_time);

        // Tapping this area dismisses the dialog, which also notifies the listener through
        // dismiss().
        findViewById(R.id.empty_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Builds the gallery from image entries only and opens it at the clicked file's index among
     * them; for example, if only b and c of files [a, b, c] pass isImgFileType and position 2 is
     * clicked, imgs is [b, c] and the index is 1.
     */
    private void setImgBrows(int position, List<String> files) {
        if (files == null || files.size() <= position) {
            return;
        }
        String content = files.get(position);
        List<String> imgs = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (MediaFile.isImgFileType(files.get(i))) {
                imgs.add(files.get(i));
            }
        }
        // Stays 0 when the clicked file is not an image; with duplicate entries, the last match
        // wins.
        int currentSelectIndex = 0;
        if (imgs.size() > 0) {
            for (int i = 0; i < imgs.size(); i++) {
                if (!StringUtil.isEmpty(imgs.get(i)) && !StringUtil.isEmpty(content)) {
                    if (imgs.get(i).equals(content)) {
                        currentSelectIndex = i;
                    }
                }
            }
        }

        // No callback fires when no file passes the image check.
        if (imgs.size() > 0) {
            if (browsFileListener != null) {
                browsFileListener.onBrowsImg(imgs, currentSelectIndex);
            }
        }

    }

    public void setBrowsFileListener(BrowsFileListener browsFileListener) {
        this.browsFileListener = browsFileListener;
    }
}
