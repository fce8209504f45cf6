/*
 * Shows the modules of a task; each row is either finished, with its completion time and score, or
 * pending, with an evaluate button. setData picks the state from whether completeTime is empty. A
 * tap on evaluate reports the row's data position through the callback set by xxInterfaceListener.
 */
package com.bradedex.housekeeper.jzxj.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.jzxj.bean.ModuleBean;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class TaskAdapter extends RecyclerArrayAdapter<ModuleBean.PageBeanBean.ListBean.SlagTaskModuleInfoVOListBean> {

    private Context context;
    /**
     * Null until xxInterfaceListener is called, and evaluate taps are ignored while it is null.
     */
    private xxInterFace listener;

    public TaskAdapter(Context context) {
        super(context);
        this.context = context;

    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooseImgHolder(parent);
    }

    public void xxInterfaceListener(xxInterFace listener) {
        this.listener = listener;
    }

    public class ChooseImgHolder extends BaseViewHolder<ModuleBean.PageBeanBean.ListBean.SlagTaskModuleInfoVOListBean>{
        @BindView(R.id.view) View view;
        @BindView(R.id.tv_evaluate) TextView tvEvaluate;
        @BindView(R.id.tv_name) TextView tvName;
        @BindView(R.id.tv_score) TextView tvScore;
        @BindView(R.id.tv_time) TextView tvTime;
        @BindView(R.id.ll_time) LinearLayout llTime;

        public ChooseImgHolder(ViewGroup parent) {
            super(parent,R.layout.item_task);
            ButterKnife.bind(this,itemView);
        }


        @Override
        public void setData(ModuleBean.PageBeanBean.ListBean.SlagTaskModuleInfoVOListBean bean) {
            super.setData(bean);
            tvName.setText(bean.getModuleName());
            // TextUtils.isEmpty treats both null and "" as pending. A non-empty time with score 90
            // shows the time row and "90分" and hides evaluate, while an empty time hides the time
            // row and shows evaluate and "-分".
            if(!TextUtils.isEmpty(bean.getCompleteTime())){
                llTime.setVisibility(View.VISIBLE);
                tvTime.setText(bean.getCompleteTime());
                tvScore.setText(bean.getTaskModuleScore()+"分");
                tvEvaluate.setVisibility(View.GONE);
            }else{
                llTime.setVisibility(View.GONE);
                tvEvaluate.setVisibility(View.VISIBLE);
                // A pending row shows the placeholder "-分" without reading the module score.
                tvScore.setText("-分");
            }

            // The listener is attached even when tvEvaluate is hidden, but a GONE view takes no
            // taps, so only pending rows can call xx.
            tvEvaluate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(listener!=null){
                        listener.xx(getDataPosition());
                    }
                }
            });


        }
    }

    /**
     * xx gets the data-list position of the row whose evaluate label was tapped.
     */
    public interface xxInterFace{
        void xx(int position);
    }
}
