/*
 * Shows a list of attached files as a three-column grid, with at most maxResourceNum tiles plus a
 * "more" link when the list is longer. setAdapterData keeps the full list and feeds a leading
 * sublist to a BaseQuickAdapter. Its convert method binds each tile by file type: images open a
 * preview of the list's images, audio toggles playback through MediaPlayerManager, and video opens
 * a player. The viewHolder field makes sure only one audio tile is marked as playing. Tapping
 * "more" opens AddFileActivity and posts the full list as a sticky EventBus event.
 */
package com.bradedex.housekeeper.manager.widget;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.bean.FileBean;
import com.bradedex.housekeeper.manager.bean.FileListBean;
import com.bradedex.housekeeper.manager.ui.urgeNew.AddFileActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.PlayVideoActivity;
import com.bradedex.housekeeper.manager.ui.urgeNew.PreviewImageActivity;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class RelevantProofView extends FrameLayout implements View.OnClickListener {
    private RecyclerView recyclerView;
    /**
     * The prefix of allListBeans that is actually bound to the adapter.
     */
    private List<FileListBean> listBeans;
    private List<FileListBean> allListBeans;// 全部数据列表
    /**
     * Read only inside setAdapterData, so a change affects only data set afterwards.
     */
    private int maxResourceNum = 3;// 最大资源数
    private TextView tv_more;
    /**
     * Null when no audio tile is marked as playing.
     */
    private BaseViewHolder viewHolder;// 当前播放的viewHolder
    private BaseQuickAdapter<FileListBean, BaseViewHolder> baseQuickAdapter;

    public RelevantProofView(Context context) {
        super(context);
        // initView must run before initData, because initData uses recyclerView and tv_more, which
        // initView looks up.
        initView();
        initData();
    }

    public RelevantProofView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public RelevantProofView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    private void initView() {
        // Passing this as the root attaches the inflated layout directly to this FrameLayout.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_media, this);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_more = view.findViewById(R.id.tv_more);
    }

    private void initData() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);
        // 禁止嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        baseQuickAdapter = new BaseQuickAdapter<FileListBean, BaseViewHolder>(R.layout.item_layout_media) {
            @Override
            protected void convert(final BaseViewHolder holder, final FileListBean item) {
                RelativeLayout rl_voice_container = holder.getView(R.id.rl_voice_container);
                TextView tv_voice_time = holder.getView(R.id.tv_voice_time);
                CheckBox cb_start = holder.getView(R.id.cb_start);
                RelativeLayout rl_video_container = holder.getView(R.id.rl_video_container);
                ImageView imageView = holder.getView(R.id.iv_video);
                ImageView iv_placeholder = holder.getView(R.id.iv_placeholder);
                TextView tv_video_time = holder.getView(R.id.tv_video_time);
                ImageView iv_image_container = holder.getView(R.id.iv_image_container);
                // Type 1 is an image, 2 audio and 3 video. Any other value matches no case, so a
                // recycled holder keeps the visibility and listeners it had before.
                final int fileType = item.getFileType();
                switch (fileType) {
                    case 1:// 图片
                        iv_image_container.setVisibility(View.VISIBLE);
                        rl_voice_container.setVisibility(View.GONE);
                        rl_video_container.setVisibility(View.GONE);
                        Glide.with(getContext()).load(item.getFileContent()).placeholder(R.drawable.shape_voice_style).into(iv_image_container);
                        iv_image_container.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ArrayList<String> images = new ArrayList<>();
                                // The preview list includes every image in allListBeans, including
                                // hidden ones. Because the shown list is a prefix, INDEX is the
                                // number of images before the tapped tile's adapter position.
                                int position = holder.getAdapterPosition();
                                int index = 0;
                                for (int i = 0; i < allListBeans.size(); i++) {
                                    FileListBean bean = allListBeans.get(i);
                                    if (bean.getFileType() == 1) {
                                        if (i < position) {
                                            index++;
                                        }
                                        images.add(bean.getFileContent());
                                    }
                                }
                                Bundle mBundle = new Bundle();
                                mBundle.putInt("INDEX", index);
                                mBundle.putStringArrayList("IMAGE_LIST", images);
                                Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                                intent.putExtras(mBundle);
                                getContext().startActivity(intent);
                            }
                        });
                        break;
                    case 2:// 音频
                        iv_image_container.setVisibility(View.GONE);
                        rl_voice_container.setVisibility(View.VISIBLE);
                        rl_video_container.setVisibility(View.GONE);
                        // The duration comes back through a callback and is written into this
                        // holder's own tv_voice_time.
                        MediaPlayerManager.getDuration(item.getFileContent(), new MediaPlayerManager.GetPlayerListener() {
                            @Override
                            public void getDuration(MediaPlayer mediaPlayer) {
                                tv_voice_time.setText(getMP3Time(mediaPlayer.getDuration()));
                            }
                        });
                        cb_start.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                                // handleViewHolder runs first so the tile states are switched.
                                // pause then always stops the current sound, and a new sound
                                // starts only when the box is now checked.
                                handleViewHolder(holder, isChecked);
                                MediaPlayerManager.pause();
                                if (isChecked) {
                                    MediaPlayerManager.playSound(item.getFileContent(), new MediaPlayerManager.CompleteListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mediaPlayer) {
                                            // Unchecking fires this listener again with false,
                                            // which resets the tile colour and pauses playback.
                                            buttonView.setChecked(false);
                                        }
                                    });
                                }
                            }
                        });
                        break;
                    case 3:// 视频
                        iv_image_container.setVisibility(View.GONE);
                        rl_voice_container.setVisibility(View.GONE);
                        rl_video_container.setVisibility(View.VISIBLE);
                        // While the file path loads, the video style drawable is shown as the
                        // placeholder.
                        Glide.with(getContext()).load(item.getFileContent()).placeholder(R.drawable.shape_video_style).into(iv_placeholder);
                        MediaPlayerManager.getDuration(item.getFileContent(), new MediaPlayerManager.GetPlayerListener() {
                            @Override
                            public void getDuration(MediaPlayer mediaPlayer) {
                                tv_video_time.setText(getMP4Time(mediaPlayer.getDuration()));
                            }
                        });
                        rl_video_container.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                                intent.putExtra("videoPath", item.getFileContent());
                                getContext().startActivity(intent);
                            }
                        });
                        break;
                }
            }
        };
        recyclerView.setAdapter(baseQuickAdapter);
        tv_more.setOnClickListener(this);
    }

    /**
     * Unmarks the previous playing tile, then marks the given one. Unchecking the previous tile's
     * box fires that tile's own listener, which re-enters this method and pauses playback before
     * this call continues. Setting the new box to the state it already has fires no callback, so
     * there is no loop.
     */
    private void handleViewHolder(BaseViewHolder viewHolder, boolean isChecked) {
        if (this.viewHolder != null) {
            TextView tv_voice_time1 = (TextView) this.viewHolder.getView(R.id.tv_voice_time);
            CheckBox cb_start1 = (CheckBox) this.viewHolder.getView(R.id.cb_start);
            cb_start1.setChecked(false);
            tv_voice_time1.setTextColor(0xFF1D1D1D);
            this.viewHolder = null;
        }
        this.viewHolder = viewHolder;
        TextView tv_voice_time = viewHolder.getView(R.id.tv_voice_time);
        CheckBox cb_start = viewHolder.getView(R.id.cb_start);
        cb_start.setChecked(isChecked);
        // The highlight colour is used while playing and the default text colour otherwise,
        // matching the reset above.
        tv_voice_time.setTextColor(isChecked ? 0xFFD71438 : 0xFF1D1D1D);
    }

    /**
     * @return 格式化为 分:秒
     */
    private String getMP3Time(int time) {
        // The milliseconds are treated as a Date and only the minutes and seconds are formatted.
        // Formatted in UTC, 125000 becomes "02:05", and minutes wrap at 60.
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * @return 格式化为 分′秒″
     */
    private String getMP4Time(int time) {
        // Uses the same conversion as getMP3Time with prime marks, so 125000 becomes 02′05″.
        Date date = new Date(time);
        SimpleDateFormat format = new SimpleDateFormat("mm′ss″");
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(date);
    }

    /**
     * 设置最大媒体资源
     * @param maxResourceNum
     */
    public void setMaxResourceNum(int maxResourceNum) {
        this.maxResourceNum = maxResourceNum;
    }

    /**
     * listBeans must not be null. With 5 items and a maximum of 3, the first 3 are shown through a
     * subList view backed by the same list, and tv_more becomes visible.
     */
    public void setAdapterData(List<FileListBean> listBeans) {
        this.allListBeans = listBeans;
        if (listBeans.size()>maxResourceNum){
            this.listBeans = listBeans.subList(0,maxResourceNum);
            baseQuickAdapter.setNewData(this.listBeans);
            tv_more.setVisibility(VISIBLE);
        }else {
            this.listBeans = listBeans;
            baseQuickAdapter.setNewData(this.listBeans);
            tv_more.setVisibility(GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // Every item is converted, not only the ones shown.
        List<FileBean> fileBeans = new ArrayList<>();
        for (FileListBean bean : allListBeans) {
            FileBean fileBean = new FileBean(bean.getFileContent(), bean.getFileType());
            fileBeans.add(fileBean);
        }
        AddFileActivity.startActivity(getContext(), true, "详情");
        EventBusBean eventBusBean = new EventBusBean("setFileData", fileBeans);
        // Posting sticky keeps the event, so AddFileActivity still receives it after it starts and
        // registers, even though it was launched first.
        EventBus.getDefault().postSticky(eventBusBean);
    }
}
