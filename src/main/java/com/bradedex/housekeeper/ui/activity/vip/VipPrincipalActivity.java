/*
 * Lists the candidates for a house's main or direct person in charge and returns the one the user
 * taps. The "type", "current" and "code" extras drive the title, the check mark and the request.
 * The request runs once, from initView. With type "1" the main-charge rows are set first and the
 * direct-charge rows are appended after them; any other type shows only direct-charge rows. A tap
 * hands the whole row back as the "data" result and closes the screen.
 */
package com.bradedex.housekeeper.ui.activity.vip;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.bean.VipChargeListEntity;
import com.bradedex.housekeeper.http.network.LoadData;
import com.bradedex.housekeeper.http.network.SimpleHttpLoadingListener;
import com.zhusx.core.adapter._BaseAdapter;
import com.zhusx.core.adapter._BaseFilterAdapter;
import com.zhusx.core.interfaces.IHttpResult;
import com.zhusx.core.network.HttpRequest;

import java.util.HashMap;
import java.util.Map;

public class VipPrincipalActivity extends BaseActivity {

    /**
     * The id of the currently chosen person, read from the "current" extra; the row with an equal
     * id shows the selected check.
     */
    String selectId;
    /**
     * "1" means main person in charge and anything else means direct; the value is used for the
     * title, the list layout and the request.
     */
    String type;
    String houseCode;

    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.listView)
    ListView listView;

    LoadData<VipChargeListEntity> loadData;
    _BaseAdapter<VipChargeListEntity.ListBean> adapter;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_vip_principal;
    }

    @Override
    protected void initView() {
        type=getIntent().getStringExtra("type");
        selectId=getIntent().getStringExtra("current");

        if("1".equals(type)){
            setTitle("主要负责人");
        }else {
            setTitle("直接负责人");
        }

        showBackwardView("", true);

        houseCode = getIntent().getStringExtra("code");

        // The filter adapter is built with both the list view and the search box, besides the row
        // layout.
        listView.setAdapter(adapter = new _BaseFilterAdapter<VipChargeListEntity.ListBean>(
                R.layout.item_vip_principal, listView, editMessage) {
            @Override
            public void bindViewHolder(_BaseAdapter.ViewHolder holder, int position, final VipChargeListEntity.ListBean s) {

                ((TextView) holder.getView(R.id.tv_name)).setText(s.userName);
                ((TextView) holder.getView(R.id.tv_phone)).setText(s.userPhone);
                ((TextView) holder.getView(R.id.tv_typeName)).setText(s.roleName);

                // Calls equals on the row's id, so every row must carry a non-null id; a null
                // selectId just leaves all rows unchecked.
                if(s.id.equals(selectId)){
                    ((ImageView) holder.getView(R.id.check)).setImageResource(R.drawable.shortselect);
                }else {
                    ((ImageView) holder.getView(R.id.check)).setImageResource(R.drawable.shortunselect);
                }

                holder.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Hands the tapped row back under "data" with RESULT_OK, so the screen
                        // that started this one for a result receives the choice.
                        setResult(RESULT_OK,new Intent().putExtra("data",s));
                        finish();
                    }
                });
            }
        });

        loadData = new LoadData<>(LoadData.Api.vipChargeList, this);
        loadData._setOnLoadingListener(new SimpleHttpLoadingListener<VipChargeListEntity>() {
            @Override
            public void onLoadComplete(LoadData.Api api, HttpRequest request, IHttpResult<VipChargeListEntity> result) {
                // Each row gets a copy of its group's name and role before display. For example,
                // type "1" with 2 main rows and 3 direct rows shows 5 rows, with the main ones
                // first.
                if("1".equals(type)) {

                    for (int i=0;i<result.getData().mainCharge.list.size();i++){
                        result.getData().mainCharge.list.get(i).name=result.getData().mainCharge.name;
                        result.getData().mainCharge.list.get(i).role=result.getData().mainCharge.role;
                    }

                    adapter._setItemToUpdate(result.getData().mainCharge.list);
                }

                // Runs for every type, so direct-charge rows always appear, added after whatever
                // the list already holds.
                for (int i=0;i<result.getData().directCharge.list.size();i++){
                    result.getData().directCharge.list.get(i).name=result.getData().directCharge.name;
                    result.getData().directCharge.list.get(i).role=result.getData().directCharge.role;
                }

                adapter._addItemToUpdate(result.getData().directCharge.list);
            }
        });

        refreshData();
    }

    @Override
    @OnClick({R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.tv_search:

                break;
        }
    }


    @Override
    protected void onBackward(View view) {
        finish();
    }


    /**
     * The house code and type come straight from the launching intent; a missing extra is sent as
     * null.
     */
    public void refreshData() {
        Map map = new HashMap();
        map.put("housesCode", houseCode);
        map.put("type", type);//负责人:1:主要负责人；2直接负责人
        loadData._refreshData(map);
    }


    @Override
    public BasePresenter initPresenter() {
        return null;
    }
}
