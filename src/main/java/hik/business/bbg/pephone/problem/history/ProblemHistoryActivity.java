/*
 * Shows a problem's handling history as a vertical timeline and lets the user open a row's picture
 * full screen. The activity reads the record list and a problem status from its Intent and hands
 * both to HistoryAdapter, which binds each record into a VH row. A row click opens the full-screen
 * overlay only when that row's thumbnail is visible, and a tap or Back closes the overlay. The
 * adapter's thumbnail visibility therefore decides which rows can be enlarged.
 */
package hik.business.bbg.pephone.problem.history;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.ProblemRecord;
import hik.business.bbg.pephone.commonlib.base.BaseActivity;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.utils.BBGStringUtil;

import java.util.ArrayList;

/**
 * 历史记录页面
 *
 */

@Deprecated
public class ProblemHistoryActivity extends BaseActivity {

    /**
     * Intent extra keys: a ParcelableArrayList of ProblemRecord and an int status, which defaults
     * to -1 when absent.
     */
    public static final String KEY_HISTORY_LIST = "KEY_HISTORY_LIST";
    public static final String KEY_PROBLEM_STATUS = "KEY_PROBLEM_STATUS";

    /**
     * Full-screen overlay that holds ivFull; its visibility is what onBackPressed checks.
     */
    private View rlImage;
    private ImageView ivFull;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.bbg_pephone_problem_history_activity);

        initHeadView(getString(R.string.bbg_pephone_problem_title_history));
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);

        rlImage = $(R.id.rlImage);
        // Tapping the overlay or the enlarged image hides the overlay, so either tap closes the
        // full-screen view.
        rlImage.setOnClickListener(v -> rlImage.setVisibility(View.GONE));

        ivFull = (ImageView) $(R.id.ivFull);
        ivFull.setOnClickListener(v -> rlImage.performClick());

        ArrayList<ProblemRecord> list = getIntent().getParcelableArrayListExtra(KEY_HISTORY_LIST);
        int problemStatus = getIntent().getIntExtra(KEY_PROBLEM_STATUS, -1);
        // With no list extra the screen shows an empty list instead of failing in addAll.
        if (null == list) {
            list = new ArrayList<>();
        }
        HistoryAdapter adapter = new HistoryAdapter(mActivity, problemStatus);
        adapter.addAll(list);

        SwipeRecyclerView view = (SwipeRecyclerView) $(R.id.recyclerView);
        view.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        view.setOnItemClickListener((itemView, position) -> {
            RecyclerView.ViewHolder viewHolder = view.findViewHolderForAdapterPosition(position);
            // The picture opens only when the row's thumbnail is visible. The adapter hides it on
            // the first row when the status is 3, and when its load fails, so those rows ignore
            // clicks.
            if (viewHolder instanceof VH) {
                VH vh = (VH) viewHolder;
                if (vh.iv.getVisibility() == View.VISIBLE) {
                    rlImage.setVisibility(View.VISIBLE);
                    Glide.with(mActivity).load(HiServiceManager.getInstance().getGlideUrl(adapter.getItem(position).getPictureDetail().get(0).getPictureUrl())).placeholder(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng).into(ivFull);
                }
            }
        });
        view.setAdapter(adapter);
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open overlay and only finishes the activity when none is shown.
        if (rlImage.getVisibility() == View.VISIBLE) {
            rlImage.setVisibility(View.GONE);
        } else {
            finish();
        }
    }


    /**
     * Binds ProblemRecord rows; mProblemStatus changes the first row's icon and timeline
     * background.
     */
    static class HistoryAdapter extends BaseRecyclerViewAdapter<ProblemRecord, VH> {
        private int mProblemStatus;

        HistoryAdapter(Context context, int problemStatus) {
            super(context);
            mProblemStatus = problemStatus;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            return new VH(LayoutInflater.from(mContext).inflate(R.layout.bbg_pephone_problem_history_item, parent, false));
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(VH holder, int position) {
            ProblemRecord item = getItem(position);

            // The handler name goes through BBGStringUtil.calString with limit 5 and suffix "..."
            // before display.
            holder.tvName.setText(BBGStringUtil.calString(item.getHandlePerson(), 5, "..."));
            holder.tvTime.setText(item.getHandleTime());

            // For status 3 the first row shows ivState in place of a picture. Every other row
            // with pictures loads the first entry of getPictureDetail as its thumbnail.
            if (position == 0 && mProblemStatus == 3) {
                holder.ivState.setVisibility(View.VISIBLE);
                holder.iv.setVisibility(View.GONE);
            } else if (item.getPictureDetail() == null || item.getPictureDetail().isEmpty()) {
                holder.ivState.setVisibility(View.GONE);
                holder.iv.setVisibility(View.GONE);
                Glide.with(mContext).clear(holder.iv);
            } else {
                holder.ivState.setVisibility(View.GONE);
                holder.iv.setVisibility(View.VISIBLE);
                // The request targets holder.iv, so rebinding the row replaces its earlier request.
                Glide.with(mContext)
                        .load(HiServiceManager.getInstance().getGlideUrl(item.getPictureDetail().get(0).getPictureUrl())).placeholder(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Hiding the thumbnail on failure also stops the activity's click handler
                        // from opening this row.
                        holder.iv.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false lets Glide set the drawable on holder.iv.
                        return false;
                    }
                }).into(holder.iv);
            }
            // Timeline pieces by position. A lone row hides v1, v2 and v3. The first row keeps
            // v1's space but hides it and shows v3. The last row does the reverse. Middle rows
            // show both. Example with 3 rows and status 3: row 0 gets the point background, while
            // rows 1 and 2 get the hole background.
            if (getItemCount() == 1) {
                holder.v1.setVisibility(View.GONE);
                holder.v2.setVisibility(View.GONE);
                holder.v3.setVisibility(View.GONE);
            } else if (position == 0) {
                holder.v1.setVisibility(View.INVISIBLE);
                // This branch only runs when there are at least two rows, so v3 ends up visible.
                holder.v3.setVisibility(getItemCount() > 1 ? View.VISIBLE : View.INVISIBLE);
                holder.v2.setBackgroundResource(mProblemStatus == 3 ? R.drawable.bbg_pephone_problem_history_bg_point : R.drawable.bbg_pephone_problem_history_bg_hole);
            } else if (position == getItemCount() - 1) {
                holder.v1.setVisibility(View.VISIBLE);
                holder.v3.setVisibility(View.INVISIBLE);
                holder.v2.setBackgroundResource(R.drawable.bbg_pephone_problem_history_bg_hole);
            } else {
                holder.v1.setVisibility(View.VISIBLE);
                holder.v3.setVisibility(View.VISIBLE);
                holder.v2.setBackgroundResource(R.drawable.bbg_pephone_problem_history_bg_hole);
            }

            // process type: 1 patrol, 2 reform, 3 and 4 check
            switch (item.getProcessType()) {
                case 1:
                    holder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.bbg_pephone_problem_patrol));
                    holder.tvState.setBackgroundResource(R.drawable.bbg_pephone_problem_tag_bg_patrol);
                    holder.tvState.setText(R.string.bbg_pephone_patrol);
                    holder.tvExplanation.setText(mContext.getString(R.string.bbg_pephone_problem_history_comment_patrol, null == item.getComment() ? "" : item.getComment()));
                    break;
                case 2:
                    holder.tvState.setTextColor(ContextCompat.getColor(mContext, R.color.bbg_pephone_problem_reforming));
                    holder.tvState.setBackgroundResource(R.drawable.bbg_pephone_problem_tag_bg_reform);
                    holder.tvState.setText(R.string.bbg_pephone_reform);
                    holder.tvExplanation.setText(mContext.getString(R.string.bbg_pephone_problem_history_comment_reform, null == item.getComment() ? "" : item.getComment()));
                    break;
                case 3:
                case 4:
                    holder.tvState.setTextColor(ContextCompat.getColor(mContext, (R.color.bbg_pephone_problem_checking)));
                    holder.tvState.setBackgroundResource(R.drawable.bbg_pephone_problem_tag_bg_check);
                    holder.tvState.setText(R.string.bbg_pephone_check);
                    holder.tvExplanation.setText(mContext.getString(R.string.bbg_pephone_problem_history_comment_check, null == item.getComment() ? "" : item.getComment()));
                    break;
                // An unknown process type leaves tvState and tvExplanation as a recycled row last
                // showed them.
                default:
                    break;
            }
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Caches the row's child views, looked up once when the row is inflated.
     */
    static class VH extends RecyclerView.ViewHolder {
        View v1;
        View v2;
        View v3;
        TextView tvName;
        TextView tvState;
        TextView tvTime;
        ImageView ivState;
        TextView tvExplanation;
        ImageView iv;

        VH(View itemView) {
            super(itemView);
            v1 = itemView.findViewById(R.id.v1);
            v2 = itemView.findViewById(R.id.v2);
            v3 = itemView.findViewById(R.id.v3);
            tvName = itemView.findViewById(R.id.tvName);
            tvState = itemView.findViewById(R.id.tvState);
            tvTime = itemView.findViewById(R.id.tvTime);
            ivState = itemView.findViewById(R.id.ivState);
            tvExplanation = itemView.findViewById(R.id.tvExplanation);
            iv = itemView.findViewById(R.id.iv);
        }
    }

}
