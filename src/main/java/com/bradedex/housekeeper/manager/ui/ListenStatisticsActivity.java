/*
 * Shows two panels of statistics, current and history, plus a list of per-label ratios, either for
 * the signed-in user alone or for the whole project. initView sets type to 1 and calls getData,
 * which sends a statistics request and a label request built from type and isMy. When the type-1
 * statistics reply arrives, it fills the current panel, switches type to 2 and calls getData
 * again. The type-2 reply then fills the history panel and closes the loading dialog. The member
 * and pet tabs restart that chain with a different scope, and the underlined counts open
 * ListenListActivity filtered by kind and period.
 */
package com.bradedex.housekeeper.manager.ui;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.ToastUtils;
import com.bradedex.housekeeper.manager.bean.ListenLabelBean;
import com.bradedex.housekeeper.manager.bean.ListenStatisticsBean;
import com.bradedex.housekeeper.manager.constract.ListenStatisticsConstract;
import com.bradedex.housekeeper.manager.http.HttpUtils;
import com.bradedex.housekeeper.manager.presenter.ListenStatisticsPresenter;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.bradedex.com.library.utils.CommonlyUtils;

public class ListenStatisticsActivity extends BaseActivity<ListenStatisticsConstract.View, ListenStatisticsPresenter> implements ListenStatisticsConstract.View {

    /**
     * These fields are package-visible so ListenStatisticsActivity_ViewBinding can assign them,
     * and they are null again after its unbind.
     */
    @BindView(R.id.member)
    TextView member;
    @BindView(R.id.pet)
    TextView pet;
    @BindView(R.id.viewPet)
    View viewPet;
    @BindView(R.id.viewMember)
    View viewMember;
    @BindView(R.id.current)
    View current;
    @BindView(R.id.currentHint)
    TextView currentHint;
    @BindView(R.id.currentTotal)
    TextView currentTotal;
    @BindView(R.id.currentUnfinish)
    TextView currentUnfinish;
    @BindView(R.id.currentFinish)
    TextView currentFinish;
    @BindView(R.id.currentRatio)
    TextView currentRatio;
    @BindView(R.id.currentListen)
    TextView currentListen;
    @BindView(R.id.currentDay)
    TextView currentDay;
    @BindView(R.id.rlCurrent)
    RelativeLayout rlCurrent;
    @BindView(R.id.history)
    View history;
    @BindView(R.id.historyHint)
    TextView historyHint;
    @BindView(R.id.historyTotal)
    TextView historyTotal;
    @BindView(R.id.historyUnfinish)
    TextView historyUnfinish;
    @BindView(R.id.historyFinish)
    TextView historyFinish;
    @BindView(R.id.historyRatio)
    TextView historyRatio;
    @BindView(R.id.historyListen)
    TextView historyListen;
    @BindView(R.id.rlHistory)
    RelativeLayout rlHistory;
    @BindView(R.id.label)
    View label;
    @BindView(R.id.labelHint)
    TextView labelHint;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.historyDay)
    TextView historyDay;

    @BindView(R.id.view)
    View view;


    /**
     * The statistics round in flight: 1 fills the current panel and 2 the history panel.
     * getListenStatisticsNext reads it when a reply arrives, so it must be set before getData.
     */
    private int type;

    /**
     * true requests the signed-in user's own data (role 1 plus their user id), and false requests
     * the whole project (role 2). It is also passed on to ListenListActivity.
     */
    private boolean isMy;

    /**
     * Shows one row per label with its name, ratio text and a progress bar. Each label reply
     * replaces the whole list.
     */
    private BaseQuickAdapter<ListenLabelBean, BaseViewHolder> labelAdapter;

    /**
     * Statistics requests sent and not yet answered, and how many of those belong to a chain
     * that has since been restarted and whose replies are to be skipped.
     */
    private int pendingRounds;
    private int staleRounds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public ListenStatisticsPresenter initPresenter() {
        return new ListenStatisticsPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("聆听计划");
        showBackwardViewIco(R.drawable.back_image);
        // setFlags replaces every paint flag with underline alone, so anti-aliasing is switched
        // back on right after. The underline marks the six counts that open a list.
        currentFinish.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        currentFinish.getPaint().setAntiAlias(true);
        currentUnfinish.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        currentUnfinish.getPaint().setAntiAlias(true);
        historyFinish.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        historyFinish.getPaint().setAntiAlias(true);
        historyUnfinish.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        historyUnfinish.getPaint().setAntiAlias(true);
        currentDay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        currentDay.getPaint().setAntiAlias(true);
        historyDay.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        historyDay.getPaint().setAntiAlias(true);
        // The dialog stays up through both statistics rounds. Only the history reply or a
        // statistics error closes it.
        UIUtils.showLoadingProgressDialog(this, "加载中");
        // The adapter must be attached before getData, because a label reply calls setNewData on
        // it.
        initAdapter();
        type=1;
        isMy=true;
        getData();
    }

    private void initAdapter() {
        labelAdapter=new BaseQuickAdapter<ListenLabelBean, BaseViewHolder>(R.layout.list_item_listen_lable) {
            @Override
            protected void convert(BaseViewHolder helper, ListenLabelBean item) {
                TextView lableName=helper.itemView.findViewById(R.id.lableName);
                TextView ratio=helper.itemView.findViewById(R.id.ratio);
                ProgressBar progressBar=helper.itemView.findViewById(R.id.progressBar);
                lableName.setText(item.getProblemContent());
                ratio.setText(item.getRatio());
                try {
                    // Strips the percent sign and truncates. For example, a ratio of "45.5%"
                    // becomes 45.5 and then progress 45.
                    int data=Double.valueOf(item.getRatio().replace("%","")).intValue();
                    progressBar.setProgress(data);
                }catch (NumberFormatException e){
                    // a ratio that is not a number shows no progress
                    progressBar.setProgress(0);
                }
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(labelAdapter);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @OnClick({R.id.member, R.id.pet, R.id.currentUnfinish, R.id.currentFinish, R.id.historyUnfinish, R.id.historyFinish, R.id.currentDay, R.id.historyDay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both tabs reset type to 1 so the two-round chain starts again from the current
            // panel. They also swap which underline view and text colour mark the selected tab.
            case R.id.member:
                //我的
                UIUtils.showLoadingProgressDialog(this, "加载中");
                staleRounds=pendingRounds;
                type=1;
                viewMember.setVisibility(View.VISIBLE);
                member.setTextColor(getResources().getColor(R.color.them_jk_red));
                pet.setTextColor(getResources().getColor(R.color.six_three));
                viewPet.setVisibility(View.GONE);
                isMy=true;
                getData();
                break;
            case R.id.pet:
                //管家
                UIUtils.showLoadingProgressDialog(this, "加载中");
                staleRounds=pendingRounds;
                type=1;
                viewMember.setVisibility(View.GONE);
                viewPet.setVisibility(View.VISIBLE);
                pet.setTextColor(getResources().getColor(R.color.them_jk_red));
                member.setTextColor(getResources().getColor(R.color.six_three));
                isMy=false;
                getData();
                break;
            case R.id.currentUnfinish:
                //当前  未完成
                ListenListActivity.startActivity(ListenStatisticsActivity.this,1,true,isMy);
                break;
            case R.id.currentFinish:
                //当前 完成
                ListenListActivity.startActivity(ListenStatisticsActivity.this,2,true,isMy);
                break;
            case R.id.historyUnfinish:
                //历史 未完成
                ListenListActivity.startActivity(ListenStatisticsActivity.this,1,false,isMy);
                break;
            case R.id.historyFinish:
                //历史 完成
                ListenListActivity.startActivity(ListenStatisticsActivity.this,2,false,isMy);
                break;
            case R.id.currentDay:
                //当前  日均
                ListenListActivity.startActivity(ListenStatisticsActivity.this,3,true,isMy);
                break;
            case R.id.historyDay:
                //历史  日均
                ListenListActivity.startActivity(ListenStatisticsActivity.this,3,false,isMy);
                break;
        }
    }

    public void getData(){

        // The same map feeds both requests, so labels are also fetched once per round with that
        // round's type. The list shows whichever label reply arrives last.
        Map<String,String> map=new HashMap<>();
        map.put("type",String.valueOf(type));
        // projectId is sent in both branches; only the personal scope adds housekeeperUserId.
        if (!isMy){
            //管理端 全部数据
            map.put("role","2");
            map.put("projectId",CommonlyUtils.getUserInfo(this).getLeftOrgId());
        }else {
            //管家个人数据
            map.put("role","1");
            map.put("housekeeperUserId", CommonlyUtils.getUserInfo(this).getUserId());
            map.put("projectId",CommonlyUtils.getUserInfo(this).getLeftOrgId());
        }
        // A request body is built separately for each presenter call from the same map.
        pendingRounds++;
        presenter.getListenStatistics(HttpUtils.generateRequestBody(map));
        presenter.getListenLabel(HttpUtils.generateRequestBody(map));
    }

    @Override
    public void getListenStatisticsNext(ListenStatisticsBean data) {
        // The branch is chosen from type as it stands when the reply arrives, not from the request
        // that produced it. For example, a member click sets type 1; the reply fills the current
        // panel and sets type 2; getData sends round two, and that reply takes the else branch.
        pendingRounds--;
        if (staleRounds>0){
            staleRounds--;
            return;
        }
        if (type==1){
            // Concatenating with an empty string turns each value into text, while the ratio is
            // used exactly as returned.
            currentTotal.setText(""+data.getTotal());
            currentUnfinish.setText(""+data.getUnfinished());
            currentFinish.setText(""+data.getFinished());
            currentRatio.setText(data.getRatio());
            currentDay.setText(""+data.getDailyListen());
            currentListen.setText(""+data.getCompleteNum());
            type=2;
            getData();
        }else {
            UIUtils.cancelProgressDialog();
            historyTotal.setText(""+data.getTotal());
            historyUnfinish.setText(""+data.getUnfinished());
            historyFinish.setText(""+data.getFinished());
            historyRatio.setText(data.getRatio());
            historyListen.setText(""+data.getCompleteNum());
            historyDay.setText(""+data.getDailyListen());
        }
    }

    @Override
    public void getListenStatisticsError(String data) {
        // Closes the dialog on a failure in either round. If round one fails, round two is never
        // requested and the history panel keeps its earlier values.
        pendingRounds--;
        if (staleRounds>0){
            staleRounds--;
            return;
        }
        UIUtils.cancelProgressDialog();
        ToastUtils.toast(this,data);
    }


    @Override
    public void getListenLabelNext(List<ListenLabelBean> data) {
        labelAdapter.setNewData(data);
    }

    @Override
    public void getListenLabelError(String data) {
        // Label failures only show a toast and never close the loading dialog.
        ToastUtils.toast(this,data);
    }

    @Override
    protected void onRestart() {
        // Reloads both rounds when the screen comes back into view, but without the loading dialog
        // that initView and the tabs show first.
        super.onRestart();
        staleRounds=pendingRounds;
        type=1;
        getData();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_listen_statistics;
    }
}
