/*
 * Shows one meeting's details and its approval steps. toActivity puts a type code, the meeting id
 * and, in one overload, the project name and a serialized meeting bean into the intent.
 * initializationLayout picks the title from the type and fills the detail text views from the
 * bean. initializationData then builds the step list, posts the meeting id to
 * HOME_START_MEETING_PROCESS and appends the returned steps to the adapter.
 */
package com.bradedex.cjcy.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.cjcy.adapter.MeetingApprovalAdapter;
import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.BaseActivity;
import com.bradedex.cjcy.base.BasePresenter;
import com.bradedex.cjcy.bean.AppendixInfoInfoVoListBean;
import com.bradedex.cjcy.bean.ApprovalBean;
import com.bradedex.cjcy.bean.StartMeetingBean;
import com.bradedex.cjcy.utils.LogUtils;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.environment.util.CommonUtil;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import www.bradedex.com.library.utils.CommonlyUtils;
import www.bradedex.com.library.widget.NavigationView;

/**
 * 功能：会议审批流程
 *
 */

public class MeetingApprovalProcessActivity extends BaseActivity implements NavigationView.OnNacigationTitleCallback
{
	/**
	 * The title bar id is taken from the butterknife library's R class, while the other views use
	 * the app's R.
	 */
	@BindView (butterknife.R.id.title)

	NavigationView titleBar;
	@BindView (R.id.tv_name)
	TextView tvName;
	@BindView (R.id.tv_theme)
	TextView tvTheme;
	@BindView (R.id.tv_meeting_time)
	TextView tvMeetingTime;
	@BindView (R.id.tv_meeting_address)
	TextView tvMeetingAddress;
	@BindView (R.id.tv_meeting_person)
	TextView tvMeetingPerson;
	@BindView (R.id.tv_meeting_number)
	TextView tvMeetingNumber;
	@BindView (R.id.tv_meeting_summary)
	TextView tvMeetingSummary;
	@BindView (R.id.tv_meeting_annex)
	TextView tvMeetingAnnex;
	@BindView (R.id.rlv_process)
	RecyclerView rlvProcess;

	private MeetingApprovalAdapter mApprovalAdapter;
	/**
	 * Type codes for the ACTIVITY_TYPE extra; initializationLayout compares against the literals 1
	 * and 2, not these fields.
	 */
	private List<ApprovalBean> beanList = new ArrayList<>();//会议审批流程

	///启动会
	public static int STATE_MEETING_TYPE = 1;
	///进场查验
	public static int COURSE_CHECNK_TYPE = 2;
	///信息交底
	public static int INFORMATION_HAND_OVER_TYPE = 3;

	private String mMeetingId = "";

	public static String ACTIVITY_TYPE = "ACTIVITY_TYPE";

	/**
	 * This overload sends no projectName or bean, so the name view stays empty and the
	 * detail views keep their layout defaults.
	 */
	public static void toActivity (Activity activity, int type, String meetingId)
	{
		Intent mIntent = new Intent(activity, MeetingApprovalProcessActivity.class);
		mIntent.putExtra(ACTIVITY_TYPE, type);
		mIntent.putExtra("id", "" + meetingId);
		activity.startActivity(mIntent);
	}

	public static void toActivity (Activity activity,
	    int type,
	    String meetingId,
	    String projectName,
			StartMeetingBean.DataBean.ResultDataBean bean)
	{
		Intent mIntent = new Intent(activity, MeetingApprovalProcessActivity.class);
		mIntent.putExtra(ACTIVITY_TYPE, type);
		mIntent.putExtra("id", "" + meetingId);
		mIntent.putExtra("projectName", "" + projectName);
		mIntent.putExtra("bean",bean);
		activity.startActivity(mIntent);
	}

	//会议实体类
	private StartMeetingBean.DataBean.ResultDataBean getBean(){
		// Returns null when the intent has no "bean" extra; the cast fails if the extra holds
		// another Serializable type.
		return (StartMeetingBean.DataBean.ResultDataBean)getIntent().getSerializableExtra("bean");
	}

	private String getProjectName(){
		return getIntent().getStringExtra("projectName");
	}

	private int getIntentType ()
	{
		// A missing extra reads as 0.
		return getIntent().getIntExtra(ACTIVITY_TYPE, 0);
	}

	@Override
	public int getContentViewResId ()
	{
		return R.layout.activity_meeting_approval_process;
	}

	@Override
	protected BasePresenter loadPresenter ()
	{
		return null;
	}

	@Override
	protected void initializationLayout (Bundle savedInstanceState)
	{
		mMeetingId = getIntent().getStringExtra("id");
		// Any type other than 1 or 2, including a missing extra, gets the third title.
		if (getIntentType() == 1)//启动会
		{
			titleBar.setTitle("启动会-会议审批");
		} else if (getIntentType() == 2)//进场查验
		{
			titleBar.setTitle("进场查验-资料审批");
		} else //资料移交及用印
		{
			titleBar.setTitle("资料移交及用印-会议审批");
		}
		titleBar.setOnNavigationCallback(this);
		tvName.setText(null == getProjectName() ? "" : getProjectName());
		StartMeetingBean.DataBean.ResultDataBean bean = getBean();
		// All detail fields depend on the bean, and each value is concatenated onto "", so a null
		// field shows as "null".
		if (null != bean) {
			tvTheme.setText("" + bean.getMeetingName());
			//会议地址
			tvMeetingAddress.setText("" + bean.getMeetingAddress());
			///结束时间
		tvMeetingTime.setText("" + bean.getMeetingEndTime());
		//参会人
		tvMeetingPerson.setText("" + bean.getMeetingMember());
		//oa编号
			tvMeetingNumber.setText("" + bean.getOaNo());
		//会议纪要
			tvMeetingSummary.setText("" + bean.getMeetingRemark());
		//会议附件
			if(bean.getAppendixInfoInfoVoList().size() > 0)
			{
				String text = "";
				// A separator follows each name, so attachments a and b give "a|b|" before the
				// text goes to StringUtil.trimString with 30.
				for (AppendixInfoInfoVoListBean listBean : bean.getAppendixInfoInfoVoList())
				{
					text += listBean.getAppendixName() + "|";
				}
				tvMeetingAnnex.setText("" + StringUtil.trimString(text,30));
			}else{
				tvMeetingAnnex.setText("" );
			}
		}
	}

	@Override
	protected void initializationData ()
	{
		initRecyclerView();
        getApprocvalProcessData();
	}

    private void getApprocvalProcessData() {
		CommonUtil.showDialog(mActivity);
        PostRequest request = OkGo.post(NetUrlUtils.HOME_START_MEETING_PROCESS).headers("userId", "" + CommonlyUtils.getTicket(mActivity))
                .params("meetingId", "" + mMeetingId);
        request.cacheMode(CacheMode.NO_CACHE).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
				try {
					CommonUtil.dimissDialog();
					LogUtils.e("TAG", "HOME_START_MEETING_PROCESS=" + s);
					ApprovalBean resultBean = GsonUtils.parseFromJson(s, ApprovalBean.class);
					if (null != resultBean && null != resultBean.getData() && null != resultBean.getData().getResultData()
					&& resultBean.getData().getResultData().size() > 0) {
						// Rows are appended, not replaced; the request runs once from
						// initializationData, so the steps are not listed twice.
						mApprovalAdapter.appendToList(resultBean.getData().getResultData());
					}
				}catch (Exception e){
					// Parse failures are swallowed after closing the dialog, and the step list
					// stays as it was.
					CommonUtil.dimissDialog();
				}
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
				CommonUtil.dimissDialog();
			}
        });
    }

    private void initRecyclerView ()
	{
		LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		rlvProcess.setLayoutManager(mLayoutManager);
		mApprovalAdapter = new MeetingApprovalAdapter(this);
		rlvProcess.setAdapter(mApprovalAdapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Binds views through MeetingApprovalProcessActivity_ViewBinding after the base onCreate.
		ButterKnife.bind(this);
	}

	@Override
	public void onBackClick ()
	{
		finish();
	}
}
