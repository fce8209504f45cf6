/*
 * Renders the history entries of a report as a timeline of item_report_processing_records rows.
 * For each entry, convert turns the optional parts on or off: a demand note, a review status
 * label, an explanation block, a star rating, a flow of tag chips and the operator's name and
 * phone. It then builds the content text. That text is cut at square brackets, and any segment
 * equal to a replaceInfo value becomes a clickable file name that opens TbsTengXunActivity for
 * that file. replace decides which segments are swapped.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.report.model.ReportLogHistoryBean;
import com.bradedex.housekeeper.report.ui.activity.TbsTengXunActivity;
import com.bradedex.housekeeper.report.ui.widget.AutoLinkTextView;
import com.bradedex.housekeeper.report.ui.widget.CommentStarView;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.FlowLayoutManager;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.NestedRecyclerView;
import com.bradedex.housekeeper.report.ui.widget.flowlayout.SpaceItemDecoration;
import com.bradedex.housekeeper.report.utils.DisplayUtil;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.utils.SpannableStringUtils;

import java.util.Arrays;
import java.util.List;

// 处理记录
public class ReportProcessingRecordsAdapter extends BaseQuickAdapter<ReportLogHistoryBean.HistoryResponsesBean, BaseViewHolder> {

    public ClickInterface clickInterface;

    public ReportProcessingRecordsAdapter() {
        super(R.layout.item_report_processing_records);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportLogHistoryBean.HistoryResponsesBean item) {
        // The first row hides its upper connector and the last row hides its lower one, so a
        // single-entry list shows neither.
        helper.getView(R.id.title_line).setVisibility(helper.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.bottom_line).setVisibility(helper.getLayoutPosition() == getData().size() - 1 ? View.GONE : View.VISIBLE);
        TextView timeView = (TextView) helper.getView(R.id.time);
        TextView personView = (TextView) helper.getView(R.id.person);
        AutoLinkTextView contentView = (AutoLinkTextView) helper.getView(R.id.content);
        CommentStarView mCommentStarView = (CommentStarView) helper.getView(R.id.commentStarView);
        NestedRecyclerView recyclerView = (NestedRecyclerView) helper.getView(R.id.tag_recyclerView);

        TextView shuomingView = helper.getView(R.id.shuoming);
        TextView mTvReview =(TextView)helper.getView(R.id.tv_review);

        TextView sbDemandView =(TextView)helper.getView(R.id.sbDemandView);

        LinearLayout mLlShuoming =helper.getView(R.id.ll_shuoming);

        // The demand line shows only when sbDemandView is non-empty; otherwise it is removed from
        // the layout.
        if(!TextUtils.isEmpty(item.sbDemandView)){
            sbDemandView.setText(item.sbDemandView);
            sbDemandView.setVisibility(View.VISIBLE);
        }else {
            sbDemandView.setVisibility(View.GONE);
        }

        switch (item.complaintAuditNode){  // 1:区域审核通过 2：区域审核拒绝 ；3 总部审核通过 4 总部审核拒绝 ；5：发起结案
            case 1:
                mTvReview.setVisibility(View.VISIBLE);
                mTvReview.setText("区域审核通过");
                mTvReview.setTextColor(0xff14b234);
                break;
            case 2:
                mTvReview.setVisibility(View.VISIBLE);
                mTvReview.setText("区域审核拒绝");
                mTvReview.setTextColor(0xfffa8b15);
                break;
            case 3:
                mTvReview.setVisibility(View.VISIBLE);
                mTvReview.setText("总部审核通过");
                mTvReview.setTextColor(0xff14b234);
                break;
            case 4:
                mTvReview.setVisibility(View.VISIBLE);
                mTvReview.setText("总部审核拒绝");
                mTvReview.setTextColor(0xfffa8b15);
                break;
            case 5:
                mTvReview.setVisibility(View.VISIBLE);
                mTvReview.setText("发起结案");
                mTvReview.setTextColor(0xff333333);
                break;
            // Any code outside 1 to 5 removes the review label. A recycled row therefore never
            // keeps an earlier entry's status.
            default:
                mTvReview.setVisibility(View.GONE);
                break;
        }

        // The explanation block's visibility follows isComplainAudit alone.
        if(item.isComplainAudit){
            mLlShuoming.setVisibility(View.VISIBLE);
        }else {
            mLlShuoming.setVisibility(View.GONE);
        }

        // An empty level hides the stars. Otherwise the level text is parsed as an integer star
        // count, for example "4" gives setStars(4).
        if (TextUtils.isEmpty(item.level)) {
            mCommentStarView.setVisibility(View.GONE);
        } else {
            mCommentStarView.setVisibility(View.VISIBLE);
            mCommentStarView.setStars(Integer.parseInt(item.level));
        }

        // labelName holds comma-separated tags. For example "fast,polite" yields two chips laid
        // out by FlowLayoutManager with 4dp spacing.
        if (!TextUtils.isEmpty(item.labelName)) {
            List<String> list = Arrays.asList(item.labelName.split(","));
            if (list != null && list.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                // A new layout manager and label adapter are created on every bind, so a recycled
                // row never shows the previous entry's tags.
                FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                ReportDetailsLabelAdapter reportDetailsLabelAdapter = new ReportDetailsLabelAdapter(MyApplication.getInstance());
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(new SpaceItemDecoration(DisplayUtil.dip2px(MyApplication.getInstance(), 4)));
                }
                recyclerView.setLayoutManager(flowLayoutManager);
                recyclerView.setAdapter(reportDetailsLabelAdapter);
                reportDetailsLabelAdapter.addAll(list);
            } else {
                recyclerView.setVisibility(View.GONE);
            }
        } else {
            recyclerView.setVisibility(View.GONE);
        }

        timeView.setText(item.operationTime);

        // Name and phone are joined by two spaces, with a missing part becoming "". For example, a
        // name "Li" and no phone gives "Li  ".
        personView.setText((TextUtils.isEmpty(item.userName) ? "" : item.userName) + "  " + (TextUtils.isEmpty(item.userPhone) ? "" : item.userPhone));

        // When both parts are empty the text is just the two spaces. It trims to empty, so the
        // person line is hidden.
        if (!TextUtils.isEmpty(personView.getText().toString().trim())) {
            personView.setVisibility(View.VISIBLE);
        } else {
            personView.setVisibility(View.GONE);
        }

        // The content line is shown only when globbingName has text. It is then rebuilt span by
        // span from that text.
        if (TextUtils.isEmpty(item.globbingName)) {
            contentView.setVisibility(View.GONE);
        } else {
            String globbingName = item.globbingName;
            MLog.e(globbingName);
            // Marks both sides of every bracketed piece with %#, so splitting on %# isolates it
            // with its brackets intact. For example "see [a] now" becomes "see %#[a]%# now" and
            // splits into "see ", "[a]" and " now". Empty segments append nothing.
            String globbingName1 = globbingName.replace("[", "%#[").replace("]", "]%#");
            MLog.e(globbingName1);
            String[] split1 = globbingName1.split("%#");
            // Starts from an empty builder; each segment below is appended in order.
            SpannableStringUtils.Builder bulder = SpannableStringUtils.getBuilder(mContext, "");
            if (split1.length > 0) {
                for (String i : split1) {
                    // A segment is compared whole, brackets included. So "[a]" is swapped only
                    // when some replaceInfo entry has replaceValue exactly "[a]".
                    if (replace(i, item.replaceInfo)) {
                        // Every entry with an equal replaceValue appends its own link, so
                        // duplicates produce repeated links.
                        for (ReportLogHistoryBean.HistoryResponsesBean.ReplaceInfoBean replaceInfo : item.replaceInfo) {
                            if (i.equals(replaceInfo.replaceValue)) {
                                // The file name is wrapped in 《》 and made clickable. The click
                                // opens TbsTengXunActivity with the entry's fileUrl and fileName,
                                // and with down set to false.
                                bulder.append("《" + replaceInfo.fileName + "》").setClickSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(View widget) {
                                        Intent intent = new Intent(mContext, TbsTengXunActivity.class);
                                        intent.putExtra("fileUrl", replaceInfo.fileUrl);
                                        intent.putExtra("fileName", replaceInfo.fileName);
                                        intent.putExtra("down", false);
                                        mContext.startActivity(intent);
                                    }

                                    @Override
                                    public void updateDrawState(TextPaint ds) {
                                        // Applies the laser_color link color without an underline;
                                        // the foreground color set after the span uses the same
                                        // resource.
                                        ds.linkColor = ContextCompat.getColor(mContext, R.color.laser_color);
                                        ds.setUnderlineText(false);
                                    }
                                }).setForegroundColor(ContextCompat.getColor(mContext, R.color.laser_color));
                            }
                        }
                    } else {
                        // Segments with no replacement are kept as plain text.
                        bulder.append(i);
                    }
                }
            }
            contentView.setText(bulder.create());
            contentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true when some entry's replaceValue equals name, and false for a null or empty list,
     * as judged by ListUtils.isEmpty.
     */
    public boolean replace(String name, List<ReportLogHistoryBean.HistoryResponsesBean.ReplaceInfoBean> replaceInfo) {
        if (ListUtils.isEmpty(replaceInfo)) {
            return false;
        }
        for (ReportLogHistoryBean.HistoryResponsesBean.ReplaceInfoBean bean : replaceInfo) {
            if (bean.replaceValue.equals(name)) {
                return true;
            }
        }
        return false;
    }

    public interface ClickInterface {
        void click(int position);
    }

    /**
     * Stores the callback in the public clickInterface field, replacing any earlier one.
     */
    public void setOnClick(ClickInterface click) {
        clickInterface = click;
    }

}
