/*
 * Provides one form row for a check item that collects media: either a five-column grid of image
 * or video paths backed by DeviceCheckAdapter, or a SoundItemView recorder when mediaTye is 4. As
 * the adapter's item listener, it opens PlayVideoActivity for .mp4 entries and
 * PreviewImageActivity for other entries. Its add tile starts TakePhotoActivity for a result,
 * using this view's id as the request code, so the result comes back to the host Activity keyed by
 * that id, and addResource appends the returned path. Delete removes the entry both from the
 * comma-separated files of the DeviceCheckBean held in the tag and from the adapter. Recorder
 * events are sent on to onAudioViewCallback with this row as the source.
 */
package com.bradedex.housekeeper.sbxj.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.sbxj.adapter.ImageAdapter.DeviceCheckAdapter;
import com.bradedex.housekeeper.sbxj.bean.DeviceCheckBean;
import com.bradedex.housekeeper.sbxj.utils.TextSplitUtil;
import com.bradedex.housekeeper.sbxj.view.PlayVideoActivity;
import com.bradedex.housekeeper.sbxj.view.PreviewImageActivity;
import com.bradedex.housekeeper.sbxj.view.TakePhotoActivity;
import com.bradedex.housekeeper.sbxj.viewholder.ImageShowViewHolder;
import com.bradedex.housekeeper.view.listener.OnAudioViewCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MediaItemView extends RelativeLayout implements ImageShowViewHolder.IOnItemClickListener {
    private RecyclerView recyclerView;
    private SoundItemView soundItemView;
    private DeviceCheckAdapter deviceCheckAdapter;
    private OnAudioViewCallback onAudioViewCallback;
    private TextView tv_item_name,tv_task_detail;
    private View split_line;
    /**
     * Item caps: nine images or a single video. Both setAdapterData and onAddImage compare the
     * list size against them.
     */
    private int MAX_IMAGE = 9;
    private int MAX_VIDEO = 1;
    private int id,mediaTye;
    private String RESOURCE_TIP = "已经达到资源上传最大的数量";


    /**
     * The id becomes the view id and is also reused as the request code in onAddImage, so each row
     * needs its own id to tell results apart.
     */
    public MediaItemView(Context context,int id,int mediaTye) {
        super(context);
        setId(id);
        this.id = id;
        // mediaTye must be set before initData, because the adapter and the choice between grid
        // and recorder both read it.
        this.mediaTye = mediaTye;
        initView();
        initData();
    }

    /**
     * The XML constructors leave id and mediaTye at 0, so the grid is shown and the adapter gets
     * type 0.
     */
    public MediaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public MediaItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_sbxj_type_image, this);
        tv_item_name = view.findViewById(R.id.tv_item_name);
        recyclerView = view.findViewById(R.id.recycler_view);
        soundItemView = view.findViewById(R.id.sound_view);
        // Wraps the recorder's events so that listeners see this row, not the inner SoundItemView.
        // Each event is dropped when no callback has been set yet.
        soundItemView.setOnSoundItemViewCallback(new SoundItemView.OnSoundItemViewCallback() {
            @Override
            public void onStartRecord(SoundItemView soundItemView) {
                if(onAudioViewCallback != null){
                    onAudioViewCallback.onStartRecord(MediaItemView.this);
                }
            }

            @Override
            public void onStopRecord(SoundItemView soundItemView, String fileSavePath) {
                if(onAudioViewCallback != null){
                    onAudioViewCallback.onStopRecord(MediaItemView.this, fileSavePath);
                }
            }

            @Override
            public void onStartPlay(SoundItemView soundItemView) {
                if(onAudioViewCallback != null){
                    onAudioViewCallback.onStartPlay(MediaItemView.this);
                }
            }

            @Override
            public void onPlayCompletion(SoundItemView soundItemView) {
                if(onAudioViewCallback != null){
                    onAudioViewCallback.onPlayCompletion(MediaItemView.this);
                }
            }
        });
    }

    private void initData() {
        deviceCheckAdapter = new DeviceCheckAdapter(getContext(),mediaTye,this);
        // media type 4 is audio: show the recorder instead of the grid
        soundItemView.setVisibility(mediaTye == 4 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(mediaTye == 4 ? View.GONE : View.VISIBLE);
        // Five columns per row, so a full set of nine images fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),5));
        recyclerView.setAdapter(deviceCheckAdapter);
    }

    public void setOnAudioViewCallback(OnAudioViewCallback callback) {
        this.onAudioViewCallback = callback;
    }

    public void setAudioURL(String fileSavePath,final long duration) {
        soundItemView.setAudioURL(fileSavePath,duration);
    }

    public void setMaxMinDuration(long maxDuration,long minDuration) {
        soundItemView.setMaxMinDuration(maxDuration, minDuration);
    }

    public long getDuration() {
        return soundItemView.getDuration();
    }

    /**
     * Fullness is judged from the first entry only. One entry containing "mp4" marks the list
     * full, and so do nine entries when the first contains "png".
     */
    public void setAdapterData(List<String> data) {
        deviceCheckAdapter.setData(data);
        if(data != null && data.size() == MAX_VIDEO && data.get(0).contains("mp4")){
            setAdapterFull();
        }else if(data != null && data.size() == MAX_IMAGE && data.get(0).contains("png")){
            setAdapterFull();
        }
    }
    public void setAdapterFull() {
        // The adapter is assigned again after the overload flag is set, so the RecyclerView
        // discards its current item views and rebinds them with the new flag.
        deviceCheckAdapter.setOverload(true);
        recyclerView.setAdapter(deviceCheckAdapter);
    }

    public MediaItemView setItemName(String name, boolean isRaw) {
        if(isRaw){
            // When isRaw is true, a "*" is appended to the name and the result is passed through
            // TextSplitUtil.handleText with "*" as the marker. The method returns this so calls
            // can be chained.
            tv_item_name.setText(TextSplitUtil.handleText(name + "*","*"));
        }else{
            tv_item_name.setText(name);
        }
        return this;
    }

    public void addResource(String mediaPath) {
        deviceCheckAdapter.addImage(mediaPath);
    }

    public ArrayList<String> getListData() {
       return deviceCheckAdapter.getData();
    }

    public int getMediaTye() {
        return mediaTye;
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position) {
        // The position indexes the adapter's current list, so it must be the one the adapter
        // reported for the tapped item.
        String filePath = deviceCheckAdapter.getData().get(position);
        // The check here uses the .mp4 suffix, while setAdapterData and onAddImage look for "mp4"
        // anywhere in the path.
        if(filePath.endsWith(".mp4")){
            Intent intent = new Intent(getContext(), PlayVideoActivity.class);
            intent.putExtra("videoPath",filePath);
            getContext().startActivity(intent);
        }else{
            Bundle bundle = new Bundle();
            // Passes the whole list together with the tapped index, so the previewer receives
            // every path, not only the one tapped.
            bundle.putInt("INDEX",position);
            bundle.putStringArrayList("IMAGE_LIST",deviceCheckAdapter.getData());
            Intent intent = new Intent(getContext(), PreviewImageActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onAddImage(RecyclerView.Adapter adapter) {
        ArrayList<String> data = deviceCheckAdapter.getData();
        Intent intent = new Intent(getContext(), TakePhotoActivity.class);
        intent.putExtra("mode",257);
        // A list holding one video shows the limit toast, and a list already at nine entries
        // returns without any message.
        if(data != null && data.size() == MAX_VIDEO && data.get(0).contains("mp4")){
            ToastUtil.toast(getContext(),RESOURCE_TIP);
            return;
        }else if(data != null && data.size() == MAX_IMAGE){
            return;
        }
        ((Activity) getContext()).startActivityForResult(intent, id);
    }

    @Override
    public void onDelete(RecyclerView.Adapter adapter, int position) {
        // The tag must hold a DeviceCheckBean whose files are comma-separated, in the same order
        // as the adapter list.
        Object tag = getTag();
        DeviceCheckBean bean = (DeviceCheckBean) tag;
        if(!TextUtils.isEmpty(bean.getFiles())){
            List<String> split = Arrays.asList(bean.getFiles().split(","));
            // The list is copied because Arrays.asList returns a fixed-size list, whose remove
            // would throw.
            ArrayList<String> strings = new ArrayList<String>(split);
            StringBuilder sb = new StringBuilder();
            strings.remove(position);
            // The remaining paths are joined with no trailing comma. For example,
            // "a.png,b.png,c.png" with position 1 becomes "a.png,c.png".
            for (int i = 0; i < strings.size(); i++) {
                if(i == strings.size() - 1){
                    sb.append(strings.get(i));
                }else{
                    sb.append(strings.get(i) + ",");
                }
            }
            bean.setFiles(sb.toString().trim());
            MyLog.i("图片" + sb.toString().trim());
            setTag(bean);
        }
        // The entry is removed from the adapter even when the bean has no files string.
        deviceCheckAdapter.removeImage(position);

    }

}
