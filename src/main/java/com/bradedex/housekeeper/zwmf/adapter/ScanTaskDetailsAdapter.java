/*
 * Shows the check items of a follow-up task as editable rows. Each row has a requirement text; a
 * result entered either as free text or with a normal/abnormal radio pair; a grid of up to three
 * images; a rule icon; and a body that can be collapsed. Edits are not written back into the row
 * beans. Each text change, radio choice, add-picture tap and rule tap is passed to the xxInterFace
 * set by the owning screen, together with the row's data position. Each row's image list comes
 * from the images field of FollowUpTaskDetailsActivity, looked up by data position, so that
 * activity must be the context. planType switches every row's wording between inspection and
 * maintenance.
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
import com.bradedex.housekeeper.zwmf.ui.FollowUpTaskDetailsActivity;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;

import www.bradedex.com.library.ui.ImagePagerActivity;

public class ScanTaskDetailsAdapter extends RecyclerArrayAdapter<PoilDetailBean.DataBean.ListBean> {

    private Context context;


    public ScanTaskDetailsAdapter(Context context) {
        super(context);
        this.context = context;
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
        @BindView(R.id.ll_input)
        LinearLayout llInput;
        @BindView(R.id.nine)
        NineGridView nineGridView;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_rg)
        LinearLayout llRg;
        @BindView(R.id.imgMust)
        View imgMust;

        public DepotReviewHolder(ViewGroup parent) {
            super(parent, R.layout.item_scan_task_details);
            ButterKnife.bind(this, itemView);
            // Holders are kept out of the recycled pool. A row's edit box, radio state, collapse
            // state and grid are therefore never handed to another item while the list scrolls.
            setIsRecyclable(false);
        }

        @Override
        public void setData(PoilDetailBean.DataBean.ListBean list) {
            super.setData(list);

            tvName.setText(list.getCheckName());
            tvCheckRequire.setText(list.getCheckRequire());

            // planType 0 gives the inspection wording, and any other value gives the maintenance
            // wording.
            if (getPlanType() == 0) {//巡检
                tvCheckName.setText("巡检要求");
                tvCommentType.setText("检查结果是否正常");
            } else {
                tvCheckName.setText("维保要求");
                tvCommentType.setText("维保情况是否正常");
            }

            // A null imgMust counts as required, the same as 1. Any other value hides the
            // required-image marker.
            if (list.getImgMust() == null || list.getImgMust() == 1) {//是否必传图片
                imgMust.setVisibility(View.VISIBLE);
            } else {
                imgMust.setVisibility(View.GONE);
            }
            // followUpType 0 shows the text box and any other value shows the radio pair, so only
            // one way of entering a result is visible.
            if (list.getFollowUpType() == 0) { //结果是否正常 0手动填写 1正常异常
                llInput.setVisibility(View.VISIBLE);
                // The stored result is written in before the text watcher below is attached. On
                // the first bind, restoring it therefore does not report the text back through
                // input.
                etContent.setText(list.getResult());
                tvWordNum.setText(etContent.getText().toString().length() + "/200");
                llRg.setVisibility(View.GONE);

            } else {
                llInput.setVisibility(View.GONE);
                llRg.setVisibility(View.VISIBLE);

                // Only the exact strings 正常 and 异常 select a button. An empty result, or any other
                // text, leaves both buttons as the layout set them. This also runs before the
                // group listener is attached, so on the first bind the restored choice is not
                // reported.
                if (!TextUtils.isEmpty(list.getResult())) {
                    if (list.getResult().equals("正常")) {
                        rbYiwancheng.setChecked(true);
                        rbWeiwancheng.setChecked(false);
                    } else if (list.getResult().equals("异常")) {
                        rbWeiwancheng.setChecked(true);
                        rbYiwancheng.setChecked(false);
                    }

                }
            }

            etContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                    // Each change sends the whole current text, not just the edited part, so the
                    // receiver can simply replace the stored result for that position.
                    if (xxInterfaceListener != null) {
                        xxInterfaceListener.input(getDataPosition(), s.toString());
                    }

                    // The counter shows the current length over 200. For example, 15 characters
                    // shows "15/200" and an empty box shows "0/200". The 200 is display text only.
                    if (!TextUtils.isEmpty(etContent.getText().toString())) {
                        tvWordNum.setText(etContent.getText().toString().length() + "/200");
                    } else {
                        tvWordNum.setText("0/200");
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The cast throws if the context is not FollowUpTaskDetailsActivity. The images entry
            // for this row's data position must exist before the row is bound.
            ArrayList<NineGridBean> mImages = ((FollowUpTaskDetailsActivity) getContext()).images.get(getDataPosition());

            // Edit mode allows at most 3 images. A tap on the add tile goes to
            // onNineGirdAddMoreClick below.
            nineGridView.setIsEditMode(true);
            nineGridView.setMaxNum(3);
            nineGridView.setDataList(mImages);

            nineGridView.setOnItemClickListener(new NineGridView.onItemClickListener() {
                @Override
                public void onNineGirdAddMoreClick(int maxNum) {
                    if (xxInterfaceListener != null) {
                        xxInterfaceListener.addPic(getDataPosition());
                    }
                }

                @Override
                public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                    // Collects the original URLs of every image in the row, so that
                    // ImagePagerActivity gets the whole set and the tapped index.
                    ArrayList<String> list = new ArrayList<>();
                    for (NineGridBean item : mImages) {
                        list.add(item.getOriginUrl());
                    }
                    ImagePagerActivity.startActivity(getContext(), list, position);


                }

                @Override
                public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                    // Removes the image at the grid's position from this row's list.
                    mImages.remove(position);
                }
            });

            rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any checked id other than rb_yiwancheng is reported as 异常. The choice goes
                    // through the same input callback that the text box uses.
                    if (checkedId == R.id.rb_yiwancheng) {
                        xxInterfaceListener.input(getDataPosition(), "正常");
                    } else {
                        xxInterfaceListener.input(getDataPosition(), "异常");
                    }

                }
            });

            imgRule.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (xxInterfaceListener != null) {
                        xxInterfaceListener.dialog(getDataPosition());
                    }

                }
            });
            imgRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Collapses or expands the row body and swaps the arrow icon to match. The
                    // open state lives only in the view's visibility.
                    if (llContent.getVisibility() == View.VISIBLE) {
                        llContent.setVisibility(View.GONE);
                        imgRight.setImageResource(R.mipmap.ic_cube_right);
                    } else {
                        llContent.setVisibility(View.VISIBLE);
                        imgRight.setImageResource(R.mipmap.ic_cube_down);
                    }


                }
            });


        }
    }


    /**
     * Set through xxInterfaceListener(...). The radio handler calls it without a null check, so it
     * must be set before a user can change a radio choice.
     */
    private xxInterFace xxInterfaceListener;

    public void xxInterfaceListener(final xxInterFace xxInterfaceListener) {
        this.xxInterfaceListener = xxInterfaceListener;
    }

    /**
     * input receives the full text or 正常/异常, dialog is called when the rule icon is tapped, and
     * addPic when the grid's add tile is tapped. Each gets the row's data position.
     */
    public interface xxInterFace {
        void input(int pos, String content);

        void dialog(int pos);

        void addPic(int pos);

        void delete(int pos);
    }

    /**
     * Read on every bind. It should be set before rows are shown, because changing it does not
     * redraw rows that already exist.
     */
    private int planType = 0;//0 巡检 1 维保

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }
}
