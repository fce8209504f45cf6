/*
 * Shows a problem's history as a vertical timeline. onCreate takes the ProblemDetail from the
 * Intent and closes at once if there are no records. It reverses the record list, and transfer
 * copies each record into a display row marked as performed. Depending on the problem status,
 * transfer appends greyed future steps or hides the final connector line. HistoryAdapter renders
 * each row in one of two styles, performed or future. Performed rows show up to three thumbnails
 * that open the full picture list in ImgsActivity.
 */
package hik.business.bbg.pephone.problem.history;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.bean.ProblemDetail;
import hik.business.bbg.pephone.bean.ProblemHistoryRecord;
import hik.business.bbg.pephone.bean.ProblemRecord;
import hik.business.bbg.pephone.commonlib.base.BaseActivity;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonui.ImgsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 历史记录界面
 */
public class ImgsProblemHistoryActivity extends BaseActivity {
    /**
     * Extra key for the parcelable ProblemDetail that the finished-detail screen sends.
     */
    public static final String KEY_PROBLEM_DETAIL = "KEY_PROBLEM_DETAIL";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_problemcenter_imgs_problem_history_act);
        initHeadView("历史流程");
        ProblemDetail problemDetail = getIntent().getParcelableExtra(KEY_PROBLEM_DETAIL);
        // Closing on a null or empty record list also guarantees that transfer gets at least one
        // record, because its status switch reads the last row by index.
        if (problemDetail == null || problemDetail.getRecordList() == null || problemDetail.getRecordList().isEmpty()) {
            finish();
            return;
        }

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        HistoryAdapter historyAdapter = new HistoryAdapter(this);
        ArrayList<ProblemRecord> problemRecords = problemDetail.getRecordList();
        // Reverses the record list in place, so the display order is the reverse of the order
        // received. For records A, B, C the adapter shows C, B, A.
        Collections.reverse(problemRecords);
        historyAdapter.addAll(transfer(problemDetail.getProblemStatus(), problemRecords));
        recyclerView.setAdapter(historyAdapter);
    }

    /**
     * 已执行的流程从VO的recordList拷贝
     */
    private List<ProblemHistoryRecord> transfer(int problemStatus, List<ProblemRecord> problemRecords) {
        // Each record becomes a performed row with its connector line on. Only the row at the last
        // index is flagged lastFinished, which is A in the C, B, A example.
        List<ProblemHistoryRecord> historyRecords = new ArrayList<>();
        for (int i = 0; i < problemRecords.size(); i++) {
            ProblemHistoryRecord record = new ProblemHistoryRecord();
            record.setCcPersonName(problemRecords.get(i).getCcPersonName());
            record.setComment(problemRecords.get(i).getComment());
            record.setHandlePerson(problemRecords.get(i).getHandlePerson());
            record.setHandleTime(problemRecords.get(i).getHandleTime());
            record.setProcessType(problemRecords.get(i).getProcessType());
            record.setReformerName(problemRecords.get(i).getReformerName());
            record.setPictureDetail(problemRecords.get(i).getPictureDetail());
            record.setPerformed(true);
            record.setShowLine(true);
            record.setLastFinished(i == problemRecords.size() - 1);
            historyRecords.add(record);
        }

        // Status 1 appends two future steps, 2 appends one, and 3 turns off the final line. Any
        // other status leaves the rows as copied, with every line showing.
        switch (problemStatus) {
            case 1: {//待整改
                // With three records, status 1 gives five rows. The last one, the review step, has
                // no line, so the timeline ends there.
                historyRecords.get(historyRecords.size() - 1).setShowLine(true);
                ProblemHistoryRecord record = new ProblemHistoryRecord();
                record.setProcessType(2);//整改
                record.setShowLine(true);
                record.setPerformed(false);
                historyRecords.add(record);

                ProblemHistoryRecord record2 = new ProblemHistoryRecord();
                record2.setProcessType(3);//审核
                record2.setShowLine(false);
                record2.setPerformed(false);
                historyRecords.add(record2);
            }
            break;
            case 2: {//待审核
                historyRecords.get(historyRecords.size() - 1).setShowLine(true);
                ProblemHistoryRecord record = new ProblemHistoryRecord();
                record.setProcessType(3);//审核
                record.setShowLine(false);
                record.setPerformed(false);
                historyRecords.add(record);
            }
            break;
            case 3: {//已完成
                // A finished problem has no future steps, so the last performed row ends the
                // timeline without a trailing line.
                historyRecords.get(historyRecords.size() - 1).setShowLine(false);
            }
            break;
        }

        return historyRecords;
    }

    /**
     * Binds ProblemHistoryRecord rows to VH holders. A row's performed flag picks showPeformed or
     * showFuture.
     */
    class HistoryAdapter extends BaseRecyclerViewAdapter<ProblemHistoryRecord, VH> {

        HistoryAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_problemcenter_item_imgs_history, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            ProblemHistoryRecord record = getItem(position);
            // Line visibility is set on every bind because holders are recycled, and a row's flag
            // must override the previous row's state.
            holder.line.setVisibility(record.isShowLine() ? View.VISIBLE : View.GONE);

            if (record.isPerformed()) {
                showPeformed(holder, record);
            } else {
                showFuture(holder, record);
            }
        }

        /**
         * 将来的流程
         */
        private void showFuture(VH vh, ProblemHistoryRecord record) {
            // Future steps hide the name, comment, time, images and arrow, and use the greyed
            // state, line and dot backgrounds.
            vh.tvName.setVisibility(View.INVISIBLE);
            vh.tvComment.setVisibility(View.INVISIBLE);
            vh.tvTime.setVisibility(View.INVISIBLE);
            vh.llImages.setVisibility(View.INVISIBLE);
            vh.ivArrow.setVisibility(View.INVISIBLE);

            vh.tvState.setBackgroundResource(R.drawable.pephone_problemcenter_history_state_future);
            vh.line.setBackgroundResource(R.color.hui_neutral_12);
            vh.dot.setBackgroundResource(R.drawable.pephone_problemcenter_bg_dot_future);

            // Process types 3 and 4 share the same label. Any other type leaves the label text
            // unchanged.
            switch (record.getProcessType()) {
                case 2://待整改
                    vh.tvState.setText("整改");
                    break;
                case 3://待审核
                case 4://审核不合格
                    vh.tvState.setText("审核");
                    break;
            }
        }

        /**
         * 已执行的流程
         * 流程类型1巡查上报 2整改 3审核通过 4审核不合格
         * 状态1待整改 2待审核 3已完成
         */
        private void showPeformed(VH vh, final ProblemHistoryRecord record) {
            // Performed steps reset all five views to visible first, since a recycled holder may
            // have been hidden by showFuture or by an empty picture list.
            vh.tvName.setVisibility(View.VISIBLE);
            vh.tvComment.setVisibility(View.VISIBLE);
            vh.tvTime.setVisibility(View.VISIBLE);
            vh.llImages.setVisibility(View.VISIBLE);
            vh.ivArrow.setVisibility(View.VISIBLE);

            vh.tvTime.setText(record.getHandleTime());
            vh.line.setBackgroundResource(R.color.hui_brand);
            // Only the lastFinished row gets the egg dot and the selected state background. Every
            // other performed row gets the normal dot and brand-coloured state text.
            if (record.isLastFinished()) {
                vh.dot.setBackgroundResource(R.drawable.pephone_problemcenter_bg_egg);
                vh.tvState.setBackgroundResource(R.drawable.pephone_problemcenter_history_state_selected);
                vh.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.hui_neutral_f));
            } else {
                vh.dot.setBackgroundResource(R.drawable.pephone_problemcenter_bg_dot);
                vh.tvState.setBackgroundResource(R.drawable.pephone_problemcenter_history_state_normal);
                vh.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.hui_brand));
            }
            // For each process type, the label and comment template are chosen from this record.
            // The person shown is taken from the adapter's first item, not from this row.
            switch (record.getProcessType()) {
                case 1://巡查
                    vh.tvState.setText("巡查");
                    vh.tvName.setText(getItem(0).getHandlePerson());
                    vh.tvComment.setText(getString(R.string.pephone_problemcenter_kaopingyijian,
                            record.getComment() != null ? record.getComment() : ""));
                    break;
                case 2://整改
                    vh.tvState.setText("整改");
                    vh.tvName.setText(getItem(0).getReformerName());
                    vh.tvComment.setText(getString(R.string.pephone_problemcenter_zhenggaishuoming,
                            record.getComment() != null ? record.getComment() : ""));
                    break;
                case 3://审核通过
                    vh.tvState.setText("审核");
                    vh.tvName.setText(getItem(0).getHandlePerson());
                    vh.tvComment.setText(getString(R.string.pephone_problemcenter_shenhetongguo,
                            record.getComment() != null ? record.getComment() : ""));
                    break;
                case 4://审核不合格
                    vh.tvState.setText("审核");
                    vh.tvName.setText(getItem(0).getHandlePerson());
                    vh.tvComment.setText(getString(R.string.pephone_problemcenter_shenhebutongguo,
                            record.getComment() != null ? record.getComment() : ""));
                    break;
            }

            // A null or empty list hides the image strip. With three or more pictures, only the
            // first three are loaded and the arrow is shown. With one or two, only those slots are
            // loaded, and the unused slots and the arrow are hidden.
            final List<CaptureBean> list = record.getPictureDetail();
            if (list == null) {
                vh.llImages.setVisibility(View.INVISIBLE);
            } else if (list.size() >= 3) {
                vh.llImages.setVisibility(View.VISIBLE);
                vh.iv1.setVisibility(View.VISIBLE);
                vh.iv2.setVisibility(View.VISIBLE);
                vh.iv3.setVisibility(View.VISIBLE);
                Glide.with(mContext)
                        .load(HiServiceManager.getInstance().getGlideUrl(list.get(0).getPictureUrl()))
                        .into(vh.iv1);
                Glide.with(mContext)
                        .load(HiServiceManager.getInstance().getGlideUrl(list.get(1).getPictureUrl()))
                        .into(vh.iv2);
                Glide.with(mContext)
                        .load(HiServiceManager.getInstance().getGlideUrl(list.get(2).getPictureUrl()))
                        .into(vh.iv3);
                vh.ivArrow.setVisibility(View.VISIBLE);
            } else {
                vh.ivArrow.setVisibility(View.INVISIBLE);
                switch (list.size()) {
                    case 0:
                        vh.llImages.setVisibility(View.INVISIBLE);
                        vh.iv1.setVisibility(View.INVISIBLE);
                        vh.iv2.setVisibility(View.INVISIBLE);
                        vh.iv3.setVisibility(View.INVISIBLE);
                        break;
                    case 1:
                        vh.llImages.setVisibility(View.VISIBLE);
                        vh.iv1.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(HiServiceManager.getInstance().getGlideUrl(list.get(0).getPictureUrl()))
                                .into(vh.iv1);
                        vh.iv2.setVisibility(View.INVISIBLE);
                        vh.iv3.setVisibility(View.INVISIBLE);
                        break;
                    case 2:
                        vh.llImages.setVisibility(View.VISIBLE);
                        vh.iv1.setVisibility(View.VISIBLE);
                        vh.iv2.setVisibility(View.VISIBLE);
                        Glide.with(mContext)
                                .load(HiServiceManager.getInstance().getGlideUrl(list.get(0).getPictureUrl()))
                                .into(vh.iv1);
                        Glide.with(mContext)
                                .load(HiServiceManager.getInstance().getGlideUrl(list.get(1).getPictureUrl()))
                                .into(vh.iv2);
                        vh.iv3.setVisibility(View.INVISIBLE);
                        break;
                }
            }

            // Tapping any thumbnail or the arrow opens all of this record's picture URLs, not just
            // the three shown, with null as ImgsActivity's second list. A null or empty list makes
            // the tap do nothing.
            View.OnClickListener onClickListener = v -> {
                if (list != null && !list.isEmpty()) {
                    ArrayList<String> strs = new ArrayList<>();
                    for (CaptureBean c : list) {
                        strs.add(c.getPictureUrl());
                    }
                    ImgsActivity.show(mContext, strs, null, false);
                }
            };
            vh.iv1.setOnClickListener(onClickListener);
            vh.iv2.setOnClickListener(onClickListener);
            vh.iv3.setOnClickListener(onClickListener);
            vh.ivArrow.setOnClickListener(onClickListener);
        }
    }

    /**
     * Caches one timeline row's views. The dot is looked up as a TextView and the line and image
     * strip as plain Views.
     */
    static class VH extends RecyclerView.ViewHolder {
        TextView dot;
        View line;
        TextView tvState;
        TextView tvName;
        TextView tvTime;
        TextView tvComment;
        View llImages;
        ImageView iv1;
        ImageView iv2;
        ImageView iv3;
        ImageView ivArrow;

        VH(View itemView) {
            super(itemView);
            dot = (TextView) itemView.findViewById(R.id.dot);
            line = itemView.findViewById(R.id.line);
            tvState = (TextView) itemView.findViewById(R.id.tvState);
            tvName = (TextView) itemView.findViewById(R.id.tvName);
            tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            tvComment = (TextView) itemView.findViewById(R.id.tvComment);
            llImages = itemView.findViewById(R.id.llImages);
            iv1 = (ImageView) itemView.findViewById(R.id.iv1);
            iv2 = (ImageView) itemView.findViewById(R.id.iv2);
            iv3 = (ImageView) itemView.findViewById(R.id.iv3);
            ivArrow = (ImageView) itemView.findViewById(R.id.ivArrow);
        }
    }

}
