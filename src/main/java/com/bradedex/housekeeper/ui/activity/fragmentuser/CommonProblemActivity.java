/*
 * Shows a searchable, paged list of common questions whose answers expand when the title is
 * tapped. Every request goes through getMap, which writes the page number and optional search text
 * into the shared map and asks the presenter. The presenter answers through onCommonProblemBean,
 * which appends to list. Page 1 requests (start, refresh, search) clear list first, while
 * load-more keeps it, so pages accumulate.
 */
package com.bradedex.housekeeper.ui.activity.fragmentuser;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.CommonProblemBean;
import com.bradedex.housekeeper.presenter.CommonProblemPresenter;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.view.ICommonProblemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

public class CommonProblemActivity extends BaseActivity<ICommonProblemView, CommonProblemPresenter> implements ICommonProblemView, OnRefreshListener, OnLoadMoreListener{


    @BindView(R.id.smart_view)
    SmartRefreshLayout smart_view; //刷新控件
    @BindView(R.id.rv_problem_list)
    RecyclerView rv_problem_list; //列表
    @BindView(R.id.tx_search_btn)
    TextView tx_search_btn; //搜索按钮
    @BindView(R.id.ed_search_input)
    EditText ed_search_input; //输入框

    /**
     * Backing data of the adapter; it is only cleared and appended to in place, never replaced, so
     * the adapter keeps seeing the same list.
     */
    List<CommonProblemBean.CommonListBean> list = new ArrayList<>();
    BaseQuickAdapter<CommonProblemBean.CommonListBean,BaseViewHolder> adapter;

    /**
     * Page number sent with the next request; reset to 1 by refresh and search, raised by one per
     * load-more.
     */
    private int page = 1;

    @Override
    public CommonProblemPresenter initPresenter() {
        return new CommonProblemPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initView() {
        setTitle("常见问题");
        showBackwardViewIco(R.drawable.equipment_back_ico);
        smart_view.setOnLoadMoreListener(this);
        smart_view.setOnRefreshListener(this);
        ed_search_input.setHint("请输入问题关键字");

        initAdapter();
    }

    private void initAdapter() {

        getMap(page);
        rv_problem_list.setLayoutManager(new LinearLayoutManager(this));

        adapter = new BaseQuickAdapter<CommonProblemBean.CommonListBean, BaseViewHolder>(R.layout.item_common_problem,list) {
            @Override
            protected void convert(BaseViewHolder helper, CommonProblemBean.CommonListBean item) {
                TextView tx_title = helper.itemView.findViewById(R.id.tx_question_title);
                TextView tx_content = helper.itemView.findViewById(R.id.tx_question_content);
                tx_content.setText(item.getContent());
                tx_title.setText(item.getTitle());
                // Answer visibility comes from the item's own show flag, so the expanded state
                // survives row recycling.
                tx_content.setVisibility(item.isShow() ? View.VISIBLE : View.GONE);
                tx_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping the flag and redrawing all rows opens a collapsed answer or
                        // closes an open one; other items keep their state.
                        item.setShow(!item.isShow());
                        notifyDataSetChanged();
                    }
                });
            }
        };

        rv_problem_list.setAdapter(adapter);
    }

    @Override
    @OnClick({R.id.tx_search_btn})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tx_search_btn: //查询
                // Clearing the map drops a title left from an earlier search, so a blank box now
                // means an unfiltered list.
                map.clear();
                page = 1;
                list.clear();
                getMap(page);
                break;

        }
    }



    @Override
    protected void onBackward(View b) {
        super.onBackward(b);
        finish();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Ends the loading animation after 1000 ms regardless of when the response arrives.
        smart_view.finishLoadMore(1000);
        page = page + 1;
        getMap(page);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
       smart_view.finishRefresh(1000);
       map.clear();
       page = 1;
       list.clear();
       getMap(page);
    }

    public void getMap(int page){
        // pageInfo is overwritten on each call. title is added only when the trimmed input is
        // non-empty, so '  wifi ' is sent as 'wifi' and spaces alone send no title.
        map.put("pageInfo", CommonlyUtils.pageInfo(page));
        if (!StringUtils.isEmpty(ed_search_input.getText().toString().trim())){
             map.put("title",ed_search_input.getText().toString().trim());
        }
        presenter.getCommonList(map);
    }

    /**
     * Request parameters reused by every getMap call; as a field initializer it exists before
     * initView runs, even though it is declared below.
     */
    SortedMap<String,String> map = new TreeMap<>();

    @Override
    public void onCommonProblemBean(CommonProblemBean bean) {
        list.addAll(bean.getCommonList());
        adapter.notifyDataSetChanged();
    }
}
