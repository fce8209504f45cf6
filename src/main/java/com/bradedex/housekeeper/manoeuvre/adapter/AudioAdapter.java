/*
 * Lists recordings, each showing its time text. A tap on a row hands the file path and the row's
 * animation view to AudioPlayListener, so the caller runs playback. The delete button stops the
 * animation through RadioUtil and removes the row, unless the hidedelete flag is set.
 */
package com.bradedex.housekeeper.manoeuvre.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.adapter.MyBaseAdapter;
import com.bradedex.housekeeper.environment.base.BaseViewHolder;
import com.bradedex.housekeeper.saas.report.bean.RecorderBean;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;

public class AudioAdapter extends MyBaseAdapter<RecorderBean> {
    private AudioPlayListener listener;
    /**
     * Stays false with the two-argument constructor, so the delete button is shown.
     */
    private boolean hidedelete;

    public AudioAdapter(Context context, AudioPlayListener listener) {
        super(context);
        this.listener = listener;
    }

    public AudioAdapter(Context context, AudioPlayListener listener, boolean hidedelete) {
        super(context);
        this.listener = listener;
        this.hidedelete = hidedelete;
    }


    @Override
    public View getMyView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.list_item_audio, null);
        }
        final ImageView img_audio_delete = BaseViewHolder.get(view, R.id.img_audio_delete);
        TextView voiceTime = BaseViewHolder.get(view, R.id.voiceTime);
        RelativeLayout rl_audio_view = BaseViewHolder.get(view, R.id.rl_audio_view);
        final View voiceAnim = BaseViewHolder.get(view, R.id.voiceAnim);
        voiceTime.setText(getItem(position).getTime());
        if (hidedelete) {
            img_audio_delete.setVisibility(View.GONE);
        } else {
            img_audio_delete.setVisibility(View.VISIBLE);
        }
        // The position is captured when the row is bound. After a removal, notifyDataSetChanged
        // binds the visible rows again, so their captured positions are refreshed.
        img_audio_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation is closed before the item is removed, while voiceAnim still
                // belongs to this row.
                RadioUtil.closeRadio(context, voiceAnim);
                getData().remove(position);
                notifyDataSetChanged();
            }
        });
        rl_audio_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must not be null, because both constructors store it without
                // checking.
                listener.playAudio(getItem(position).getFilePath(), voiceAnim);
            }
        });

        return view;
    }

    /**
     * Implemented by the host so it can start playback and drive the given animation view.
     */
    public interface AudioPlayListener<T> {
        //item点击事件
        void playAudio(String filePath, View voiceAnim);
    }
}
