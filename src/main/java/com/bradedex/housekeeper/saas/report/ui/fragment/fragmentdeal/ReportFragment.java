/*
 * A work order's dispatch step (CheckDetailsActivity's 派发): the finish page's views with
 * whether it is public (tx_is_public), sent to processFollow as a "report" step by
 * ProcessFollowImpl. Written from ReportFragment_ViewBinding and ReportFragmentListener.
 */
package com.bradedex.housekeeper.saas.report.ui.fragment.fragmentdeal;

import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.saas.report.service.impl.ProcessFollowImpl;
import com.bradedex.housekeeper.saas.report.service.listener.ReportFragmentListener;
import com.lidroid.xutils.http.RequestParams;

public class ReportFragment extends FinishFragment implements ReportFragmentListener {

    TextView tx_is_public;

    private boolean isPublic;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tx_is_public) {
            isPublic = !isPublic;
            tx_is_public.setText(isPublic ? "公开" : "不公开");
        } else {
            super.onClick(view);
        }
    }

    @Override
    protected String followType() {
        return "report";
    }

    @Override
    protected boolean putStep(RequestParams params) {
        params.addBodyParameter("isPublic", isPublic ? "1" : "0");
        return true;
    }

    @Override
    protected void send(RequestParams params) {
        new ProcessFollowImpl(getActivity()).getUpFile(params, this);
    }

    @Override
    public void getUpFileonSuccess() {
        done();
    }
}
