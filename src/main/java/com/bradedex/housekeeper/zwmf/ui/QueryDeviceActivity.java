/*
 * Lets the user pick one device from a list passed in by the caller, then returns it. The full
 * list arrives in the "list" extra and fills the adapter. The user can narrow the list by typing
 * and pressing the keyboard's search action, or by choosing a filter in
 * ChooseEquipmentNameActivity. Both paths rebuild the adapter contents from the unfiltered list,
 * using the filterName field and the search box text. Confirm returns the chosen row as RESULT_OK
 * with the "item" extra. The adapter is created in initView, which must run before any click or
 * search touches it.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.utils.EmptyUtil;
import com.bradedex.housekeeper.zwmf.adapter.ChooseDeviceAdapter;
import com.bradedex.housekeeper.zwmf.bean.BindNameBean;
import com.bradedex.housekeeper.zwmf.bean.EquipmentNameBean;
import com.bradedex.housekeeper.zwmf.ui.equipment.ChooseEquipmentNameActivity;

import hik.business.bbg.appportal.utils.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

public class QueryDeviceActivity extends BaseActivity {
  @BindView(R.id.et_search)
  EditText etSearch;
  @BindView(R.id.tv_filter)
  TextView tvFilter;
  @BindView(R.id.ll_filter)
  LinearLayout llFilter;
  @BindView(R.id.tv_condition)
  TextView tvCondition;
  @BindView(R.id.tv_clear)
  TextView tvClear;
  @BindView(R.id.ll_condition)
  LinearLayout llCondition;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.tv_confirm)
  TextView tvConfirm;

  /**
   * Null or empty means no equipment filter; set from the picker result and reset to empty by
   * tv_clear, and TextUtils.isEmpty treats both the same.
   */
  private CharSequence filterName;
  /**
   * Unfiltered source of every search; initView replaces it with the caller's "list" extra, which
   * the search loops iterate directly.
   */
  private List<BindNameBean.DataBean.ListBean> list = new ArrayList<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  @OnClick({R.id.tv_filter, R.id.tv_clear, R.id.tv_confirm})
  public void onClick(View view) {
    Intent intent;
    switch (view.getId()) {
      case R.id.tv_filter:
        intent = new Intent(QueryDeviceActivity.this, ChooseEquipmentNameActivity.class);
        // 1007 is the request code that onActivityResult matches to read the picked filter.
        startActivityForResult(intent, 1007);
        break;
      case R.id.tv_clear:
        // Emptying filterName makes search fall back to text-only matching, or to the whole list
        // when the search box is empty too.
        filterName = "";
        llCondition.setVisibility(View.GONE);
        search();
        break;
      case R.id.tv_confirm:
        // Scans every row, and if several are flagged chosen, the last one in adapter order wins;
        // item stays null when none is flagged.
        BindNameBean.DataBean.ListBean item = null;
        for (BindNameBean.DataBean.ListBean dataBean : adapter.getAllData()) {
          if (dataBean.isChoose()) {
            item = dataBean;
          }
        }
        if (EmptyUtil.isEmpty(item)) {
          onShowToast("请选择设备");
          return;
        }
        // The chosen row goes back to the caller under the "item" key, and finish follows so the
        // caller's result arrives at once.
        Intent intent2 = new Intent();
        intent2.putExtra("item", item);
        setResult(RESULT_OK, intent2);
        finish();
        break;
    }
  }

  @Override
  protected int getContentViewId() {
    return R.layout.activity_query_device;
  }

  @Override
  protected void initView() {
    setTitle("设备查询");
    showBackwardViewIco(R.drawable.back_image);
    // Unchecked cast of the caller's extra; the adapter is then filled with this exact list, so
    // the first screen is unfiltered.
    list = (List<BindNameBean.DataBean.ListBean>) getIntent().getSerializableExtra("list");
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setNestedScrollingEnabled(false);
    adapter = new ChooseDeviceAdapter(this);
    recyclerView.setAdapter(adapter);
    adapter.addAll(list);
    etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the IME search action filters; returning true consumes it, while other actions
        // return false and keep default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          KeyboardUtil.hideKeyboard(etSearch);
          search();
          return true;
        }
        return false;
      }
    });
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker, or any other request code, leaves the current filter and list unchanged.
    if (resultCode == RESULT_OK) {
      if (requestCode == 1007) {
        EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean item = (EquipmentNameBean.SystemManagersBean.ChildrenBeanX.ChildrenBean) data.getSerializableExtra("item");
        // The picked item's id becomes filterName and its chosen text is shown in the condition
        // bar; searchId then applies it even if the search box is empty.
        filterName = item.getId();
        tvCondition.setText(item.getChooseText());
        llCondition.setVisibility(View.VISIBLE);
        searchId();
      }
    }
  }

  /**
   * Keeps rows whose name equals filterName. When the box has text, a row's name must also contain
   * that text. Example: with filterName "A" and empty text, every row named "A" is kept;
   * with text "AB", none is kept, because "A" does not contain "AB".
   */
  private void searchId() {
    List<BindNameBean.DataBean.ListBean> searchResultData = new ArrayList<>();
    for (BindNameBean.DataBean.ListBean dataBean : list) {
      if (TextUtils.isEmpty(etSearch.getText().toString())) {
        if (dataBean.getName().equals(filterName)) {
          searchResultData.add(dataBean);
        }
      } else if (dataBean.getName().equals(filterName) && dataBean.getName().contains(etSearch.getText().toString())) {
        searchResultData.add(dataBean);
      }
    }
    adapter.clear();
    adapter.addAll(searchResultData);
  }

  /**
   * With an empty box the whole list returns unless a filter is set, in which case searchId
   * applies it. Otherwise a row is kept
   * when its name contains the typed text, and when a filter is set its name must also equal
   * filterName. Example: names "pump1" and "pump2" with text "pump" keep both; with filterName
   * "pump2" only "pump2" is kept.
   */
  private void search() {
    if (TextUtils.isEmpty(etSearch.getText().toString())) {
      if (!TextUtils.isEmpty(filterName)) {
        searchId();
        return;
      }
      adapter.clear();
      adapter.addAll(list);
    } else {
      List<BindNameBean.DataBean.ListBean> searchResultData = new ArrayList<>();
      for (BindNameBean.DataBean.ListBean dataBean : list) {
        if (TextUtils.isEmpty(filterName)) {
          if (dataBean.getName().contains(etSearch.getText().toString())) {
            searchResultData.add(dataBean);
          }
        } else {
          if (dataBean.getName().contains(etSearch.getText().toString())) {
            if (dataBean.getName().equals(filterName)) {
              searchResultData.add(dataBean);
            }
          }
        }
      }
      // The adapter is cleared before refilling so results never pile up on a previous search.
      adapter.clear();
      adapter.addAll(searchResultData);
    }
  }

  @Override
  protected void onBackward(View view) {
    super.onBackward(view);
    finish();
  }

  /**
   * Created in initView; onClick, search and searchId all read it.
   */
  ChooseDeviceAdapter adapter;

  @Override
  public BasePresenter initPresenter() {
    return null;
  }
}
