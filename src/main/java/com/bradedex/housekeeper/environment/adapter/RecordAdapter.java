/*
 * Draws an audit history as a vertical timeline in a RecyclerView, one record per row, through
 * BaseQuickAdapter's convert. The row position decides which connector pieces show, so the first
 * and last rows end the line. Each record's optional note shows or hides the adjustment block. The
 * numeric state then picks the role text, a state label with its color, and whether the person
 * line appears. The creation time is set last.
 */
package com.bradedex.housekeeper.environment.adapter;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.bean.AssessmentAuditDetailBean;

import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<AssessmentAuditDetailBean.ObjBean.RecordListBean, BaseViewHolder> {

    /**
     * Keeps the constructor's list so convert can tell which position is the last one. It is the
     * same list object handed to BaseQuickAdapter.
     */
    private List<AssessmentAuditDetailBean.ObjBean.RecordListBean> data;

    public RecordAdapter(List<AssessmentAuditDetailBean.ObjBean.RecordListBean> data) {
        super(R.layout.item_record_layout, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssessmentAuditDetailBean.ObjBean.RecordListBean item) {
        AppCompatTextView tv_top_view = (AppCompatTextView) helper.getView(R.id.tv_top_view);
        AppCompatTextView tv_bottom_view = (AppCompatTextView) helper.getView(R.id.tv_bottom_view);
        View view_line = helper.getView(R.id.view_line);
        // The first row hides its top connector, the last row hides its bottom connector and line,
        // and middle rows show all three. Position 0 is checked first, so with a single record the
        // bottom connector and line stay visible.
        if (helper.getLayoutPosition() == 0) {
            tv_top_view.setVisibility(View.INVISIBLE);
            tv_bottom_view.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
        } else {
            if (helper.getLayoutPosition() == data.size() - 1) {
                tv_top_view.setVisibility(View.VISIBLE);
                tv_bottom_view.setVisibility(View.INVISIBLE);
                view_line.setVisibility(View.INVISIBLE);
            } else {
                tv_top_view.setVisibility(View.VISIBLE);
                tv_bottom_view.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.VISIBLE);
            }
        }
        // BaseQuickAdapter's setGone(id, true) shows a view and setGone(id, false) removes it. A
        // null or empty note therefore hides the adjustment block, and any other note shows it
        // with the note text.
        if (TextUtils.isEmpty(item.getNote())) {
            helper.setGone(R.id.ll_adjust, false);
        } else {
            helper.setGone(R.id.ll_adjust, true);
            helper.setText(R.id.tv_note, item.getNote());
        }
        // Joins nickname and phone with two spaces, for example "Li  13800000000". A null part
        // prints as the text "null".
        helper.setText(R.id.tv_user, item.getNickname() + "  " + item.getUserPhone());

        // The numeric state picks the row's wording. 0 and 1 are review results (not approved in
        // red, approved in green) labelled with a reviewer. 2 and 3 are an assessment submitted
        // and redone, labelled with an assessor. 4 is pending review in amber and 5 is waiting to
        // be submitted, and both remove the person line. 6 greys out the role name and removes the
        // person line, state label and adjustment block. Any other value changes none of these
        // views.
        switch (item.getState()) {
            case 0:
                // Each of states 0 to 5 makes tv_state visible again, because a holder last used
                // for a state 6 row arrives with it removed.
                helper.setGone(R.id.tv_state, true);
                helper.setGone(R.id.ll_person, true);
                helper.setText(R.id.tv_person, item.getUserRolesNames() + "：");
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.them_jk_red));
                helper.setText(R.id.tv_state, "（审核不通过）");
                helper.setTextColor(R.id.tv_person, ContextCompat.getColor(mContext, R.color.color_333333));
                helper.setText(R.id.tv_in_person, "审核人：");
                break;
            case 1:
                helper.setGone(R.id.tv_state, true);
                helper.setGone(R.id.ll_person, true);
                helper.setText(R.id.tv_person, item.getUserRolesNames() + "：");
                helper.setText(R.id.tv_state, "（审核通过）");
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.color_459920));
                helper.setTextColor(R.id.tv_person, ContextCompat.getColor(mContext, R.color.color_333333));
                helper.setText(R.id.tv_in_person, "审核人：");
                break;
            case 2:
                helper.setGone(R.id.tv_state, true);
                helper.setGone(R.id.ll_person, true);
                helper.setText(R.id.tv_person, item.getUserRolesNames() + "：");
                helper.setTextColor(R.id.tv_person, ContextCompat.getColor(mContext, R.color.color_333333));
                helper.setText(R.id.tv_state, "（提交评估）");
                helper.setText(R.id.tv_in_person, "评估人：");
                break;
            case 3:
                helper.setGone(R.id.tv_state, true);
                helper.setGone(R.id.ll_person, true);
                helper.setText(R.id.tv_person, item.getUserRolesNames() + "：");
                helper.setTextColor(R.id.tv_person, ContextCompat.getColor(mContext, R.color.color_333333));
                helper.setText(R.id.tv_state, "（重新评估）");
                helper.setText(R.id.tv_in_person, "评估人：");
                break;
            case 4:
                helper.setGone(R.id.tv_state, true);
                helper.setText(R.id.tv_person, item.getUserRolesNames() + "：");
                helper.setTextColor(R.id.tv_person, ContextCompat.getColor(mContext, R.color.color_333333));
                helper.setText(R.id.tv_state, "（待审核）");
                helper.setTextColor(R.id.tv_state, ContextCompat.getColor(mContext, R.color.color_f2a83a));
                helper.setGone(R.id.ll_person, false);
                break;
            case 5:
                helper.setGone(R.id.tv_state, true);
                helper.setText(R.id.tv_person, item.getUserRolesNames() + "：");
                helper.setTextColor(R.id.tv_person, ContextCompat.getColor(mContext, R.color.color_333333));
                helper.setText(R.id.tv_state, "（待提交）");
                helper.setGone(R.id.ll_person, false);
                break;
            case 6:
                helper.setText(R.id.tv_person, item.getUserRolesNames());
                helper.setTextColor(R.id.tv_person, Color.parseColor("#B3B3B3"));
                helper.setGone(R.id.ll_person, false);
                helper.setGone(R.id.tv_state, false);
                // This runs after the note check above, so for state 6 it overrides that choice
                // and hides the adjustment block even when a note exists.
                helper.setGone(R.id.ll_adjust, false);
                break;
        }
        helper.setText(R.id.tv_time, item.getCreateTime());
    }
}
