/*
 * Shows a bottom-anchored dialog that lists the houses of one project, loaded page by page from
 * the house-list API and filtered by the text in the name field. The constructor sets up the
 * adapter and the text watcher, then loads page 1 with no filter. request() builds the query, and
 * its callback either replaces the list (page 1) or appends to it, then records the page and
 * whether more rows may exist. The adapter asks for the next page when it binds the last row,
 * using the shared isLoading, hasMoreData and currentPage fields. Tapping a row passes its
 * position and bean to the callback listener and closes the dialog.
 */
package com.bradedex.housekeeper.ui.widget;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.PeopleHouseEntity;
import com.bradedex.housekeeper.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.ui.activity.people.network.ApiManager;
import com.bradedex.housekeeper.ui.activity.people.network.ApiService;
import com.bradedex.housekeeper.ui.activity.people.network.Retrofits;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;
import com.zhusx.core.app._BaseDialog;
import com.zhusx.core.utils._Lists;

import java.util.HashMap;
import java.util.Map;

public class SelectHouseDialog extends _BaseDialog
{
    @BindView(R.id.edit_name)
    TextView editName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private _BaseRecyclerAdapter<PeopleHouseEntity.ResultBean.ListBean> adapter;
    private BaseActivity activity;
    private String projectId;
    /**
     * The last page whose response arrived. The next scroll-triggered load asks for currentPage +
     * 1.
     */
    private int currentPage = 1;
    /**
     * True from the moment a request is sent until its success or error callback runs; only the
     * last-row paging check reads it.
     */
    private boolean isLoading;
    /**
     * Starts false, so no paging happens until a response brings a non-empty list.
     */
    private boolean hasMoreData;
    /**
     * Counts requests sent; only the reply to the most recent one is applied.
     */
    private int requestSeq;

    public SelectHouseDialog(BaseActivity context, String projectId)
    {
        super(context);
        this.projectId = projectId;
        activity = context;
        setContentView(R.layout.dialog_people_house_select);
        // Must follow setContentView, because the views it looks up live in the inflated layout;
        // before this call editName and recyclerView are null.
        ButterKnife.bind(this);
        _setBackgroundColor(0xffffffff);
        _setGravity(Gravity.BOTTOM);

        adapter = new _BaseRecyclerAdapter<PeopleHouseEntity.ResultBean.ListBean>(R.layout.item_people_select_item)
        {
            @Override
            protected void bindViewHolder(_ViewHolder holder, int position, PeopleHouseEntity.ResultBean.ListBean bean)
            {
                TextView tv_name = holder.getView(R.id.tv_name);
                tv_name.setText(bean.name);
                holder.rootView.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The listener receives the adapter position and the bean. The dialog
                        // closes whether or not a listener is set.
                        if (_callBackListener != null)
                            _callBackListener.callBack(position, bean);
                        dismiss();
                    }
                });

                // Reaching the last item loads the next page
                if (position == getItemCount() - 1)
                {
                    if (isLoading)
                        return;

                    // For example, once page 2 has arrived currentPage is 2, so binding the last
                    // row requests page 3 with the current filter text. An empty page 3 sets
                    // hasMoreData to false and stops further requests.
                    if (hasMoreData)
                        SelectHouseDialog.this.request(editName.getText().toString(), currentPage + 1);
                }

            }
        };
        recyclerView.setAdapter(adapter);

        editName.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2)
            {
                // Every edit restarts at page 1, so the response replaces the list instead of
                // appending. Empty text sends no houseName filter.
                request(charSequence.toString(), 1);
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        });


        // A null name leaves houseName out of the query, so all houses of the project are
        // requested.
        request(null, 1);
    }

    @OnClick({R.id.tv_cancel})
    public void onClick(View v)
    {
        if (v.getId() == R.id.tv_cancel)
            dismiss();
    }

    private void request(String houseName, final int page)
    {
        Map<String, String> map = new HashMap<>();
        map.put("userId", MyApplication.getUserId_2());
        map.put("projectId", projectId);
        if (!TextUtils.isEmpty(houseName))
            map.put("houseName", houseName);
        // Page numbers start at 1 and the page size is fixed at 20. Both are sent as strings
        // because the map holds only strings.
        map.put("pageNumber", page + "");
        map.put("pageSize", "20");
        // Set before sending, so a last-row bind during a pending request does not send a
        // duplicate.
        isLoading = true;
        final int seq = ++requestSeq;

        SubscriberOnNextListener listener = new SubscriberOnNextListener<PeopleHouseEntity>()
        {
            @Override
            public void onNext(PeopleHouseEntity object)
            {
                if (seq != requestSeq)
                    return;
                isLoading = false;
                // Only an empty page ends paging. Any non-empty page, even one shorter than 20
                // rows, allows one more request.
                if (_Lists.isEmpty(object.result.list))
                    hasMoreData = false;
                else
                    hasMoreData = true;

                if (page == 1)
                    adapter._setItemToUpdate(object.result.list);
                else
                    adapter._addItemToUpdate(object.result.list);

                // Updated only on success. After an error the same page is requested again the
                // next time the last row binds.
                currentPage = page;
            }

            @Override
            public void onError(String code, String msg)
            {
                // An error leaves the list and hasMoreData as they were.
                if (seq != requestSeq)
                    return;
                isLoading = false;
            }
        };
        ApiManager.getInstance().request(Retrofits.createApi(ApiService.class).getHouseList(map), listener);

    }

}
