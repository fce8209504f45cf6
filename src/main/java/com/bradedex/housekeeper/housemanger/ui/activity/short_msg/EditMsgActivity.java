/*
 * Edits and sends an SMS to a set of buildings. It reads the text, project, type and template ids
 * from the launching Intent, shows the text, and lists the recipient buildings with their houses.
 * On save or submit it turns that list into JSON for the presenter. Buildings arrive through
 * onActivityResult, which also refreshes houseIDList and, when smsTypeClass is "1", asks for
 * whitelist entries; ongetWhiteList merges these into grouped title rows and prunes any entry
 * whose house is no longer a recipient. isUploadData is set once a save is sent and cleared by
 * onEditMsg or onCompleted.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.short_msg;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.EditSmsData;
import com.bradedex.housekeeper.housemanger.bean.MessageWhiteBean;
import com.bradedex.housekeeper.housemanger.bean.SmsModel;
import com.bradedex.housekeeper.housemanger.bean.WhiteTitleList;
import com.bradedex.housekeeper.housemanger.present.EditMsgPresent;
import com.bradedex.housekeeper.housemanger.ui.activity.new_see.HousePickerActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.pay_cost.LackHousingActivity;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.FullyLinearLayoutManager;
import com.bradedex.housekeeper.housemanger.ui.adapter.RecipientAdapter;
import com.bradedex.housekeeper.housemanger.ui.widget.CustomsDialog;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.housemanger.view.EditMsgView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.base.BaseActivity;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.utils.CommonlyUtils;
import www.jinke.com.library.utils.ToastUtils;

/**
 * Serves as the EditMsgView callback target and as the click listener for the cancel, sure and
 * add-unit-house views.
 */
public class EditMsgActivity extends BaseActivity<EditMsgView,EditMsgPresent> implements EditMsgView,View.OnClickListener{
    private TextView wordNumber,smsContent;
    private RecyclerView recyclerView;
    /**
     * showdSubmit checks this against a running house count across all buildings together, so 1001
     * houses spread over any number of buildings are refused.
     */
    private final int MaxNumber = 1000;//选择房间的最大个数
    private TextView cancel,sure,limithint;
    private View addUnit,addUnitHouse;
    /**
     * Copied from Intent extras in initView and passed unchanged as request parameters in
     * saveOrSubmit; content only sets the initial text and the word count.
     */
    private String token,projectId,typeId,templateId,content;
    private RecipientAdapter recipientAdapter;
    /**
     * True from the moment saveSms is called until onEditMsg or onCompleted runs; while it is set,
     * back navigation and new saves are refused with a toast.
     */
    private boolean isUploadData = false;
    private RecyclerView whitelist;
    private TextView recipient,text_limit;
    /**
     * Reassigned on every row bind inside initWhiteList's adapters, so these fields only ever hold
     * the views of the row bound most recently.
     */
    private TextView project_name,houseNo,mobile;
    private BaseQuickAdapter<MessageWhiteBean, BaseViewHolder> whiteAdapter;
    private RecyclerView recyclerview;
    private RelativeLayout rl_time;
    private CustomsDialog customsDialog;
    private EditText edit_time;
    /**
     * removeHouseIDList holds the house ids of the building deleted last and is read by
     * removeWhiteList; houseIDList holds the house ids of the building added or edited last and is
     * read by ongetWhiteList.
     */
    private List<String> removeHouseIDList,houseIDList;
    private BaseQuickAdapter<WhiteTitleList, BaseViewHolder> whiteTitleAdapter;
    /**
     * True when the isDue extra equals "2"; it shows the day field and makes a day mandatory in
     * saveOrSubmit.
     */
    private boolean isDue;
    /**
     * Whitelist lookups are requested only when this equals "1".
     */
    private String smsTypeClass="";
    private TextView whiteListHint;

    @Override
    public EditMsgPresent initPresenter() {
        return new EditMsgPresent();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_msg;
    }

    /**
     * Reads every Intent extra before wiring the views, because isDue and content decide the
     * visibility and initial text set below.
     */
    @Override
    protected void initView() {
        removeHouseIDList = new ArrayList<>();
        token=getIntent().getStringExtra("token");
        projectId=getIntent().getStringExtra("projectId");
        typeId=getIntent().getStringExtra("typeId");
        templateId=getIntent().getStringExtra("templateId");
        content=getIntent().getStringExtra("content");
        smsTypeClass=getIntent().getStringExtra("smsTypeClass");
        // Precondition: the launching Intent must carry an isDue extra, since equals is called on
        // it directly.
        isDue = getIntent().getStringExtra("isDue").equals("2");
        setTitle("编辑短信");
        showBackwardViewIco(R.drawable.icon_housing_manager_back);
        showBackwardView("",true);
        showForwardView("保存",true);
        wordNumber= (TextView) findViewById(R.id.word_number);
        smsContent= (TextView) findViewById(R.id.sms_content);
        recyclerView= (RecyclerView) findViewById(R.id.recipient_adapter);
        cancel= (TextView) findViewById(R.id.cancel);
        sure= (TextView) findViewById(R.id.sure);
        addUnit=findViewById(R.id.add_unit);
        addUnitHouse=findViewById(R.id.add_unit_house);
        recipient=findViewById(R.id.recipient);
        limithint=findViewById(R.id.limithint);
        text_limit=findViewById(R.id.text_limit);
        whitelist=findViewById(R.id.whitelist);
        rl_time = findViewById(R.id.rl_time);
        edit_time = findViewById(R.id.edit_time);
        whiteListHint = findViewById(R.id.whiteListHint);
        recipient.setText("收件人：最高" + MaxNumber + "个");
        cancel.setOnClickListener(this);
        sure.setOnClickListener(this);
        smsContent.setText(content);
        addUnit.setVisibility(View.VISIBLE);
        limithint.setVisibility(View.VISIBLE);
        text_limit.setVisibility(View.VISIBLE);
        rl_time.setVisibility(isDue?View.VISIBLE:View.GONE);
        addUnitHouse.setOnClickListener(this);
        recipientAdapter = new RecipientAdapter();
        // The add button of a building row reopens HousePickerActivity for that building, with
        // type 2 and request code 1; the chosen houses come back through onActivityResult.
        recipientAdapter.setOnAddListener(new RecipientAdapter.OnAddListener() {
            @Override
            public void onAddListener(SmsModel.ListDataBean.BuildDataBean addData) {
                Intent intent = new Intent(EditMsgActivity.this, HousePickerActivity.class);
                intent.putExtra("id",addData.getBuildId());
                intent.putExtra("buildnum",addData.getBuildName());
                intent.putExtra("addData", addData);
                intent.putExtra("type",2);
                startActivityForResult(intent, 1);
            }
        });
        // A long press asks to delete the whole building by its id; returning false leaves the
        // event unconsumed.
        recipientAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                showdDelete(recipientAdapter.getData().get(position).getBuildId());
                return false;
            }
        });
        recyclerView.setAdapter(recipientAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Computed once here from the initial content, e.g. a 70-character template shows 70, with
        // "0" used when content is empty or null.
        wordNumber.setText("共" + (TextUtils.isEmpty(content) ? "0" : content.length()) + "字");
        // Must run before any result arrives, because it creates houseIDList and
        // whiteTitleAdapter, which onActivityResult and ongetWhiteList use.
        initWhiteList();
        initEditChangeListener();
    }

    /**
     * Keeps the due day within 1-31. Any value outside that range clears the field and shows a
     * toast asking for 1-31; for example, typing 3 then 2 gives 32 and empties the field, as does
     * typing 0.
     */
    private void initEditChangeListener() {
        edit_time.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text fires afterTextChanged a second time, but the empty check ends
                // that pass without another toast.
                if (!TextUtils.isEmpty(edit_time.getText().toString().trim()) && (Integer.valueOf(edit_time.getText().toString().trim()) < 1 || Integer.valueOf(edit_time.getText().toString().trim()) > 31)) {
                    edit_time.setText("");
                    ToastUtil.toast(EditMsgActivity.this, "请输入1-31数字");
                }
            }
        });
    }

    /**
     * Creates the house id list and the two-level whitelist adapter, and asks the presenter for
     * the project's limit, which onLimit writes into text_limit.
     */
    private void initWhiteList() {
        houseIDList= new ArrayList<>();
        SortedMap<String, String> parameters = new TreeMap<>();
        parameters.put("projectId",projectId);
        presenter.getLimit(parameters);
        // Each title row builds a new inner adapter over item.getWhiteBeanList, so the nested list
        // is rebuilt from the current data on every bind.
        whiteTitleAdapter = new BaseQuickAdapter<WhiteTitleList, BaseViewHolder>(R.layout.list_item_white_title) {
            @Override
            protected void convert(BaseViewHolder helper, WhiteTitleList item) {
                project_name= helper.itemView.findViewById(R.id.project_name);
                recyclerview= helper.itemView.findViewById(R.id.recyclerview);
                project_name.setText(item.getTitle());
                recyclerview.setLayoutManager(new FullyLinearLayoutManager(EditMsgActivity.this));
                whiteAdapter = new BaseQuickAdapter<MessageWhiteBean, BaseViewHolder>(R.layout.list_item_white_list) {
                    @Override
                    protected void convert(BaseViewHolder helper, MessageWhiteBean item) {
                        houseNo= helper.itemView.findViewById(R.id.houseno);
                        mobile= helper.itemView.findViewById(R.id.mobile);
                        houseNo.setText(item.getHourseName());
                        mobile.setText(item.getOwnerPhone());
                    }
                };
                recyclerview.setAdapter(whiteAdapter);
                whiteAdapter.addData(item.getWhiteBeanList());
            }
        };
        whitelist.setAdapter(whiteTitleAdapter);
        whitelist.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * On confirm, finds the first building whose id matches. It replaces removeHouseIDList with
     * that building's house ids, removes the building from the adapter's list, then prunes
     * whitelist entries for those houses. If no building matches, removeHouseIDList keeps its
     * previous ids and removeWhiteList runs on them again.
     */
    private void showdDelete(String addData) {
        customsDialog = new CustomsDialog(this);
        customsDialog.setTitle("提示");
        customsDialog.setMessage("确认删除该单元？");
        customsDialog.setNoOnclickListener(getString(R.string.cancel), new CustomsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customsDialog.dismiss();
            }
        });
        customsDialog.setYesOnclickListener(getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customsDialog.dismiss();
                for (int i = 0; i < recipientAdapter.getData().size(); i++) {
                    if (recipientAdapter.getData().get(i).getBuildId().equals(addData)) {
                        removeHouseIDList.clear();
                        for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean : recipientAdapter.getItem(i).getHouseData()) {
                            removeHouseIDList.add(houseDataBean.getHouseId());
                        }
                        // Removing from getData changes the backing list directly, so the
                        // notifyDataSetChanged below refreshes the view; the break stops the index
                        // loop right after the list shifts.
                        recipientAdapter.getData().remove(i);
                        break;
                    }
                }
                removeWhiteList();
                recipientAdapter.notifyDataSetChanged();
            }
        });
        customsDialog.MyShow();
    }

    /**
     * Drops every whitelist entry whose house id is in removeHouseIDList, then drops any title
     * group left empty, and hides both the list and its hint when no group remains.
     */
    private void removeWhiteList() {
        Iterator<WhiteTitleList> iterator = whiteTitleAdapter.getData().iterator();
        while (iterator.hasNext()) {
            WhiteTitleList next = iterator.next();
            Iterator<MessageWhiteBean> iterator1 = next.getWhiteBeanList().iterator();
            while (iterator1.hasNext()) {
                MessageWhiteBean next1 = iterator1.next();
                for (String HouseID : removeHouseIDList) {
                    if (next1.getHourseId().equals(HouseID)) {
                        iterator1.remove();
                    }
                }
            }
            if (next.getWhiteBeanList().size() < 1) {
                iterator.remove();
            }
        }
        whiteTitleAdapter.notifyDataSetChanged();
        whitelist.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        whiteListHint.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Status "12" means save and comes from the title bar's forward button; "13" means submit and
     * comes from sure. Any other status leaves the dialog message unset.
     */
    private void showdSubmit(String status) {
        customsDialog = new CustomsDialog(this);
        customsDialog.setTitle("提示");
        switch (status){
            case "12":
                customsDialog.setMessage("确认保存？");
                break;
            case "13":
                customsDialog.setMessage("确认提交？");
                break;
        }
        customsDialog.setNoOnclickListener(getString(R.string.cancel), new CustomsDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                customsDialog.dismiss();
            }
        });
        customsDialog.setYesOnclickListener(getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                customsDialog.dismiss();
                // The text is checked only after confirmation, so an empty message still shows the
                // confirm dialog first.
                String sContent = smsContent.getText().toString();
                if (TextUtils.isEmpty(sContent)) {
                    ToastUtils.show(EditMsgActivity.this, "请编辑短信内容");
                    return;
                }
                // Builds one EditSmsData per building that has houses. Buildings with null or
                // empty house lists are skipped, and when no building has houses nothing is sent
                // and the user is asked to choose recipients.
                List<EditSmsData> editSmsDataList = new ArrayList<>();
                Gson gson = new Gson();
                List<SmsModel.ListDataBean.BuildDataBean> data = recipientAdapter.getData();
                if (data != null && data.size() > 0){
                    // i counts houses across all buildings rather than per building, so the cap
                    // covers the whole send; with MaxNumber 1000, two buildings of 600 houses each
                    // stop at the 1001st house and nothing is sent.
                    int i = 0;
                    for (SmsModel.ListDataBean.BuildDataBean buildDataBean : data) {
                        if (buildDataBean.getHouseData() != null && buildDataBean.getHouseData().size() > 0){
                         EditSmsData editSmsData = new EditSmsData();
                         editSmsData.setBuildId(buildDataBean.getBuildId());
                         editSmsData.setBuildName(buildDataBean.getBuildName());
                         List<EditSmsData.ListDataBean> listDataBeenList = new ArrayList<>();
                         for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean : buildDataBean.getHouseData()) {
                             EditSmsData.ListDataBean listDataBean = new EditSmsData.ListDataBean();
                             listDataBean.setHouseId(houseDataBean.getHouseId());
                             listDataBean.setHouseName(houseDataBean.getHouseName());
                             i++;
                            if (i > MaxNumber) {
                                ToastUtils.show(EditMsgActivity.this, "超过最大收件人！");
                                return;
                            }
                             listDataBeenList.add(listDataBean);
                         }
                            editSmsData.setListData(listDataBeenList);
                            editSmsDataList.add(editSmsData);
                     }
                 }
                    if (editSmsDataList.isEmpty()) {
                        ToastUtils.show(EditMsgActivity.this,"请选择发送对象");
                        return;
                    }
                    // Serialized as a JSON array with one element per building, each carrying its
                    // id, name and house list.
                    String sendObject = gson.toJson(editSmsDataList);
                    saveOrSubmit(status,sContent,sendObject);
                }else{
                    ToastUtils.show(EditMsgActivity.this,"请选择发送对象");
                }

            }
        });
        customsDialog.MyShow();
    }

    /**
     * Sends the title-bar back button through onBackPressed so it obeys the same upload guard.
     */
    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackPressed();
    }

    /**
     * Finishes only when no upload is pending; otherwise the screen stays with a toast.
     */
    @Override
    public void onBackPressed() {
        if (!isUploadData) {
            finish();
        }else{
            ToastUtil.toast(this, "正在上传数据，请稍后操作");
        }
    }

    /**
     * The forward button, labelled save, asks for confirmation with status 12.
     */
    @Override
    protected void onForward(View v) {
        showdSubmit("12");
    }

    @Override
    public void showLoading() {
        showDialog();
    }

    @Override
    public void hideLoading() {
        dimissDialog();
    }

    /**
     * Clears the upload flag whatever the result and closes the screen only on success; on failure
     * the user stays and can try again.
     */
    @Override
    public void onEditMsg(boolean result) {
        isUploadData= false;
        if (result) {
            ToastUtils.show(EditMsgActivity.this, "成功");
            finish();
        }
    }

    /**
     * Shows the limit as plain text, with the empty-string concatenation turning the int into a
     * String.
     */
    @Override
    public void onLimit(int limit) {
        text_limit.setText(""+limit);
    }

    /**
     * Works in three stages. First it keeps returned entries whose house id is in houseIDList and
     * that are not already shown. Next it appends them to the group whose project id matches the
     * user's left org id, or adds a new group. Last it removes every shown entry whose house is in
     * no recipient building, then drops empty groups.
     */
    @Override
    public void ongetWhiteList(List<MessageWhiteBean> messageWhiteBeens) {
        UserInfo userInfo = CommonlyUtils.getUserInfo(EditMsgActivity.this);
        List<MessageWhiteBean> messageWhiteBeenlist = new ArrayList<>();
        // A null response changes nothing, including the visibility of the list and hint.
        if (messageWhiteBeens != null) {
            for (MessageWhiteBean messageWhiteBean : messageWhiteBeens) {
                Log.i("jk",messageWhiteBean.getHourseId()+"ids");
                // Only entries for houses of the building added or edited last are candidates
                // here.
                for (String houseID : houseIDList) {
                    if (messageWhiteBean.getHourseId().equals(houseID)){
                        boolean isRepeat = false;
                        // isRepeat scans every group; the break leaves only the inner loop, but
                        // the flag already decides the outcome.
                        Iterator<WhiteTitleList> iterator = whiteTitleAdapter.getData().iterator();
                        while (iterator.hasNext()){
                            WhiteTitleList next = iterator.next();
                            Iterator<MessageWhiteBean> iterator1 = next.getWhiteBeanList().iterator();
                            while (iterator1.hasNext()) {
                                MessageWhiteBean next1 = iterator1.next();
                                if (messageWhiteBean.getHourseId().equals(next1.getHourseId())) {
                                    isRepeat = true;
                                    break;
                                }
                            }
                        }
                        if (!isRepeat) {
                            messageWhiteBeenlist.add(messageWhiteBean);
                        }
                        Log.i("jk",houseID);
                    }
                }
            }
            if (messageWhiteBeenlist.size() > 0) {
                // New entries are filed under the current user's org, which supplies the group
                // title and the project id.
                WhiteTitleList whiteTitle = new WhiteTitleList(userInfo.getLeftOrgName(), userInfo.getLeftOrgId(), messageWhiteBeenlist);
                boolean havejurisdiction = false;
                for (int i=0; i<whiteTitleAdapter.getData().size(); i++) {
                    // Matching by project id lets repeated lookups extend one group instead of
                    // adding a second title row for the same org.
                    if (whiteTitleAdapter.getData().get(i).getProjectID().equals(userInfo.getLeftOrgId())) {
                        whiteTitleAdapter.getData().get(i).getWhiteBeanList().addAll(messageWhiteBeenlist);
                        havejurisdiction = true;
                        whiteTitleAdapter.notifyDataSetChanged();
                        break;
                    }
                }
                if (!havejurisdiction) {
                    whiteTitleAdapter.addData(whiteTitle);
                }
            }
            // Flattens the houses of all recipient buildings, so whitelist entries are checked
            // against the whole recipient set, not just the last building.
            List<SmsModel.ListDataBean.BuildDataBean.HouseDataBean> buildDataBeanList = new ArrayList<>();
            List<MessageWhiteBean> messageWhiteBeens1 = new ArrayList<>();
            List<MessageWhiteBean> messageWhiteBeens2 = new ArrayList<>();
            for (SmsModel.ListDataBean.BuildDataBean buildDataBean : recipientAdapter.getData()) {
                buildDataBeanList.addAll(buildDataBean.getHouseData());
            }
            for (WhiteTitleList whiteTitleList : whiteTitleAdapter.getData()) {
                messageWhiteBeens1.addAll(whiteTitleList.getWhiteBeanList());
            }
            // isDelete becomes true when the entry's house is still a recipient, which keeps the
            // entry; entries left false go into messageWhiteBeens2 for removal.
            for (MessageWhiteBean messageWhiteBean : messageWhiteBeens1) {
                boolean isDelete = false;
                for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean : buildDataBeanList) {
                    if (messageWhiteBean.getHourseId().equals(houseDataBean.getHouseId())) {
                        isDelete = true;
                        break;
                    }
                }
                if (!isDelete) {
                    messageWhiteBeens2.add(messageWhiteBean);
                }
            }
            for (WhiteTitleList whiteTitleList : whiteTitleAdapter.getData()) {
                // The entries to remove are the same objects collected from these group lists
                // above.
                whiteTitleList.getWhiteBeanList().removeAll(messageWhiteBeens2);
            }
            // Groups emptied by the pruning are removed through the iterator, which avoids a
            // ConcurrentModificationException during the loop.
            Iterator<WhiteTitleList> iterator = whiteTitleAdapter.getData().iterator();
            while (iterator.hasNext()) {
                WhiteTitleList next = iterator.next();
                if (next.getWhiteBeanList().size() < 1) {
                    iterator.remove();
                }
            }
            whiteTitleAdapter.notifyDataSetChanged();
            whitelist.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
            whiteListHint.setVisibility(whiteTitleAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A second place where the upload flag is cleared, letting back navigation and saving resume.
     */
    @Override
    public void onCompleted() {
        isUploadData = false;
    }

    /**
     * Add-unit-house opens LackHousingActivity with type 1 and request code 1; cancel closes the
     * screen directly, without the upload guard that back uses; sure asks for confirmation with
     * status 13.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.add_unit_house) {
            Intent intent = new Intent(this, LackHousingActivity.class);
            intent.putExtra("type",1);
            startActivityForResult(intent, 1);
        } else if (view.getId() == R.id.cancel) {
            finish();
        } else if (view.getId() == R.id.sure) {
              showdSubmit("13");
        }
    }

    /*12：保存 13：提交*/
    private void saveOrSubmit(String status,String content,String sendObject){
        // Builds the request from the Intent extras, the logged-in user's details, the text, the
        // status and the recipient JSON. When isDue is set, an empty day field aborts with a toast
        // before anything is sent, and isUploadData stays false.
        if(!isUploadData){
            // TreeMap keeps the parameters sorted by key, e.g. content comes before dueDate, which
            // comes before name.
            SortedMap<String, String> parameter = new TreeMap<>();
            parameter.put("token",token);
            parameter.put("projectId",projectId);
            parameter.put("typeId",typeId);
            parameter.put("templateId",templateId);
            UserInfo userInfo = CommonlyUtils.getUserInfo(EditMsgActivity.this);
            parameter.put("projectName",userInfo.getLeftOrgName());
            parameter.put("userId",userInfo.getUserId());
            parameter.put("name",userInfo.getName());
            parameter.put("position",userInfo.getPosition());
            parameter.put("content",content);
            parameter.put("status",status);
            parameter.put("sendObject",sendObject);
            if (isDue) {
                if (TextUtils.isEmpty(edit_time.getText().toString().trim())) {
                    ToastUtil.toast(EditMsgActivity.this,"请输入缴费日期");
                    return;
                }
                parameter.put("dueDate",edit_time.getText().toString().trim());
            }

            presenter.saveSms(parameter);
            // Set only after a request is actually sent, so the validation returns above leave
            // saving available.
            isUploadData= true;
        }else{
            ToastUtil.toast(this, "正在上传数据，请稍后操作");
        }
    }

    /**
     * Dispatches on resultCode, not requestCode, because both launchers use request code 1. Result
     * code 1 adds a new building; result code 2 replaces the houses of an existing one.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("jk",resultCode + "resultCode");
        if (resultCode == 1) {
           // Both branches expect an EditSmsData under the "data" extra, holding the building id,
           // the name and the chosen houses.
           EditSmsData editSmsData = (EditSmsData) data.getSerializableExtra("data");
            String buildId = editSmsData.getBuildId();
            String buildNum = editSmsData.getBuildName();
            List<SmsModel.ListDataBean.BuildDataBean> buildData = recipientAdapter.getData();
            if (buildData==null) {
                return;
            }
            SmsModel.ListDataBean.BuildDataBean buildDataBean = null;
            // A building that is already listed is refused with a toast, so each building id
            // appears at most once in recipientAdapter.
            for (SmsModel.ListDataBean.BuildDataBean bd : buildData) {
                if (bd.getBuildId().equals(buildId)) {
                    buildDataBean = bd;
                    break;
                }
            }
            if (buildDataBean == null) {
                //创建buildData
                SmsModel.ListDataBean.BuildDataBean newData = new SmsModel.ListDataBean.BuildDataBean();
                newData.setBuildId(buildId);
                newData.setBuildName(buildNum);
                List<SmsModel.ListDataBean.BuildDataBean.HouseDataBean> houseDataBeens = new ArrayList<>();
                for (EditSmsData.ListDataBean listDataBean : editSmsData.getListData()) {
                    SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean = new SmsModel.ListDataBean.BuildDataBean.HouseDataBean();
                    houseDataBean.setHouseId(listDataBean.getHouseId());
                    houseDataBean.setHouseName(listDataBean.getHouseName());
                    houseDataBeens.add(houseDataBean);
                }
                // The house count is stored as a string, e.g. three houses give "3".
                newData.setHouseCount("" + houseDataBeens.size());
                newData.setHouseData(houseDataBeens);
                recipientAdapter.addData(newData);
                // houseIDList is replaced rather than extended, so the whitelist lookup that
                // follows only considers this building's houses.
                houseIDList.clear();
                for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean : newData.getHouseData()) {
                    houseIDList.add(houseDataBean.getHouseId());
                }
                UserInfo userInfo = CommonlyUtils.getUserInfo(this);
                SortedMap<String, String> parameters = new TreeMap<>();
                // The lookup key is the user's left org id, the same id ongetWhiteList uses to
                // group the results.
                parameters.put("projectIds", userInfo.getLeftOrgId());
                //白名单
                if ("1".equals(smsTypeClass)) {
                    presenter.getMessageWhite(parameters);
                }
            } else {
                ToastUtils.show(EditMsgActivity.this,"同一个单元楼不能添加多次");
           }
        } else if (resultCode == 2) {
            EditSmsData editSmsData1 = (EditSmsData) data.getSerializableExtra("data");
            SmsModel.ListDataBean.BuildDataBean buildData = null;
            List<SmsModel.ListDataBean.BuildDataBean> BuildData = recipientAdapter.getData();
            for (SmsModel.ListDataBean.BuildDataBean buildData1 : BuildData) {
                if (buildData1.getBuildId().equals(editSmsData1.getBuildId())) {
                    buildData = buildData1;
                    break;
                }
            }
            List<SmsModel.ListDataBean.BuildDataBean.HouseDataBean> houseDataBeans = new ArrayList<>();
            for (EditSmsData.ListDataBean listDataBean : editSmsData1.getListData()) {
                SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean = new SmsModel.ListDataBean.BuildDataBean.HouseDataBean();
                houseDataBean.setHouseId(listDataBean.getHouseId());
                houseDataBean.setHouseName(listDataBean.getHouseName());
                houseDataBeans.add(houseDataBean);
            }
            buildData.setHouseCount("" + houseDataBeans.size());
            buildData.setHouseData(houseDataBeans);
            // setNewData receives the adapter's own list, now holding the updated building, which
            // refreshes every row.
            recipientAdapter.setNewData(BuildData);
            // As in the add branch, houseIDList now holds only this building's houses;
            // ongetWhiteList then prunes entries for any houses dropped from the selection.
            houseIDList.clear();
            for (SmsModel.ListDataBean.BuildDataBean.HouseDataBean houseDataBean : buildData.getHouseData()) {
                houseIDList.add(houseDataBean.getHouseId());
            }
            UserInfo userInfo = CommonlyUtils.getUserInfo(this);
            SortedMap<String, String> parameters = new TreeMap<>();
            parameters.put("projectIds", userInfo.getLeftOrgId());
            //白名单
            if ("1".equals(smsTypeClass)) {
                presenter.getMessageWhite(parameters);
            }
        }
    }
}
