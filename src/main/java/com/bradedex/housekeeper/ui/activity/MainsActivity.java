/*
 * The main screen: a bottom tab bar over the tab pages: workbench, messages (the message hub;
 * its report entry shows the report messages), statistics, knowledge and mine. The first visit
 * shows a guide layer over the page until its confirm button is tapped.
 */
package com.bradedex.housekeeper.ui.activity;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.ui.fragment.activitymain.CountFragment;
import com.bradedex.housekeeper.ui.fragment.activitymain.IndexFragment;
import com.bradedex.housekeeper.ui.fragment.activitymain.KnowledgeFragment;
import com.bradedex.housekeeper.ui.fragment.activitymain.MessageManagerFragment;
import com.bradedex.housekeeper.ui.fragment.activitymain.UsersFragment;

public class MainsActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    RadioGroup radioGroup;
    ImageView iv_bg;
    ImageView iv_confirm;
    RelativeLayout rl_layer;

    /**
     * The tab pages, made on first visit: framework or support-library fragments.
     */
    private Object current;
    private final Object[] tabs = new Object[5];

    @Override
    protected int getContentViewId() {
        return R.layout.activity_mains;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        iv_confirm.setOnClickListener(this);
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.check(R.id.rb_workbench);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_workbench:
                showTab(0);
                break;
            case R.id.rb_msg:
                showTab(1);
                break;
            case R.id.rb_count:
                showTab(2);
                break;
            case R.id.rb_knowledge:
                showTab(3);
                break;
            case R.id.rb_user:
                showTab(4);
                break;
            default:
                break;
        }
    }

    private void showTab(int index) {
        if (tabs[index] == null) {
            tabs[index] = createTab(index);
        } else if (tabs[index] == current) {
            return;
        }
        if (current != null) {
            setShown(current, false);
        }
        setShown(tabs[index], true);
        current = tabs[index];
    }

    /**
     * Shows (adding it the first time) or hides a tab page. A page is a framework fragment (the
     * BaseFragment pages) or a support-library fragment (BaseFragmentV4 pages); each goes through
     * its own fragment manager. The transaction runs at once, so that a quick second tap finds
     * the page added.
     */
    private void setShown(Object page, boolean shown) {
        if (page instanceof android.support.v4.app.Fragment) {
            android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) page;
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!shown) {
                transaction.hide(fragment);
            } else if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.main_container, fragment);
            }
            transaction.commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        } else {
            Fragment fragment = (Fragment) page;
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            if (!shown) {
                transaction.hide(fragment);
            } else if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                transaction.add(R.id.main_container, fragment);
            }
            transaction.commitAllowingStateLoss();
            getFragmentManager().executePendingTransactions();
        }
    }

    private Object createTab(int index) {
        switch (index) {
            case 1:
                return new MessageManagerFragment();
            case 2:
                return new CountFragment();
            case 3:
                return new KnowledgeFragment();
            case 4:
                return new UsersFragment();
            default:
                return new IndexFragment();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_confirm) {
            rl_layer.setVisibility(View.GONE);
        } else {
            super.onClick(v);
        }
    }
}
