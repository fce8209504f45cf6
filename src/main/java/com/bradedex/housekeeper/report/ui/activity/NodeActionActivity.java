/*
 * Builds and submits a server-defined form for one action on a report. presenter.getData returns a
 * list of NodeActionBean, and getNodeActionListNext turns each one into a typed widget. Each
 * widget is added to llNodeAction and to a per-type list. setView then fills every widget and
 * wires the rules by which one field's choice shows, hides or locks others. onViewClicked walks
 * the same children in order, validates them and collects their values into nodeUploadBean. If
 * there are attachments, it calls presenter.videoCompress, which is followed by onUploadSuccess
 * and then save; otherwise it calls save directly, and saveNext returns the outcome to the caller.
 * Separately, EventBus signage events merge newly added signboards into the signage widgets, and
 * once that happens, leaving is blocked until the form is saved.
 */
package com.bradedex.housekeeper.report.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import bean.SignBoardBean;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ess.filepicker.model.EssFile;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.bradedex.housekeeper.housemanger.util.MathUtil;
import com.bradedex.housekeeper.report.contract.NodeActionContract;
import com.bradedex.housekeeper.report.http.ReportHttpMethods;
import com.bradedex.housekeeper.report.http.progress.ReportProgressSubscriber;
import com.bradedex.housekeeper.report.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.report.model.ArrayFile;
import com.bradedex.housekeeper.report.model.ModifyReportBean;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.NodeActionBean.ValueListBean;
import com.bradedex.housekeeper.report.model.NodePicUploadBean;
import com.bradedex.housekeeper.report.model.NodeUploadBean;
import com.bradedex.housekeeper.report.model.ReplaceBean;
import com.bradedex.housekeeper.report.model.ReportRadioBean;
import com.bradedex.housekeeper.report.model.ReportSignageBean;
import com.bradedex.housekeeper.report.model.SignageEvent;
import com.bradedex.housekeeper.report.model.SyncSignboardStatus;
import com.bradedex.housekeeper.report.presenter.NodeActionPersenter;
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.ui.widget.NodeAudioView;
import com.bradedex.housekeeper.report.ui.widget.NodeDocView;
import com.bradedex.housekeeper.report.ui.widget.NodeDropDownSearchView;
import com.bradedex.housekeeper.report.ui.widget.NodeDropDownView;
import com.bradedex.housekeeper.report.ui.widget.NodeInputPriceView;
import com.bradedex.housekeeper.report.ui.widget.NodeInputTextView;
import com.bradedex.housekeeper.report.ui.widget.NodeMultipleChoiceView;
import com.bradedex.housekeeper.report.ui.widget.NodePicView;
import com.bradedex.housekeeper.report.ui.widget.NodePullDownAndInputDialogView;
import com.bradedex.housekeeper.report.ui.widget.NodePullDownAndInputView;
import com.bradedex.housekeeper.report.ui.widget.NodeRadioDialogView;
import com.bradedex.housekeeper.report.ui.widget.NodeRadioSignageView;
import com.bradedex.housekeeper.report.ui.widget.NodeRadioView;
import com.bradedex.housekeeper.report.ui.widget.NodeSelectionTimeView;
import com.bradedex.housekeeper.report.ui.widget.NodeSingleChoseView;
import com.bradedex.housekeeper.report.ui.widget.NodeVideoView;
import com.bradedex.housekeeper.report.ui.widget.NodeZipView;
import com.bradedex.housekeeper.report.utils.ListUtils;
import com.bradedex.housekeeper.report.utils.MLog;
import com.bradedex.housekeeper.report.utils.TimeUtils;
import com.bradedex.housekeeper.utils.EmptyUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import net.HttpResult;
import net.LimitedTimeServiceApi;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ui.QRForSignBoardActivity;

import utils.Apphelper;

import www.bradedex.com.library.utils.L;

/**
 * Screen for one report node action. It is the DataView that NodeActionPersenter calls back with
 * form data, template data, upload and save results. It also serves as the reload listener of its
 * loading layout, so tapping reload after a failed fetch repeats the request.
 */
public class NodeActionActivity extends BaseActivity<NodeActionContract.DataView, NodeActionPersenter> implements NodeActionContract.DataView, LoadingLayout.OnReloadListener {

    /**
     * Loading overlay for the form. This class sets status 4 before the fetch, 0 once the form is
     * built and 3 after a load error that is not the special closing code; the meaning of each
     * code lives in LoadingLayout.
     */
    @BindView(R.id.loadLayout)
    LoadingLayout loadLayout;

    /**
     * Action being performed, read from the launching intent. Many branches below compare it with
     * fixed ID strings to switch behaviour, so it must be present: a missing extra leaves it null,
     * and the first equals call on it throws.
     */
    private String actionId;
    /**
     * Report the action applies to. Note that it is read from the extra named "matterIdId", not
     * "matterId". It is sent with the fetch, the template request, signboard sync and the save.
     */
    private String matterId;
    private String nowNodeId;
    private String title;
    /**
     * Start time passed by the caller. setView parses it with TimeUtils.getDate and hands it to
     * the time pickers for one specific action only.
     */
    private String startTime;

    /**
     * Per-type widget lists, filled in getNodeActionListNext and emptied by clearViewList.
     * onActivityResult uses them to forward results, and the visibility rules use them to find
     * sibling fields by optionId or title without walking the container again.
     */
    private List<NodeSingleChoseView> nodeSingleChoseViewArrayList = new ArrayList<>();
    private List<NodeDropDownView> nodeDropDownViewArrayList = new ArrayList<>();
    private List<NodeDropDownSearchView> nodeDropDownSearchViewArrayList = new ArrayList<>();
    private List<NodeMultipleChoiceView> nodeMultipleChoiceViewArrayList = new ArrayList<>();
    private List<NodeInputTextView> nodeInputTextViewArrayList = new ArrayList<>();
    /**
     * Holds every type-4 input and also every type-17 input, which starts hidden.
     * nodeInputTextViewArrayList holds only type 4. So the rule about "不适用原因" reaches the hidden
     * type-17 fields through this list, while the "整改内容" rule looks only at type 4.
     */
    private List<NodeInputTextView> nodeInputTextViewArrayList17 = new ArrayList<>();
    private List<NodePicView> nodePicViewArrayList = new ArrayList<>();
    private List<NodeVideoView> nodeVideoViewArrayList = new ArrayList<>();
    private List<NodeSelectionTimeView> nodeSelectionTimeViewArrayList = new ArrayList<>();
    private List<NodeZipView> nodeZipViewArrayList = new ArrayList<>();
    private List<NodeDocView> nodeDocViewArrayList = new ArrayList<>();
    private List<NodeAudioView> nodeAudioViewArrayList = new ArrayList<>();
    private List<NodePullDownAndInputView> nodePullDownAndInputViewArrayList = new ArrayList<>();
    private List<NodeRadioView> nodeRadioViewArrayList = new ArrayList<>();
    private List<NodeRadioSignageView> nodeRadioSignageViewArrayList = new ArrayList<>();
    private List<NodeRadioDialogView> nodeRadioDialogViewList = new ArrayList<>();
    private List<NodePullDownAndInputDialogView> nodePullDownAndInputDialogViewArrayList = new ArrayList<>();
    private List<NodeInputPriceView> nodeInputPriceViewArrayList = new ArrayList<>();
    /**
     * File attachments gathered by the latest save attempt, one entry per non-empty file field. It
     * is cleared at the start of onViewClicked and handed to presenter.videoCompress when at least
     * one file exists.
     */
    private List<NodePicUploadBean> nodePicUploadBeans = new ArrayList<>();
    /**
     * Last form definition received. onViewClicked reads the estate flag of its first element for
     * one action, which assumes the list is not empty.
     */
    List<NodeActionBean> beans;
    @BindView(R.id.ll_node_action)
    LinearLayout llNodeAction;
    @BindView(R.id.save)
    TextView save;
    /**
     * Flag returned to the caller as the "isFinish" extra. initView resets it to 0 and then sets
     * it to 1 for seven fixed actions. For one other action, the single-choice callback sets it
     * to 1 for anyone but the current user and back to 0 for the current user.
     */
    private int isFinish = 0;
    /**
     * Request built by the latest save attempt. It is a field rather than a local because
     * onUploadSuccess, which arrives later, appends the uploaded file entries to it before saving.
     */
    private NodeUploadBean nodeUploadBean;
    /**
     * True until a signage event arrives. After that, both back paths show a reminder to save
     * instead of closing, and only saveNext ends the screen normally.
     */
    private boolean isCanFinish = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick save handler to this activity.
        ButterKnife.bind(this);
        // Registration is needed for SignageSuccess to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // Pans the window rather than resizing it when the keyboard opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }


    @Override
    public NodeActionPersenter initPresenter() {
        return new NodeActionPersenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_node_action;
    }


    @Override
    protected void initView() {
        // initView can run again, so the finish flag is reset before the action-specific rule
        // below is applied.
        isFinish = 0;
        // Every intent extra is read here, once. Later code reuses these fields rather than the
        // intent, except for "deadlineTime", which the scan callback reads when it fires.
        actionId = getIntent().getStringExtra("actionId");
        matterId = getIntent().getStringExtra("matterIdId");
        nowNodeId = getIntent().getStringExtra("nowNodeId");
        title = getIntent().getStringExtra("title");
        startTime = getIntent().getStringExtra("startTime");
        setTitle(title);
        L.ee("进入 NodeActionActivity title=" + title);
        showBackwardView(true);
        loadLayout.setOnReloadListener(this);
        loadLayout.setStatus(4);
        // The same action ID literals appear in several methods. Changing which actions behave
        // which way means updating every comparison, including those in setView, onViewClicked and
        // saveNext.
        if (actionId.equals("0f6e8075668a11ea9d7d00163e0a6206")
                || actionId.equals("2687a241668b11ea9d7d00163e0a6206")
                || actionId.equals("3e417b0e668a11ea9d7d00163e0a6206")
                || actionId.equals("7671b98d668b11ea9d7d00163e0a6206")
                || actionId.equals("83928424668911ea9d7d00163e0a6206")
                || actionId.equals("87ea26fb668b11ea9d7d00163e0a6206")
                || actionId.equals("df7264bc668b11ea9d7d00163e0a6206")) {
            isFinish = 1;
        }
        // The reply arrives in getNodeActionListNext on success or in getNodeActionListError on
        // failure. onReload repeats this same call.
        presenter.getData(actionId, matterId);
    }


    /**
     * Forwards every activity result to all widgets of the types that start other screens:
     * pickers, the choose screens (requests 10002 and 10003) and the signboard scan (10008). No
     * requestCode filtering happens here, so each widget must ignore results that are not its own.
     * Types that are missing from these loops never see a result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        for (NodeSingleChoseView view : nodeSingleChoseViewArrayList) {
            view.onActivityResult(requestCode, resultCode, data);
        }
        for (NodeMultipleChoiceView view : nodeMultipleChoiceViewArrayList) {
            view.onActivityResult(requestCode, resultCode, data);
        }
        for (NodePicView view : nodePicViewArrayList) {
            view.onActivityResult(requestCode, resultCode, data);
        }
        for (NodeVideoView view : nodeVideoViewArrayList) {
            view.onActivityResult(requestCode, resultCode, data);
        }
        for (NodeZipView view : nodeZipViewArrayList) {
            view.onActivityResult(requestCode, resultCode, data);
        }
        for (NodeDocView view : nodeDocViewArrayList) {
            view.onActivityResult(requestCode, resultCode, data);
        }
        for (NodeAudioView view : nodeAudioViewArrayList) {
            view.onActivityResult(requestCode, resultCode, data);
        }
        for (NodeRadioSignageView view : nodeRadioSignageViewArrayList) {
            view.onActivityResult(requestCode, resultCode, data);
        }
        for (NodeDropDownSearchView view : nodeDropDownSearchViewArrayList) {
            view.onActivityResult(requestCode, resultCode, data);
        }

    }

    /**
     * On every return to the screen, including the return from the signboard scan, refreshes the
     * boards held by each signage field titled "标识牌" whose status is "3".
     */
    @Override
    protected void onResume() {
        super.onResume();
        for (NodeRadioSignageView nodeRadioSignageView : nodeRadioSignageViewArrayList) {
            if (nodeRadioSignageView.getBean().actionDataPsdTitle.equals("标识牌")) {
                syncSignboardStatus(nodeRadioSignageView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events arrive after the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 标识牌同步接口
     */
    private void syncSignboardStatus(NodeRadioSignageView nodeRadioSignageView) {
        List<ReportSignageBean.DataBean.ListBean> list = nodeRadioSignageView.getSignboardList();

        for (ReportSignageBean.DataBean.ListBean listBean : list) {
            if (listBean.boardStatus.equals("3")){
                // Each query is held by the activity's container, which is cleared in onDestroy.
                compositeDisposable.add(LimitedTimeServiceApi.getInstance().getService().querySignBoardDetail(listBean.id)
                        .compose(Apphelper.rxObI2M())
                        .subscribe(new Consumer<HttpResult<SignBoardBean>>() {
                            @Override
                            public void accept(HttpResult<SignBoardBean> signBoardBeanHttpResult) throws Exception {
                                if(signBoardBeanHttpResult.isSuccess()){
                                    // Concatenating with an empty string turns whatever type
                                    // data.boardStatus has into the text form this list stores.
                                    listBean.boardStatus= ""+signBoardBeanHttpResult.data.boardStatus;
                                    // The full list is passed again, not just the changed entry,
                                    // so the view redraws every row with the updated status.
                                    nodeRadioSignageView.setSignageRecyclerViewData(list);

                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }));
            }
        }

    }

    /**
     * 添加标识牌
     * @param ts
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void SignageSuccess(SignageEvent ts) {
        // From this point, back and up navigation show the save reminder instead of finishing.
        isCanFinish=false;
        MLog.e("{\"data\":{\"list\":"+ts.getSignBeans()+"}}");
        ReportSignageBean signageBean = new Gson().fromJson("{\"data\":{\"list\":"+ts.getSignBeans()+"}}", ReportSignageBean.class);

        for (ReportSignageBean.DataBean.ListBean signageBeanList : signageBean.data.list) {
            signageBeanList.boardStatus="3";
            signageBeanList.isNewAdd=true;
        }
        for (NodeRadioSignageView nodeRadioSignageView : nodeRadioSignageViewArrayList) {
            if (nodeRadioSignageView.getBean().actionDataPsdTitle.equals("标识牌")){
                // Uses the same setter that setView calls with the negation of operationType, so
                // the signage field switches to its non-action state once boards have been added.
                nodeRadioSignageView.setAction(false);
                List<ReportSignageBean.DataBean.ListBean> list = nodeRadioSignageView.getSignboardList();
                // A null or empty list is replaced with a fresh one, so the merge below always has
                // a list to add to.
                if (ListUtils.isEmpty(list)){
                    list=new ArrayList<>();
                }
                // Merges incoming boards by id. An existing entry with the same id is set to
                // status "3", and the incoming copy is marked notCanAdd so it is not appended
                // twice. For example, existing ids A and B with incoming B and C give A, B and C,
                // with B now at "3".
                for (ReportSignageBean.DataBean.ListBean signboardBean : list) {
                    for (ReportSignageBean.DataBean.ListBean signboardBean2 : signageBean.data.list) {
                        if (signboardBean.id.equals(signboardBean2.id)){
                            signboardBean.boardStatus="3";
                            signboardBean2.notCanAdd=true;
                        }
                    }
                }

                for (ReportSignageBean.DataBean.ListBean listBean : signageBean.data.list){
                    if (!listBean.notCanAdd){
                        list.add(listBean);
                    }
                }

                nodeRadioSignageView.setSignageRecyclerViewData(list);
                // The progress dialog stays up until the sync listener below dismisses it, whether
                // the sync succeeds or fails.
                showDialog();
                // The payload carries only the incoming boards, each with the status "3" stamped
                // above, together with the report and the current user. Boards that were already
                // present are not resent.
                SyncSignboardStatus syncSignboardStatus=new SyncSignboardStatus();
                syncSignboardStatus.matterId=matterId;
                syncSignboardStatus.userId= MyApplication.getUserId_2();
                List<SyncSignboardStatus.SignboardListBean> signboardListBeans = new ArrayList<>();
                for (ReportSignageBean.DataBean.ListBean listBean : signageBean.data.list) {
                    SyncSignboardStatus.SignboardListBean beansListBean=new SyncSignboardStatus.SignboardListBean();
                    beansListBean.signboardCode=listBean.boardCode;
                    beansListBean.signboardCodeId=listBean.id;
                    beansListBean.signboardName=listBean.setBoardName;
                    beansListBean.signboardStatus=listBean.boardStatus;
                    signboardListBeans.add(beansListBean);
                }
                syncSignboardStatus.signboardList=signboardListBeans;


                // Both outcomes only close the dialog. The returned Boolean and any error message
                // are ignored, so a failed sync leaves the local list as merged.
                SubscriberOnNextListener syncSubscriberOnNextListener = new SubscriberOnNextListener<Boolean>() {
                    @Override
                    public void onNext(Boolean reportModel) {
                        dimissDialog();
                    }

                    @Override
                    public void onError(String code, String message) {
                        dimissDialog();
                    }
                };
                // This runs inside the loop, so each signage field titled "标识牌" sends its own sync
                // with the same payload.
                ReportHttpMethods.getInstance().syncSignboardStatus(new ReportProgressSubscriber(syncSubscriberOnNextListener, this), syncSignboardStatus);
            }
        }

    }

    /**
     * Builds the form from the definition list in server order. Each bean becomes one widget,
     * which is added both to the container and to its type list. setView runs only after every
     * widget exists, because its rules look up sibling fields in the type lists.
     */
    @Override
    public void getNodeActionListNext(List<NodeActionBean> beans) {
        this.beans = beans;
        // Only the type lists are emptied here before they are refilled.
        clearViewList();
        for (NodeActionBean bean : beans) {
            // Chooses the widget type from the type code; the inline notes name each kind. Codes
            // not listed, such as 11, 15 or 18, fall to the default case: no widget is created, so
            // such fields are neither shown nor submitted.
            switch (bean.actionDataPsdType) {
                case 1://单选
                    NodeSingleChoseView nodeSingleChoseView = new NodeSingleChoseView(this);
                    nodeSingleChoseView.setBean(bean);
                    nodeSingleChoseViewArrayList.add(nodeSingleChoseView);
                    llNodeAction.addView(nodeSingleChoseView);
                    break;
                case 2://下拉框
                    NodeDropDownView nodeDropdownView = new NodeDropDownView(this);
                    nodeDropdownView.setBean(bean);
                    nodeDropDownViewArrayList.add(nodeDropdownView);
                    llNodeAction.addView(nodeDropdownView);
                    break;
                case 3://多选框
                    NodeMultipleChoiceView nodeMultipleChoiceView = new NodeMultipleChoiceView(this);
                    nodeMultipleChoiceView.setBean(bean);
                    nodeMultipleChoiceViewArrayList.add(nodeMultipleChoiceView);
                    llNodeAction.addView(nodeMultipleChoiceView);
                    break;
                case 4://输入框
                    NodeInputTextView nodeInputTextView = new NodeInputTextView(this);
                    nodeInputTextView.setBean(bean);
                    nodeInputTextViewArrayList.add(nodeInputTextView);
                    // Type-4 inputs go into both input lists, so rules that use either list can
                    // reach them.
                    nodeInputTextViewArrayList17.add(nodeInputTextView);
                    llNodeAction.addView(nodeInputTextView);
                    break;
                case 5://图片
                    NodePicView nodePicView = new NodePicView(this);
                    nodePicView.setBean(bean);
                    nodePicViewArrayList.add(nodePicView);
                    llNodeAction.addView(nodePicView);
                    break;
                case 6://视频
                    NodeVideoView nodeVideoView = new NodeVideoView(this);
                    nodeVideoView.setBean(bean);
                    nodeVideoViewArrayList.add(nodeVideoView);
                    llNodeAction.addView(nodeVideoView);
                    break;
                case 7://时间选择
                    NodeSelectionTimeView nodeSelectionTimeView = new NodeSelectionTimeView(this);
                    nodeSelectionTimeView.setBean(bean);
                    nodeSelectionTimeViewArrayList.add(nodeSelectionTimeView);
                    llNodeAction.addView(nodeSelectionTimeView);
                    break;
                case 8://压缩类文件
                    NodeZipView nodeZipView = new NodeZipView(this);
                    nodeZipView.setBean(bean);
                    nodeZipViewArrayList.add(nodeZipView);
                    llNodeAction.addView(nodeZipView);
                    break;
                case 9://音频
                    NodeAudioView nodeAudioView = new NodeAudioView(this);
                    nodeAudioView.setBean(bean);
                    nodeAudioViewArrayList.add(nodeAudioView);
                    llNodeAction.addView(nodeAudioView);
                    break;
                case 10://下拉+输入框
                    NodePullDownAndInputView nodePullDownAndInputView = new NodePullDownAndInputView(this);
                    nodePullDownAndInputView.setBean(bean);
                    nodePullDownAndInputViewArrayList.add(nodePullDownAndInputView);
                    llNodeAction.addView(nodePullDownAndInputView);
                    break;
                case 12://单选框
                    NodeRadioView nodeRadioView = new NodeRadioView(this);
                    nodeRadioView.setBean(bean);
                    nodeRadioViewArrayList.add(nodeRadioView);
                    llNodeAction.addView(nodeRadioView);
                    break;
                case 13://单选框点击执行操作 弹出弹窗
                    NodeRadioDialogView nodeRadioDialogView = new NodeRadioDialogView(this);
                    nodeRadioDialogView.setBean(bean);
                    nodeRadioDialogViewList.add(nodeRadioDialogView);
                    llNodeAction.addView(nodeRadioDialogView);
                    break;
                case 14://下拉 + 输入框弹窗类型
                    NodePullDownAndInputDialogView nodePullDownAndInputDialogView = new NodePullDownAndInputDialogView(this);
                    nodePullDownAndInputDialogView.setBean(bean);
                    nodePullDownAndInputDialogViewArrayList.add(nodePullDownAndInputDialogView);
                    llNodeAction.addView(nodePullDownAndInputDialogView);
                    break;
                case 16://标识牌
                    NodeRadioSignageView nodeRadioSignageView = new NodeRadioSignageView(this);
                    nodeRadioSignageView.setBean(bean);
                    nodeRadioSignageViewArrayList.add(nodeRadioSignageView);
                    llNodeAction.addView(nodeRadioSignageView);
                    break;
                case 17://输入框 默认隐藏
                    NodeInputTextView nodeInputTextView17 = new NodeInputTextView(this);
                    nodeInputTextView17.setBean(bean);
                    nodeInputTextViewArrayList17.add(nodeInputTextView17);
                    llNodeAction.addView(nodeInputTextView17);
                    // Type-17 inputs start hidden. Only the signage rules make them visible, by
                    // their title "不适用原因", and because onViewClicked skips hidden inputs, they are
                    // submitted only while shown.
                    nodeInputTextView17.setVisibility(View.GONE);
                    break;
                case 19://金额
                    NodeInputPriceView nodeInputPriceView = new NodeInputPriceView(this);
                    nodeInputPriceView.setBean(bean);
                    nodeInputPriceViewArrayList.add(nodeInputPriceView);
                    llNodeAction.addView(nodeInputPriceView);
                    break;
                case 24://文档
                    NodeDocView nodeDocView = new NodeDocView(this);
                    nodeDocView.setBean(bean);
                    nodeDocViewArrayList.add(nodeDocView);
                    llNodeAction.addView(nodeDocView);
                    break;

                case 25://带搜索的下拉框
                    NodeDropDownSearchView nodeDropDownSearch = new NodeDropDownSearchView(this);
                    nodeDropDownSearch.setBean(bean);
                    nodeDropDownSearchViewArrayList.add(nodeDropDownSearch);
                    llNodeAction.addView(nodeDropDownSearch);
                    break;
                default:
                    break;
            }
        }

        // Every time picker receives the complete list of time pickers, so each one can see its
        // siblings.
        if (nodeSelectionTimeViewArrayList != null) {
            for (NodeSelectionTimeView view : nodeSelectionTimeViewArrayList) {
                view.setAllView(nodeSelectionTimeViewArrayList);
            }
        }
        setView();

        // Status 0 is set only after setView, so the overlay is not removed from a half-configured
        // form.
        loadLayout.setStatus(0);


    }

    /**
     * Empties every per-type list so that a new definition does not mix with widgets from the
     * previous one.
     */
    public void clearViewList() {
        nodeSingleChoseViewArrayList.clear();
        nodeDropDownViewArrayList.clear();
        nodeMultipleChoiceViewArrayList.clear();
        nodeInputTextViewArrayList.clear();
        nodeInputTextViewArrayList17.clear();
        nodePicViewArrayList.clear();
        nodeVideoViewArrayList.clear();
        nodeSelectionTimeViewArrayList.clear();
        nodeZipViewArrayList.clear();
        nodeDocViewArrayList.clear();
        nodeAudioViewArrayList.clear();
        nodePullDownAndInputViewArrayList.clear();
        nodeRadioViewArrayList.clear();
        nodeRadioDialogViewList.clear();
        nodePullDownAndInputDialogViewArrayList.clear();
        nodeRadioSignageViewArrayList.clear();
        nodeInputPriceViewArrayList.clear();
        nodeDropDownSearchViewArrayList.clear();

    }


    //单选 dropDown,多选,输入框,图片,视频,视频,压缩,音频,
    public void setView() {
        for (int i = 0; i < llNodeAction.getChildCount(); i++) {
            final View ChildView = llNodeAction.getChildAt(i);
            if (ChildView instanceof NodeSingleChoseView) {
                final NodeSingleChoseView nodeSingleChoseView = (NodeSingleChoseView) ChildView;
                final NodeActionBean bean = nodeSingleChoseView.getBean();
                // For this one action, the hint is fixed text instead of "请选择" followed by the
                // field title.
                if (actionId.equals("2687a241668b11ea9d7d00163e0a6206")) {
                    nodeSingleChoseView.initData(bean.actionDataPsdTitle, "请选择责任人", bean.isWrite != 0);
                } else {
                    nodeSingleChoseView.initData(bean.actionDataPsdTitle, "请选择" + bean.actionDataPsdTitle, bean.isWrite != 0);
                }
                nodeSingleChoseView.initNextData(bean.valueList, bean.actionDataPsdTitle);

                // For this action, if the current user (MyApplication.getUserId_2) appears among
                // the options, that entry is preselected and the field is made unclickable. Null
                // entries in valueList are skipped.
                if (actionId.equals("36fd78db668911ea9d7d00163e0a6206")) {
                    for (ValueListBean valueBean : bean.valueList) {
                        if (valueBean != null) {
                            if (valueBean.valueId.equals(MyApplication.getUserId_2())) {
                                nodeSingleChoseView.setData(valueBean.valueId, valueBean.name);
                                nodeSingleChoseView.setClickable(false);
                            }
                        }
                    }
                }
                // Runs when the single-choice field is tapped. For two actions, options already
                // picked in any multi-choice field are left out of the list offered. For example,
                // a multi-choice value of "u1,u2" with options u1 to u4 offers u3 and u4. Other
                // actions offer the full option list.
                nodeSingleChoseView.setOnClickInterface(new NodeSingleChoseView.OnClickInterface() {
                    @Override
                    public void OnClick() {
                        List<ValueListBean> beans2 = new ArrayList<>();
                        if (actionId.equals("36fd78db668911ea9d7d00163e0a6206") || actionId.equals("577b44cb668911ea9d7d00163e0a6206")) {
                            List<ValueListBean> listBeans = new ArrayList<>();
                            for (NodeMultipleChoiceView nodeMultipleChoiceView : nodeMultipleChoiceViewArrayList) {
                                if (!EmptyUtil.isEmpty(nodeMultipleChoiceView.getDataId())) {
                                    String[] split = nodeMultipleChoiceView.getDataId().split(",");
                                    for (String s : split) {
                                        for (ValueListBean bean4 : bean.valueList) {
                                            if (bean4.valueId.equals(s)) {
                                                listBeans.add(bean4);
                                            }
                                        }
                                    }
                                }
                                beans2 = new ArrayList<>(bean.valueList);
                                for (ValueListBean bean3 : listBeans) {
                                    beans2.remove(bean3);
                                }
                            }
                        } else {
                            beans2 = bean.valueList;
                        }

                        // The selection callback is installed again on every tap. For one action,
                        // choosing anyone other than the current user sets the finish flag to 1,
                        // and choosing the current user sets it to 0.
                        nodeSingleChoseView.SetDataInterface(new NodeSingleChoseView.SetDataInterface() {
                            @Override
                            public void setData(String data) {
                                if (actionId.equals("577b44cb668911ea9d7d00163e0a6206")) {
                                    isFinish = data.equals(MyApplication.getUserId_2()) ? 0 : 1;
                                }
                            }
                        });

                        // The chooser's result comes back through onActivityResult with request
                        // 10002 and is forwarded to the single-choice fields.
                        ReportChooseSearchActivity.startActivity(activity, beans2,bean.actionDataPsdTitle, 10002);
                    }
                });


            }
            if (ChildView instanceof NodeDropDownView) {
                final NodeDropDownView nodeDropDownView = (NodeDropDownView) ChildView;
                final NodeActionBean bean = nodeDropDownView.getBean();
                // A default value marks every option with the same valueId as checked and shows
                // the default's name and id before the option list is attached.
                if (!EmptyUtil.isEmpty(bean.defaultValue)) {
                    for (ValueListBean vb : bean.valueList) {
                        if (bean.defaultValue.valueId.equals(vb.valueId)) {
                            vb.isChecked = true;
                        }
                    }
                    nodeDropDownView.setData(bean.defaultValue.name, bean.defaultValue.valueId);
                }
                nodeDropDownView.setDatas(bean.valueList);
                nodeDropDownView.setHint("请选择" + bean.actionDataPsdTitle);
                nodeDropDownView.setTitle(bean.actionDataPsdTitle, bean.isWrite != 0);
                // Runs whenever the drop-down's value changes. "非正常完结" clears the "回复语" field and
                // makes it optional, hides every radio and every price field, and resets the hint
                // of input 0d1b1e6f…. Any other value clears "回复语" and makes it required. It keeps
                // visible only the radios whose optionId is 4aafeb49… or ccd5d093… and hides the
                // rest.
                nodeDropDownView.SetDataInterface(new NodeDropDownView.SetDataInterface() {
                    @Override
                    public void setData(String data) {
                        MLog.e("->" + data);
                        if ("非正常完结".equals(data)) {
                            for (NodePullDownAndInputView nodePullDownAndInputView : nodePullDownAndInputViewArrayList) {
                                if (nodePullDownAndInputView.getBean().actionDataPsdTitle.equals("回复语")) {
                                    nodePullDownAndInputView.setData("", "");
                                    nodePullDownAndInputView.setIsMust(false);
                                }
                            }
                            for (NodeRadioView nodeRadioView : nodeRadioViewArrayList) {
                                nodeRadioView.setVisibility(View.GONE);
                            }
                            for (NodeInputPriceView nodeInputPriceView : nodeInputPriceViewArrayList) {
                                nodeInputPriceView.setVisibility(View.GONE);

                            }
                            for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                                if (nodeInputTextView.getBean().optionId.equals("0d1b1e6f6f0811eabf1d00163e0a6206")) {
                                    nodeInputTextView.setHint("请输入内容");
                                }
                            }


                        } else {
                            for (NodePullDownAndInputView nodePullDownAndInputView : nodePullDownAndInputViewArrayList) {
                                if (nodePullDownAndInputView.getBean().actionDataPsdTitle.equals("回复语")) {
                                    nodePullDownAndInputView.setData("", "");
                                    nodePullDownAndInputView.setIsMust(true);
                                }
                            }
                            for (NodeRadioView radioView : nodeRadioViewArrayList) {
                                if (radioView.getBean().optionId.equals("4aafeb49bb6b11ea9fc1e86a64ddd9f3")
                                || radioView.getBean().optionId.equals("ccd5d093c37611ebbe5d00163e1ec283")) {
                                    radioView.setVisibility(View.VISIBLE);

                                }else{
                                    radioView.setVisibility(View.GONE);
                                }
                                // Under a non-"非正常完结" value, if radio ccd5d093… currently shows
                                // "是", this branch brings back the price fields and radio
                                // 02db5f1c…. It also gives input 0d1b1e6f… the long worked-example
                                // hint, while every other type-4 input gets the plain hint.
                                if (radioView.getBean().optionId.equals("ccd5d093c37611ebbe5d00163e1ec283")) {
                                    if (!EmptyUtil.isEmpty(radioView.getChoseBean()) && radioView.getChoseBean().getTitle().equals("是")) {
                                        for (NodeInputPriceView nodeInputPriceView : nodeInputPriceViewArrayList) {
                                            nodeInputPriceView.setVisibility(View.VISIBLE);
                                        }
                                        for (NodeRadioView nodeRadioView : nodeRadioViewArrayList) {
                                            if (nodeRadioView.getBean().optionId.equals("02db5f1cc75711ebbe5d00163e1ec283")) {
                                                nodeRadioView.setVisibility(View.VISIBLE);
                                            }
                                        }
                                        for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                                            if (nodeInputTextView.getBean().optionId.equals("0d1b1e6f6f0811eabf1d00163e0a6206")) {
                                                nodeInputTextView.setHint("请输入内容 例：20xx年x月x日 xx:xx工程部某某接报事上门，经检查为水龙头老化导致漏水，于20xx年x月x日 xx:xx完成水龙头更换恢复正常，经业主签字同意消单。（人工工时：XX * XX=XX元，材料：XX * XX=XX元，合计XX元）");
                                            } else {
                                                nodeInputTextView.setHint("请输入内容");
                                            }
                                        }

                                    }


                                }
                            }
                        }
                    }
                });
            }
            // A search drop-down gets its default the same way as the plain drop-down. It also
            // receives the activity, and it is one of the types onActivityResult forwards results
            // to.
            if (ChildView instanceof NodeDropDownSearchView) {
                final NodeDropDownSearchView nodeDropDownSearchView = (NodeDropDownSearchView) ChildView;
                NodeActionBean bean = nodeDropDownSearchView.getBean();
                if (!EmptyUtil.isEmpty(bean.defaultValue)) {
                    for (ValueListBean vb : bean.valueList) {
                        if (bean.defaultValue.valueId.equals(vb.valueId)) {
                            vb.isChecked = true;

                        }
                    }
                    nodeDropDownSearchView.setData(bean.defaultValue.name, bean.defaultValue.valueId);
                }
                nodeDropDownSearchView.setHint("请选择" + bean.actionDataPsdTitle);
                nodeDropDownSearchView.setActivity(activity);
                nodeDropDownSearchView.setTitle(bean.actionDataPsdTitle, bean.isWrite != 0);
            }
            // The multi-choice default valueId is a comma-separated list, and each listed id
            // checks its option. For example, "a,c" with options a, b and c checks a and c and
            // leaves b unchecked.
            if (ChildView instanceof NodeMultipleChoiceView) {
                final NodeMultipleChoiceView nodeMultipleChoiceView = (NodeMultipleChoiceView) ChildView;
                final NodeActionBean bean = nodeMultipleChoiceView.getBean();
                nodeMultipleChoiceView.initData(bean.actionDataPsdTitle, "请选择" + bean.actionDataPsdTitle, bean.isWrite != 0);
                nodeMultipleChoiceView.initNextData(bean.valueList, bean.actionDataPsdTitle);
                if (!EmptyUtil.isEmpty(bean.defaultValue)) {
                    nodeMultipleChoiceView.setData(bean.defaultValue.valueId, bean.defaultValue.name);
                    for (ValueListBean vb : bean.valueList) {
                        String[] split = bean.defaultValue.valueId.split(",");
                        for (String s : split) {
                            if (s.equals(vb.valueId)) {
                                vb.isChecked = true;
                            }

                        }
                    }
                }
                // Runs when the multi-choice field is tapped. For two actions, people already
                // picked in the single-choice fields are left out. For a third action, the current
                // user is left out. Otherwise all options are offered. The chooser is titled with
                // the screen title, not the field title, and its result returns as request 10003.
                nodeMultipleChoiceView.setOnClickInterface(new NodeMultipleChoiceView.OnClickInterface() {
                    @Override
                    public void OnClick() {
                        List<ValueListBean> beans2 = new ArrayList<>();
                        if (actionId.equals("36fd78db668911ea9d7d00163e0a6206") || actionId.equals("577b44cb668911ea9d7d00163e0a6206")) {
                            List<ValueListBean> listBeans = new ArrayList<>();
                            for (NodeSingleChoseView nodeSingleChoseView : nodeSingleChoseViewArrayList) {
                                if (!EmptyUtil.isEmpty(nodeSingleChoseView.getDataId())) {
                                    String[] split = nodeSingleChoseView.getDataId().split(",");
                                    for (String s : split) {
                                        for (ValueListBean bean4 : bean.valueList) {
                                            if (bean4.valueId.equals(s)) {
                                                listBeans.add(bean4);
                                            }
                                        }
                                    }
                                }
                                beans2 = new ArrayList<>(bean.valueList);
                                for (ValueListBean bean3 : listBeans) {
                                    beans2.remove(bean3);
                                }
                            }
                        } else if (actionId.equals("90dab7db77ae11eabf1d00163e0a6206")) {
                            for (ValueListBean bean2 : bean.valueList) {
                                if (!bean2.valueId.equals(MyApplication.getUserId_2())) {
                                    beans2.add(bean2);
                                }
                            }
                        } else {
                            beans2 = bean.valueList;
                        }


                        ReportAssistPersonChoseActivity.startActivity(activity, beans2, title, 10003);

                    }
                });

            }
            // Input fields take the title and required flag, the bean's forwardType and
            // referenceTemplate, and default text from defaultValue.valName when a default exists.
            if (ChildView instanceof NodeInputTextView) {
                final NodeInputTextView nodeInputTextView = (NodeInputTextView) ChildView;
                final NodeActionBean bean = nodeInputTextView.getBean();
                nodeInputTextView.setData(bean.actionDataPsdTitle, bean.isWrite != 0);
                nodeInputTextView.setReasons(bean.forwardType, bean.referenceTemplate);

                if (bean.defaultValue != null) {
                    nodeInputTextView.setDefultText(bean.defaultValue.valName);
                }

                // The template button asks the presenter for replacement text for this report. The
                // reply comes back in getReplaceNext together with this same view, so several
                // input fields can each request their own templates.
                nodeInputTextView.setTemplateListener(new NodeInputTextView.OnTemplateClickInterface() {
                    @Override
                    public void templateClick() {
                        presenter.getReplaceData(nodeInputTextView, matterId);
                    }
                });
            }
            // Picture fields accept images only and are limited to fileNumMax files. The min and
            // max counts and the required flag go to the caption, while onViewClicked enforces the
            // minimum only for required fields.
            if (ChildView instanceof NodePicView) {
                NodePicView nodePicView = (NodePicView) ChildView;
                NodeActionBean bean = nodePicView.getBean();
                nodePicView.setData(bean.actionDataPsdTitle, bean.isWrite != 0);
                nodePicView.setActivity(this);
                nodePicView.setPicType(PictureMimeType.ofImage());
                nodePicView.setMaxNum(bean.fileNumMax);
                nodePicView.setTvContent(bean.fileNumMax, bean.fileNumMin, bean.isWrite == 0 ? false : true);
            }
            // Video fields are set up like picture fields, but with the video media type.
            if (ChildView instanceof NodeVideoView) {
                NodeVideoView nodeVideoView = (NodeVideoView) ChildView;
                NodeActionBean bean = nodeVideoView.getBean();
                nodeVideoView.setData(bean.actionDataPsdTitle, bean.isWrite != 0);
                nodeVideoView.setActivity(this);
                nodeVideoView.setPicType(PictureMimeType.ofVideo());
                nodeVideoView.setMaxNum(bean.fileNumMax);
                nodeVideoView.setTvContent(bean.fileNumMax, bean.fileNumMin, bean.isWrite == 0 ? false : true);
            }
            if (ChildView instanceof NodeSelectionTimeView) {
                NodeSelectionTimeView nodeSelectionTimeView = (NodeSelectionTimeView) ChildView;
                NodeActionBean bean = nodeSelectionTimeView.getBean();
                nodeSelectionTimeView.setData(bean.actionDataPsdTitle, bean.isWrite != 0);
                // Only for this action, the time pickers receive the caller's start time parsed by
                // TimeUtils.getDate.
                if (actionId.equals("d5fdd32b668a11ea9d7d00163e0a6206")) {
                    nodeSelectionTimeView.setStartTime(TimeUtils.getDate(this.startTime));
                }
            }
            if (ChildView instanceof NodeZipView) {
                NodeZipView nodeZipView = (NodeZipView) ChildView;
                NodeActionBean bean = nodeZipView.getBean();
                nodeZipView.setData(bean.actionDataPsdTitle, bean.isWrite != 0);
                nodeZipView.setActivity(this);
                nodeZipView.setMaxNum(bean.fileNumMax);
                // Zip fields accept these archive extensions; the doc and audio fields below
                // follow the same pattern with their own extension lists.
                nodeZipView.setPicType("rar", "zip", "cab", "jar", "7z", "tar", "gz");
                nodeZipView.setTvContent(bean.fileNumMax, bean.fileNumMin, bean.isWrite == 0 ? false : true);
            }
            if (ChildView instanceof NodeAudioView) {
                NodeAudioView nodeAudioView = (NodeAudioView) ChildView;
                NodeActionBean bean = nodeAudioView.getBean();
                nodeAudioView.setData(bean.actionDataPsdTitle, bean.isWrite != 0);
                nodeAudioView.setActivity(this);
                nodeAudioView.setMaxNum(bean.fileNumMax);
                nodeAudioView.setPicType("wav", "mp3", "amr", "aac", "war", "wma", "aif", "midi", "mpeg", "flac", "lamr", "m4a");
                nodeAudioView.setTvContent(bean.fileNumMax, bean.fileNumMin, bean.isWrite == 0 ? false : true);
            }
            if (ChildView instanceof NodeDocView) {
                NodeDocView nodeDocView = (NodeDocView) ChildView;
                NodeActionBean bean = nodeDocView.getBean();
                nodeDocView.setData(bean.actionDataPsdTitle, bean.isWrite != 0);
                nodeDocView.setActivity(this);
                nodeDocView.setMaxNum(bean.fileNumMax);
                nodeDocView.setPicType("doc", "docx", "pdf", "txt", "xls", "xlsx", "ppt", "pptx");
                nodeDocView.setTvContent(bean.fileNumMax, bean.fileNumMin, bean.isWrite == 0 ? false : true);
            }
            // The pull-down-plus-input field gets its default the same way as the drop-down, then
            // its option list, hint and title.
            if (ChildView instanceof NodePullDownAndInputView) {
                NodePullDownAndInputView nodePullDownAndInputView = (NodePullDownAndInputView) ChildView;
                NodeActionBean bean = nodePullDownAndInputView.getBean();
                if (!EmptyUtil.isEmpty(bean.defaultValue)) {
                    for (ValueListBean vb : bean.valueList) {
                        if (bean.defaultValue.valueId.equals(vb.valueId)) {
                            vb.isChecked = true;
                        }
                    }
                    nodePullDownAndInputView.setData(bean.defaultValue.name, bean.defaultValue.valueId);
                }
                nodePullDownAndInputView.setDatas(bean.valueList);

                nodePullDownAndInputView.setHint("请选择" + bean.actionDataPsdTitle);
                nodePullDownAndInputView.setTitle(bean.actionDataPsdTitle, bean.isWrite != 0);

            }
            // Builds the radio choices from valueList. An option is checked when its valueId
            // equals the default's valueId. The valueId is stored as the choice's type, and
            // onViewClicked submits the type rather than the visible title.
            if (ChildView instanceof NodeRadioView) {
                final NodeRadioView nodeRadioView = (NodeRadioView) ChildView;
                final NodeActionBean bean = nodeRadioView.getBean();
                nodeRadioView.setContext(this);
                List<ReportRadioBean> list = new ArrayList<>();

                for (ValueListBean valueItem : bean.valueList) {
                    boolean check = false;
                    if (!EmptyUtil.isEmpty(bean.defaultValue)) {
                        if (valueItem.valueId.equals(bean.defaultValue.valueId)) {
                            check = true;
                        }
                    }
                    ReportRadioBean reportRadioBean = new ReportRadioBean(check, valueItem.name, valueItem.valueId);
                    list.add(reportRadioBean);
                }
                nodeRadioView.setTvDesc(bean.note);
                nodeRadioView.initData(bean.actionDataPsdTitle, list, bean.isWrite != 0);
                // The field can act when operationType is false; the same negation is used for the
                // signage and dialog-input fields.
                nodeRadioView.setAction(!bean.operationType);

                // Initial rule for radio 2c7e39cf…: "准确" hides input 42883caf…, and any other
                // choice shows it. With no choice yet, the input keeps whatever visibility it
                // already had. The listener below repeats this rule for later changes.
                if (bean.optionId.equals("2c7e39cfe2bb11eb83db00163e1ec283")) {
                    if (!EmptyUtil.isEmpty(nodeRadioView.getChoseBean())) {
                        if (nodeRadioView.getChoseBean().getTitle().equals("准确")) {
                            for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                                if (nodeInputTextView.getBean().optionId.equals("42883cafe2bb11eb83db00163e1ec283")) {
                                    nodeInputTextView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                                if (nodeInputTextView.getBean().optionId.equals("42883cafe2bb11eb83db00163e1ec283")) {
                                    nodeInputTextView.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                }

                // Initial rule for "业主是否配合维修": "配合" hides this radio's description and shows the
                // radio titled "是否生成《关于要求履行保修义务通知函.doc》"; another choice does the opposite. With
                // no choice, both the description and that radio are hidden. The change listener
                // instead picks the target radio by forwardType.
                if (bean.actionDataPsdTitle.equals("业主是否配合维修")) {
                    if (!EmptyUtil.isEmpty(nodeRadioView.getChoseBean())) {
                        if (nodeRadioView.getChoseBean().getTitle().equals("配合")) {
                            nodeRadioView.setDescVisibility(View.GONE);
                            for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                                if (nodeRadioViewChild.getBean().actionDataPsdTitle.equals("是否生成《关于要求履行保修义务通知函.doc》")) {
                                    nodeRadioViewChild.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            nodeRadioView.setDescVisibility(View.VISIBLE);
                            for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                                if (nodeRadioViewChild.getBean().actionDataPsdTitle.equals("是否生成《关于要求履行保修义务通知函.doc》")) {
                                    nodeRadioViewChild.setVisibility(View.GONE);
                                }
                            }
                        }
                    } else {
                        nodeRadioView.setDescVisibility(View.GONE);
                        for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                            if (nodeRadioViewChild.getBean().actionDataPsdTitle.equals("是否生成《关于要求履行保修义务通知函.doc》")) {
                                nodeRadioViewChild.setVisibility(View.GONE);
                            }
                        }
                    }

                }

                // These three radios show their description only while "是" is chosen. With no
                // choice, the description is hidden.
                if (bean.actionDataPsdTitle.equals("是否生成《关于要求履行保修义务通知函.doc》")) {

                    if (!EmptyUtil.isEmpty(nodeRadioView.getChoseBean())) {
                        if (nodeRadioView.getChoseBean().getTitle().equals("是")) {
                            nodeRadioView.setDescVisibility(View.VISIBLE);
                        } else {
                            nodeRadioView.setDescVisibility(View.GONE);
                        }
                    } else {
                        nodeRadioView.setDescVisibility(View.GONE);
                    }
                }


                if (bean.actionDataPsdTitle.equals("是否给施工单位发送《关于要求履行保修义务通知函》")) {
                    if (!EmptyUtil.isEmpty(nodeRadioView.getChoseBean())) {
                        if (nodeRadioView.getChoseBean().getTitle().equals("是")) {
                            nodeRadioView.setDescVisibility(View.VISIBLE);
                        } else {
                            nodeRadioView.setDescVisibility(View.GONE);
                        }
                    } else {
                        nodeRadioView.setDescVisibility(View.GONE);
                    }
                }

                //是否启用第三方补位
                if (bean.actionDataPsdTitle.equals("是否启用第三方补位")) {
                    if (!EmptyUtil.isEmpty(nodeRadioView.getChoseBean())) {
                        if (nodeRadioView.getChoseBean().getTitle().equals("是")) {
                            nodeRadioView.setDescVisibility(View.VISIBLE);
                        } else {
                            nodeRadioView.setDescVisibility(View.GONE);
                        }
                    } else {
                        nodeRadioView.setDescVisibility(View.GONE);
                    }
                }

                // These two radios are shown only when their own bean's historyIsCoordinate is 1.
                // Because this runs after the rules above, it can override the visibility that an
                // earlier sibling's rule set for them.
                if (bean.actionDataPsdTitle.equals("是否给施工单位发送《关于要求履行保修义务通知函》")) {
                    if (bean.historyIsCoordinate == 1) {
                        nodeRadioView.setVisibility(View.VISIBLE);
                    } else {
                        nodeRadioView.setVisibility(View.GONE);
                    }
                }

                if (bean.actionDataPsdTitle.equals("是否启用第三方补位")) {
                    if (bean.historyIsCoordinate == 1) {
                        nodeRadioView.setVisibility(View.VISIBLE);
                    } else {
                        nodeRadioView.setVisibility(View.GONE);
                    }
                }

                // Initial rule for radio ccd5d093…. "是" shows the price fields, radio 02db5f1c…
                // and search drop-down f028f1d8…, forces radio 4aafeb49… to "需要" and locks it, and
                // puts the worked-example hint on input 0d1b1e6f…. Any other state, including no
                // choice, resets every input hint, hides those fields and unlocks 4aafeb49….
                if (bean.optionId.equals("ccd5d093c37611ebbe5d00163e1ec283")) {
                    if (!EmptyUtil.isEmpty(nodeRadioView.getChoseBean())
                            && nodeRadioView.getChoseBean().getTitle().equals("是")) {
                        for (NodeInputPriceView nodeInputPriceView : nodeInputPriceViewArrayList) {
                            nodeInputPriceView.setVisibility(View.VISIBLE);
                        }
                        for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                            if (nodeRadioViewChild.getBean().optionId.equals("02db5f1cc75711ebbe5d00163e1ec283")) {
                                nodeRadioViewChild.setVisibility(View.VISIBLE);
                            }
                            if (nodeRadioViewChild.getBean().optionId.equals("4aafeb49bb6b11ea9fc1e86a64ddd9f3")) {
                                nodeRadioViewChild.setCheckStatus("需要");
                                nodeRadioViewChild.setAction(false);
                            }
                        }
                        for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                            if (nodeInputTextView.getBean().optionId.equals("0d1b1e6f6f0811eabf1d00163e0a6206")) {
                                nodeInputTextView.setHint("请输入内容 例：20xx年x月x日 xx:xx工程部某某接报事上门，经检查为水龙头老化导致漏水，于20xx年x月x日 xx:xx完成水龙头更换恢复正常，经业主签字同意消单。（人工工时：XX * XX=XX元，材料：XX * XX=XX元，合计XX元）");
                            } else {
                                nodeInputTextView.setHint("请输入内容");
                            }
                        }
                        for (NodeDropDownSearchView nodeDropDownSearchView : nodeDropDownSearchViewArrayList) {
                            if (nodeDropDownSearchView.getBean().optionId.equals("f028f1d80fa411ec9f2500163e031dde")) {
                                nodeDropDownSearchView.setVisibility(View.VISIBLE);
                            }
                        }
                    } else {
                        for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                            nodeInputTextView.setHint("请输入内容");
                        }
                        for (NodeInputPriceView nodeInputPriceView : nodeInputPriceViewArrayList) {
                            nodeInputPriceView.setVisibility(View.GONE);
                        }
                        for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                            if (nodeRadioViewChild.getBean().optionId.equals("02db5f1cc75711ebbe5d00163e1ec283")) {
                                nodeRadioViewChild.setVisibility(View.GONE);
                            }
                            if (nodeRadioViewChild.getBean().optionId.equals("4aafeb49bb6b11ea9fc1e86a64ddd9f3")) {
                                nodeRadioViewChild.setAction(true);
                            }
                        }
                        for (NodeDropDownSearchView nodeDropDownSearchView : nodeDropDownSearchViewArrayList) {
                            if (nodeDropDownSearchView.getBean().optionId.equals("f028f1d80fa411ec9f2500163e031dde")) {
                                nodeDropDownSearchView.setVisibility(View.GONE);
                            }
                        }
                    }
                }

                // Runs when this radio's choice changes and applies the same family of rules as
                // the initial pass, keyed by this radio's optionId or title. Several of the rules
                // can match the same radio, and they run in the order written.
                nodeRadioView.setCheckChangeListener(new NodeRadioView.CheckChangeInterface() {
                    @Override
                    public void CheckChange() {
                        if (bean.optionId.equals("2c7e39cfe2bb11eb83db00163e1ec283")) {
                            if (!EmptyUtil.isEmpty(nodeRadioView.getChoseBean())) {
                                if (nodeRadioView.getChoseBean().getTitle().equals("准确")) {
                                    for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                                        if (nodeInputTextView.getBean().optionId.equals("42883cafe2bb11eb83db00163e1ec283")) {
                                            nodeInputTextView.setVisibility(View.GONE);
                                        }
                                    }
                                } else {
                                    for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                                        if (nodeInputTextView.getBean().optionId.equals("42883cafe2bb11eb83db00163e1ec283")) {
                                            nodeInputTextView.setVisibility(View.VISIBLE);
                                        }
                                    }
                                }
                            }

                        }

                        if (bean.optionId.equals("ccd5d093c37611ebbe5d00163e1ec283")) {
                            if (nodeRadioView.getChoseBean().getTitle().equals("是")) {
                                for (NodeInputPriceView nodeInputPriceView : nodeInputPriceViewArrayList) {
                                    nodeInputPriceView.setVisibility(View.VISIBLE);
                                }
                                for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                                    if (nodeRadioViewChild.getBean().optionId.equals("02db5f1cc75711ebbe5d00163e1ec283")) {
                                        nodeRadioViewChild.setVisibility(View.VISIBLE);

                                    }
                                    if (nodeRadioViewChild.getBean().optionId.equals("4aafeb49bb6b11ea9fc1e86a64ddd9f3")) {
                                        nodeRadioViewChild.setCheckStatus("需要");
                                        nodeRadioViewChild.setAction(false);
                                    }
                                }
                                for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                                    if (nodeInputTextView.getBean().optionId.equals("0d1b1e6f6f0811eabf1d00163e0a6206")) {
                                        nodeInputTextView.setHint("请输入内容 例：20xx年x月x日 xx:xx工程部某某接报事上门，经检查为水龙头老化导致漏水，于20xx年x月x日 xx:xx完成水龙头更换恢复正常，经业主签字同意消单。（人工工时：XX * XX=XX元，材料：XX * XX=XX元，合计XX元）");
                                    } else {
                                        nodeInputTextView.setHint("请输入内容");
                                    }
                                }
                                for (NodeDropDownSearchView nodeDropDownSearchView : nodeDropDownSearchViewArrayList) {
                                    if (nodeDropDownSearchView.getBean().optionId.equals("f028f1d80fa411ec9f2500163e031dde")) {
                                        nodeDropDownSearchView.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                                    nodeInputTextView.setHint("请输入内容");
                                }
                                for (NodeInputPriceView nodeInputPriceView : nodeInputPriceViewArrayList) {
                                    nodeInputPriceView.setVisibility(View.GONE);
                                }
                                for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                                    if (nodeRadioViewChild.getBean().optionId.equals("02db5f1cc75711ebbe5d00163e1ec283")) {
                                        nodeRadioViewChild.setVisibility(View.GONE);
                                    }
                                    if (nodeRadioViewChild.getBean().optionId.equals("4aafeb49bb6b11ea9fc1e86a64ddd9f3")) {
                                        nodeRadioViewChild.setAction(true);
                                    }
                                }
                                for (NodeDropDownSearchView nodeDropDownSearchView : nodeDropDownSearchViewArrayList) {
                                    if (nodeDropDownSearchView.getBean().optionId.equals("f028f1d80fa411ec9f2500163e031dde")) {
                                        nodeDropDownSearchView.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        // Change rule for "业主是否配合维修". Which radio it reveals depends on
                        // forwardType: 1 targets the ".doc" radio, and any other value targets
                        // "是否给施工单位发送《关于要求履行保修义务通知函》". A null forwardType changes only this radio's
                        // description. When the choice is not "配合", the second target's visibility
                        // follows this bean's historyIsCoordinate.
                        if (bean.actionDataPsdTitle.equals("业主是否配合维修")) {
                            if (!EmptyUtil.isEmpty(nodeRadioView.getChoseBean())
                                    && nodeRadioView.getChoseBean().getTitle().equals("配合")) {
                                nodeRadioView.setDescVisibility(View.GONE);
                                for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                                    if (!EmptyUtil.isEmpty(bean.forwardType)) {
                                        if (bean.forwardType == 1) {
                                            if (nodeRadioViewChild.getBean().actionDataPsdTitle.equals("是否生成《关于要求履行保修义务通知函.doc》")) {
                                                nodeRadioViewChild.setVisibility(View.VISIBLE);
                                            }
                                        } else {
                                            if (nodeRadioViewChild.getBean().actionDataPsdTitle.equals("是否给施工单位发送《关于要求履行保修义务通知函》")) {
                                                nodeRadioViewChild.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    }


                                }
                            } else {
                                nodeRadioView.setDescVisibility(View.VISIBLE);
                                for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                                    if (!EmptyUtil.isEmpty(bean.forwardType)) {
                                        if (bean.forwardType == 1) {
                                            if (nodeRadioViewChild.getBean().actionDataPsdTitle.equals("是否生成《关于要求履行保修义务通知函.doc》")) {
                                                nodeRadioViewChild.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (nodeRadioViewChild.getBean().actionDataPsdTitle.equals("是否给施工单位发送《关于要求履行保修义务通知函》")) {
                                                if (bean.historyIsCoordinate == 1) {
                                                    nodeRadioViewChild.setVisibility(View.VISIBLE);
                                                } else {
                                                    nodeRadioViewChild.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }


                                }
                            }

                        }
                        if (bean.actionDataPsdTitle.equals("是否生成《关于要求履行保修义务通知函.doc》")) {
                            if (!EmptyUtil.isEmpty(nodeRadioView.getChoseBean())) {
                                if (nodeRadioView.getChoseBean().getTitle().equals("是")) {
                                    nodeRadioView.setDescVisibility(View.VISIBLE);

                                } else {
                                    nodeRadioView.setDescVisibility(View.GONE);
                                }
                            } else {
                                nodeRadioView.setDescVisibility(View.GONE);
                            }
                        }
                        // Change rule for the radio about sending the notice to the construction
                        // unit. "是" shows its description. Any other choice hides it, and when
                        // forwardType is 2 and isEstateFollowUp is 1, the rule checks whether the
                        // radio "是否启用第三方补位" currently shows "是".
                        if (bean.actionDataPsdTitle.equals("是否给施工单位发送《关于要求履行保修义务通知函》")) {
                            if (!EmptyUtil.isEmpty(nodeRadioView.getChoseBean())
                                    && nodeRadioView.getChoseBean().getTitle().equals("是")) {
                                nodeRadioView.setDescVisibility(View.VISIBLE);

                            } else {
                                nodeRadioView.setDescVisibility(View.GONE);
                                if (!EmptyUtil.isEmpty(bean.forwardType)) {
                                    if (bean.forwardType == 2) {
                                        if (bean.isEstateFollowUp == 1) {
                                            boolean isCanCheckBuwei = false;
                                            for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                                                if (nodeRadioViewChild.getBean().actionDataPsdTitle.equals("是否启用第三方补位")) {
                                                    if (!EmptyUtil.isEmpty(nodeRadioViewChild.getChoseBean())) {
                                                        if (nodeRadioViewChild.getChoseBean().getTitle().equals("是")) {
                                                            isCanCheckBuwei = true;
                                                        }
                                                    }
                                                }
                                            }
                                            // Only the dialog-type field with this exact title,
                                            // including the question mark, can raise the reminder.
                                            // Choosing positive records "是", shows this radio's
                                            // description and switches the construction-unit radio
                                            // to "是". Choosing negative records "否" and hides the
                                            // description.
                                            for (NodeRadioDialogView nodeRadioDialogView : nodeRadioDialogViewList) {
                                                if (nodeRadioDialogView.getBean().actionDataPsdTitle.equals("是否生成《关于要求履行保修义务通知函》?")) {
                                                    if (isCanCheckBuwei) {
                                                        DialogUtils.getInstance().showAlertDialogRemind(NodeActionActivity.this, nodeRadioDialogView.getBean().note, nodeRadioDialogView.getBean().actionDataPsdTitle, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                switch (which) {
                                                                    case DialogInterface.BUTTON_POSITIVE:
                                                                        nodeRadioDialogView.setData("是");
                                                                        nodeRadioView.setDescVisibility(View.VISIBLE);
                                                                        for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                                                                            if (nodeRadioViewChild.getBean().actionDataPsdTitle.equals("是否给施工单位发送《关于要求履行保修义务通知函》")) {
                                                                                nodeRadioViewChild.setCheckStatus("是");
                                                                            }
                                                                        }
                                                                        dialog.dismiss();
                                                                        break;
                                                                    case DialogInterface.BUTTON_NEGATIVE:
                                                                        nodeRadioDialogView.setData("否");
                                                                        nodeRadioView.setDescVisibility(View.GONE);
                                                                        dialog.dismiss();
                                                                        break;
                                                                }
                                                            }
                                                        });
                                                    }

                                                }
                                            }

                                        }

                                    }
                                }
                            }
                        }

                        // Rules for the radio "是否启用第三方补位" when forwardType is 2. If
                        // isEstateFollowUp is 0, choosing "是" shows the dialog-input field titled
                        // "补位单位", and any other choice hides it. For any other isEstateFollowUp
                        // value, choosing "是" raises the reminder only if the construction-unit
                        // radio is visible and set to "否".
                        if (!EmptyUtil.isEmpty(bean.forwardType)) {
                            if (bean.forwardType == 2 && !EmptyUtil.isEmpty(bean.isEstateFollowUp)) {
                                if (bean.isEstateFollowUp == 0) {
                                    if (bean.actionDataPsdTitle.equals("是否启用第三方补位")) {
                                        if (!EmptyUtil.isEmpty(nodeRadioView.getChoseBean())
                                                && nodeRadioView.getChoseBean().getTitle().equals("是")) {
                                            for (NodePullDownAndInputDialogView nodePullDownAndInputDialogView : nodePullDownAndInputDialogViewArrayList) {
                                                if (nodePullDownAndInputDialogView.getBean().actionDataPsdTitle.equals("补位单位")) {
                                                    nodePullDownAndInputDialogView.setVisibility(View.VISIBLE);

                                                }
                                            }
                                        } else {
                                            for (NodePullDownAndInputDialogView nodePullDownAndInputDialogView : nodePullDownAndInputDialogViewArrayList) {
                                                if (nodePullDownAndInputDialogView.getBean().actionDataPsdTitle.equals("补位单位")) {
                                                    nodePullDownAndInputDialogView.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    if (bean.actionDataPsdTitle.equals("是否启用第三方补位")) {
                                        if (!EmptyUtil.isEmpty(nodeRadioView.getChoseBean())
                                                && nodeRadioView.getChoseBean().getTitle().equals("是")) {
                                            // Worked case: forwardType 2, isEstateFollowUp 1, the
                                            // construction-unit radio visible and showing "否", and
                                            // the user picks "是" here. Then isChecked becomes true
                                            // and the reminder dialog opens. Its positive button
                                            // flips the construction-unit radio to "是".
                                            boolean isChecked = false;
                                            for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                                                if (nodeRadioViewChild.getBean().actionDataPsdTitle.equals("是否给施工单位发送《关于要求履行保修义务通知函》")) {
                                                    if (nodeRadioViewChild.getVisibility() == View.VISIBLE) {
                                                        if (!EmptyUtil.isEmpty(nodeRadioViewChild.getChoseBean())) {
                                                            if ("否".equals(nodeRadioViewChild.getChoseBean().getTitle())) {
                                                                isChecked = true;
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            for (NodeRadioDialogView nodeRadioDialogView : nodeRadioDialogViewList) {
                                                if (nodeRadioDialogView.getBean().actionDataPsdTitle.equals("是否生成《关于要求履行保修义务通知函》?")) {
                                                    if (isChecked) {
                                                        DialogUtils.getInstance().showAlertDialogRemind(NodeActionActivity.this, nodeRadioDialogView.getBean().note, nodeRadioDialogView.getBean().actionDataPsdTitle, new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                switch (which) {
                                                                    case DialogInterface.BUTTON_POSITIVE:
                                                                        nodeRadioDialogView.setData("是");
                                                                        nodeRadioView.setDescVisibility(View.VISIBLE);
                                                                        for (NodeRadioView nodeRadioViewChild : nodeRadioViewArrayList) {
                                                                            if (nodeRadioViewChild.getBean().actionDataPsdTitle.equals("是否给施工单位发送《关于要求履行保修义务通知函》")) {
                                                                                nodeRadioViewChild.setCheckStatus("是");
                                                                            }
                                                                        }
                                                                        dialog.dismiss();
                                                                        break;
                                                                    case DialogInterface.BUTTON_NEGATIVE:
                                                                        nodeRadioDialogView.setData("否");
                                                                        nodeRadioView.setDescVisibility(View.GONE);
                                                                        dialog.dismiss();
                                                                        break;
                                                                }
                                                            }
                                                        });
                                                    }

                                                }
                                            }
                                        } else {
                                            nodeRadioView.setDescVisibility(View.GONE);
                                        }
                                    }
                                }
                            }
                        }


                    }
                });


            }

            // Dialog radios only need a context here. Their value is set by the reminder dialogs
            // above and is translated back to a valueId when the form is saved.
            if (ChildView instanceof NodeRadioDialogView) {
                NodeRadioDialogView nodeRadioDialogView = (NodeRadioDialogView) ChildView;
                NodeActionBean bean = nodeRadioDialogView.getBean();
                nodeRadioDialogView.setContext(this);

            }
            if (ChildView instanceof NodePullDownAndInputDialogView) {
                NodePullDownAndInputDialogView nodePullDownAndInputDialogView = (NodePullDownAndInputDialogView) ChildView;
                NodeActionBean bean = nodePullDownAndInputDialogView.getBean();

                // With a saved default, the dialog-input field starts visible and filled. Without
                // one, it stays hidden until the "是否启用第三方补位" rule shows it, and hidden fields are
                // skipped on save.
                if (!EmptyUtil.isEmpty(bean.defaultValue)) {
                    nodePullDownAndInputDialogView.setData(bean.defaultValue.name,bean.defaultValue.valueId);
                    nodePullDownAndInputDialogView.setVisibility(View.VISIBLE);
                }else{
                    nodePullDownAndInputDialogView.setVisibility(View.GONE);
                }
                nodePullDownAndInputDialogView.setHint("该报事为非示例物业跟进，请输入补位单位名称");
                nodePullDownAndInputDialogView.setTitle(bean.actionDataPsdTitle, bean.isWrite != 0);
                nodePullDownAndInputDialogView.setContext(this);
                nodePullDownAndInputDialogView.setTvDesc(bean.note);
                nodePullDownAndInputDialogView.setDatas(bean.valueList);
                nodePullDownAndInputDialogView.setAction(!bean.operationType);
            }
            // Signage fields build their choices like radios, and initData also receives the
            // report id. Boards already saved on the bean are converted to the list type the view
            // uses, shown, and then refreshed from the server straight away.
            if (ChildView instanceof NodeRadioSignageView) {
                final NodeRadioSignageView nodeRadioSignageView = (NodeRadioSignageView) ChildView;
                NodeActionBean bean = nodeRadioSignageView.getBean();
                nodeRadioSignageView.setContext(this);
                List<ReportRadioBean> list = new ArrayList<>();
                for (ValueListBean valueItem : bean.valueList) {
                    boolean check = false;
                    if (!EmptyUtil.isEmpty(bean.defaultValue)) {
                        if (valueItem.valueId.equals(bean.defaultValue.valueId)) {
                            check = true;
                        }
                    }
                    ReportRadioBean reportRadioBean = new ReportRadioBean(check, valueItem.name, valueItem.valueId);
                    list.add(reportRadioBean);
                }
                nodeRadioSignageView.initData(bean.actionDataPsdTitle, list, bean.isWrite != 0, matterId);
                nodeRadioSignageView.setAction(!bean.operationType);
                if (!ListUtils.isEmpty(bean.signboardList)) {

                    List<ReportSignageBean.DataBean.ListBean> list1 = new ArrayList<>();
                    // Field mapping between the two board types: status, code, id and name.
                    // onViewClicked applies the reverse mapping, so the two places must change
                    // together.
                    for (NodeActionBean.SignBoardBean signboardBean : bean.signboardList) {
                        ReportSignageBean.DataBean.ListBean listBean = new ReportSignageBean.DataBean.ListBean();
                        listBean.boardStatus = signboardBean.signboardStatus;
                        listBean.boardCode = signboardBean.signboardCode;
                        listBean.id = signboardBean.signboardCodeId;
                        listBean.setBoardName = signboardBean.signboardName;

                        list1.add(listBean);
                    }
                    nodeRadioSignageView.setSignageRecyclerViewData(list1);
                    syncSignboardStatus(nodeRadioSignageView);

                }
                //判断出库
                if (!EmptyUtil.isEmpty(nodeRadioSignageView.getChoseBean())) {
                    if (nodeRadioSignageView.getChoseBean().getTitle().equals("出库")) {

                        nodeRadioSignageView.setSignageLayoutVisibility(true);
                        for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList17) {
                            if (nodeInputTextView.getBean().actionDataPsdTitle.equals("不适用原因")) {
                                nodeInputTextView.setVisibility(View.GONE);
                            }
                        }
                        for (NodeSelectionTimeView nodeSelectionTimeView : nodeSelectionTimeViewArrayList) {
                            if (nodeSelectionTimeView.getBean().actionDataPsdTitle.equals("计划开始时间")) {
                                nodeSelectionTimeView.setVisibility(View.VISIBLE);
                            }
                            if (nodeSelectionTimeView.getBean().actionDataPsdTitle.equals("计划结束时间")) {
                                nodeSelectionTimeView.setVisibility(View.VISIBLE);
                            }
                        }
                        for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                            if (nodeInputTextView.getBean().actionDataPsdTitle.equals("整改内容")) {
                                nodeInputTextView.setVisibility(View.VISIBLE);
                            }
                        }

                    } else {
                        nodeRadioSignageView.setSignageLayoutVisibility(false);
                        for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList17) {
                            if (nodeInputTextView.getBean().actionDataPsdTitle.equals("不适用原因")) {
                                nodeInputTextView.setVisibility(View.VISIBLE);
                            }
                        }
                        for (NodeSelectionTimeView nodeSelectionTimeView : nodeSelectionTimeViewArrayList) {
                            if (nodeSelectionTimeView.getBean().actionDataPsdTitle.equals("计划开始时间")) {
                                nodeSelectionTimeView.setVisibility(View.GONE);
                            }
                            if (nodeSelectionTimeView.getBean().actionDataPsdTitle.equals("计划结束时间")) {
                                nodeSelectionTimeView.setVisibility(View.GONE);
                            }
                        }
                        for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                            if (nodeInputTextView.getBean().actionDataPsdTitle.equals("整改内容")) {
                                nodeInputTextView.setVisibility(View.GONE);
                            }
                        }
                    }
                } else {
                    nodeRadioSignageView.setSignageLayoutVisibility(false);
                    for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList17) {
                        if (nodeInputTextView.getBean().actionDataPsdTitle.equals("不适用原因")) {
                            nodeInputTextView.setVisibility(View.GONE);
                        }
                    }
                }
                nodeRadioSignageView.setOnScanClickInterfaceListener(new NodeRadioSignageView.OnScanClickInterFace() {
                    @Override
                    public void OnScanClick() {
                        // Starts the signboard scan for this report, with mode 7 and request
                        // 10008. The date argument is the text before the first space of the
                        // "deadlineTime" extra, which must be present when the button is tapped.
                        QRForSignBoardActivity.toQRForSignBoard(NodeActionActivity.this, 7, null, matterId, getIntent().getStringExtra("deadlineTime").split(" ")[0], 10008);

                    }
                });
                // Change rule for signage fields titled "标识牌". "出库" applies the same show and hide
                // set as the initial pass. Unlike the initial pass, a missing choice here takes
                // the other branch and shows "不适用原因".
                nodeRadioSignageView.setCheckChangeListener(new NodeRadioSignageView.CheckChangeInterface() {
                    @Override
                    public void CheckChange() {
                        if (nodeRadioSignageView.getBean().actionDataPsdTitle.equals("标识牌")) {
                            if (!EmptyUtil.isEmpty(nodeRadioSignageView.getChoseBean())
                                    && nodeRadioSignageView.getChoseBean().getTitle().equals("出库")) {
                                nodeRadioSignageView.setSignageLayoutVisibility(true);
                                for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList17) {
                                    if (nodeInputTextView.getBean().actionDataPsdTitle.equals("不适用原因")) {
                                        nodeInputTextView.setVisibility(View.GONE);
                                    }
                                }
                                for (NodeSelectionTimeView nodeSelectionTimeView : nodeSelectionTimeViewArrayList) {
                                    if (nodeSelectionTimeView.getBean().actionDataPsdTitle.equals("计划开始时间")) {
                                        nodeSelectionTimeView.setVisibility(View.VISIBLE);
                                    }
                                    if (nodeSelectionTimeView.getBean().actionDataPsdTitle.equals("计划结束时间")) {
                                        nodeSelectionTimeView.setVisibility(View.VISIBLE);
                                    }
                                }
                                for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                                    if (nodeInputTextView.getBean().actionDataPsdTitle.equals("整改内容")) {
                                        nodeInputTextView.setVisibility(View.VISIBLE);
                                    }
                                }
                            } else {
                                nodeRadioSignageView.setSignageLayoutVisibility(false);
                                for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList17) {
                                    if (nodeInputTextView.getBean().actionDataPsdTitle.equals("不适用原因")) {
                                        nodeInputTextView.setVisibility(View.VISIBLE);
                                    }
                                }
                                for (NodeSelectionTimeView nodeSelectionTimeView : nodeSelectionTimeViewArrayList) {
                                    if (nodeSelectionTimeView.getBean().actionDataPsdTitle.equals("计划开始时间")) {
                                        nodeSelectionTimeView.setVisibility(View.GONE);
                                    }
                                    if (nodeSelectionTimeView.getBean().actionDataPsdTitle.equals("计划结束时间")) {
                                        nodeSelectionTimeView.setVisibility(View.GONE);
                                    }
                                }
                                for (NodeInputTextView nodeInputTextView : nodeInputTextViewArrayList) {
                                    if (nodeInputTextView.getBean().actionDataPsdTitle.equals("整改内容")) {
                                        nodeInputTextView.setVisibility(View.GONE);
                                    }
                                }
                            }


                        }
                    }
                });

            }

            // Price fields share one running total. Whenever any of them changes, this method sums
            // every price field, counting an empty entry as "0", and writes the sum to all of
            // them. For example, "12.5" and an empty second field give 12.5 in both.
            if (ChildView instanceof NodeInputPriceView) {
                NodeInputPriceView nodeInputPriceView = (NodeInputPriceView) ChildView;
                NodeActionBean bean = nodeInputPriceView.getBean();
                nodeInputPriceView.setData(bean.actionDataPsdTitle, bean.isWrite != 0 ? true : false);
                nodeInputPriceView.setOnTotalInterFaceListener(new NodeInputPriceView.TotalInterFace() {
                    @Override
                    public void total() {
                        BigDecimal bigDecimal = MathUtil.invoke(0);
                        for (NodeInputPriceView nodeInputPriceView : nodeInputPriceViewArrayList) {
                            String str = !TextUtils.isEmpty(nodeInputPriceView.getDataContent()) ? nodeInputPriceView.getDataContent() : "0";
                            bigDecimal = MathUtil.add(bigDecimal, str);
                        }
                        for (NodeInputPriceView nodeInputPriceView : nodeInputPriceViewArrayList) {
                            nodeInputPriceView.setTvTotal(bigDecimal);
                        }

                    }
                });
                // A non-empty defaultValue.valueId pre-fills the amount; a default with an empty
                // valueId is ignored.
                if (bean.defaultValue != null) {
                    if (!TextUtils.isEmpty(bean.defaultValue.valueId)) {
                        nodeInputPriceView.setDefaultValue(bean.defaultValue.valueId);
                    }

                }
            }
        }

    }

    /**
     * Code "201010" shows a one-button dialog whose button is handled as BUTTON_NEGATIVE and
     * closes the screen. Any other failure shows the message and switches the overlay to status 3,
     * from which onReload fetches again.
     */
    @Override
    public void getNodeActionListError(String code, String message) {
        if (code.equals("201010")) {
            DialogUtils.getInstance().showAlertOneButtonDialogChoose(activity, message, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            finish();
                            break;
                    }
                }
            });
        } else {
            onShowToast(message);
            loadLayout.setStatus(3);
        }
    }

    /**
     * Passes the template reply to the same input field that asked for it in setView.
     */
    @Override
    public void getReplaceNext(ReplaceBean bean, NodeInputTextView nodeInputTextView) {
        nodeInputTextView.setReplaceData(bean);
    }

    /**
     * Template failures are ignored, so the field keeps its text.
     */
    @Override
    public void getReplaceError(String code, String message) {

    }


    /**
     * Validates and submits the form. Children are checked in display order, and the first failed
     * check shows a message and returns, so nothing is sent. Text-like values become option
     * entries, and non-empty file fields become upload entries. Drop-downs, inputs, time pickers,
     * price fields, radios and signage fields are checked only while visible. Choice, file and
     * dialog fields are checked even when hidden.
     */
    @OnClick(R.id.save)
    public void onViewClicked() {
        // Clears attachments from any earlier attempt and starts a new request object, so a retry
        // after a failed check does not carry stale entries.
        nodePicUploadBeans.clear();
        nodeUploadBean = new NodeUploadBean();
        nodeUploadBean.actionId = actionId;
        nodeUploadBean.matterId = matterId;
        nodeUploadBean.nowNodeId = nowNodeId;
        // A fixed version string is sent with every save.
        nodeUploadBean.systemVersion = "1.5.9";
        nodeUploadBean.userId = MyApplication.getUserId_2();
        List<NodeUploadBean.OptionListBean> optionListBeans = new ArrayList<>();
        for (int i = 0; i < llNodeAction.getChildCount(); i++) {
            // A new entry is made for each child, but it is added only where that child's branch
            // adds it. Skipped or hidden children contribute nothing.
            final NodeUploadBean.OptionListBean optionListBean = new NodeUploadBean.OptionListBean();
            final View ChildView = llNodeAction.getChildAt(i);
            if (ChildView instanceof NodeSingleChoseView) {

                final NodeSingleChoseView nodeSingleChoseView = (NodeSingleChoseView) ChildView;
                NodeActionBean bean = nodeSingleChoseView.getBean();
                if (bean.isWrite == 1) {
                    if (TextUtils.isEmpty(nodeSingleChoseView.getDataId())) {
                        onShowToast(bean.actionDataPsdTitle + "为必填项");
                        return;
                    }
                }
                optionListBean.content = nodeSingleChoseView.getDataId();
                optionListBean.actionDataPsdType = bean.actionDataPsdType;
                optionListBean.isSaveToOrder = bean.isSaveToOrder;
                optionListBean.isWrite = bean.isWrite;
                optionListBean.optionId = bean.optionId;
                optionListBeans.add(optionListBean);
            }
            if (ChildView instanceof NodeDropDownView) {
                final NodeDropDownView nodeDropDownView = (NodeDropDownView) ChildView;
                NodeActionBean bean = nodeDropDownView.getBean();
                if (ChildView.getVisibility() == View.VISIBLE) {
                    if (bean.isWrite == 1) {
                        if (TextUtils.isEmpty(nodeDropDownView.getDataId())) {
                            onShowToast(bean.actionDataPsdTitle + "为必填项");
                            return;
                        }
                    }
                    optionListBean.content = nodeDropDownView.getDataId();
                    optionListBean.actionDataPsdType = bean.actionDataPsdType;
                    optionListBean.isSaveToOrder = bean.isSaveToOrder;
                    optionListBean.isWrite = bean.isWrite;
                    optionListBean.optionId = bean.optionId;
                    optionListBeans.add(optionListBean);
                }
            }

            if (ChildView instanceof NodeDropDownSearchView) {
                final NodeDropDownSearchView nodeDropDownSearchView = (NodeDropDownSearchView) ChildView;
                NodeActionBean bean = nodeDropDownSearchView.getBean();
                if (ChildView.getVisibility() == View.VISIBLE) {
                    if (bean.isWrite == 1) {
                        if (TextUtils.isEmpty(nodeDropDownSearchView.getDataId())) {
                            onShowToast(bean.actionDataPsdTitle + "为必填项");
                            return;
                        }
                    }
                    optionListBean.content = nodeDropDownSearchView.getDataId();
                    optionListBean.actionDataPsdType = bean.actionDataPsdType;
                    optionListBean.isSaveToOrder = bean.isSaveToOrder;
                    optionListBean.isWrite = bean.isWrite;
                    optionListBean.optionId = bean.optionId;
                    optionListBeans.add(optionListBean);
                }
            }

            if (ChildView instanceof NodeMultipleChoiceView) {
                final NodeMultipleChoiceView nodeMultipleChoiceView = (NodeMultipleChoiceView) ChildView;
                NodeActionBean bean = nodeMultipleChoiceView.getBean();
                if (bean.isWrite == 1) {
                    if (TextUtils.isEmpty(nodeMultipleChoiceView.getDataId())) {
                        onShowToast(bean.actionDataPsdTitle + "为必填项");
                        return;
                    }
                }
                optionListBean.content = nodeMultipleChoiceView.getDataId();
                optionListBean.actionDataPsdType = bean.actionDataPsdType;
                optionListBean.isSaveToOrder = bean.isSaveToOrder;
                optionListBean.isWrite = bean.isWrite;
                optionListBean.optionId = bean.optionId;
                optionListBeans.add(optionListBean);
            }
            if (ChildView instanceof NodeInputTextView) {
                final NodeInputTextView nodeInputTextView = (NodeInputTextView) ChildView;
                NodeActionBean bean = nodeInputTextView.getBean();
                if (ChildView.getVisibility() == View.VISIBLE) {
                    if (bean.isWrite == 1) {
                        if (TextUtils.isEmpty(nodeInputTextView.getData())) {
                            onShowToast(bean.actionDataPsdTitle + "为必填项");
                            return;
                        }
                    }
                    optionListBean.content = nodeInputTextView.getData();
                    optionListBean.actionDataPsdType = bean.actionDataPsdType;
                    optionListBean.isSaveToOrder = bean.isSaveToOrder;
                    optionListBean.isWrite = bean.isWrite;
                    optionListBean.optionId = bean.optionId;
                    optionListBean.templateId = nodeInputTextView.getTemplateId();
                    // Plain substring test against the placeholder list. Text containing, for
                    // example, "[房间号]" blocks saving, even if the user typed it by hand. The list
                    // is a field declared further down, which Java allows for instance fields.
                    for (String string : strings) {
                        if (optionListBean.content.contains(string)) {
                            onShowToast(bean.actionDataPsdTitle + "中存在[ 未定义 ] 的内容,请修改后提交");
                            return;
                        }
                    }
                    optionListBeans.add(optionListBean);
                }

            }

            if (ChildView instanceof NodePicView) {
                final NodePicView nodePicView = (NodePicView) ChildView;
                NodeActionBean bean = nodePicView.getBean();
                if (bean.isWrite == 1) {
                    if (ListUtils.isEmpty(nodePicView.getFile())) {
                        onShowToast(bean.actionDataPsdTitle + "为必填项");
                        return;
                    }
                }
                NodePicUploadBean nodePicUploadBean = new NodePicUploadBean();
                nodePicUploadBean.actionDataPsdType = bean.actionDataPsdType;
                nodePicUploadBean.isSaveToOrder = bean.isSaveToOrder;
                nodePicUploadBean.isWrite = bean.isWrite;
                nodePicUploadBean.optionId = bean.optionId;
                nodePicUploadBean.filePaths = new ArrayList<>();
                // Takes the compressed path if there is one, otherwise the real path, otherwise
                // the raw path. For example, an item with an empty compressed path and a real path
                // is uploaded from its real path.
                for (LocalMedia image : nodePicView.getFile()) {
                    ArrayFile arrayFile = new ArrayFile();
                    if (!TextUtils.isEmpty(image.getCompressPath())) {
                        arrayFile.setSrcPath(image.getCompressPath());
                    } else if (!TextUtils.isEmpty(image.getRealPath())) {
                        arrayFile.setSrcPath(image.getRealPath());
                    } else {
                        arrayFile.setSrcPath(image.getPath());
                    }
                    nodePicUploadBean.filePaths.add(arrayFile);
                }
                // The minimum count applies only to required fields. With fileNumMin 3, a required
                // field holding 2 files is rejected, while an optional field with 2 files passes.
                if (bean.isWrite == 1) {
                    if (nodePicUploadBean.filePaths.size() < bean.fileNumMin) {
                        onShowToast(bean.actionDataPsdTitle + "未达到最少选择数量");
                        return;
                    }

                }
                // File fields with no files add no upload entry, so optional empty attachments
                // send nothing.
                if (!ListUtils.isEmpty(nodePicUploadBean.filePaths))
                    nodePicUploadBeans.add(nodePicUploadBean);
            }

            if (ChildView instanceof NodeVideoView) {

                final NodeVideoView nodeVideoView = (NodeVideoView) ChildView;
                NodeActionBean bean = nodeVideoView.getBean();
                if (bean.isWrite == 1) {
                    if (ListUtils.isEmpty(nodeVideoView.getFile())) {
                        onShowToast(bean.actionDataPsdTitle + "为必填项");
                        return;
                    }
                }
                NodePicUploadBean nodePicUploadBean = new NodePicUploadBean();
                nodePicUploadBean.actionDataPsdType = bean.actionDataPsdType;
                nodePicUploadBean.isSaveToOrder = bean.isSaveToOrder;
                nodePicUploadBean.isWrite = bean.isWrite;
                nodePicUploadBean.optionId = bean.optionId;
                nodePicUploadBean.filePaths = new ArrayList<>();
                for (LocalMedia image : nodeVideoView.getFile()) {
                    ArrayFile arrayFile = new ArrayFile();
                    if (!TextUtils.isEmpty(image.getCompressPath())) {
                        arrayFile.setSrcPath(image.getCompressPath());
                    } else if (!TextUtils.isEmpty(image.getRealPath())) {
                        arrayFile.setSrcPath(image.getRealPath());
                    } else {
                        arrayFile.setSrcPath(image.getPath());
                    }
                    nodePicUploadBean.filePaths.add(arrayFile);
                }
                if (bean.isWrite == 1) {
                    if (nodePicUploadBean.filePaths.size() < bean.fileNumMin) {
                        onShowToast(bean.actionDataPsdTitle + "未达到最少选择数量");
                        return;
                    }

                }
                if (!ListUtils.isEmpty(nodePicUploadBean.filePaths))
                    nodePicUploadBeans.add(nodePicUploadBean);
            }
            if (ChildView instanceof NodeZipView) {
                final NodeZipView nodeZipView = (NodeZipView) ChildView;
                NodeActionBean bean = nodeZipView.getBean();
                if (bean.isWrite == 1) {
                    if (ListUtils.isEmpty(nodeZipView.getFile())) {
                        onShowToast(bean.actionDataPsdTitle + "为必填项");
                        return;
                    }
                }
                NodePicUploadBean nodePicUploadBean = new NodePicUploadBean();
                nodePicUploadBean.actionDataPsdType = bean.actionDataPsdType;
                nodePicUploadBean.isSaveToOrder = bean.isSaveToOrder;
                nodePicUploadBean.isWrite = bean.isWrite;
                nodePicUploadBean.optionId = bean.optionId;
                nodePicUploadBean.filePaths = new ArrayList<>();
                // Zip, audio and doc files are uploaded from the picked file's absolute path; they
                // have no compressed path to prefer.
                for (EssFile image : nodeZipView.getFile()) {
                    ArrayFile arrayFile = new ArrayFile();
                    arrayFile.setSrcPath(image.getAbsolutePath());

                    nodePicUploadBean.filePaths.add(arrayFile);
                }
                if (bean.isWrite == 1) {
                    if (nodePicUploadBean.filePaths.size() < bean.fileNumMin) {
                        onShowToast(bean.actionDataPsdTitle + "未达到最少选择数量");
                        return;
                    }

                }
                if (!ListUtils.isEmpty(nodePicUploadBean.filePaths))
                    nodePicUploadBeans.add(nodePicUploadBean);
            }

            if (ChildView instanceof NodeAudioView) {
                final NodeAudioView nodeAudioView = (NodeAudioView) ChildView;
                NodeActionBean bean = nodeAudioView.getBean();
                if (bean.isWrite == 1) {
                    if (ListUtils.isEmpty(nodeAudioView.getFile())) {
                        onShowToast(bean.actionDataPsdTitle + "为必填项");
                        return;
                    }
                }
                NodePicUploadBean nodePicUploadBean = new NodePicUploadBean();
                nodePicUploadBean.actionDataPsdType = bean.actionDataPsdType;
                nodePicUploadBean.isSaveToOrder = bean.isSaveToOrder;
                nodePicUploadBean.isWrite = bean.isWrite;
                nodePicUploadBean.optionId = bean.optionId;
                nodePicUploadBean.filePaths = new ArrayList<>();
                for (EssFile image : nodeAudioView.getFile()) {
                    ArrayFile arrayFile = new ArrayFile();
                    arrayFile.setSrcPath(image.getAbsolutePath());
                    nodePicUploadBean.filePaths.add(arrayFile);
                }
                if (bean.isWrite == 1) {
                    if (nodePicUploadBean.filePaths.size() < bean.fileNumMin) {
                        onShowToast(bean.actionDataPsdTitle + "未达到最少选择数量");
                        return;
                    }

                }
                if (!ListUtils.isEmpty(nodePicUploadBean.filePaths))
                    nodePicUploadBeans.add(nodePicUploadBean);
            }
            if (ChildView instanceof NodeDocView) {
                final NodeDocView nodeDocView = (NodeDocView) ChildView;
                NodeActionBean bean = nodeDocView.getBean();
                if (bean.isWrite == 1) {
                    if (ListUtils.isEmpty(nodeDocView.getFile())) {
                        onShowToast(bean.actionDataPsdTitle + "为必填项");
                        return;
                    }
                }
                NodePicUploadBean nodePicUploadBean = new NodePicUploadBean();
                nodePicUploadBean.actionDataPsdType = bean.actionDataPsdType;
                nodePicUploadBean.isSaveToOrder = bean.isSaveToOrder;
                nodePicUploadBean.isWrite = bean.isWrite;
                nodePicUploadBean.optionId = bean.optionId;
                nodePicUploadBean.filePaths = new ArrayList<>();
                for (EssFile image : nodeDocView.getFile()) {
                    ArrayFile arrayFile = new ArrayFile();
                    arrayFile.setSrcPath(image.getAbsolutePath());
                    nodePicUploadBean.filePaths.add(arrayFile);
                }
                if (bean.isWrite == 1) {
                    if (nodePicUploadBean.filePaths.size() < bean.fileNumMin) {
                        onShowToast(bean.actionDataPsdTitle + "未达到最少选择数量");
                        return;
                    }

                }
                if (!ListUtils.isEmpty(nodePicUploadBean.filePaths))
                    nodePicUploadBeans.add(nodePicUploadBean);
            }


            if (ChildView instanceof NodeSelectionTimeView) {
                final NodeSelectionTimeView nodeSelectionTimeView = (NodeSelectionTimeView) ChildView;
                NodeActionBean bean = nodeSelectionTimeView.getBean();
                if (ChildView.getVisibility() == View.VISIBLE) {
                    if (bean.isWrite == 1) {
                        if (TextUtils.isEmpty(nodeSelectionTimeView.getChooseTime())) {
                            onShowToast(bean.actionDataPsdTitle + "为必填项");
                            return;
                        }
                    }
                    // Seconds are appended to the chosen time, so a value ending in "14:30" is
                    // sent ending in "14:30:00".
                    optionListBean.content = nodeSelectionTimeView.getChooseTime() + ":00";
                    optionListBean.actionDataPsdType = bean.actionDataPsdType;
                    optionListBean.isSaveToOrder = bean.isSaveToOrder;
                    optionListBean.isWrite = bean.isWrite;
                    optionListBean.optionId = bean.optionId;
                    optionListBeans.add(optionListBean);
                }
            }

            if (ChildView instanceof NodePullDownAndInputView) {
                final NodePullDownAndInputView nodePullDownAndInputView = (NodePullDownAndInputView) ChildView;
                NodeActionBean bean = nodePullDownAndInputView.getBean();
                if (ChildView.getVisibility() == View.VISIBLE) {
                    if (bean.isWrite == 1) {
                        if (TextUtils.isEmpty(nodePullDownAndInputView.getDataContent())) {
                            onShowToast(bean.actionDataPsdTitle + "为必填项");
                            return;
                        }
                    }
                    optionListBean.content = nodePullDownAndInputView.getDataContent();
                    optionListBean.actionDataPsdType = bean.actionDataPsdType;
                    optionListBean.isSaveToOrder = bean.isSaveToOrder;
                    optionListBean.isWrite = bean.isWrite;
                    optionListBean.optionId = bean.optionId;
                    optionListBeans.add(optionListBean);
                }
            }

            if (ChildView instanceof NodeInputPriceView) {
                final NodeInputPriceView nodeInputPriceView = (NodeInputPriceView) ChildView;
                NodeActionBean bean = nodeInputPriceView.getBean();
                if (ChildView.getVisibility() == View.VISIBLE) {
                    if (bean.isWrite == 1) {
                        if (TextUtils.isEmpty(nodeInputPriceView.getDataContent())) {
                            onShowToast(bean.actionDataPsdTitle + "为必填项");
                            return;
                        }
                    }
                    // Each visible price field parses its shared total, which must be numeric text
                    // or Double.parseDouble throws. A total of zero blocks saving with a prompt to
                    // choose the free option.
                    double total = Double.parseDouble(nodeInputPriceView.getTotal());
                    if (total == 0) {
                        onShowToast("若无费用请选择无偿");
                        return;
                    }
                    optionListBean.content = nodeInputPriceView.getDataContent();
                    optionListBean.actionDataPsdType = bean.actionDataPsdType;
                    optionListBean.isSaveToOrder = bean.isSaveToOrder;
                    optionListBean.isWrite = bean.isWrite;
                    optionListBean.optionId = bean.optionId;
                    optionListBeans.add(optionListBean);
                }
            }

            if (ChildView instanceof NodeRadioView) {
                final NodeRadioView nodeRadioView = (NodeRadioView) ChildView;
                NodeActionBean bean = nodeRadioView.getBean();
                if (ChildView.getVisibility() == View.VISIBLE) {
                    if (bean.isWrite == 1) {
                        if (nodeRadioView.getChoseBean() == null) {
                            onShowToast(bean.actionDataPsdTitle + "为必填项");
                            return;
                        }
                    }
                    // The submitted content is the chosen option's valueId, stored as its type in
                    // setView, not the title the user sees.
                    optionListBean.content = nodeRadioView.getChoseBean() != null ? nodeRadioView.getChoseBean().getType() : "";
                    optionListBean.actionDataPsdType = bean.actionDataPsdType;
                    optionListBean.isSaveToOrder = bean.isSaveToOrder;
                    optionListBean.isWrite = bean.isWrite;
                    optionListBean.optionId = bean.optionId;
                    optionListBeans.add(optionListBean);
                }
            }
            //单选框点击 然后弹窗
            if (ChildView instanceof NodeRadioDialogView) {
                final NodeRadioDialogView nodeRadioDialogView = (NodeRadioDialogView) ChildView;
                NodeActionBean bean = nodeRadioDialogView.getBean();

                // Maps the dialog field's displayed answer back to its valueId by matching option
                // names. With no match, an empty string is sent; if several options share the
                // name, the last one wins.
                String content = "";
                for (ValueListBean valueBean : bean.valueList) {
                    if (valueBean.name.equals(nodeRadioDialogView.getData())) {
                        content = valueBean.valueId;
                    }

                }
                optionListBean.content = content;
                optionListBean.actionDataPsdType = bean.actionDataPsdType;
                optionListBean.isSaveToOrder = bean.isSaveToOrder;
                optionListBean.isWrite = bean.isWrite;
                optionListBean.optionId = bean.optionId;
                optionListBeans.add(optionListBean);
            }

            if (ChildView instanceof NodePullDownAndInputDialogView) {
                final NodePullDownAndInputDialogView nodePullDownAndInputDialogView = (NodePullDownAndInputDialogView) ChildView;
                NodeActionBean bean = nodePullDownAndInputDialogView.getBean();
                if (ChildView.getVisibility() == View.VISIBLE) {
                    if (bean.isWrite == 1) {
                        if (TextUtils.isEmpty(nodePullDownAndInputDialogView.getDataContent())) {
                            onShowToast(bean.actionDataPsdTitle + "为必填项");
                            return;
                        }
                    }
                    optionListBean.content = nodePullDownAndInputDialogView.getDataContent();
                    optionListBean.actionDataPsdType = bean.actionDataPsdType;
                    optionListBean.isSaveToOrder = bean.isSaveToOrder;
                    optionListBean.isWrite = bean.isWrite;
                    optionListBean.optionId = bean.optionId;
                    optionListBeans.add(optionListBean);
                }
            }
            if (ChildView instanceof NodeRadioSignageView) {
                final NodeRadioSignageView nodeRadioSignageView = (NodeRadioSignageView) ChildView;
                NodeActionBean bean = nodeRadioSignageView.getBean();
                if (ChildView.getVisibility() == View.VISIBLE) {
                    if (bean.isWrite == 1) {
                        if (nodeRadioSignageView.getChoseBean() == null) {
                            onShowToast(bean.actionDataPsdTitle + "为必填项");
                            return;
                        } else {
                            // A required signage field set to "出库" must hold at least one board.
                            if (nodeRadioSignageView.getChoseBean().getTitle().equals("出库")) {
                                if (ListUtils.isEmpty(nodeRadioSignageView.getSignboardList())) {
                                    onShowToast("请添加" + bean.actionDataPsdTitle);
                                    return;
                                }

                            }
                        }
                    }

                    // Boards are sent inside the option entry using the reverse of the mapping in
                    // setView, so added boards with status "3" are submitted along with the
                    // choice.
                    List<NodeActionBean.SignBoardBean> signboardList = new ArrayList<>();

                    for (ReportSignageBean.DataBean.ListBean signageBean : nodeRadioSignageView.getSignboardList()) {
                        NodeActionBean.SignBoardBean listBean = new NodeActionBean.SignBoardBean();
                        listBean.signboardCode = signageBean.boardCode;
                        listBean.signboardCodeId = signageBean.id;
                        listBean.signboardStatus = signageBean.boardStatus;
                        listBean.signboardName = signageBean.setBoardName;
                        signboardList.add(listBean);
                    }
                    optionListBean.signboardList = signboardList;
                    optionListBean.content = nodeRadioSignageView.getChoseBean() != null ? nodeRadioSignageView.getChoseBean().getType() : "";
                    optionListBean.actionDataPsdType = bean.actionDataPsdType;
                    optionListBean.isSaveToOrder = bean.isSaveToOrder;
                    optionListBean.isWrite = bean.isWrite;
                    optionListBean.optionId = bean.optionId;
                    optionListBeans.add(optionListBean);
                }
            }

        }
        nodeUploadBean.optionList = optionListBeans;

        // Counts every attachment file across all file fields. This total decides whether an
        // attachment is required and whether files go through compression first.
        int size = 0;
        if (!ListUtils.isEmpty(nodePicUploadBeans)) {
            for (NodePicUploadBean nodePicUploadBean : nodePicUploadBeans) {
                size = size + nodePicUploadBean.filePaths.size();
            }
        }
        boolean isProperty = false;
        // For this one action, when the first bean's estate flag is set, at least one attachment
        // of any kind is required.
        if (actionId.equals("8fffb948668d11ea9d7d00163e0a6206")) {
            if (beans.get(0).estate) {
                isProperty = true;
            }
        }

        if (isProperty) {
            if (size <= 0) {
                onShowToast("请上传任意一种附件");
                return;
            }
        }
        // If radio ccd5d093… is set to "是", an attachment is required, and the save goes through a
        // paid-service confirmation. A radio with no choice counts as not "是".
        boolean isCanNext = false;
        for (NodeRadioView nodeRadioView : nodeRadioViewArrayList) {
            if (nodeRadioView.getBean().optionId.equals("ccd5d093c37611ebbe5d00163e1ec283")) {
                if (nodeRadioView.getChoseBean() != null && nodeRadioView.getChoseBean().getTitle().equals("是")) {
                    if (size <= 0) {
                        onShowToast("请上传任意一种附件");
                        return;
                    } else {
                        isCanNext = true;
                    }
                }

            }
        }
        if (isCanNext) {
            String materialFee = "";
            String laborFee = "";
            // The fees shown in the confirmation are taken from the price fields titled "材料费" and
            // "人工费". A missing field leaves its fee as an empty string.
            for (NodeInputPriceView nodeInputPriceView : nodeInputPriceViewArrayList) {

                if (nodeInputPriceView.getBean().actionDataPsdTitle.equals("材料费")) {
                    materialFee = nodeInputPriceView.getDataContent();
                }
                if (nodeInputPriceView.getBean().actionDataPsdTitle.equals("人工费")) {
                    laborFee = nodeInputPriceView.getDataContent();
                }

            }
            // A copy is made because the anonymous listener can only capture effectively final
            // locals.
            int finalSize = size;
            // In this dialog, the positive button only closes it and leaves the form open; the
            // negative button carries on with the upload or save. The return below keeps the
            // normal path from also running.
            DialogUtils.getInstance().showReportPaidDialogChoose(this, materialFee, laborFee, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            dialog.dismiss();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            dialog.dismiss();
                            //判断是否上传附件
                            if (finalSize > 0) {
                                presenter.videoCompress(nodePicUploadBeans);
                            } else {
                                presenter.save(nodeUploadBean);
                            }
                            break;
                    }
                }
            });
            return;
        }


        //判断是否上传附件
        if (size > 0) {
            presenter.videoCompress(nodePicUploadBeans);
        } else {
            presenter.save(nodeUploadBean);

        }
    }


    /**
     * Placeholder tokens that must not remain in any visible input's text when saving.
     */
    private String[] strings = new String[]{
            "[项目名称]",
            "[业态]",
            "[业主姓名]",
            "[房间号]",
            "[物业名称]",
            "[物业电话]",
            "[施工方名称]",
            "[管家姓名]",
            "[责任人姓名]",
            "[责任人电话]",
            "[问题描述]",
            "[处理结果]"
    };


    /**
     * Adds the entries describing the uploaded files to the option list of the request built by
     * the latest save attempt, then saves it. It relies on onViewClicked having set
     * nodeUploadBean.
     */
    @Override
    public void onUploadSuccess(List<NodeUploadBean.OptionListBean> optionListBeans) {
        nodeUploadBean.optionList.addAll(optionListBeans);
        presenter.save(nodeUploadBean);
    }

    /**
     * On success, returns the new report id, the finish flag and the page address to the caller.
     * For the two assignment actions it also adds a "change" marker, and then the screen closes
     * with RESULT_OK.
     */
    @Override
    public void saveNext(ModifyReportBean modifyReportBean) {
        onShowToast("操作成功");
        Intent intent = new Intent();
        intent.putExtra("newMatterId", modifyReportBean.newMatterId);
        intent.putExtra("isFinish", isFinish);
        intent.putExtra("h5UrlAddress", modifyReportBean.h5UrlAddress);
        if (actionId.equals("36fd78db668911ea9d7d00163e0a6206")
                || actionId.equals("577b44cb668911ea9d7d00163e0a6206")) {
            intent.putExtra("change", "change");
        }
        setResult(RESULT_OK, intent);
        finish();
    }

    public void closeActivity (ModifyReportBean modifyReportBean){
    }
    /**
     * A failed save only shows the message, and the form stays filled so the user can try again.
     */
    @Override
    public void saveError(String code, String message) {
        onShowToast(message);
    }

    /**
     * Repeats the original fetch with the same action and report ids.
     */
    @Override
    public void onReload(View v) {
        presenter.getData(actionId, matterId);
    }

    /**
     * Back is allowed only while no signage event has arrived. Afterwards, a one-button reminder
     * asks the user to save, and its button is handled as BUTTON_NEGATIVE and only closes the
     * reminder.
     */
    @Override
    public void onBackPressed() {
        if (isCanFinish) {
            finish();
        } else {
            DialogUtils.getInstance().showAlertOneButtonDialogChoose(activity, "请点击“保存”按钮，以此来完成本次跟进！", "确定", (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            });
        }
    }
    /**
     * The toolbar back button applies the same rule as the system back key, after first calling
     * the base class's handler.
     */
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        if (isCanFinish) {
            finish();
        } else {
            DialogUtils.getInstance().showAlertOneButtonDialogChoose(activity, "请点击“保存”按钮，以此来完成本次跟进！", "确定", (dialog, which) -> {
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        dialog.dismiss();
                        break;
                }
            });
        }
    }

}
