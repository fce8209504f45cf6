/*
 * Builds one single-choice check item for a patrol form: a title, radio buttons made from
 * OptionBean entries, an optional link to a sample image or video, and a grid of attached media.
 * The caller adds options, may preselect one, then reads the choice back through the getters. Taps
 * in the media grid arrive through the ImageShowViewHolder listener and start the preview or
 * capture screens. Captured files are added back through addResource.
 */
package com.bradedex.housekeeper.patrol.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.patrol.adapter.CheckMediaAdapter;
import com.bradedex.housekeeper.patrol.bean.OptionBean;
import com.bradedex.housekeeper.patrol.viewholder.ImageShowViewHolder;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.sbxj.utils.TextSplitUtil;
import com.bradedex.housekeeper.sbxj.view.PlayVideoActivity;
import com.bradedex.housekeeper.sbxj.view.PreviewImageActivity;
import com.bradedex.housekeeper.sbxj.view.TakePhotoActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.NetWorksUtils;

public class CheckBoxItemView extends RelativeLayout implements RadioGroup.OnCheckedChangeListener, ImageShowViewHolder.IOnItemClickListener {
    private RadioGroup radioGroup;
    private TextView tv_item_name, tv_check_sample;
    private RecyclerView recyclerView;

    private CheckMediaAdapter checkMediaAdapter;
    private int MAX_IMAGE = 9;
    private int MAX_VIDEO =1;
    private int checkedId;
    private String optionText;
    private String RESOURCE_TIP = "已经达到资源上传最大的数量";
    /**
     * The option whose id equals its own answer field. It is set while options are added, and
     * getAbnormalValue compares the choice against it.
     */
    private OptionBean normalOptionBean;//正常检查项option
    //用作拍照页面的请求码
    private int id;
    //资源类型，为1时不显示资源列表
    private int mediaTye;

    /**
     * Only this constructor sets mediaTye, and it does so before initView because initData reads
     * it. The id also serves as the view id and as the capture request code.
     */
    public CheckBoxItemView(Context context, int id, int mediaType) {
        super(context);
        this.setId(id);
        this.id = id;
        this.mediaTye = mediaType;
        initView();
    }

    public CheckBoxItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public CheckBoxItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_patrol_type_checkbox, this);

        tv_item_name = view.findViewById(R.id.tv_item_name);
        radioGroup = view.findViewById(R.id.radioGroup);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_check_sample = view.findViewById(R.id.tv_check_sample);
        // The listener is attached before any button exists, so later check calls from setResult
        // or setDefaultOption still update checkedId and optionText.
        radioGroup.setOnCheckedChangeListener(this);

        initData();
    }

    //根据真假设置组件是否可以编辑
    public void needEnable(boolean enable) {
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(enable);
        }
    }

    public void setResult(String result) {
        if (TextUtils.isEmpty(result)) return;
        // Only the id of the parsed OptionBean is used. It selects a button only after
        // setCheckBoxItems has added one with that id.
        OptionBean optionBean = new Gson().fromJson(result, OptionBean.class);
        radioGroup.check(optionBean.getId());
    }

    //设置默认的选项
    public void setDefaultOption() {
        if (normalOptionBean == null) return;
        radioGroup.check(normalOptionBean.getId());
    }

    public void setCheckSample(String path) {
        if (!StringUtil.isEmpty(path)) {
            tv_check_sample.setVisibility(View.VISIBLE);
            tv_check_sample.setOnClickListener(v -> {
                if(!NetWorksUtils.isConnected(getContext())){
                    ToastUtil.toast(getContext(),"网络连接异常，请连接网络后再试");
                    return;
                }
                //判断类型
                if (path.endsWith(".mp4")) {
                    // A path ending in .mp4 opens the video player. Any other path is previewed as
                    // a one-image list starting at index 0.
                    Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                    intent.putExtra("videoPath", path);
                    getContext().startActivity(intent);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("INDEX", 0);
                    ArrayList<String> pathList = new ArrayList<>();
                    pathList.add(path);
                    bundle.putStringArrayList("IMAGE_LIST", pathList);
                    Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    public CheckBoxItemView setItemName(String name, boolean need) {
        // When need is true, an asterisk is appended and passed to TextSplitUtil.handleText as the
        // marker. Returns this so calls can be chained.
        if (need) tv_item_name.setText(TextSplitUtil.handleText(name + "*", "*"));
        else tv_item_name.setText(name);


        return this;
    }

    public OptionBean getAbnormalValue() {
        // Returns the current choice as a new OptionBean when it differs from the normal option,
        // and null when the normal option is chosen. For example, with a normal id of 5 and a
        // checked id of 7, it returns id 7 with that option's text. Requires setCheckBoxItems to
        // have found a normal option.
        if (normalOptionBean.getId() != Integer.valueOf(getCheckBoxData().get("optionId"))) {
            OptionBean optionBean = new OptionBean();
            optionBean.setId(Integer.valueOf(getCheckBoxData().get("optionId")));
            optionBean.setContent(getCheckBoxData().get("optionName"));
            return optionBean;
        }
        return null;
    }

    //添加选项，并记录作为正常选项的答案项
    public void setCheckBoxItems(List<OptionBean> optionBeans) {
        for (OptionBean optionBean : optionBeans) {
            // If several options match their answer, the last one becomes the normal option.
            if (optionBean.getId() == optionBean.getAnswer()) {
                normalOptionBean = optionBean;
            }
            RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dip2px(getContext(), 44));
            layoutParams.topMargin = dip2px(getContext(), 14);
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setLayoutParams(layoutParams);
            // The button id is the option id, so checkedId later equals the chosen OptionBean's
            // id.
            radioButton.setId(optionBean.getId());
            radioButton.setText(optionBean.getContent());
            radioButton.setGravity(Gravity.CENTER_VERTICAL);
            radioButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            radioButton.setTextColor(0xff333333);
            radioButton.setButtonDrawable(null);
            radioButton.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.selector_radio, 0, 0, 0);
            radioButton.setCompoundDrawablePadding(dip2px(getContext(), 14));
            radioButton.setBackgroundResource(R.drawable.bg_coner4_garyf9_padding);

            radioGroup.addView(radioButton);
        }
    }

    private static int dip2px(Context context, float dpValue) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before the cast rounds to the nearest pixel. For example, 14dp at density
        // 2.625 is 36.75, which becomes 37.25 and then 37.
        return (int) (dpValue * scale + 0.5f);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = radioGroup.findViewById(checkedId);
        if (radioButton == null) return;
        optionText = radioButton.getText().toString();
        this.checkedId = checkedId;
    }

    /**
     * Builds a new map on each call. Before any choice, optionId reads "0" and optionName is null.
     */
    public Map<String, String> getCheckBoxData() {
        Map<String, String> map = new HashMap<>();
        map.put("optionId", String.valueOf(checkedId));
        map.put("optionName", optionText);
        return map;
    }
    public OptionBean getCheckOptionData() {
        OptionBean optionBean = new OptionBean();
        optionBean.setId(checkedId);
        optionBean.setContent(optionText);
        return optionBean;
    }
    public String getCheckData() {
        return optionText;
    }


    ///////////////////////////////////////////////////////////////////////////
    // 下面是图片选择相关的方法
    ///////////////////////////////////////////////////////////////////////////

    private void initData() {
        // When mediaTye is 1 no adapter is created, so the media methods below must not be used
        // for such an item.
        if(mediaTye ==1) return;
        checkMediaAdapter = new CheckMediaAdapter(getContext(), this);
        recyclerView.setVisibility(VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.setAdapter(checkMediaAdapter);
    }

    public void setAdapterData(List<String> data) {
        checkMediaAdapter.setData(data);
        // A list of exactly one entry marks the adapter as full.
        if (data != null && data.size() == 1)
            setAdapterFull();
    }

    public void setAdapterFull() {
        checkMediaAdapter.setOverload(true);
        // The adapter is set again so the grid redraws its cells after the overload flag changes.
        recyclerView.setAdapter(checkMediaAdapter);
    }

    public void addResource(String file) {
        checkMediaAdapter.addImage(file);

    }

    public ArrayList<String> getListData() {
        return checkMediaAdapter.getData();
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int index) {
        Bundle bundle = new Bundle();
        bundle.putInt("INDEX", index);
        bundle.putStringArrayList("IMAGE_LIST", checkMediaAdapter.getData());
        Intent intent = new Intent(getContext(), PreviewImageActivity.class);
        intent.putExtras(bundle);
        getContext().startActivity(intent);
    }

    @Override
    public void onAddImage(RecyclerView.Adapter adapter) {
        Intent intent = new Intent(getContext(), TakePhotoActivity.class);
        // mediaTye 2 and 3 each pass their own mode value to the capture screen; other types pass
        // none.
        if (mediaTye == 2)
            intent.putExtra("mode", 257);
        else if (mediaTye == 3)
            intent.putExtra("mode", 258);

        ArrayList<String> list = checkMediaAdapter.getData();
        // A single entry whose path contains mp4 means the one allowed video is already there, so
        // a toast is shown instead. Reaching MAX_IMAGE entries returns silently.
        if (list != null && list.size() == MAX_VIDEO && list.get(0).contains("mp4")) {
            ToastUtil.toast(getContext(), RESOURCE_TIP);
            return;
        }
        // The cast requires the context to be an Activity. Using this view's id as the request
        // code lets the result be matched to this item.
        if (list != null && list.size() == MAX_IMAGE) return;

        ((Activity) getContext()).startActivityForResult(intent, id);
    }

    @Override
    public void onDelete(RecyclerView.Adapter adapter, int index) {
        checkMediaAdapter.removeImage(index);
    }
}
