/*
 * Lists people in a search result, one row per DataBean, showing the user name and phone number.
 * Each row's holder is created with the item_search_onloan layout and its views are connected by
 * id. The adapter adds no state of its own beyond what RecyclerArrayAdapter keeps.
 */
package com.bradedex.housekeeper.zwmf.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.OnLoanListBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SearchOnLoanAdapter extends RecyclerArrayAdapter<OnLoanListBean.DataBean> {
    private Context context;

    public SearchOnLoanAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ChooseDepotHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseDepotHolder(parent);
    }

    public class ChooseDepotHolder extends BaseViewHolder<OnLoanListBean.DataBean> {


        @BindView(R.id.tv_user)
        TextView tvUser;
        @BindView(R.id.tv_tel)
        TextView tvTel;

        public ChooseDepotHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_onloan);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void setData(OnLoanListBean.DataBean list) {
            // setData copies the bean's values straight into the two text views. A row therefore
            // shows only what the bean held when it was bound.
            super.setData(list);
            tvUser.setText(list.getUserName());
            tvTel.setText(list.getPhone());

        }
    }


}
