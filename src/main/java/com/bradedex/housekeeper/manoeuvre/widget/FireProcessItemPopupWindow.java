/*
 * Shows one drill step's details in a full-width popup: a status banner coloured by completion
 * status, a title, the elapsed time, and a list that holds the step description and its resource
 * paths. The constructor resolves the status colours from `type`, inflates and configures the
 * window, then calls `initView` and `setData` in that order, because `setData` writes into the
 * views that `initView` looks up. Taps on list items go to `browsFileListener`. A tap of type 0
 * opens an image browser over every image path. Any other type passes only the tapped path.
 */
package com.bradedex.housekeeper.manoeuvre.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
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

public class FireProcessItemPopupWindow extends PopupWindow {
    private View conentView;
    private DrillDetailBean fireProcessItemBean;
    private RecyclerView recyclerView;

    private TextView tv_time;
    private TextView tv_state;
    private TextView tv_title;
    private RelativeLayout rl_container;

    //待进行
    private int waitColor;
    //超时未完成
    private int overTimeNoFinishColor;
    //完成
    private int finishColor;
    //超时
    private int overTtimeColor;

    private int type;

    private Context context;

    /**
     * Runs before `setData` reads the colour fields. Only the finished colour depends on `type`:
     * type 2 gets one colour and every other type shares the other.
     */
    private void initTopStateColor(Context context) {
        if (type == 2) {
            finishColor = context.getResources().getColor(R.color.blue_146bd7);
        } else {
            finishColor = context.getResources().getColor(R.color.green_7fd714);
        }
        overTtimeColor = context.getResources().getColor(R.color.yellow_f1af22);
        overTimeNoFinishColor = context.getResources().getColor(R.color.red_d71438);
        waitColor = context.getResources().getColor(R.color.gary_696969);
    }

    public FireProcessItemPopupWindow(Context context, DrillDetailBean fireProcessItemBean, int type) {

        super(context);
        this.context = context;
        this.type = type;
        this.fireProcessItemBean = fireProcessItemBean;
        initTopStateColor(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_popwindow_firefighting_process_item, null);
        setContentView(conentView);
        // Makes the content view focusable so it receives key events. The back key dismisses the
        // popup, and returning true stops the event from going further.
        addKeyListener(conentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体是否可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setTouchable(true);

        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        this.setAnimationStyle(R.style.common_popwindow_anim_style);
        // This order matters. If `setData` ran before `initView`, the view fields would still be
        // null when it writes to them.
        initView();
        setData();
    }

    /**
     * 为实例添加按键事件监听
     *
     * @param view 视图
     */
    private void addKeyListener(View view) {
        if (view != null) {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            view.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            dismiss();
                            return true;
                    }
                    return false;
                }
            });
        }
    }

    /**
     * 设置数据
     */
    private void setData() {
        // With no bean, the popup keeps the inflated layout as it is and the list gets no adapter.
        if (fireProcessItemBean == null) return;

        //状态
        GradientDrawable myGrad = (GradientDrawable) rl_container.getBackground();
        int stateNumber = 0;
        // An empty status or the literal text "null" counts as 0 (waiting). Any other text is
        // parsed as an int, so non-numeric text throws NumberFormatException. A value outside 0–3
        // matches no case and leaves the layout's default colour and state text.
        if (StringUtil.isEmpty(fireProcessItemBean.getCompleteStatus()) || fireProcessItemBean.getCompleteStatus().equals("null")) {
            stateNumber = 0;
        } else {
            stateNumber = Integer.parseInt(fireProcessItemBean.getCompleteStatus());
        }
        switch (stateNumber) {
            case 0:
                myGrad.setColor(waitColor);
                tv_state.setText("(待进行)");
                break;
            case 1:
                myGrad.setColor(finishColor);
                tv_state.setText("(已完成)");
                break;
            case 2:
                myGrad.setColor(overTtimeColor);
                tv_state.setText("(超时完成)");
                break;
            case 3:
                myGrad.setColor(overTimeNoFinishColor);
                tv_state.setText("(超时未完成)");
                break;
        }

        //资料
        List<ResourceListBean> resourceListBeans = fireProcessItemBean.getResourceList();
        // One entry is added per resource, in order, so an adapter position indexes straight into
        // this list. A resource of type "4" contributes its content text instead of a URL. For
        // example, [type "4" with content "abc", type "1" with URL u] becomes ["abc", u].
        final List<String> paths = new ArrayList<>();
        if (resourceListBeans != null && resourceListBeans.size() > 0) {
            for (ResourceListBean byItem : resourceListBeans) {
                if (!StringUtil.isEmpty(byItem.getResourceType()) && byItem.getResourceType().equals("4")) {
                    paths.add(byItem.getContent());
                } else {
                    paths.add(byItem.getResourceUrl());
                }

            }
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        FireProcessItemAdapter adapter = new FireProcessItemAdapter(context, fireProcessItemBean.getStepDescriptionForApp(), paths);
        adapter.setItemChooseLisenter(new FireProcessItemAdapter.ItemChooseLisenter() {
            @Override
            public void onClickItem(View view, int type, int position) {
                // Clicks are ignored when no listener is set or the position falls outside
                // `paths`.
                if (browsFileListener != null && paths != null && paths.size() > position) {
                    if (type == 0) {
                        //进入查看大图
                        setImgBrows(position, paths);

                    } else {
                        browsFileListener.onBrowsFileListener(view, type, paths.get(position));
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);

        //标题
        tv_title.setText(fireProcessItemBean.getStepOverview());
        //时间
        int time = 0;
        // The time is computed only when both timestamps are present and neither is the text
        // "null". The millisecond difference is divided by 1000 and truncated to whole seconds.
        // For example, a start of 10:00:00 and a completion of 10:05:30 give 330000 ms, which is
        // 330 s.
        if (!StringUtil.isEmpty(fireProcessItemBean.getCompleteTime()) && !fireProcessItemBean.getCompleteTime().equals("null") &&
                !StringUtil.isEmpty(fireProcessItemBean.getStartTime()) && !fireProcessItemBean.getStartTime().equals("null")) {
            time = (int) ((TimeUtil.parStandardInLong(fireProcessItemBean.getCompleteTime()) - TimeUtil.parStandardInLong(fireProcessItemBean.getStartTime())) / 1000);
        }

        // Zero means the times were missing or equal, and the text is left blank. A negative
        // difference is non-zero, so it is still formatted.
        if (time == 0) {
            tv_time.setText("");
        } else {
            tv_time.setText("" + TimeUtils.secondsToTime(time));
        }
    }

    private void initView() {
        if (conentView == null) return;
        // Each of these ids must exist in the inflated layout, or the later calls in `setData`
        // fail on null.
        rl_container = conentView.findViewById(R.id.rl_container);
        recyclerView = conentView.findViewById(R.id.recyclerView);
        tv_state = conentView.findViewById(R.id.tv_state);
        tv_title = conentView.findViewById(R.id.tv_title);
        tv_time = conentView.findViewById(R.id.tv_time);
    }


    /**
     * 如果选中的文件是图片，则记录所有的图片进行浏览
     *
     * @param position 当前选中的position
     * @param paths    文件列表
     */
    private void setImgBrows(int position, List<String> paths) {
        if (paths == null || paths.size() <= position) return;
        String currentPath = paths.get(position);
        List<String> imgPaths = new ArrayList<>();
        int imgPosition = 0;
        // Keeps only the paths that `MediaFile` classifies as images, in their original order.
        for (String path : paths) {
            if (MediaFile.isImgFileType(path)) {
                imgPaths.add(path);
            }
        }
        if (imgPaths.size() > 0) {
            // Finds where the clicked path sits among the images; with duplicates the last match
            // wins. If the clicked path is empty or not an image, the start index stays 0. For
            // example, paths [a.jpg, doc.pdf, b.jpg] with position 2 give images [a.jpg, b.jpg]
            // and index 1.
            for (int i = 0; i < imgPaths.size(); i++) {
                if (!StringUtil.isEmpty(imgPaths.get(i)) && !StringUtil.isEmpty(currentPath) &&
                        imgPaths.get(i).equals(currentPath)) {
                    imgPosition = i;
                }
            }
        }

        // When no path is an image, the click produces no callback.
        if (imgPaths.size() > 0 && browsFileListener != null) {
            browsFileListener.onBrowsImg(imgPaths, imgPosition);
        }

    }

    /**
     * Read at click time, so it can be set after construction. While it is null, list clicks do
     * nothing.
     */
    private BrowsFileListener browsFileListener;

    public interface BrowsFileListener {
        /**
         * Receives the adapter's item type and the single tapped path.
         */
        void onBrowsFileListener(View v, int type, String url);

        /**
         * Receives all image paths and the index to start browsing at.
         */
        void onBrowsImg(List<String> urls, int position);
    }

    public void setBrowsFileListener(BrowsFileListener browsFileListener) {
        this.browsFileListener = browsFileListener;
    }

}
