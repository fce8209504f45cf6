/*
 * Shows a course's study material in a WebView with a countdown, then hands off to the
 * after-course exam. initView reads the Course from the intent, sets up the page and calls
 * getCourseExamBegin. When that request succeeds it stores the result in courseExamBegin and calls
 * initView2, which converts the study minutes into seconds, starts the one-second ticks of
 * weakHandler and loads the HTML content with its attachments. Study ends when the countdown
 * reaches zero or when the start button is tapped while topics exist. finishStudy then reports the
 * end to the server, opens CourseExamActivity with the loaded data and closes this screen.
 */
package com.bradedex.housekeeper.exam.ui;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.Course;
import com.bradedex.housekeeper.exam.bean.CourseExamBegin;
import com.bradedex.housekeeper.exam.bean.CourseExamBeginAttach;
import com.bradedex.housekeeper.exam.bean.CourseExamBeginTopic;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;
import com.bradedex.housekeeper.exam.utils.TimeUtils;
import com.bradedex.housekeeper.exam.utils.WeakHandler;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class CourseExamContentActivity extends BaseMvcActivity implements View.OnClickListener {
    WebView webView;
    TextView tvStartExam;
    Course course;
    /**
     * Stays null until the begin request succeeds; onClick uses null as the sign to fetch again
     * instead of ending study.
     */
    CourseExamBegin courseExamBegin;
    public static final String KEY_COURSE = "key_course";
    /**
     * Remaining study time in seconds. initView2 sets it and each handler tick lowers it by one.
     */
    private int totalTime = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_course_exam_content;
    }

    @Override
    protected void initView() {
        // initView and both requests read this course, so the launching screen must put it under
        // KEY_COURSE.
        course = getIntent().getParcelableExtra(KEY_COURSE);
        showBackwardViewIco(R.mipmap.back_image);
        buttonForward.setTextColor(getResources().getColor(R.color.them_jk_red));
        setTitle("课件学习");
        tvStartExam = findViewById(R.id.tv_start_course_exam);
        TextView itemTvTitle = findViewById(R.id.item_tv_title);
        TextView itemTvName = findViewById(R.id.item_tv_name);
        // Type "1" gets the required-course label in red; any other value gets the elective label
        // in gray.
        itemTvTitle.setText(course.getType().equals("1") ? "【必修课】" : "【选修课】");
        itemTvTitle.setTextColor(course.getType().equals("1") ? mContext.getResources().getColor(R.color.text_red) : mContext.getResources().getColor(R.color.text_gray_1));
        itemTvName.setText(course.getTitle());
        tvStartExam.setOnClickListener(this);
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(false);
        webSettings.setSupportZoom(true);
        webSettings.supportMultipleWindows();
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Only a successful response fills the page and starts the countdown. Until then the timer
        // text is not shown.
        getCourseExamBegin();
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();

    }

    @Override
    protected void onDestroy() {
        // Pending ticks are removed before the field is cleared, so no queued message reaches the
        // callback that reschedules through weakHandler.
        weakHandler.removeCallbacksAndMessages(null);
        weakHandler = null;
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_start_course_exam) {
            if (courseExamBegin != null) {

                List<CourseExamBeginTopic> topicList = courseExamBegin.getTopicList();
                if (topicList == null || topicList.size() == 0) {
                    ToastUtils.show("暂无试题");
                    return;
                } else {
                    // Ending study early is allowed only when the loaded data has at least one
                    // topic; an empty or null list only shows a toast.
                    finishStudy();
                }
            } else {
                ToastUtils.show("请重试");
                getCourseExamBegin();
            }
        }
    }

    /**
     * A message with what == 1 is one tick. It lowers totalTime, shows it and either ends study at
     * zero or schedules the next tick in 1000 ms. Example: study "2" gives 120; the first tick
     * runs at once and shows 119, and after 119 more seconds it reaches 0 and finishStudy runs.
     */
    private WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                totalTime--;
                buttonForward.setText(TimeUtils.secToTime(totalTime));
                if (totalTime <= 0) {
                    finishStudy();
                } else {
                    weakHandler.sendEmptyMessageDelayed(1, 1000);

                }

            }
            return false;
        }
    });

    private void initView2() {

        // Study is a count of minutes held as text, so "5" becomes 300 seconds. Text that is not
        // an integer makes Integer.valueOf throw NumberFormatException.
        totalTime = Integer.valueOf(courseExamBegin.getStudy()) * 60;

        if (totalTime == 0) {
            ToastUtils.show("该题考试时间为0秒");
            finish();
            return;
        }
        showForwardView(TimeUtils.secToTime(totalTime), true);
        // The first tick is sent with no delay, so the shown time drops by one second as soon as
        // the content loads.
        weakHandler.sendEmptyMessage(1);
        String content = courseExamBegin.getContent();
        // The server's content is the base of the page, and attachment tags are appended after it
        // in list order.
        StringBuilder data = new StringBuilder(content);
        if (courseExamBegin.getAttachList().size() > 0) {
            // Attachments with a video file extension are embedded as <video>, everything else as <img>
            for (CourseExamBeginAttach contentMedia : courseExamBegin.getAttachList()) {
                String no = contentMedia.getAttach_no();
                // The suffix is the text after the last dot. "clip.MP4" gives "MP4", which matches
                // case-insensitively; a name with no dot yields the whole name.
                String suffix = no.substring(no.lastIndexOf(".") + 1);
                if ("mp4".equalsIgnoreCase(suffix) || "avi".equalsIgnoreCase(suffix) || "mov".equalsIgnoreCase(suffix)
                        || "rmvb".equalsIgnoreCase(suffix) || "FLV".equalsIgnoreCase(suffix) || "3GP".equalsIgnoreCase(suffix)) {
                    // htmlEncode escapes quotes and angle brackets, so the attachment path cannot
                    // close the src attribute early.
                    data.append("<video src=\"" + TextUtils.htmlEncode(no) + "\" controls=\"controls\"  style=\"width: 100%;\"\\>");
                } else {
                    String name = contentMedia.getAttach_name();
                    // A null name goes through string concatenation, so the attribute holds the
                    // literal text "null".
                    data.append("<img src=\"" + TextUtils.htmlEncode(no) + "\" data-filename=\"" + (name == null ? null : TextUtils.htmlEncode(name)) + "\" style=\"width: 100%;\"\\>");
                }
            }
        }
        String htmlData = data.toString();
        webView.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
    }


    private void getCourseExamBegin() {
        showProgressDialog();
        // TreeMap sends the parameters in sorted key order.
        Map<String, String> param = new TreeMap<>();
        param.put("token", mUserInfo.getStaff_no());
        param.put("staff_no", mUserInfo.getStaff_no());
        param.put("exam_no", course.getExam_no());
        HttpManager.get().getCourseExamBegin(param, new ApiCallback<BaseResult<CourseExamBegin>>() {
            @Override
            public void onSuccess(BaseResult<CourseExamBegin> mBaseResultBean) {
                removeProgressDialog();
                // The field must be set before initView2, because initView2 reads everything from
                // it.
                courseExamBegin = mBaseResultBean.getData();
                initView2();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responeThrowable) {
                // On failure courseExamBegin stays as it was, so a later tap on the start button
                // retries when it is still null.
                removeProgressDialog();
            }
        });
    }

    private void finishStudy() {
        showProgressDialog();
        Map<String, String> param = new TreeMap<>();
        param.put("token", mUserInfo.getStaff_no());
        param.put("staff_no", mUserInfo.getStaff_no());
        param.put("exam_no", course.getExam_no());
        // Disabling the button while the request is in flight stops repeat taps from sending it
        // again. Both callbacks enable it again.
        tvStartExam.setEnabled(false);
        HttpManager.get().endCourseExamBegin(param, new ApiCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult mBaseResultBean) {
                tvStartExam.setEnabled(true);
                removeProgressDialog();
                Log.d("CourseExamContentActivi", "结束课件学习,开始课后考试练习");
                // Passes the loaded exam data on under "key_course_exam_begin". finish() removes
                // this screen so Back does not return to the study page.
                startActivity(new Intent(mContext, CourseExamActivity.class).putExtra("key_course_exam_begin", courseExamBegin));
                finish();
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable responeThrowable) {
                tvStartExam.setEnabled(true);
                removeProgressDialog();
            }
        });
    }
}
