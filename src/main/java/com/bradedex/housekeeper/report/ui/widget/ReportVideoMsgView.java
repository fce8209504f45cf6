/*
 * A vertical list of recorded messages (ReportMsgBean), with a hint that shows while the list is
 * empty. setData appends items one at a time. Tapping an item's content plays its sound with an
 * animated icon, and tapping delete removes the item, also deleting its file when it is a video.
 * All playback goes through the static MediaPlayerManager: pause, resume and release only forward
 * to it, and stopAnim pauses it and resets every icon.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.adapter.ReportVideoMsgAdapter;
import com.bradedex.housekeeper.report.model.ReportMsgBean;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;
import com.js.photosdk.utils.LittleUtil;

import java.io.File;
import java.util.List;

public class ReportVideoMsgView extends FrameLayout implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    private ReportVideoMsgAdapter adapter;

    public ReportVideoMsgView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReportVideoMsgView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReportVideoMsgView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Reuses layout_recyclerview with a rounded grey background. bindToRecyclerView lets the
     * adapter find row views by position, which getViewByPosition in the click handler relies on.
     * Nested scrolling is turned off so the list scrolls with its parent. The hint starts visible
     * because the list starts empty.
     */
    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_recyclerview, null);
        ButterKnife.bind(this, view);
        layout.setBackgroundResource(R.drawable.bg_coner4_garyf9);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        adapter = new ReportVideoMsgAdapter();
        recyclerView.setAdapter(adapter);
        adapter.bindToRecyclerView(recyclerView);
        adapter.setOnItemChildClickListener(this);
        recyclerView.setNestedScrollingEnabled(false);

        tvHint.setVisibility(VISIBLE);
        addView(view);
    }

    /**
     * Appends one bean per call and never replaces the list. The 10dp left, right and bottom
     * margins (30 px at density 3) are applied again on every call. A null bean changes nothing,
     * and after a successful add the list is never empty, so the hint is hidden.
     */
    public void setData(ReportMsgBean bean) {
        if (adapter != null && bean != null) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) recyclerView.getLayoutParams();
            int padding = LittleUtil.dip2px(getContext(), 10);
            params.setMargins(padding, 0, padding, padding);
            recyclerView.setLayoutParams(params);
            adapter.addData(bean);

            if (adapter.getData().size() > 0) {
                tvHint.setVisibility(GONE);
            } else {
                tvHint.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Returns the adapter's own list, so anything the caller does to it changes what the adapter
     * holds.
     */
    public List<ReportMsgBean> getData() {
        return adapter.getData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The bean is read before the switch so the delete branch still has it after the row is
        // removed.
        ReportMsgBean data = (ReportMsgBean) adapter.getItem(position);

        switch (view.getId()) {
            // The current sound is paused and every row's icon is reset first, so only the tapped
            // message plays and animates.
            case R.id.content_layout:
                pause();
                for (int i = 0; i < adapter.getData().size(); i++) {
                    ImageView img = (ImageView) adapter.getViewByPosition(i, R.id.msg_voice);
                    if (img != null && img.getBackground() instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) img.getBackground();
                        if (animationDrawable != null) {
                            animationDrawable.stop();//停止动画
                            img.setBackgroundResource(R.drawable.icon_main_v_anim3);
                        }
                    }
                }
                ImageView imgV = (ImageView) adapter.getViewByPosition(position, R.id.msg_voice);
                // If the tapped row's view cannot be found, nothing is played, and the sound
                // paused above stays paused.
                if (imgV == null) {
                    return;
                }
                // Each tap installs a fresh play_anim drawable. The completion callback captures
                // this row's drawable and view, so it stops only the icon of the message it
                // started.
                imgV.setBackgroundDrawable(getResources().getDrawable(R.drawable.play_anim));
                AnimationDrawable animationDrawable = (AnimationDrawable) imgV.getBackground();
                animationDrawable.start();//播放动画
                MediaPlayerManager.playSound(data.getContent(), mediaPlayer -> {
                    animationDrawable.stop();//播放完毕停止动画
                    imgV.setBackgroundResource(R.drawable.icon_main_v_anim3);
                });
                break;
            case R.id.delete:
                // Only video entries have a file deleted; for these, content is used as the file
                // path.
                if (data.isVideo()) {
                    deletFile(data.getContent());
                }
                // After the removal, the hint shows only if no items remain.
                adapter.remove(position);
                if (adapter.getData().size() > 0) {
                    tvHint.setVisibility(GONE);
                } else {
                    tvHint.setVisibility(VISIBLE);
                }
                break;
        }
    }

    /**
     * Missing files are skipped, and the result of delete is not checked.
     */
    private void deletFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Does nothing before the adapter exists. Otherwise it pauses playback and puts every animated
     * icon back to the static image.
     */
    public void stopAnim() {
        if (adapter == null) {
            return;
        }

        pause();

        for (int i = 0; i < adapter.getData().size(); i++) {
            ImageView img = (ImageView) adapter.getViewByPosition(i, R.id.msg_voice);
            if (img != null && img.getBackground() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) img.getBackground();
                if (animationDrawable != null) {
                    animationDrawable.stop();//停止动画
                    img.setBackgroundResource(R.drawable.icon_main_v_anim3);
                }
            }
        }
    }

    /**
     * Empties the adapter's list in place and leaves the hint as it is.
     */
    public void clearData() {
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    public void pause() {
        MediaPlayerManager.pause();
    }

    public void resume() {
        MediaPlayerManager.resume();
    }

    public void release() {
        MediaPlayerManager.release();
    }
}
