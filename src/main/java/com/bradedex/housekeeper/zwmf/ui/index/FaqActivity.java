/*
 * Loads help content from the server and shows it in a web view. On start the screen shows a
 * progress dialog and requests the FAQ through the shared ZWMFHttpMethods instance. On success it
 * passes the returned HTML string to loadLocalHtml, which renders it in the web view from the
 * layout. Both callbacks return early if the activity is finishing, so no dialog or view work runs
 * while the screen closes. Otherwise they dismiss the dialog and then either render the content or
 * show the error message as a toast.
 */
package com.bradedex.housekeeper.zwmf.ui.index;

import android.os.Build;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.zwmf.bean.FaqBean;
import com.bradedex.housekeeper.zwmf.http.ZWMFHttpMethods;
import com.bradedex.housekeeper.zwmf.http.progress.SubscriberOnNextListener;
import com.bradedex.housekeeper.zwmf.http.progress.ZWMFProgressSubscriber;
import com.tangxiaolv.telegramgallery.Utils.AndroidUtilities;

public class FaqActivity extends BaseActivity  {

    @Override
    protected void initView() {
        showBackwardView(true);
        setTitle("常见问题");
        getFaq();
    }

    private void getFaq(){
        // The dialog is dismissed only inside the listener callbacks below, so every outcome path
        // has to call dimissDialog.
        showDialog();
        SubscriberOnNextListener<FaqBean> listener=new SubscriberOnNextListener<FaqBean>() {
            @Override
            public void onNext(FaqBean result) {
                if (isFinishing()){
                    return;
                }
                dimissDialog();
                loadLocalHtml((WebView) findViewById(R.id.web),result.getContent());
            }

            @Override
            public void onError(String code, String msg) {
                if (isFinishing()){
                    return;
                }
                dimissDialog();
                AndroidUtilities.showToast(msg);
            }
        };
        ZWMFHttpMethods.getInstance().getFaq(new ZWMFProgressSubscriber(listener,mActivity));
    }

    /**
     * This method is static so that any WebView can show an HTML string. Text autosizing needs
     * KITKAT or later, and older versions fall back to NORMAL layout.
     */
    public static void loadLocalHtml(WebView wv, String html) {
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            wv.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        // Wrap fragments (or null) in a minimal responsive page
        if (html == null || !html.startsWith("<html")) {
            // Example: a body of "<p>Hi</p>" becomes a full page with a device-width viewport and
            // images capped at screen width. The check is case-sensitive, so "<HTML" is wrapped
            // too, and a null body is concatenated as the text null.
            html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, " +
                    "user-scalable=no\"> <style>img{max-width: 100%; width:auto; " +
                    "height:auto;}</style></head><body>" + html + "</body></html>";
        }

        // The charset is given both in the MIME type and in the encoding argument, which matches
        // the utf-8 default set above.
        wv.loadDataWithBaseURL(null, html, "text/html; charset=utf-8", "utf-8", null);
    }

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_faq;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

}
