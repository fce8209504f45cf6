/*
 * Lets the user enter an actual count for each selected document in a hand-over, in rows from
 * item_information_select_list. The base adapter builds a ViewHolder that caches the name,
 * expected amount, count EditText and completeness views, and setData binds getItem(position) to
 * them. Typed counts are written back into the bound item through setProjectNum, so the adapter's
 * own data list holds the user's input. Tapping the completeness text hides the keyboard and
 * reports the row to mOnItemClickListener.
 */
package com.bradedex.cjcy.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.SearchResultBean;
import com.bradedex.cjcy.utils.SoftInputUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.utils.StringUtils;

/**
 * 资料交接选择资料list
 */
public class InformationSelectListAdapter extends AFinalRecyclerViewAdapter<SearchResultBean.DataBean.PageBeanBean.ListBean, InformationSelectListAdapter.ViewHolder>{

    public InformationSelectListAdapter(Activity activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(m_Inflater.inflate(R.layout.item_information_select_list, parent, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position, getItem(position));

    }

    public class ViewHolder extends BaseRecyclerViewHolder{

        TextView tvProject;//项目
        TextView tvProjectNum;//项目数量
        EditText edtPractical;//实际数量
        TextView tvProjectIsFull;//项目是否齐全
        TextWatcher practicalWatcher;


        public ViewHolder(View itemView) {
            super(itemView);

            tvProject = (TextView) itemView.findViewById(R.id.tv_project);
            tvProjectNum = (TextView) itemView.findViewById(R.id.tv_project_num);
            edtPractical = (EditText) itemView.findViewById(R.id.edt_practical);
            tvProjectIsFull = (TextView) itemView.findViewById(R.id.tv_project_is_full);

        }

        public void setData(final int position, final SearchResultBean.DataBean.PageBeanBean.ListBean item){
            // Name and expected amount are written without an emptiness check, so a null value
            // shows as the text "null".
            tvProject.setText(""+item.getDocumentName());
            tvProjectNum.setText(""+item.getDocumentAmount());
            if(!StringUtils.isEmpty(item.getIsFull())){
                tvProjectIsFull.setText(""+item.getIsFull());
            }else{
                tvProjectIsFull.setText("");
            }
            // Only afterTextChanged does work; the other two callbacks are required by TextWatcher
            // and left empty. The item it writes to is the one captured at this bind.
            if (practicalWatcher != null) {
                edtPractical.removeTextChangedListener(practicalWatcher);
            }
            practicalWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // only user input is stored, not the setText below
                    if (edtPractical.hasFocus()){
                        item.setProjectNum(s.toString());
                    }
                }
            };
            edtPractical.addTextChangedListener(practicalWatcher);
            // The field is always reset from the item, to an empty string when getProjectNum is
            // empty, so a recycled row shows this item's count; e.g. an item with projectNum "4"
            // shows 4.
            if(!StringUtils.isEmpty(item.getProjectNum())){
                edtPractical.setText(""+item.getProjectNum());
            }else{
                edtPractical.setText("");
            }


            // The callback receives the item whose projectNum may already hold the count typed
            // into this row.
            tvProjectIsFull.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoftInputUtils.hideKeyboard(tvProjectIsFull);//隐藏键盘
                    if(mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });

        }

    }
}
