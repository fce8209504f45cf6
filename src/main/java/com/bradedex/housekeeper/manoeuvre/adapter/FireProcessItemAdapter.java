/*
 * Shows a header text row followed by one row per string in resourceBeans, choosing the row layout
 * from the string's file type. Image, audio and video entries get media rows. Any other entry,
 * including an empty one, is shown as plain text. Position p > 0 reads resourceBeans.get(p - 1).
 * Image rows load through Glide, audio rows show a length from MediaUtils.getAudioLength, and
 * video rows show a frame file from MediaUtils.getImageForVideo. Taps on media rows go to
 * ItemChooseLisenter with a type code and the list index.
 */
package com.bradedex.housekeeper.manoeuvre.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manoeuvre.util.GlideRoundTransform;
import com.bradedex.housekeeper.manoeuvre.util.MediaFile;
import com.bradedex.housekeeper.manoeuvre.util.MediaUtils;
import com.bradedex.housekeeper.saas.report.util.StringUtil;

import java.io.File;
import java.util.List;

public class FireProcessItemAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> resourceBeans;
    private ItemChooseLisenter itemChooseLisenter;
    private String titleDesc;

    public FireProcessItemAdapter(Context context, String titleDesc, List<String> resourceBeans) {
        this.context = context;
        this.resourceBeans = resourceBeans;
        this.titleDesc = titleDesc;
    }

    @Override
    public int getItemCount() {
        // One slot is added for the header row. A null list yields only the header.
        int size = 1;
        if (resourceBeans != null) {
            size += resourceBeans.size();
        }
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        // View types are 0 text, 1 image, 2 audio and 3 video. Position 0 is always text because
        // it shows titleDesc.
        if (position == 0) {
            return 0;
        } else {
            // resourceBeans is non-null here, because positions above 0 exist only when
            // getItemCount added its size.
            String str = resourceBeans.get(position - 1);
            if (StringUtil.isEmpty(str)) {
                return 0;
            } else {
                // The checks run in the order image, audio, video, so a string matched by more
                // than one check takes the first match.
                if (MediaFile.isImgFileType(str)) {
                    //图片
                    return 1;
                } else if (MediaFile.isAudioFileType(str)) {
                    //音频
                    return 2;
                } else if (MediaFile.isVideoFileType(str)) {
                    //视频
                    return 3;
                } else {
                    return 0;
                }

            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Each view type inflates its own layout and holder. Any value outside 0 to 3 would return
        // a null holder.
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(context).inflate(R.layout.item_fireprocess_text, parent, false);
                holder = new TextHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(context).inflate(R.layout.item_fireprocess_pic, parent, false);
                holder = new PicHolder(view);
                break;

            case 2:
                view = LayoutInflater.from(context).inflate(R.layout.item_fireprocess_audio, parent, false);
                holder = new AudioHolder(view);
                break;

            case 3:
                view = LayoutInflater.from(context).inflate(R.layout.item_fireprocess_video, parent, false);
                holder = new VideoHolder(view);
                break;
            default:
                break;
        }
        return holder;
    }

/**
 TextHolder -- 0 图片--1   语音--2    视频--3
 */

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The type is recovered from the holder's class rather than from getItemViewType. The
        // mapping must stay the same as in onCreateViewHolder.
        int type = 0;
        if (holder instanceof TextHolder) {
            type = 0;
        } else if (holder instanceof PicHolder) {
            type = 1;
        } else if (holder instanceof AudioHolder) {
            type = 2;
        } else if (holder instanceof VideoHolder) {
            type = 3;
        } else {
            type = 0;
        }

        // The header row keeps an empty path. Only rows after it read from resourceBeans.
        String tempPath = "";
        if (position > 0) {
            tempPath = resourceBeans.get(position - 1);
        }
        switch (type) {
            case 0:
                TextHolder textHolder = (TextHolder) holder;
                if (position == 0) {
                    // Concatenating with "" turns a null titleDesc into the text "null".
                    textHolder.tv_title_text.setText(titleDesc + "");
                } else {
                    // Text rows for positions above 0 display the raw resource string, which may
                    // be empty.
                    textHolder.tv_title_text.setText(tempPath + "");
                }
                break;

            case 1: //照片
                final PicHolder picHolder = (PicHolder) holder;
                ((RequestBuilder) Glide.with(context).load(tempPath).transform(new CenterCrop(), new GlideRoundTransform(context))).into(picHolder.iv_pic);
                picHolder.iv_pic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemChooseLisenter != null) {
                            // Picture taps report type 0 with a null view. position - 1 converts
                            // the adapter position to the resourceBeans index.
                            itemChooseLisenter.onClickItem(null, 0, position - 1);
                        }
                    }
                });

                break;

            case 2: //音频
                final AudioHolder audioHolder = (AudioHolder) holder;
                // The length arrives through a callback and is written to the holder captured at
                // bind time, followed by the ″ mark, e.g. 12 shows as 12″.
                MediaUtils.getAudioLength(tempPath, new MediaUtils.OnAudioLengthListener() {
                    @Override
                    public void onAudioLength(int length) {
                        audioHolder.voiceTime.setText(length + "″");
                    }
                });

                audioHolder.voiceLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemChooseLisenter != null) {
                            // Audio taps pass this row's voiceAnim view with type 1.
                            itemChooseLisenter.onClickItem(audioHolder.voiceAnim, 1, position - 1);
                        }
                    }
                });

                break;
            case 3: //视频
                final VideoHolder videoHolder = (VideoHolder) holder;
                // The frame is drawn only when the returned file is non-null and exists. Otherwise
                // iv_video keeps whatever it showed before.
                MediaUtils.getImageForVideo(tempPath, new MediaUtils.OnLoadVideoImageListener() {
                    @Override
                    public void onLoadImage(File file) {
                        if (file != null && file.exists()) {
                            ((RequestBuilder) Glide.with(context).load(file.getAbsolutePath()).transform(new CenterCrop(), new GlideRoundTransform(context))).into(videoHolder.iv_video);
                        }

                    }
                }, context);
                videoHolder.rl_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemChooseLisenter != null) {
                            // Video taps report type 2 with a null view.
                            itemChooseLisenter.onClickItem(null, 2, position - 1);
                        }
                    }
                });
                break;
        }


    }

    /**
     * type is 0 for picture, 1 for audio and 2 for video. These are shifted by one from the
     * view-type codes 1 to 3.
     */
    public interface ItemChooseLisenter {
        void onClickItem(View view, int type, int position);
    }

    public void setItemChooseLisenter(ItemChooseLisenter itemChooseLisenter) {
        this.itemChooseLisenter = itemChooseLisenter;
    }

    class TextHolder extends RecyclerView.ViewHolder {
        TextView tv_title_text;

        public TextHolder(View itemView) {
            super(itemView);
            tv_title_text = (TextView) itemView.findViewById(R.id.tv_title_text);
        }
    }

    class PicHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;

        public PicHolder(View itemView) {
            super(itemView);
            iv_pic = (ImageView) itemView.findViewById(R.id.iv_pic);
        }
    }

    class AudioHolder extends RecyclerView.ViewHolder {
        LinearLayout voiceLayout;
        TextView voiceTime;
        View voiceAnim;

        public AudioHolder(View itemView) {
            super(itemView);
            voiceLayout = (LinearLayout) itemView.findViewById(R.id.voiceLayout);
            voiceTime = (TextView) itemView.findViewById(R.id.voiceTime);
            voiceAnim = (View) itemView.findViewById(R.id.voiceAnim);
        }
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        ImageView iv_video;
        RelativeLayout rl_video;

        public VideoHolder(View itemView) {
            super(itemView);
            iv_video = (ImageView) itemView.findViewById(R.id.iv_video);
            rl_video = (RelativeLayout) itemView.findViewById(R.id.rl_video);
        }
    }
}
