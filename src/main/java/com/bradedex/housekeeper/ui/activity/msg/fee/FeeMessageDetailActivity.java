/*
 * Shows the figures of one fee item, taken from two serializable intent extras: "data" holds the
 * item's values and "bean" the message it belongs to. The message's type id picks the first label
 * and value: region name for "1", project name otherwise. It also picks the money format: amounts
 * with a "万" suffix for "1" and "2", a "￥" prefix for every other type.
 */
package com.bradedex.housekeeper.ui.activity.msg.fee;

import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.FeeMessageBean;
import com.bradedex.housekeeper.saas.report.bean.FeeMessageItemBean;

public class FeeMessageDetailActivity extends BaseActivity {


    private FeeMessageItemBean.ListDataBean mData;
    private FeeMessageBean.ListDataBean mBean;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_fee_msg_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        setTitle("收费详情");
        showBackwardViewIco(R.drawable.equipment_back_ico);


        // Both extras must be present, because their getters are called without null checks below.
        mData = (FeeMessageItemBean.ListDataBean) getIntent().getSerializableExtra("data");
        mBean = (FeeMessageBean.ListDataBean) getIntent().getSerializableExtra("bean");
        // getType_id() must not be null, since equals is called on it. Types "2" and any other
        // value fill the first row the same way.
        if(mBean.getType_id().equals("1")){
            ((TextView) findViewById(R.id.info0)).setText(mData.getRegionName());
            ((TextView) findViewById(R.id.title0)).setText("区域公司名称");
        }else if(mBean.getType_id().equals("2")){
            ((TextView) findViewById(R.id.info0)).setText(mData.getProjectName());
            ((TextView) findViewById(R.id.title0)).setText("项目名称");
        }else{
            ((TextView) findViewById(R.id.info0)).setText(mData.getProjectName());
            ((TextView) findViewById(R.id.title0)).setText("项目名称");
        }

        ((TextView) findViewById(R.id.info1)).setText(mData.getRank());
        ((TextView) findViewById(R.id.info3)).setText(mData.getCurMonthRate());
        ((TextView) findViewById(R.id.info5)).setText(mData.getCurYearRate());
        ((TextView) findViewById(R.id.info7)).setText(mData.getIncomingHstRate());

        ((TextView) findViewById(R.id.time)).setText(String.format("%s至%s", mBean.getStartTime(), mBean.getEndTime()));
        // Example: a curMonth of 12.5 shows as "12.5万" for type "1" or "2", and as "￥12.5" for
        // type "3".
        if(mBean.getType_id().equals("1")||mBean.getType_id().equals("2")){
            ((TextView) findViewById(R.id.info2)).setText(mData.getCurMonth()+"万");
            ((TextView) findViewById(R.id.info4)).setText(mData.getCurYear()+"万");
            ((TextView) findViewById(R.id.info6)).setText(mData.getIncomingHst()+"万");
        }else {
            ((TextView) findViewById(R.id.info2)).setText("￥" +mData.getCurMonth());
            ((TextView) findViewById(R.id.info4)).setText("￥" + mData.getCurYear());
            ((TextView) findViewById(R.id.info6)).setText("￥" + mData.getIncomingHst());
        }
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }

}
