/*
 * Lists locally stored upload records and lets the user pick some of them to re-upload or delete.
 * initView builds the title bar, list and adapter, then asks the presenter for all records; the
 * presenter answers through onGetDataSuccess and onUpResult. A showSelect flag, toggled by the
 * title bar's save button, switches an edit mode: it reveals the select-all row and stamps each
 * bean's show-choose tag so the adapter can draw selection marks. In edit mode, item taps and the
 * select-all row flip each bean's choose tag, and selectAll tracks whether every bean is chosen.
 * Re-upload and delete act only while showSelect is true.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.decoration.adapter.UpOutLineAdapter;
import com.bradedex.housekeeper.decoration.bean.UpDataBean;
import com.bradedex.housekeeper.decoration.contract.OutLineDataContract;
import com.bradedex.housekeeper.decoration.presenter.OutLineDataPresenter;
import com.bradedex.housekeeper.decoration.widget.UpFileResultDailog;
import com.bradedex.housekeeper.ui.widget.CustomsDialog;

import java.util.ArrayList;
import java.util.List;

import www.bradedex.com.library.widget.NavigationView;

public class OutLineDataActivity extends BaseActivity<OutLineDataContract.DataView, OutLineDataPresenter> implements OutLineDataContract.DataView {

    @BindView(R.id.titleBar)
    NavigationView titleBar;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.ll_select)
    LinearLayout ll_select;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.common_loading_fail_layout)
    View common_loading_fail_layout;

    /**
     * The adapter and this activity share the same upDataBeans instance, so the list is always
     * changed in place and then followed by notifyDataSetChanged rather than replaced.
     */
    private UpOutLineAdapter outLineAdapter;
    private List<UpDataBean> upDataBeans;
    /**
     * True only when no bean has a choose tag of 0; it drives the select-all icon.
     */
    private boolean selectAll;
    /**
     * Edit mode flag: item taps are ignored and re-upload and delete are refused with a toast
     * while it is false.
     */
    private boolean showSelect;
    @BindView(R.id.iv_select)
    ImageView iv_select;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_out_line_data;
    }

    @Override
    public OutLineDataPresenter initPresenter() {
        return new OutLineDataPresenter();
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getResources().getString(R.string.zx_lxsc));
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        titleBar.setSaveColor(getResources().getColor(R.color.red_d714));
        titleBar.setSaveVISIBLE(View.VISIBLE);
        titleBar.setSave(getResources().getString(R.string.zx_edit));
        titleBar.setOnNavigationSave(new NavigationView.OnNacigationSaveCallback() {
            @Override
            public void onSaveBackClick() {
                // Toggling must be followed by setSelectVisible so every bean's show tag matches
                // the new mode, then a refresh so the rows redraw.
                showSelect = !showSelect;
                setSelectVisible();
                outLineAdapter.notifyDataSetChanged();
            }
        });
        selectAll = false;
        showSelect = false;
        // Created once here; later loads clear and refill this same list because the adapter holds
        // the reference.
        upDataBeans = new ArrayList<>();
        outLineAdapter = new UpOutLineAdapter(this, upDataBeans);
        listView.setAdapter(outLineAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                changeDataChoose(position);
            }
        });
        // Loading starts only after the adapter exists, because onGetDataSuccess fills upDataBeans
        // and notifies outLineAdapter.
        presenter.getAllData();
    }

    /**
     * Created lazily on the first result and reused, so repeated results update one dialog instead
     * of stacking new ones.
     */
    private UpFileResultDailog upFileResultDailog;

    @Override
    public void onUpResult(int requestType, String msg) {
        if (upFileResultDailog == null) {
            upFileResultDailog = new UpFileResultDailog(this);
        }
        // The text is updated even when the dialog is already visible; show is called only if it
        // is not.
        upFileResultDailog.setResut(requestType, msg);
        if (!upFileResultDailog.isShowing()) {
            upFileResultDailog.show();
        }
    }

    /**
     * 更改选择
     */
    private void changeDataChoose(int position) {
        // Taps outside edit mode, or on an empty list, do nothing.
        if (upDataBeans == null || upDataBeans.size() == 0 || !showSelect) {
            return;
        }
        // Any tag other than 1 counts as unchosen, so a tap turns it into 1, and a 1 becomes 0.
        upDataBeans.get(position).setChooseTag(upDataBeans.get(position).getChooseTag() != 1 ? 1 : 0);
        // Recomputed from scratch after every tap: with three beans tagged 1, 1, 0, tapping the
        // third makes all of them 1 and selectAll becomes true; tapping any of them again makes it
        // false.
        selectAll = true;
        for (UpDataBean upDataBean : upDataBeans) {
            if (upDataBean.getChooseTag() == 0) {
                selectAll = false;
            }
        }
        iv_select.setBackground(selectAll ? getResources().getDrawable(R.mipmap.ok_circle) : getResources().getDrawable(R.mipmap.no_circle));
        outLineAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetDataSuccess(List<UpDataBean> list) {
        // Cleared in place rather than replaced because the adapter holds this list.
        upDataBeans.clear();
        if (list != null && list.size() > 0) {
            upDataBeans.addAll(list);
            rl_content.setVisibility(View.VISIBLE);
            common_loading_fail_layout.setVisibility(View.GONE);
        } else {
            // With no records the edit button is hidden, so edit mode cannot be entered, and the
            // failure layout replaces the content.
            titleBar.setSaveVISIBLE(View.INVISIBLE);
            rl_content.setVisibility(View.GONE);
            common_loading_fail_layout.setVisibility(View.VISIBLE);
        }
        // Every reload leaves edit mode and clears the select-all flag; setSelectVisible then
        // resets each bean's show tag to 0.
        selectAll = false;
        iv_select.setBackground(getResources().getDrawable(R.mipmap.no_circle));
        showSelect = false;
        setSelectVisible();
        outLineAdapter.notifyDataSetChanged();
    }

    /**
     * 隐藏跟显示自动
     */
    private void setSelectVisible() {
        // The row is hidden or shown before the empty check, so it follows showSelect even when
        // there are no beans.
        ll_select.setVisibility(showSelect ? View.VISIBLE : View.GONE);
        if (upDataBeans == null || upDataBeans.size() == 0) {
            return;
        }
        for (UpDataBean upDataBean : upDataBeans) {
            upDataBean.setShowChooseTag(showSelect ? 1 : 0);
        }
    }

    @OnClick({R.id.ll_select, R.id.tv_re_up, R.id.tv_delete})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.ll_select:
                chooseAll();
                break;
            case R.id.tv_re_up:
                if (showSelect) {
                    // The whole list, chosen and unchosen beans alike, is handed to the presenter.
                    presenter.upAllData(upDataBeans);
                } else {
                    onShowToast("请在编辑状态下操作");
                }
                break;
            case R.id.tv_delete:
                if (showSelect) {
                    showSureDelete();
                } else {
                    onShowToast("请在编辑状态下操作");
                }
                break;
        }
    }

    private CustomsDialog customsDialog;

    /**
     * 显示删除确定框,根据选中的
     */
    private void showSureDelete() {
        if (upDataBeans == null || upDataBeans.size() == 0) {
            return;
        }
        // Only beans that are chosen and have outline data are collected. Chosen beans whose
        // getOutLineDataBean is null are left out, and an empty result shows a toast instead of
        // the dialog.
        final List<UpDataBean> deleteBean = new ArrayList<>();
        for (UpDataBean upDataBean : upDataBeans) {
            if (upDataBean.getChooseTag() == 1 && upDataBean.getOutLineDataBean() != null) {
                deleteBean.add(upDataBean);
            }
        }
        if (deleteBean.size() == 0) {
            onShowToast(getResources().getString(R.string.please_choose_delete_file));
            return;
        }
        // The title, message and cancel button are set only once, on first use; the cancel
        // callback is empty.
        if (customsDialog == null) {
            customsDialog = new CustomsDialog(this);
            customsDialog.setTitle(getString(R.string.do_delete_file));
            customsDialog.setMessage(getString(R.string.please_sure_delete_file));
            customsDialog.setNoOnclickListener(getString(R.string.main_cancel), new CustomsDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                }
            });
        }
        // Rebind each time so the confirm action uses the current selection
        customsDialog.setYesOnclickListener(getString(R.string.sure), new CustomsDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                presenter.deleteData(deleteBean);
            }
        });
        customsDialog.show();
    }

    /**
     * 选择此次所有的数据
     */
    private void chooseAll() {
        if (upDataBeans == null || upDataBeans.size() == 0) {
            onShowToast("任务为空");
            return;
        }
        // Flips from the current state, so if individual taps have already chosen every bean, this
        // press clears them all.
        selectAll = !selectAll;
        iv_select.setBackground(selectAll ? getResources().getDrawable(R.mipmap.ok_circle) : getResources().getDrawable(R.mipmap.no_circle));
        for (UpDataBean upDataBean : upDataBeans) {
            // Overwrites every tag, including tags set by individual taps.
            upDataBean.setChooseTag(selectAll ? 1 : 0);
        }
        outLineAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still showing are dismissed and then dropped when the activity is destroyed, so
        // none is left attached to a finished window.
        if (customsDialog != null) {
            if (customsDialog.isShowing()) {
                customsDialog.dismiss();
            }
            customsDialog = null;
        }

        if (upFileResultDailog != null) {
            if (upFileResultDailog.isShowing()) {
                upFileResultDailog.dismiss();
            }
            upFileResultDailog = null;
        }
    }
}
