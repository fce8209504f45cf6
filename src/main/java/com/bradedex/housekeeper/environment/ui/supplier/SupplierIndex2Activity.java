/*
 * Shows the supplier home screen as one activity whose bottom radio group swaps a workbench, a
 * message and a user-info fragment in a single container. initView colours the status bar and
 * shows the workbench first. After that, every radio selection runs onCheckedChanged, which opens
 * a fresh transaction and replaces the container content. Each fragment is created the first time
 * its tab is chosen, and the same instance is reused on later switches. isFirstInWorkBench is true
 * only between the default setup and the first tab change.
 */
package com.bradedex.housekeeper.environment.ui.supplier;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.environment.ui.supplier.fragment.MessageFragment;
import com.bradedex.housekeeper.environment.ui.supplier.fragment.UserinfoFragment;
import com.bradedex.housekeeper.environment.ui.supplier.fragment.WorkBenchAllFragment;
import com.bradedex.housekeeper.presenter.MainsActivityPresenter;
import com.bradedex.housekeeper.utils.StatusBarUtils;

public class SupplierIndex2Activity extends BaseActivity implements View.OnClickListener,RadioGroup.OnCheckedChangeListener {
    /**
     * Assigned by SupplierIndex2Activity_ViewBinding from the view with id activity_main_btn; the
     * binding throws if that view is missing or is not a RadioGroup.
     */
    @BindView(R.id.activity_main_btn)
    RadioGroup radioGroup;
    private WorkBenchAllFragment indexFragment;
    private MessageFragment messageFragment;
    private UserinfoFragment userinfoFragment;
    private FragmentManager fragmentManager;
    private FragmentTransaction transaction;
    /**
     * Set true when setDefaultFragment creates the workbench fragment, and set false by every call
     * to onCheckedChanged.
     */
    public boolean isFirstInWorkBench;
    @Override
    public BasePresenter initPresenter() {
        return new MainsActivityPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_supplier_index_2;
    }

    @Override
    protected void initView() {
        StatusBarUtils.setWindowStatusBarColor(this, R.color.activity_main_text_color1);
        setDefaultFragment();
    }

    /**
     * 设置显示第一个fragment
     */
    private void setDefaultFragment() {
        // The null check keeps an existing workbench instance, and isFirstInWorkBench is set only
        // when a new one is made.
        if (indexFragment == null) {
            indexFragment = new WorkBenchAllFragment();
            isFirstInWorkBench=true;
        }
        //2.开启fragment事物

        fragmentManager =getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        //3.使用REPLACE方式替把F1替换到FrameLayout布局
        transaction.replace(R.id.activity_main_fragment, indexFragment);
        //4.【必须】提交事务
        transaction.commitAllowingStateLoss();

        // The default radio is checked before the listener is attached, so this selection does not
        // reach onCheckedChanged and isFirstInWorkBench stays true.
        radioGroup.check(R.id.radio_button_1);
        radioGroup.setOnCheckedChangeListener(this);
    }

    /**
     * 切换页卡
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        fragmentManager =getSupportFragmentManager();
        transaction = fragmentManager.beginTransaction();
        isFirstInWorkBench=false;
        switch (checkedId) {
            case R.id.radio_button_1:
                if (indexFragment == null) {
                    indexFragment = new WorkBenchAllFragment();
                }
                StatusBarUtils.setWindowStatusBarColor(this, R.color.activity_main_text_color1);
                // replace removes whatever fragment currently fills the container; the instance
                // stays in its field, so returning to this tab reuses the same object.
                transaction.replace(R.id.activity_main_fragment, indexFragment);

                break;
            case R.id.radio_button_2:
                StatusBarUtils.setWindowStatusBarColor(this, R.color.activity_main_text_color1);
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();

                }
                transaction.replace(R.id.activity_main_fragment, messageFragment);
                break;
            case R.id.radio_button_3:
                StatusBarUtils.setWindowStatusBarColor(this, R.color.activity_main_text_color1);
                if (userinfoFragment == null) {
                    userinfoFragment = new UserinfoFragment();
                }
                transaction.replace(R.id.activity_main_fragment, userinfoFragment);
                break;
            // An unknown id adds nothing, but the empty transaction is still committed below.
            default:
                break;
        }
        transaction.commitAllowingStateLoss();

    }
}
