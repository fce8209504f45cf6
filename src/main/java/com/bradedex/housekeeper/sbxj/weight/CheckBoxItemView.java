/*
 * Renders one single-choice inspection item: a title, a radio group built from option beans, and
 * an optional attachment area that is either a five-column media grid or a sound recorder, chosen
 * by the media type. Checking a radio button stores its id and label, which getCheckBoxData and
 * getAbnormalValue read back; the first option given to setCheckBoxItems counts as the normal
 * answer. Grid taps open a video player, play audio or open an image preview, and the add tile
 * starts a capture activity whose request code is this view's id. Deleting an attachment also
 * rewrites the comma-separated file list held in the view's DeviceCheckBean tag.
 */
package com.bradedex.housekeeper.sbxj.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;
import com.bradedex.housekeeper.sbxj.adapter.ImageAdapter.DeviceCheckAdapter;
import com.bradedex.housekeeper.sbxj.bean.DeviceCheckBean;
import com.bradedex.housekeeper.sbxj.bean.OptionBean;
import com.bradedex.housekeeper.sbxj.utils.TextSplitUtil;
import com.bradedex.housekeeper.sbxj.view.PlayVideoActivity;
import com.bradedex.housekeeper.sbxj.view.PreviewImageActivity;
import com.bradedex.housekeeper.sbxj.view.TakePhotoActivity;
import com.bradedex.housekeeper.sbxj.viewholder.ImageShowViewHolder;
import com.bradedex.housekeeper.view.listener.OnAudioViewCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  单选项目展示
 */
public class CheckBoxItemView extends RelativeLayout  implements RadioGroup.OnCheckedChangeListener, ImageShowViewHolder.IOnItemClickListener {
    private TextView tv_item_name;
    private RadioGroup radioGroup;
    private RecyclerView recyclerView;

    private String   optionText;

    /**
     * Attachment caps checked in setAdapterData and onAddImage: nine images or one video.
     */
    private int  MAX_IMAGE=9;
    private int  MAX_VIDEO=1;
    private String  RESOURCE_TIP="已经达到资源上传最大的数量";

    private int checkedId;

    private DeviceCheckAdapter deviceCheckAdapter;

    /**
     * Copy of the view id, reused as the request code for startActivityForResult in onAddImage.
     */
    private int id;
    /**
     * First option passed to setCheckBoxItems; getAbnormalValue reports any other checked option.
     */
    private OptionBean normalOptionBean;

    //媒体类型说明
    //  1 无附件    2 拍照     3 拍视频   4 录音
    private int mediaTye;



    /**
     * mediaTye is assigned before initView because initData reads it to choose between no
     * attachments, a media grid and a sound recorder.
     */
    public CheckBoxItemView(Context context,int  id,int  mediaTye) {
        super(context);
        setId(id);
        this.id=id;
        this.mediaTye=mediaTye;
        initView();
    }

    /**
     * Constructors used when inflating from XML leave mediaTye at 0, so initData builds the grid
     * adapter and shows the grid rather than the recorder.
     */
    public CheckBoxItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CheckBoxItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private SoundItemView soundItemView;
    private OnAudioViewCallback onAudioViewCallback;

    public void setOnAudioViewCallback(OnAudioViewCallback onAudioViewCallback) {
        this.onAudioViewCallback = onAudioViewCallback;
    }

    /**
     * These three calls forward to the SoundItemView from the layout, which is shown only when
     * mediaTye is 4.
     */
    public void setAudioURL(String url, long duration) {
        soundItemView.setAudioURL(url, duration);
    }

    public void setMaxMinDuration(long maxDuration, long minDuration) {
        soundItemView.setMaxMinDuration(maxDuration, minDuration);
    }

    public long getDuration() {
        return soundItemView.getDuration();
    }

   /**
    * Only the radio buttons are toggled; the attachment grid and the recorder keep their state.
    */
   public void  needEnable( boolean enable){
       for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(enable);
       }
   }

    /**
     * result is JSON for an OptionBean whose option id is also a radio button id, so
     * setCheckBoxItems must have created that button first. Checking it fires onCheckedChanged,
     * which fills optionText and checkedId as a user tap would.
     */
    public void setResult(String result){
       if(TextUtils.isEmpty(result)){
           return;
       }
       OptionBean bean=new Gson().fromJson(result, OptionBean.class);
       radioGroup.check(bean.getOptionId());
   }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_sbxj_type_checkbox,
                this);
        tv_item_name = (TextView) view.findViewById(R.id.tv_item_name);
        radioGroup = (RadioGroup) view.findViewById(R.id.radioGroup);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        soundItemView=(SoundItemView) view.findViewById(R.id.sound_view);
        radioGroup.setOnCheckedChangeListener(this);
        // Each recorder event is re-sent with this item view as its source, so one listener can
        // tell which item's recorder was used; events are dropped while no callback is set.
        soundItemView.setOnSoundItemViewCallback(new SoundItemView.OnSoundItemViewCallback() {
            @Override
            public void onStartRecord(SoundItemView view) {
                if (onAudioViewCallback != null) {
                    onAudioViewCallback.onStartRecord(CheckBoxItemView.this);
                }
            }

            @Override
            public void onStopRecord(SoundItemView view, String url) {
                if (onAudioViewCallback != null) {
                    onAudioViewCallback.onStopRecord(CheckBoxItemView.this, url);
                }
            }

            @Override
            public void onStartPlay(SoundItemView view) {
                if (onAudioViewCallback != null) {
                    onAudioViewCallback.onStartPlay(CheckBoxItemView.this);
                }
            }

            @Override
            public void onPlayCompletion(SoundItemView view) {
                if (onAudioViewCallback != null) {
                    onAudioViewCallback.onPlayCompletion(CheckBoxItemView.this);
                }
            }
        });
        initData();
    }

    /**
     * With needDiv true, an asterisk is appended and the text goes to TextSplitUtil.handleText
     * with "*" as the marker. Returns this so calls can be chained.
     */
    public CheckBoxItemView setItemName( String  itemName ,boolean  needDiv){
        if(needDiv){
            tv_item_name.setText(TextSplitUtil.handleText(itemName+"*","*"));
        }else{
            tv_item_name.setText(itemName);
        }
        return  this;
    }

    /**
     * 生成选项
     *
     * @param data
     */
    public void setCheckBoxItems(List<OptionBean> data) {
        // An empty list throws here, since the first option is read unconditionally.
        normalOptionBean = data.get(0);
        for (OptionBean  optionBean: data) {
            RadioGroup.LayoutParams params1 = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            params1.topMargin = dip2px(getContext(), 15);
            RadioButton rb = new RadioButton(getContext());
            rb.setLayoutParams(params1);
            // The option id becomes the button id, so ids must be unique within the group and must
            // match what setResult passes to check.
            rb.setId(optionBean.getOptionId());
            // The two leading spaces become part of optionText and of the optionName in
            // getCheckBoxData.
            rb.setText("  "+optionBean.getOptionName());
            rb.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            rb.setTextColor(0xff333333);
            rb.setButtonDrawable(R.drawable.selector_radio);
            radioGroup.addView(rb);
        }
    }

    /**
     * Convert dp to px
     *
     * @param context
     * @param value
     * @return
     */
    private static int dip2px(Context context, float value) {
        // Rounds to the nearest pixel: 15 dp at density 1.5 gives 22.5 + 0.5 = 23 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (value * scale + 0.5f);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Runs for user taps and for the check call in setResult; the button is looked up by id to
        // keep its label.
        RadioButton  radioButton= (RadioButton) radioGroup.findViewById(checkedId);
        optionText = radioButton.getText().toString();
        this.checkedId =checkedId;
    }

    public  Map<String,String>  getCheckBoxData(){
         // Before any check, optionId is "0" and optionName is null.
         Map<String,String>   data=new HashMap<>();
         data.put("optionId",String.valueOf(checkedId));
         data.put("optionName",optionText);
         return  data;
    }

    public String   getCheckData(){
         return   optionText;
    }


    public OptionBean getAbnormalValue() {
        // A checked id equal to the normal option's id returns null; any other id returns a new
        // bean with that id and label. With no check made the id is 0, so a bean with id 0 comes
        // back unless the normal option's id is also 0.
        if (normalOptionBean.getOptionId() != Integer.valueOf(getCheckBoxData().get("optionId")).intValue()) {
            OptionBean   bean=new OptionBean();
            bean.setOptionId(Integer.valueOf(getCheckBoxData().get("optionId")));
            bean.setOptionName(getCheckBoxData().get("optionName"));
            return bean;
        }
        return null;
    }

    private void  initData(){
        // Type 1 means no attachments, so no adapter is created and the grid methods below have no
        // adapter to work on.
        if(mediaTye==1){
            return;
        }
        deviceCheckAdapter = new DeviceCheckAdapter(getContext(),mediaTye,this);
        // Type 4 shows the recorder and hides the grid; any other type shows the grid.
        soundItemView.setVisibility(mediaTye==4?VISIBLE:GONE);
        recyclerView.setVisibility(mediaTye==4?GONE:VISIBLE);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(deviceCheckAdapter);
    }

    public  void setAdapterData( List<String>  list){
        deviceCheckAdapter.setData(list);
        // Marks the grid full for exactly one path containing "mp4", or for exactly nine paths
        // whose first contains "png".
        if(list!=null&&list.size()==MAX_VIDEO&&list.get(0).contains("mp4")){
            setAdapterFull();
        }else if(list!=null&&list.size()==MAX_IMAGE&&list.get(0).contains("png")) {
            setAdapterFull();
        }
    }

    public  void  setAdapterFull(){
        deviceCheckAdapter.setOverload(true);
        // Setting the same adapter again makes the RecyclerView rebind every item under the
        // overload flag.
        recyclerView.setAdapter(deviceCheckAdapter);
    }

    public void  addResource( String path){
        deviceCheckAdapter.addImage(path);
    }

    public ArrayList<String> getListData(){
         return  deviceCheckAdapter.getData();
    }

    public  int  getMediaTye(){
        return  mediaTye;
    }

    @Override
    public void onItemClick(final RecyclerView.Adapter adapter, final int position) {
        // Paths ending in .mp4 open the video player. With mediaTye 4 the path is played as audio
        // after pausing current playback. Otherwise the whole list and the tapped index go to the
        // image preview.
        String data = (String) deviceCheckAdapter.getData().get(position);
        if (data.endsWith(".mp4")) {
            Intent intent = new Intent(getContext(), PlayVideoActivity.class);
            intent.putExtra("videoPath", data);
            getContext().startActivity(intent);
        } else {
            if(mediaTye==4){
                MediaPlayerManager.pause();
                MediaPlayerManager.playSound(data, new MediaPlayer.OnCompletionListener() {
                    public void onCompletion(MediaPlayer player) {

                    }
                });
            }else{
                Bundle bundle = new Bundle();
                bundle.putInt("INDEX", position);
                bundle.putStringArrayList("IMAGE_LIST", deviceCheckAdapter.getData());
                Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                intent.putExtras(bundle);
                getContext().startActivity(intent);
            }
        }
    }

    @Override
    public void onAddImage(RecyclerView.Adapter adapter) {
         Intent  intent=new Intent(getContext(), TakePhotoActivity.class);
         ArrayList<String> list=deviceCheckAdapter.getData();
         // Types 2 and 3 pass different mode extras to TakePhotoActivity; other types pass none.
         if(mediaTye==2){
             intent.putExtra("mode",257);
         }else if(mediaTye==3){
             intent.putExtra("mode",258);
         }
        // One stored video shows the limit toast and nine items return silently; otherwise capture
        // starts. The context is cast to Activity, so this view must be hosted by one.
        if(list!=null&&list.size()==MAX_VIDEO&&list.get(0).contains("mp4")){
            ToastUtil.toast(getContext(),RESOURCE_TIP);
            return;
        }else if(list!=null&&list.size()==MAX_IMAGE){
            return;
        }
        ((Activity)getContext()).startActivityForResult(intent,id);
    }

    @Override
    public void onDelete(RecyclerView.Adapter adapter, int position) {
        // The tag must be a DeviceCheckBean. Its files string is taken to list paths in the same
        // order as the grid, so position indexes both.
        DeviceCheckBean deviceCheckBean= (DeviceCheckBean) getTag();
        if(!TextUtils.isEmpty(deviceCheckBean.getFiles())) {
            String[] strs = deviceCheckBean.getFiles().split(",");
            // Arrays.asList has a fixed size, so the entries are copied into an ArrayList before
            // removal; files "a,b,c" with position 1 becomes "a,c".
            List list = Arrays.asList(strs);
            List list1 = new ArrayList<String>(list);
            StringBuilder sb = new StringBuilder();
            list1.remove(position);
            for (int i = 0; i < list1.size(); i++) {
                if (i == list1.size() - 1) {
                    sb.append((String) list1.get(i));
                } else {
                    sb.append((String) list1.get(i) + ",");
                }
            }
            deviceCheckBean.setFiles(sb.toString().trim());
            MyLog.i("图片"+sb.toString().trim());
            setTag(deviceCheckBean);
         }
        // The grid entry is removed even when the tag holds no files.
        deviceCheckAdapter.removeImage(position);
    }
}
