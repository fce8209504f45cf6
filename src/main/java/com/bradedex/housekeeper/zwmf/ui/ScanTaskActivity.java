/*
 * Shows a three-tab task list tied to a group, equipment or QR code. The first tab holds a
 * ScanPoolFragment and the other two hold TaskFragments. Every fragment receives the same launch
 * values, and each TaskFragment also gets its tab's id. openActivity packs only non-empty extras
 * into the intent, and initView reads them back with null or zero defaults. initView then builds
 * the title and fragment lists in parallel and attaches the pager to the tab strip. Tab counts are
 * written later by EventBus handlers on the main thread, or by onCount, which find each tab's
 * counter by position. The activity registers with EventBus in onCreate and unregisters in
 * onDestroy.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.report.model.TabFragmentTitleItem;
import com.bradedex.housekeeper.report.ui.widget.smarttablayout.SmartTabLayout;
import com.bradedex.housekeeper.zwmf.bean.OrderListBean;
import com.bradedex.housekeeper.zwmf.bean.TaskListBean;
import com.bradedex.housekeeper.zwmf.event.TaskEvent;
import com.bradedex.housekeeper.zwmf.ui.fragment.ScanPoolFragment;
import com.bradedex.housekeeper.zwmf.ui.task.TaskFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ScanTaskActivity extends BaseActivity {
  @BindView(R.id.review_tab)
  SmartTabLayout reviewTab;
  @BindView(R.id.viewPager)
  ViewPager viewPager;

  private ArrayList<Fragment> fragmentList = new ArrayList<Fragment>();
  private List<TabFragmentTitleItem> fragmentTitles = new ArrayList<>();
  private String groupId;
  private String equipmentId;
  private String qrCode;
  private boolean isInspection;

  /**
   * Passes a null qrCode, so no qrCode extra is added.
   */
  public static void openActivity(Activity activity, boolean isInspection, String _groupId, String _equipmentId, int taskType) {
    openActivity(activity, isInspection, _groupId, _equipmentId, taskType, null);
  }

  public static void openActivity(Activity activity, boolean isInspection, String _groupId, String _equipmentId, int taskType, String _qrCode) {
    Intent intent = new Intent(activity, ScanTaskActivity.class);
    intent.putExtra("isInspection", isInspection);
    // Empty or null values are left out, so initView's getStringExtra returns null for them rather
    // than an empty string.
    if (!TextUtils.isEmpty(_groupId)) {
      intent.putExtra("groupId", _groupId);
    }
    if (!TextUtils.isEmpty(_equipmentId)) {
      intent.putExtra("equipmentId", _equipmentId);
    }
    if (!TextUtils.isEmpty(_qrCode)) {
      intent.putExtra("qrCode", _qrCode);
    }
    // Zero is also initView's default for "type", so leaving it out reads back the same.
    if (taskType != 0) {
      intent.putExtra("type", taskType);
    }
    activity.startActivity(intent);
  }

  /**
   * Zero when the caller gave no task type.
   */
  private int type;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    // Pairs with unregister in onDestroy; between the two calls the @Subscribe methods below can
    // receive events.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_task;
  }

  @Override
  protected void initView() {
    setTitle("任务列表");
    showBackwardViewIco(R.drawable.back_image);

    isInspection = getIntent().getBooleanExtra("isInspection", false);
    equipmentId = getIntent().getStringExtra("equipmentId");
    groupId = getIntent().getStringExtra("groupId");
    qrCode = getIntent().getStringExtra("qrCode");
    type = getIntent().getIntExtra("type", 0);

    // List order fixes tab positions: position 0 has id "1", position 1 has id "0", and position 2
    // has id "2". The handlers below and onCount rely on this mapping.
    fragmentTitles.clear();
    TabFragmentTitleItem fragmentTitle0 = new TabFragmentTitleItem("待接单", "1");
    fragmentTitles.add(fragmentTitle0);
    TabFragmentTitleItem fragmentTitle1 = new TabFragmentTitleItem("进行中", "0");
    fragmentTitles.add(fragmentTitle1);
    TabFragmentTitleItem fragmentTitle2 = new TabFragmentTitleItem("未开始", "2");
    fragmentTitles.add(fragmentTitle2);

    fragmentList.clear();

    // Position 0 is always a ScanPoolFragment; that is why every loop that casts to TaskFragment
    // starts at index 1.
    ScanPoolFragment scanPoolFragment = new ScanPoolFragment();
    Bundle bundle = new Bundle();
    bundle.putString("groupId", groupId);
    bundle.putString("equipmentId", equipmentId);
    bundle.putString("qrCode", qrCode);
    bundle.putBoolean("isInspection", isInspection);
    bundle.putInt("type", type);
    scanPoolFragment.setArguments(bundle);
    fragmentList.add(scanPoolFragment);

    // Starting at 1 gives each remaining title one TaskFragment, keeping fragmentList and
    // fragmentTitles index-aligned.
    for (int i = 1; i < fragmentTitles.size(); i++) {
      TabFragmentTitleItem fragmentTitleItem = fragmentTitles.get(i);
      TaskFragment taskFragment = new TaskFragment();
      Bundle bundle1 = new Bundle();
      bundle1.putString("id", fragmentTitleItem.id);
      bundle1.putString("groupId", groupId);
      bundle1.putString("equipmentId", equipmentId);
      bundle1.putString("qrCode", qrCode);
      bundle1.putBoolean("isInspection", isInspection);
      bundle1.putInt("type", type);
      taskFragment.setArguments(bundle1);
      fragmentList.add(taskFragment);
    }
    // Each tab shows its title and a count placeholder in tv_num, which the event handlers and
    // onCount later overwrite.
    reviewTab.setCustomTabView(new SmartTabLayout.TabProvider() {
      @Override
      public View createTabView(ViewGroup container, int position, PagerAdapter adapter) {
        View tabView = LayoutInflater.from(ScanTaskActivity.this).inflate(R.layout.custom_tab_review, container, false);
        TextView tvTitle = (TextView) tabView.findViewById(R.id.tv_title);
        tvTitle.setText(fragmentTitles.get(position).title);
        TextView tvNum = (TextView) tabView.findViewById(R.id.tv_num);
        tvNum.setText("（0）");
        return tabView;
      }
    });
    ViewPagerAdapter pagerAdapter1 = new ViewPagerAdapter(getSupportFragmentManager());
    pagerAdapter1.setmFragments(fragmentList, fragmentTitles);
    viewPager.setAdapter(pagerAdapter1);
    // A limit equal to the page count keeps every fragment alive off screen, so refresh calls from
    // onEvent reach created fragments.
    viewPager.setOffscreenPageLimit(fragmentTitles.size());
    reviewTab.setViewPager(viewPager);
  }

  @Override
  protected void onBackward(View view) {
    super.onBackward(view);
    finish();
  }

  /**
   * Serves pages from the lists given to setmFragments, and getCount is 0 until then. getPageTitle
   * reads the title list, which only the two-argument setter supplies.
   */
  public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragments;
    private List<TabFragmentTitleItem> mPageTitleList;

    public ViewPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      return mFragments == null ? null : mFragments.get(position);
    }

    @Override
    public int getCount() {
      return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return mPageTitleList.get(position).title;
    }

    public List<Fragment> getmFragments() {
      return mFragments;
    }

    public void setmFragments(List<Fragment> mFragments) {
      this.mFragments = mFragments;
    }

    /**
     * Stores the activity's own lists rather than copies, so page positions stay aligned with
     * fragmentTitles.
     */
    public void setmFragments(List<Fragment> mFragments, List<TabFragmentTitleItem> _mPageTitleList) {
      this.mFragments = mFragments;
      this.mPageTitleList = _mPageTitleList;
    }
  }

  @Override
  public BasePresenter initPresenter() {
    return null;
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TaskEvent mEvent) {
    for (int i = 1; i < fragmentList.size(); i++) {
      TaskFragment fragment = (TaskFragment) fragmentList.get(i);
      SystemClock.sleep(10);
      fragment.getList(true, false);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(OrderListBean.DataBean data) {
    TextView tvNum = reviewTab.getTabAt(0).findViewById(R.id.tv_num);
    tvNum.setText("(" + data.getList().getTotal() + ")");
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(TaskListBean.DataBean data) {
    for (int i = 1; i < fragmentTitles.size(); i++) {
      String id = fragmentTitles.get(i).id;
      switch (id) {
        case "0":
          TextView tvNum10 = reviewTab.getTabAt(i).findViewById(R.id.tv_num);
          tvNum10.setText("(" + data.getOmTaskTotalDto().getProceedTotal() + ")");
          break;
        case "1":
          break;
        case "2":
          TextView tvNum12 = reviewTab.getTabAt(i).findViewById(R.id.tv_num);
          tvNum12.setText("(" + data.getOmTaskTotalDto().getNotStartTotal() + ")");
          break;
      }
    }
  }

  /**
   * Sets one tab's counter by title id, stopping at the first match from position 1.
   * Objects.equals allows a null id, which matches nothing. Example: onCount("2", 5) makes
   * position 2 show "(5)".
   */
  public void onCount(String id, int count) {
    for (int i = 1; i < fragmentTitles.size(); i++) {
      if (Objects.equals(id, fragmentTitles.get(i).id)) {
        TextView tvNum = reviewTab.getTabAt(i).findViewById(R.id.tv_num);
        tvNum.setText("(" + count + ")");
        break;
      }
    }
  }
}
