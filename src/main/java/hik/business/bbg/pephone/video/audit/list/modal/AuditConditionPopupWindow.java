/*
 * Shows a dropdown of audit filter conditions in a popup. Building it inflates its own list
 * layout, fills a vertical list with four fixed conditions and dims the host activity window.
 * Tapping a row closes the popup, whose dismiss listener restores the window's opacity, and then
 * passes the chosen AuditConditionBean to the listener set with setOnItemClickListener.
 */
package hik.business.bbg.pephone.video.audit.list.modal;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.AuditConditionBean;

import java.util.ArrayList;
import java.util.List;

public class AuditConditionPopupWindow extends PopupWindow {
    private RecyclerView mListView;
    private ConditionListAdapter mAdapter;
    private OnItemClickListener onItemClickListener;
    private Activity mContext;

    /**
     * The contentView and height passed in are replaced in initView by the inflated layout and
     * WRAP_CONTENT, so only the width argument is kept.
     */
    public AuditConditionPopupWindow(Activity context, View contentView, int width, int height) {
        super(contentView, width, height);
        mContext = context;
        initView();
        initList();

    }

    private void initView() {
        View layout = LayoutInflater.from(mContext).inflate(R.layout.bbg_pephone_audit_condition_popup_window, null);
        mListView = layout.findViewById(R.id.list_view);
        setContentView(layout);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background, together with focusable and outside-touchable, lets a tap outside
        // the popup or the back key close it.
        setBackgroundDrawable(new BitmapDrawable());
        // The host window is dimmed to 80% opacity as soon as the popup is built, and any dismiss
        // sets it back to 1.
        bgAlpha(0.8f);
        setOnDismissListener(() -> bgAlpha(1f));
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param f float 屏幕背景透明度
     */

    private void bgAlpha(float f) {
        // Changes the alpha of the whole activity window, not of the popup itself.
        WindowManager.LayoutParams params = mContext.getWindow().getAttributes();
        params.alpha = f;
        mContext.getWindow().setAttributes(params);
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        mListView.setLayoutManager(layoutManager);
        mListView.setHasFixedSize(true);
        mAdapter = new ConditionListAdapter(mContext);
        mAdapter.setOnItemClickListener((view, position, bean, id) -> {

            // Dismissing first runs the dismiss listener, so the window is back to full opacity
            // before the caller handles the choice.
            dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(bean);
            }
        });

        mAdapter.setNotifyOnChange(true);
        mListView.setAdapter(mAdapter);
        List<AuditConditionBean> data = new ArrayList<>();
        // The first option carries a null value and the others carry 1, 2 and 3, in the order they
        // appear in the list.
        data.add(new AuditConditionBean("全部", null));
        data.add(new AuditConditionBean("工单", 1));
        data.add(new AuditConditionBean("已完成", 2));
        data.add(new AuditConditionBean("已稽查", 3));
        mAdapter.setData(data);
    }

    public interface OnItemClickListener {
        void onItemClick(AuditConditionBean bean);
    }

}
