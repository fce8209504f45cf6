/*
 * Sends a satisfaction rating to the comment model, and separately loads the labels a user can
 * attach to it. The rating carries its star value, a text tag derived from the stars, free-text
 * content and the chosen label IDs. Each request shows loading on the attached view and passes
 * this presenter to ReportCommentModelImpl as the callback. The matching Next or Error callback
 * then hides loading and forwards the result. Once the view is detached, nothing is sent or
 * forwarded.
 */
package com.bradedex.housekeeper.report.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.contract.ReportCommentContract;
import com.bradedex.housekeeper.report.model.LabelBean;
import com.bradedex.housekeeper.report.service.impl.ReportCommentModelImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportCommentPresenter extends BasePresenter<ReportCommentContract.DataView> implements ReportCommentContract.Persenter {

    /**
     * Performs both requests and reports back through addPostItCommentsNext, onError,
     * getLabelDataNext or onGetLabelDataError on this presenter.
     */
    private ReportCommentModelImpl mBiz;
    private Context mContext;

    public ReportCommentPresenter(Context context) {
        this.mContext = context;
        mBiz = new ReportCommentModelImpl(context);
    }

    /**
     * 保存满意度评价
     *
     * @param commentStar
     * @param tvCommentContent
     * @param intentMatterId
     * @param orId
     */
    public void addPostComments(String commentStar, String tvCommentContent, String intentMatterId, String orId) {
        // With no view attached nothing is sent, since the callbacks would have nowhere to report.
        if (mView == null) {
            return;
        }
        mView.showLoading();

        // Maps the star string to its text tag, e.g. "4" becomes 满意. Any value outside "1" to "5"
        // leaves the tag empty, while commentStar itself is still sent as given. A null
        // commentStar throws, because Java string switches reject null.
        String scc = "";
        switch (commentStar) {
            case "1":
                scc = "非常不满意";
                break;
            case "2":
                scc = "不满意";
                break;
            case "3":
                scc = "一般";
                break;
            case "4":
                scc = "满意";
                break;
            case "5":
                scc = "非常满意";
                break;
        }

        Map<String, String> paramsMap = new HashMap<>();
        // The user ID comes from the application-wide store, not from a parameter.
        paramsMap.put("userId", MyApplication.getUserId_2());
        paramsMap.put("matterId", intentMatterId);
        paramsMap.put("commentStar", commentStar);
        paramsMap.put("commentTag", scc);
        paramsMap.put("commentContent", tvCommentContent);
        paramsMap.put("commentLabelIDStr", orId);
        mBiz.addPostItComments(paramsMap, this);
    }

    @Override
    public void addPostItCommentsNext() {
        if (mView != null) {
            mView.hideLoading();
            mView.addPostItCommentsNext();
        }
    }

    @Override
    public void onError(String typeException, String msgException) {

        if (mView != null) {
            mView.hideLoading();
            // With an empty message only loading is hidden; showMsg and addPostItCommentsError run
            // only when there is text.
            if (!TextUtils.isEmpty(msgException)) {
                mView.showMsg(msgException);
                mView.addPostItCommentsError();
            }
        }
    }

    /**
     * 获取标签
     */
    public void getLabelsData() {
        // Loading is shown and the request started only while a view is attached.
        if (mView != null) {
            mView.showLoading();
            mBiz.getLabelsData(this);
        }
    }

    @Override
    public void getLabelDataNext(List<LabelBean> data) {
        if (mView != null) {
            mView.hideLoading();
            mView.getLabelDataNext(data);
        }
    }

    @Override
    public void onGetLabelDataError(String type, String msg) {
        if (mView != null) {
            mView.hideLoading();
            // As in onError, the message and the error callback reach the view only when msg has
            // text.
            if (!TextUtils.isEmpty(msg)) {
                mView.showMsg(msg);
                mView.onGetLabelDataError();
            }
        }
    }
}
