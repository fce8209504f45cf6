/*
 * Shows a task-distribution chart drawn by a local HTML page inside a WebView, with a button for
 * choosing the task type. loadHtmlPage has to be called first: the javascript: calls in setData
 * only reach the page's setTaskType and setData functions once that page has loaded. setData shows
 * or hides the empty view, serializes the whole bean to JSON with Gson, and passes it to the page
 * together with the button's current label. Picking a type in the modal updates the label and
 * reports the type code through the optional listener.
 */
package hik.business.bbg.pephone.statistics.cards;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.Gson;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.baseviews.BaseHolder;
import hik.business.bbg.pephone.bean.ImageTaskStatisticsChartBean;
import hik.business.bbg.pephone.statistics.image.modal.TaskScreenConditonModal;
import hik.business.bbg.pephone.widget.InterceptScrollWebView;

public class TaskDistributionCard extends BaseHolder<ImageTaskStatisticsChartBean> implements View.OnClickListener {

    private static final String TAG = TaskDistributionCard.class.getSimpleName();
    private View rootView;

    private TextView btnEntitySelect;
    private InterceptScrollWebView webView;
    private OnTaskChangeListener changeListener;
    private View emptyView;
    /**
     * The activity is kept so the type-picker modal can be shown with its support fragment
     * manager.
     */
    private FragmentActivity activity;

    public TaskDistributionCard(Context context, FragmentActivity activity) {
        super(context);
        this.activity = activity;
        initView();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.bbg_pephone_task_distirbution_card_layout;
    }

    @Override
    protected void initViewConfig() {
    }

    @Override
    public void refreshView() {
    }

    private void initView() {
        rootView = findViewById(R.id.root_view);
        btnEntitySelect = findViewById(R.id.btn_entity_select);
        webView = findViewById(R.id.webView);
        emptyView = findViewById(R.id.empty_view);

        btnEntitySelect.setOnClickListener(this);
    }

    public WebView getWebView() {
        return webView;
    }

    public void setChangeListener(OnTaskChangeListener l) {
        this.changeListener = l;
    }

    /**
     * 刚开始需要加载网页
     */
    public void loadHtmlPage() {
        WebSettings settings = webView.getSettings();
        // JavaScript has to be enabled both for the page's own scripts and for the javascript:
        // URLs that setData sends into it.
        settings.setJavaScriptEnabled(true);
        //加载本地资源
        webView.loadUrl("file:///android_asset/index.html#/task/distribution");
    }

    @Override
    public void setData(ImageTaskStatisticsChartBean item) {
        super.setData(item);
        // The empty view is shown when the item is null, when it has no times array, or when that
        // array is empty; otherwise it is hidden.
        emptyView.setVisibility((item == null || item.getTimes() == null || item.getTimes().length <= 0) ? View.VISIBLE : View.GONE);

        // With a null item only the empty view changes, and nothing is sent to the page.
        if (item == null) {
            return;
        }

        String data = new Gson().toJson(item);
        // The task type sent to the page is the button's visible label, not the type code given to
        // the listener.
        String typeStr = btnEntitySelect.getText().toString();

        webView.loadUrl("javascript:setTaskType('" + typeStr + "')");
        // The JSON text is passed as a single-quoted string argument, and the page function is
        // expected to parse it.
        webView.loadUrl("javascript:setData('" + data + "')");
    }


    @Override
    public void onClick(View v) {
        if (v == btnEntitySelect) {
            //选择任务类型
            TaskScreenConditonModal modal = TaskScreenConditonModal.newInstance();
            // Choosing a type only updates the label and notifies the listener; the chart shows
            // the new type on the next setData call, which reads the label again.
            modal.setSelectListener(((name, type) -> {
                        btnEntitySelect.setText(name);
                        if (changeListener != null) {
                            changeListener.onTaskChange(type);
                        }
                    })
            );
            // The activity passed to the constructor must not be null here.
            modal.show(activity.getSupportFragmentManager());
        }
    }

    public interface OnTaskChangeListener {
        void onTaskChange(String taskType);
    }
}
