/*
 * Builds a filter form for charge records. Two date fields open a DatePickerDialog and show the
 * picked day as yyyy-MM-dd. A grid of pay types allows one choice at a time. A second grid is
 * backed by a building list that is reloaded from the server by a POST each time the fragment
 * resumes. The grid adapters keep references to buildListBeanList and selectBeanList, so the
 * fragment changes those lists in place and hands them back to the adapter.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.pay_cost;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.BuildingBean;
import com.bradedex.housekeeper.housemanger.bean.BuildingListBean;
import com.bradedex.housekeeper.housemanger.bean.SelectBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.MyGridView;
import com.bradedex.housekeeper.housemanger.ui.adapter.SelectPayTypeAdapter;
import com.bradedex.housekeeper.housemanger.ui.adapter.SelectPuItemAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.jinke.com.library.Config.AppKeyConfig;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.base.BaseFragmentV4;
import www.jinke.com.library.base.BasePresenter;
import www.jinke.com.library.bean.PageInfo;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ToastUtils;
import www.jinke.com.library.widget.StringDialogCallback;

public class ChargesChoiceFragment extends BaseFragmentV4 implements View.OnClickListener {
    private MyGridView category,paytype,state;
    private SelectPuItemAdapter categoryAdapter;
    private SelectPayTypeAdapter payTypeAdapter;
    private TextView startTime;
    private TextView endTime;
    private EditText sponsor;
    private String projectId;
    private UserInfo userInfo;
    /**
     * Passed by reference to categoryAdapter; onResume clears it before each building request.
     */
    private List<BuildingBean.DataBean.BuildListBean> buildListBeanList = new ArrayList<>();
    /**
     * Shared with payTypeAdapter, which is created before the three options are added.
     */
    private List<SelectBean> selectBeanList = new ArrayList<>();
    /**
     * Shared by both date pickers, so these fields hold whichever date was picked last.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private String time;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_charges_choice;
    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        startTime = (TextView) contentView.findViewById(R.id.pu_startTime);
        endTime = (TextView) contentView.findViewById(R.id.pu_endTime);
        category = (MyGridView) contentView.findViewById(R.id.category);
        paytype = (MyGridView) contentView.findViewById(R.id.paytype);
        startTime.setOnClickListener(this);
        endTime.setOnClickListener(this);
        categoryAdapter = new SelectPuItemAdapter(getActivity(),buildListBeanList);
        category.setAdapter(categoryAdapter);
        payTypeAdapter = new SelectPayTypeAdapter(getActivity(),selectBeanList);
        paytype.setAdapter(payTypeAdapter);
        // Order matters: positions 0, 1 and 2 in the click handler refer to Alipay, WeChat and
        // Other.
        SelectBean selectBean = new SelectBean();
        selectBean.setName("支付宝");
        selectBeanList.add(selectBean);
        SelectBean selectBean1 = new SelectBean();
        selectBean1.setName("微信");
        selectBeanList.add(selectBean1);
        SelectBean selectBean2 = new SelectBean();
        selectBean2.setName("其他");
        selectBeanList.add(selectBean2);
        category.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        paytype.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection: every flag is cleared before the tapped one is set, e.g.
                // tapping position 1 leaves only WeChat selected.
                for(SelectBean bean : selectBeanList){
                    bean.setSelect(false);
                }
                selectBeanList.get(position).setSelect(true);
                payTypeAdapter.setData(selectBeanList);
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        userInfo = CommonlyUtils.getUserInfo(getActivity());
        String leftOrgId = userInfo.getLeftOrgId();
        projectId = StringUtils.isEmpty(leftOrgId) ? userInfo.getLeftOrgId() : leftOrgId;
        buildListBeanList.clear();
        getBuilding();
    }

    public void selecterTime(TextView textView) {

        // The dialog opens on today's date, and the chosen date is written into the TextView
        // passed in.
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getActivity(),new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mYear = year;
                mMonth = month;
                mDay = dayOfMonth;
                // DatePicker months are zero-based, so one is added; month index below 9 means a
                // one-digit month, e.g. index 8 gives "09" and day 5 gives "05".
                String mMonthS = String.valueOf(mMonth + 1);
                String mDayS = String.valueOf(mDay);
                if (mMonth < 9) {
                    mMonthS = "0" + String.valueOf(mMonth + 1);
                }
                if (mDay < 10) {
                    mDayS = "0" + String.valueOf(mDay);
                }
                time  = mYear + "-" + mMonthS + "-" + mDayS;
                textView.setText(time);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        // Both date fields share this listener, and the view id decides which TextView receives
        // the date.
        if(v.getId() == R.id.pu_startTime){
            selecterTime(startTime);
        }else if(v.getId() == R.id.pu_endTime){
            selecterTime(endTime);
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }
    /**
     * Serializes page one, ascending, with page size 999 to JSON, so the server returns up to 999
     * buildings in a single page.
     */
    private String pageInfo(int pageIndex) {
        PageInfo pageInfo = new PageInfo();
        pageInfo.setCurrentPage(pageIndex);
        pageInfo.setOrder("asc");
        pageInfo.setPageSize(999);
        String s = new Gson().toJson(pageInfo);
        return s;
    }
    private void getBuilding(){
        // Caching is off, so each onResume sends a fresh request with the project id, the building
        // token and the paging JSON.
        PostRequest request = OkGo.post(UrlConfig.getBuilding() + "BuildingOwner/housePaying/")
                  .params("projectId", projectId, new boolean[0])
                  .params("token", AppKeyConfig.getBuildingKey(getActivity()), new boolean[0])
                  .params("PageInfoVo", pageInfo(1), new boolean[0])
                  .cacheMode(CacheMode.NO_CACHE);

        // StringDialogCallback shows a progress dialog with this message while the request runs.
        request.execute(new StringDialogCallback(getActivity(), "正在获取房屋中") {
            @Override
            public void onSuccess(String body, Call call, Response response) {
                try {
                    Log.e("housePaying", body);
                    BuildingListBean buildingListBean = GsonUtils.parseFromJson(body, BuildingListBean.class);
                    // A body that parses to null and a result with no building list both lead to
                    // the same "no building info" toast; a parse exception is only logged.
                    if (buildingListBean != null) {
                        if (buildingListBean.getBuildList() == null){
                            ToastUtils.show(ChargesChoiceFragment.this.getActivity(),"未能获取到楼栋信息");
                        } else {
                            for (BuildingListBean.BuildListBean build : buildingListBean.getBuildList()) {
                                BuildingBean.DataBean.BuildListBean item = new BuildingBean.DataBean.BuildListBean();
                                item.setBuildId(build.getBuildId());
                                item.setBuildName(build.getBuildName());
                                buildListBeanList.add(item);
                            }
                            categoryAdapter.notifyDataSetChanged();
                        }
                    } else {
                        ToastUtils.show(ChargesChoiceFragment.this.getActivity(),"未能获取到楼栋信息");
                    }
                } catch (Exception e) {
                    Log.e("printStackTrace", "Exception: " + Log.getStackTraceString(e));
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The parent handling runs first, then a network-error toast is shown.
                super.onError(call, response, e);
                ToastUtils.show(ChargesChoiceFragment.this.getActivity(),"网络错误");
            }
        });
    }


}
