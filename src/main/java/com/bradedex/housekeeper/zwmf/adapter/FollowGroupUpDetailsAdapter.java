/*
 * Binds each check item of one group into an editable row. A row shows the item's text, a
 * must-fill marker, either a free-text box or a normal/abnormal radio pair, and a one-slot picture
 * grid. Values entered in a row leave through the xxInterFace callback, keyed by the row's data
 * position. Picture lists are held by the hosting FollowUpGroupTaskDetailsActivity and looked up
 * by group index, then by position. The host must be that activity, and setPlanType and the
 * listener should be set before rows bind, because setData reads both at bind time.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGirdImageContainer;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;
import com.bradedex.housekeeper.zwmf.bean.PoilDetailBean;
import com.bradedex.housekeeper.zwmf.ui.FollowUpGroupTaskDetailsActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;

import www.bradedex.com.library.ui.ImagePagerActivity;

public class FollowGroupUpDetailsAdapter extends RecyclerArrayAdapter<PoilDetailBean.DataBean.ListBean> {
    private Context context;
    private xxInterFace xxInterfaceListener;
    /**
     * Read on every bind: 0 picks the first label pair in setData, and any other value is treated
     * the same as 1.
     */
    private int planType = 0;// 0 巡检 1 维保
    /**
     * Outer index into the activity's images list. It is fixed at construction, so one adapter
     * instance serves exactly one group.
     */
    private int groupIndex;

    public int getGroupIndex() {
        return groupIndex;
    }

    public FollowGroupUpDetailsAdapter(Context context, int groupIndex) {
        super(context);
        this.context = context;
        this.groupIndex = groupIndex;
    }

    @Override
    public DepotReviewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new DepotReviewHolder(parent);
    }

    public class DepotReviewHolder extends BaseViewHolder<PoilDetailBean.DataBean.ListBean> {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_check_name)
        TextView tvCheckName;
        @BindView(R.id.tv_check_require)
        TextView tvCheckRequire;
        @BindView(R.id.tv_comment_type)
        TextView tvCommentType;
        @BindView(R.id.img_rule)
        ImageView imgRule;
        @BindView(R.id.rb_yiwancheng)
        RadioButton rbYiwancheng;
        @BindView(R.id.rb_weiwancheng)
        RadioButton rbWeiwancheng;
        @BindView(R.id.rg)
        RadioGroup rg;
        @BindView(R.id.img_right)
        ImageView imgRight;
        @BindView(R.id.et_content)
        EditText etContent;
        @BindView(R.id.tv_word_num)
        TextView tvWordNum;
        @BindView(R.id.nine)
        NineGridView nineGridView;
        @BindView(R.id.ll_input)
        LinearLayout llInput;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_rg)
        LinearLayout llRg;
        @BindView(R.id.img_layout)
        LinearLayout img_layout;
        @BindView(R.id.imgMust)
        View imgMust;

        public DepotReviewHolder(ViewGroup parent) {
            super(parent, R.layout.item_follow_group_up_details);
            ButterKnife.bind(this, itemView);
            // Turns off recycling for this holder, so its views stay tied to the item they were
            // first bound with.
            setIsRecyclable(false);
        }

        @Override
        public void setData(PoilDetailBean.DataBean.ListBean mData) {
            super.setData(mData);
            tvName.setText(mData.getCheckName());
            tvCheckRequire.setText(mData.getCheckRequire());
            // The marker shows when imgMust is null or 1 and hides for anything else: null gives
            // VISIBLE, 1 gives VISIBLE, 0 gives GONE.
            imgMust.setVisibility(mData.getImgMust() != null && mData.getImgMust() != 1 ? View.GONE : View.VISIBLE); // 是否必填

            if (getPlanType() == 0) {
                tvCheckName.setText("巡检要求");
                tvCommentType.setText("检查结果是否正常");
            } else {
                tvCheckName.setText("维保要求");
                tvCommentType.setText("维保情况是否正常");
            }

            // Type 0 shows the text box prefilled with the saved result, plus the picture area.
            // Any other type shows the radio pair. A result of "正常" checks the first button and
            // hides pictures; "异常" checks the second and shows them. An empty or different result
            // leaves the buttons and picture area as inflated.
            if (mData.getFollowUpType() == 0) { // 0: 输入框 1: 按钮
                llInput.setVisibility(View.VISIBLE);
                etContent.setText(mData.getResult());
                tvWordNum.setText(etContent.getText().toString().length() + "/200");
                llRg.setVisibility(View.GONE);
                img_layout.setVisibility(View.VISIBLE);
            } else {
                llInput.setVisibility(View.GONE);
                llRg.setVisibility(View.VISIBLE);

                if (!TextUtils.isEmpty(mData.getResult())) {
                    if (mData.getResult().equals("正常")) {
                        rbYiwancheng.setChecked(true);
                        rbWeiwancheng.setChecked(false);
                        img_layout.setVisibility(View.GONE);
                    } else if (mData.getResult().equals("异常")) {
                        rbWeiwancheng.setChecked(true);
                        rbYiwancheng.setChecked(false);
                        img_layout.setVisibility(View.VISIBLE);
                    }
                }

            }

            // Each keystroke reports the whole current text to the listener with isChecked false,
            // so the listener can tell typed input apart from a radio choice.
            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (null != xxInterfaceListener) {
                        xxInterfaceListener.input(getDataPosition(), s.toString(), false);
                    }

                    // The counter shows the current length over 200, so "abc" gives "3/200" and
                    // empty text gives "0/200".
                    if(!TextUtils.isEmpty(etContent.getText().toString())){
                        tvWordNum.setText(etContent.getText().toString().length() + "/200");
                    }else {
                        tvWordNum.setText("0/200");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // Casts the context to the host activity, so binding with any other context throws
            // ClassCastException. The list is chosen by this adapter's group index, then by the
            // row's data position.
            ArrayList<NineGridBean> mImages = ((FollowUpGroupTaskDetailsActivity) getContext()).images.get(getGroupIndex()).get(getDataPosition());
            nineGridView.setIsEditMode(true);
            nineGridView.setMaxNum(1);
            nineGridView.setDataList(mImages);
            nineGridView.setOnItemClickListener(new NineGridView.onItemClickListener() {
                @Override
                public void onNineGirdAddMoreClick(int leftNum) {
                    if (null != xxInterfaceListener) {
                        xxInterfaceListener.addPic(getDataPosition());
                    }
                }

                @Override
                public void onNineGirdItemClick(int position, NineGridBean bean, NineGirdImageContainer imageContainer) {

                    ArrayList<String> mImageList = new ArrayList<>();
                    // Builds the viewer's URL list from the current images in grid order, so the
                    // clicked position points at the same picture.
                    for (NineGridBean data : mImages) {
                        mImageList.add(data.getOriginUrl());
                    }
                    ImagePagerActivity.startActivity(getContext(), mImageList, position);
                }

                @Override
                public void onNineGirdItemDeleted(int position, NineGridBean bean, NineGirdImageContainer imageContainer) {
                    // Removes from the list object fetched at bind time, the same one handed to
                    // the grid and used for the viewer.
                    mImages.remove(position);
                }
            });
            // Radio choices are reported as fixed strings with isChecked true. Any checked id
            // other than the first button counts as "异常".
            rg.setOnCheckedChangeListener((group, checkedId) -> {
                if (checkedId == rbYiwancheng.getId()) {
                    xxInterfaceListener.input(getDataPosition(), "正常", true);
                } else {
                    xxInterfaceListener.input(getDataPosition(), "异常", true);
                }
            });
            imgRule.setOnClickListener(view -> {
                if (null != xxInterfaceListener) {
                    xxInterfaceListener.dialog(getDataPosition());
                }
            });
        }
    }

    /**
     * Registers the callback for row events. The text, add-picture and rule-icon handlers skip
     * their call while none is set.
     */
    public void xxInterfaceListener(xxInterFace xxInterfaceListener) {
        this.xxInterfaceListener = xxInterfaceListener;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    /**
     * Row events sent to the host. Every index or position passed here is the row's data position
     * within this adapter's items.
     */
    public interface xxInterFace {
        void delete(int index);//点击删除按钮

        void input(int index, String data, boolean isChecked);

        void dialog(int index); //点击提示弹框

        void addPic(int position);//点添加图片
    }
}
