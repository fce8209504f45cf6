/*
 * Shows the processing record of one assessment: a current-node label, an examine-state label, and
 * a vertical list of record entries. All three come from a serializable object that newInstance
 * stores as the "obj" argument. initView finds the views itself, copies the records into a fresh
 * list, and binds that list to a RecordAdapter.
 */
package com.bradedex.housekeeper.environment.ui.assessment;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseFragment;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.adapter.RecordAdapter;
import com.bradedex.housekeeper.environment.bean.AssessmentAuditDetailBean;

import java.util.ArrayList;
import java.util.List;

public class ProcessRecordFragment extends BaseFragment {

    AppCompatTextView tvType;
    AppCompatTextView tvPerson;
    RecyclerView rv;

    private RecordAdapter recordAdapter;

    public static ProcessRecordFragment newInstance(AssessmentAuditDetailBean.ObjBean obj) {
        ProcessRecordFragment processRecordFragment = new ProcessRecordFragment();
        Bundle b = new Bundle();
        b.putSerializable("obj", obj);
        processRecordFragment.setArguments(b);
        return processRecordFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_process_record;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rv = view.findViewById(R.id.rv);
        tvPerson = view.findViewById(R.id.tv_person);
        tvType = view.findViewById(R.id.tv_type);
        // The list starts empty, so the adapter is built even when there are no arguments or no
        // records.
        List<AssessmentAuditDetailBean.ObjBean.RecordListBean> listBeans = new ArrayList<>();
        if (getArguments() != null) {
            AssessmentAuditDetailBean.ObjBean objBean = (AssessmentAuditDetailBean.ObjBean) getArguments().getSerializable("obj");
            if (objBean != null) {
                // The two labels are filled only when there is at least one record; otherwise they
                // keep their layout text.
                if (objBean.getRecordList() != null && objBean.getRecordList().size() > 0) {
                    listBeans.addAll(objBean.getRecordList());
                    // A trailing full-width comma and a trailing full-width colon make the two
                    // labels read as a prefix to the list.
                    tvPerson.setText(objBean.getCurrentNode() + "，");
                    tvType.setText(objBean.getExamineState() + "：");
                }
            }
        }

        recordAdapter = new RecordAdapter(listBeans);
        rv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(recordAdapter);

    }
}
