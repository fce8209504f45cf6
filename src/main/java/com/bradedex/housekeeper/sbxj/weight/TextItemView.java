/*
 * Builds one form row for an inspection item: a label, an edit field, and either a five-column
 * grid of photo or video attachments or a SoundItemView for audio, chosen by mediaTye when the row
 * is created. Callers set up the row through the chained setters, then read back the text, the
 * out-of-range value and the attachment list. The grid adapter calls back into this view for
 * tapping, adding and deleting items. Adding launches TakePhotoActivity for a result with the
 * row's id as request code, and deleting also prunes the comma-separated files string of the
 * DeviceCheckBean kept as the view tag.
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
import android.widget.EditText;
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

public class TextItemView extends RelativeLayout implements ImageShowViewHolder.IOnItemClickListener{
    /**
     * Upper limits that mark the grid full: nine images or one video.
     */
    private int MAX_IMAGE = 9;
    private int MAX_VIDEO = 1;
    private TextView tv_item_name;
    private EditText et_item_view;
    private int id;
    /**
     * Set at construction: 1 builds no adapter, 2 and 3 pick the capture mode, 4 shows the audio
     * recorder instead of the grid; the XML constructors leave it at 0.
     */
    private int mediaTye;
    private DeviceCheckAdapter deviceCheckAdapter;
    private String RESOURCE_TIP = "已经达到资源上传最大的数量";
    private RecyclerView recyclerView;
    private SoundItemView soundItemView;
    /**
     * Bounds parsed by setReferenceRangeValue; both stay 0 until a valid range is set, so until
     * then every nonzero reading counts as abnormal.
     */
    private float minRangeValue;
    private float maxRangeValue;
    /**
     * Format used by getEditText to round decimal input to two places.
     */
    private String saveFormat = "%.2f";

    public TextItemView(Context context,int id,int mediaTye) {
        super(context);
        setId(id);
        // Also kept in a field because onAddImage uses it as the request code, so the result comes
        // back tagged with this row's id.
        this.id = id;
        // Must be set before initView, since initData reads it to decide whether to build the
        // adapter and which child to show.
        this.mediaTye = mediaTye;
        initView();
    }

    /**
     * Set after construction, so each forwarder in initView checks for null; audio events that
     * arrive before a listener is set are dropped.
     */
    private OnAudioViewCallback onAudioViewCallback;

    public void setOnAudioViewCallback(OnAudioViewCallback onAudioViewCallback) {
        this.onAudioViewCallback = onAudioViewCallback;
    }

    /**
     * The audio methods delegate straight to the SoundItemView, which is inflated for every media
     * type.
     */
    public void setAudioURL(String url,long duration){
        soundItemView.setAudioURL(url,duration);
    }

    public void setMaxMinDuration(long max,long min){
        soundItemView.setMaxMinDuration(max,min);
    }

    public long getDuration(){
        return soundItemView.getDuration();
    }

    public TextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_type_text, this);
        tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
        et_item_view = (EditText) view.findViewById(R.id.et_item_view);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_see_photos);
        soundItemView = (SoundItemView) view.findViewById(R.id.sound_view);
        soundItemView.setOnSoundItemViewCallback(new SoundItemView.OnSoundItemViewCallback() {
            @Override
            public void onStartRecord(SoundItemView soundItemView) {
                // Each forwarder reports this row rather than the inner SoundItemView, so the
                // receiver gets the whole row with its id and tag.
                if(onAudioViewCallback!=null)
                    onAudioViewCallback.onStartRecord(TextItemView.this);
            }

            @Override
            public void onStopRecord(SoundItemView soundItemView, String audioPath) {
                if(onAudioViewCallback!=null)
                    onAudioViewCallback.onStopRecord(TextItemView.this,audioPath);
            }

            @Override
            public void onStartPlay(SoundItemView soundItemView) {
                if(onAudioViewCallback!=null)
                    onAudioViewCallback.onStartPlay(TextItemView.this);
            }

            @Override
            public void onPlayCompletion(SoundItemView soundItemView) {
                if(onAudioViewCallback!=null)
                    onAudioViewCallback.onPlayCompletion(TextItemView.this);
            }

        });
        initData();
    }

    public void setOnSoundItemViewCallback(SoundItemView.OnSoundItemViewCallback onSoundItemViewCallback){
        soundItemView.setOnSoundItemViewCallback(onSoundItemViewCallback);
    }

    public TextItemView setItemName(String name, boolean isRequire) {
        if(isRequire){
            String tip = "*";
            // Appends an asterisk and passes the result to TextSplitUtil.handleText along with the
            // asterisk itself.
            tv_item_name.setText(TextSplitUtil.handleText(name+tip,tip));
        }else{
            tv_item_name.setText(name);
        }

        return this;
    }

    public void needEnable(boolean isEnable){
        et_item_view.setEnabled(isEnable);
    }

    public TextItemView setItemHint(String hintContent) {
        if(TextUtils.isEmpty(hintContent))return this;
        // A stored hint such as "0##100" is shown as "0~100"; a null or empty hint leaves the
        // previous hint untouched.
        et_item_view.setHint(hintContent.replaceAll("##","~"));
        return this;
    }

    public float getMinRangeValue() {
        return minRangeValue;
    }

    public float getMaxRangeValue() {
        return maxRangeValue;
    }

    public void setReferenceRangeValue(String referenceRangeValue) {
        if(TextUtils.isEmpty(referenceRangeValue))return;
        // Expects exactly "min##max", so "10##20" gives 10 and 20; any other number of parts keeps
        // the old bounds, and a non-numeric part throws NumberFormatException to the caller.
        String[] temp = referenceRangeValue.split("##");
        if(temp!=null&&temp.length==2){
            minRangeValue = Float.valueOf(temp[0]);
            maxRangeValue = Float.valueOf(temp[1]);
        }

    }

    public TextItemView setNotEditable() {
        et_item_view.setEnabled(false);
        return this;
    }

    public TextItemView setItemEditText(String defaultContent) {
        et_item_view.setText(defaultContent);
        return this;
    }

    public TextItemView setItemEditType(int inputType) {
        et_item_view.setInputType(inputType);
        return this;
    }

    public String getEditText() {
        String datavalue = et_item_view.getText().toString();

        // 8194: decimal number input
        if(et_item_view.getInputType() == 8194){
            // With the decimal input type, text that contains a dot is rounded to two places, so
            // "3.456" returns "3.46"; whole numbers like "3", empty text and text that is no
            // number, like ".", come back unchanged.
            if(!TextUtils.isEmpty(datavalue)&&datavalue.contains(".")){
                try{
                    Float aFloat = Float.valueOf(datavalue);
                    String result = String.format(saveFormat, aFloat);
                    return result;
                }catch (NumberFormatException e){

                }
            }

        }
        return datavalue;

    }

    public int getMediaTye(){
        return mediaTye;
    }

    public float getAbnormalValue(){
        // Returns the reading only when a decimal field falls outside [minRangeValue,
        // maxRangeValue]; with a range of 10 to 20, "25" returns 25.0 and "15" returns 0.
        try{
            String datavalue = et_item_view.getText().toString();
            // Parsing happens before the input-type check, so empty or non-numeric text in any
            // field lands in the catch and yields 0.
            Float aFloat = Float.valueOf(datavalue);
            if(et_item_view.getInputType() == 8194){

                if(aFloat<minRangeValue||aFloat>maxRangeValue){
                    return aFloat;
                }

            }
        }catch (NumberFormatException e){

        }

        return 0;
    }



    private void initData() {
        // Type 1 stops before the adapter is created, so setAdapterData, addResource, getListData
        // and the grid callbacks need a row of another type.
        if(mediaTye==1){
            return;
        }

        deviceCheckAdapter = new DeviceCheckAdapter(getContext(), mediaTye,this);

        // media type 4 is audio
        soundItemView.setVisibility(mediaTye == 4 ? VISIBLE : GONE);
        recyclerView.setVisibility(mediaTye == 4 ? GONE :VISIBLE);

        // The attachment grid shows five items per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(deviceCheckAdapter);

    }

    public void setAdapterData(List<String> resources){
        deviceCheckAdapter.setData(resources);
        // Only the first path is checked: exactly one path containing "mp4", or exactly nine with
        // the first containing "png", marks the grid full, while eight pngs or one png leave it
        // open.
        if(resources!=null&&resources.size()==MAX_VIDEO&&resources.get(0).contains("mp4")){
            setAdapterFull();
        }else if(resources!=null&&resources.size()==MAX_IMAGE&&resources.get(0).contains("png")){
            setAdapterFull();
        }

    }

    public void setAdapterFull(){
        deviceCheckAdapter.setOverload(true);
        // Reattaching the adapter makes the RecyclerView rebind every item, so the new overload
        // flag takes effect.
        recyclerView.setAdapter(deviceCheckAdapter);
    }

    public void addResource(String data){
        deviceCheckAdapter.addImage(data);
    }

    public ArrayList<String> getListData() {
        return deviceCheckAdapter.getData();

    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position) {
        //点击查看
        String data = deviceCheckAdapter.getData().get(position);

        // Only a path ending in ".mp4" opens the player; any other path goes to the image
        // previewer with the whole list and the tapped index, so paging starts at that item.
        if(data.endsWith(".mp4")){
            Intent intent = new Intent(getContext(),PlayVideoActivity.class);
            intent.putExtra("videoPath",data);
            getContext().startActivity(intent);

        }else{
            Bundle bundle = new Bundle();
            bundle.putInt("INDEX", position);
            bundle.putStringArrayList("IMAGE_LIST", deviceCheckAdapter.getData());
            //开启预览窗口
            Intent mGameViewIntent = new Intent(getContext(), PreviewImageActivity.class);
            mGameViewIntent.putExtras(bundle);
            getContext().startActivity(mGameViewIntent);

        }
    }

    @Override
    public void onAddImage(RecyclerView.Adapter adapter) {
        // The launch below casts the context to Activity, so the row must be built from an
        // Activity context.
        Intent intent = new Intent(getContext(), TakePhotoActivity.class);
        ArrayList<String> data = deviceCheckAdapter.getData();
        // media type 2: photo only, 3: video only
        if(mediaTye==2){
            intent.putExtra("mode", 257);
        }else if(mediaTye==3){
            intent.putExtra("mode", 258);
        }
        // A single mp4 blocks further adds with a toast; nine items of any kind block them without
        // any message.
        if(data!=null&&data.size()==MAX_VIDEO&&data.get(0).contains("mp4")){
            ToastUtil.toast(getContext(), RESOURCE_TIP);
            return;
        }else if(data!=null&&data.size()==MAX_IMAGE){
            return;
        }

        ((Activity) getContext()).startActivityForResult(intent, id);
    }

    @Override
    public void onDelete(RecyclerView.Adapter adapter, int position) {
        // The tag must hold a DeviceCheckBean whose files string is read as a comma-separated
        // list, and position indexes both that list and the adapter.
        DeviceCheckBean bean = (DeviceCheckBean) getTag();
        if(!TextUtils.isEmpty(bean.getFiles())){
            String files = bean.getFiles();
            String[] split = files.split(",");
            List<String> fileList = Arrays.asList(split);
            List<String> list = new ArrayList<>(fileList);
            StringBuilder builder = new StringBuilder();
            //删除这个元素
            list.remove(position);
            // Rejoins the list without a trailing comma: removing position 1 from "a,b,c" gives
            // "a,c", and removing the only entry gives an empty string.
            for (int i = 0; i < list.size(); i++) {
                if(i == list.size()-1){//最后一个;
                    builder.append(list.get(i));
                }else{
                    builder.append(list.get(i)+",");
                }
            }
            bean.setFiles(builder.toString().trim());
            MyLog.i("图片"+builder.toString().trim());
            setTag(bean);

        }

        // The adapter entry is removed whether or not the bean had any files.
        deviceCheckAdapter.removeImage(position);
    }
}
