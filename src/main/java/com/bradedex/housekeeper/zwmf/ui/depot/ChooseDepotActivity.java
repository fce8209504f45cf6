/*
 * Lets the user choose rows and counts from a server list for one caller-given position. The
 * intent extras become a query map sent to the presenter, and the presenter returns the result
 * through getData, which keeps a full copy in list and loads the adapter. The search key refills
 * the adapter from that full copy by name, while the adapter's row callbacks change each row's
 * count and chosen flag in place. The confirm button posts a ChooseDepotEvent with the position
 * and the chosen rows of the full list, then closes the screen.
 */
package com.bradedex.housekeeper.zwmf.ui.depot;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.zwmf.adapter.ChooseDepotAdapter;
import com.bradedex.housekeeper.zwmf.bean.ChooseDepotBean;
import com.bradedex.housekeeper.zwmf.contract.ChooseDepotContract;
import com.bradedex.housekeeper.zwmf.event.ChooseDepotEvent;
import com.bradedex.housekeeper.zwmf.presenter.ChooseDepotPresenter;

import hik.business.bbg.appportal.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ChooseDepotActivity extends BaseActivity<ChooseDepotContract.DataView, ChooseDepotPresenter> implements ChooseDepotContract.DataView {
    @BindView(R.id.tv_right)
    TextView btnConfirm;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Request parameters, built once in initView: "type", "configId" and "userId" are always put,
     * even when null, while "formateModel" and "salesPrice" are put only when non-empty.
     */
    private Map<String,String> map = new HashMap<>();
    /**
     * Unfiltered copy of the last server result. Search always filters from this list, so an empty
     * search restores every row.
     */
    private List<ChooseDepotBean.DataBean> list = new ArrayList<>();
    private ChooseDepotAdapter adapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_depot;
    }

    /**
     * 左侧点击
     */
    @Override
    protected void onBackward(View view) {
        super.onBackward(view);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Pan the window instead of resizing it when the keyboard opens over the search field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public ChooseDepotPresenter initPresenter() {
        return new ChooseDepotPresenter(this);
    }

    private String type;
    private String configId;
    private String salesPrice;
    private String formateModel;
    /**
     * Caller's position, 0 when the extra is missing; it is sent back unchanged in the event so
     * the receiver knows which entry the choice belongs to.
     */
    private int position;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.ll_filter)
    LinearLayout llFilter;

    @Override
    protected void initView() {
        setTitle("选择仓库");
        showBackwardViewIco(R.drawable.back_image);
        type=getIntent().getStringExtra("type");
        position = getIntent().getIntExtra("position",0);
        configId=getIntent().getStringExtra("configId");
        salesPrice=getIntent().getStringExtra("salesPrice");
        formateModel=getIntent().getStringExtra("formateModel");

        // The adapter is created before the request is issued, so getData and the search listener
        // always find it set.
        initAdapter();

        map.put("type",type);
        map.put("configId",configId);
        if (!TextUtils.isEmpty(formateModel)){
            map.put("formateModel",formateModel);
        }
        if (!TextUtils.isEmpty(salesPrice)){
            map.put("salesPrice",salesPrice);
        }
        map.put("userId", MyApplication.getUserId_2());
        presenter.getData(map);



        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false for other actions leaves
                // them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//判断是否是“搜索”键
                    KeyboardUtil.hideKeyboard(etSearch);
                    if (TextUtils.isEmpty(etSearch.getText().toString())) {
                        adapter.clear();
                        adapter.addAll(list);
                    } else {
                        List<ChooseDepotBean.DataBean> retList = new ArrayList<>();
                        for(ChooseDepotBean.DataBean bean:list){
                            // Case-sensitive substring match: a query of "2" keeps both "Depot 2"
                            // and "Depot 12".
                            if(bean.getName().contains(etSearch.getText().toString()))
                                retList.add(bean);
                        }
                        adapter.clear();
                        adapter.addAll(retList);
                    }
                    return true;
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        recyclerView.setNestedScrollingEnabled(false);
        adapter=new ChooseDepotAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.xxInterfaceListener(new ChooseDepotAdapter.xxInterFace() {
            @Override
            public void add(int position,String num) {
                ChooseDepotBean.DataBean dataBean = adapter.getItem(position);
                // One above the shown count, capped at the row's quantity. With num "3" and
                // quantity 3 the result stays 3. With quantity 0 it becomes 0 and the row is not
                // marked chosen. A non-numeric num throws NumberFormatException.
                int add=Integer.parseInt(num)+1;
                if (add>dataBean.getQuantity())add=dataBean.getQuantity();
                if (add>0)
                    dataBean.setChoose(true);
                dataBean.setNum(add);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void reduce(int position,String num) {
                ChooseDepotBean.DataBean dataBean = adapter.getItem(position);
                // One below the shown count, floored at 0. With num "1" or "0" the result is 0 and
                // the row is unchosen, but other counts leave the chosen flag as it was.
                int add=Integer.parseInt(num)-1;
                if (add<0)add=0;
                if (add==0)
                    dataBean.setChoose(false);
                dataBean.setNum(add);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void choose(int position) {
                ChooseDepotBean.DataBean dataBean = adapter.getItem(position);
                // Toggles only the chosen flag and leaves the count unchanged.
                dataBean.setChoose(!dataBean.isChoose());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void getData(ChooseDepotBean bean) {
        // The full list is replaced first, so later searches filter the new result, and then the
        // adapter is refilled from it.
        list.clear();
        list.addAll(bean.getData());
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void onError() {

    }

    @OnClick(R.id.tv_right)
    public void onClick() {
        List<ChooseDepotBean.DataBean> chooses=new ArrayList<>();
        // Every row of the full list is checked, so rows hidden by a search still count toward
        // the "nothing chosen" check.
        for (ChooseDepotBean.DataBean dataBean:list){
            if (dataBean.isChoose()){
                chooses.add(dataBean);
            }
        }
        if (ListUtils.isEmpty(chooses)){
            onShowToast("请选择仓库");
            return;
        }
        ChooseDepotEvent event=new ChooseDepotEvent();
        event.position=position;
        // The event carries only the chosen rows from the full list.
        event.list= chooses;
        EventBus.getDefault().post(event);
        finish();
    }
}
