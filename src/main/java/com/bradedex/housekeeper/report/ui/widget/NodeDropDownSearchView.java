/*
 * Lets the user pick a room on a separate search screen and keeps the chosen name and id, shown as
 * a labelled form row. Construction inflates the row, binds its views and routes taps on the text
 * or the icon to onClick. Unless disabled, onClick hides the soft keyboard and starts
 * ReportRoomSearchActivity for a result with request code 23252. The room comes back only when a
 * caller passes the result to onActivityResult here, which hands it to setData. setData shows the
 * name, stores the id and tells the optional SetDataInterface listener.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.model.NodeActionBean;
import com.bradedex.housekeeper.report.model.RoomBean;
import com.bradedex.housekeeper.report.ui.activity.ReportRoomSearchActivity;
import com.bradedex.housekeeper.report.utils.KeyboardUtils;
import com.bradedex.housekeeper.report.utils.MLog;

import java.util.ArrayList;
import java.util.List;

public class NodeDropDownSearchView extends FrameLayout implements View.OnClickListener {
  @BindView(R.id.tv_title) TextView tvTitle;

  @BindView(R.id.tv_is_must) TextView tvIsMust;

  @BindView(R.id.tv_choose) TextView tvChoose;

  @BindView(R.id.img) ImageView img;

  private NodeActionBean bean;

  private Activity activity;

  /**
   * Gate read by onClick; true by default, so the row opens the search screen until
   * setClickable(false) is called.
   */
  private boolean isClickable = true;

  List<NodeActionBean.ValueListBean> listBeans = new ArrayList<>();
  /**
   * Id of the current choice; it stays the empty string until setData runs, and getDataId returns
   * it as is.
   */
  private String dataId = "";

  private SetDataInterface setDataInterface;

  public NodeDropDownSearchView(Context context) {
    super(context);
    initView();
  }

  public NodeDropDownSearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public NodeDropDownSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    View view =
        LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view13, null);
    // Binds the fields against the inflated child, so all four ids must exist in that layout or
    // binding fails.
    ButterKnife.bind(this, view);
    addView(view);
    tvChoose.setOnClickListener(this);
    img.setOnClickListener(this);
  }

  /**
   * Must be called before the first tap, because onClick launches the search screen from this
   * activity.
   */
  public void setActivity(Activity activity) {
    this.activity = activity;
  }

  public void setHint(String activeHint) {
    tvChoose.setHint(activeHint);
  }

  public void setBean(NodeActionBean b) {
    bean = b;
  }

  public NodeActionBean getBean() {
    return bean;
  }

  /**
   * The listener receives only the name; the id is kept in dataId and read back through getDataId.
   */
  public void setData(String name, String id) {
    tvChoose.setText(name);
    dataId = id;
    if (setDataInterface != null) {
      MLog.e("setDataInterface-->" + name);
      setDataInterface.setData(name);
    }
  }

  public void setDatas(List<NodeActionBean.ValueListBean> datas) {
    listBeans = datas;
  }

  public void setTitle(String title, boolean isShow) {
    tvTitle.setText(title);
    if (isShow) {
      tvIsMust.setVisibility(VISIBLE);
    } else {
      tvIsMust.setVisibility(GONE);
    }
  }

  /**
   * Overrides View.setClickable without calling super, so it only flips the flag read by onClick
   * and leaves the view's own clickable state unchanged.
   */
  public void setClickable(boolean clickable) {
    this.isClickable = clickable;
  }

  @Override
  public void onClick(View view) {
    if (isClickable) {
      KeyboardUtils.hideSoftInput(BaseActivity.activity);
      // onActivityResult checks this same request code, so the two numbers must change together.
      ReportRoomSearchActivity.startActivity(activity, 23252);
    }
  }

  public String getDataId() {
    return dataId;
  }

  public void SetDataInterface(SetDataInterface setDataInterface1) {
    setDataInterface = setDataInterface1;
  }

  // Receives the room chosen in ReportRoomSearchActivity
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any other result code, such as the user backing out, leaves the current name and id
    // unchanged.
    if (resultCode == Activity.RESULT_OK) {
      if (requestCode == 23252) {
        // The search screen must put a RoomBean.RowsBean under this key, since the extra is cast
        // to that type.
        RoomBean.RowsBean model =
            (RoomBean.RowsBean) data.getSerializableExtra("REPORT_TYPE_RESULT_DATA");
        setData(model.currTagLabelName, model.currTagLabelId);
      }
    }
  }

  public interface SetDataInterface {
    void setData(String componentValue);
  }
}
