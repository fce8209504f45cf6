/*
 * Lets the user pick one value from a list shown in a dialog, as a labelled form row. Unless
 * disabled, taps on the text or the icon hide the soft keyboard and open DialogUtils' reason
 * dialog over BaseActivity.activity with the list given to setDatas. The dialog's callback
 * replaces that list with the returned one and passes each checked entry to setData. setData shows
 * the name, stores the id and notifies the optional SetDataInterface listener. bean is only held
 * for the caller and never read here.
 */
package com.bradedex.housekeeper.report.ui.widget;

import android.content.Context;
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
import com.bradedex.housekeeper.report.ui.dialog.DialogUtils;
import com.bradedex.housekeeper.report.utils.KeyboardUtils;
import com.bradedex.housekeeper.report.utils.MLog;

import java.util.ArrayList;
import java.util.List;

public class NodeDropDownView extends FrameLayout implements View.OnClickListener {

  @BindView(R.id.tv_title)
  TextView tvTitle;

  @BindView(R.id.tv_is_must)
  TextView tvIsMust;
  @BindView(R.id.tv_choose)
  TextView tvChoose;
  @BindView(R.id.img)
  ImageView img;

  /**
   * Empty until an entry is chosen; getDataId returns it unchanged.
   */
  private String dataId = "";
  private NodeActionBean bean;
  private boolean isClickable = true;

  /**
   * Starts empty, so a tap before setDatas opens the dialog with no entries.
   */
  List<NodeActionBean.ValueListBean> listBeans = new ArrayList<>();

  private SetDataInterface setDataInterface;

  public NodeDropDownView(Context context) {
    super(context);
    initView();
  }

  public NodeDropDownView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public NodeDropDownView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  private void initView() {
    View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_node_action_view2, null);
    // The ids bound here must exist in layout_node_action_view2, or binding fails.
    ButterKnife.bind(this, view);
    addView(view);
    tvChoose.setOnClickListener(this);
    img.setOnClickListener(this);
  }

  public void setHint(String hintStr) {
    tvChoose.setHint(hintStr);
  }

  public void setBean(NodeActionBean b) {
    bean = b;
  }

  public NodeActionBean getBean() {
    return bean;
  }

  /**
   * The listener gets only the name; the id stays in dataId.
   */
  public void setData(String name, String id) {
    tvChoose.setText(name);
    dataId = id;
    if (setDataInterface != null) {
      MLog.e("setDataInterface-->" + name);
      setDataInterface.setData(name);
    }
  }

  public void setDatas(List<NodeActionBean.ValueListBean> datas){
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
   * Overrides View.setClickable without calling super, so it only gates onClick and leaves the
   * view's own clickable state alone.
   */
  public void setClickable(boolean clickable) {
    isClickable = clickable;
  }

  @Override
  public void onClick(View view) {
    if (isClickable) {
      KeyboardUtils.hideSoftInput(BaseActivity.activity);

      DialogUtils.getInstance()
          .showReasonDialog(
              BaseActivity.activity,
                  listBeans,
              false,
              new DialogUtils.OnChooseReasonInterFace() {
                @Override
                public void checkReasons(List<NodeActionBean.ValueListBean> listBeans) {
                  // Keeps the returned list, so the next opening gets the entries with their
                  // current isChecked values.
                  NodeDropDownView.this.listBeans = listBeans;
                  // setData runs once for each checked entry, so with several checked the last in
                  // list order is shown and stored and the listener fires once per entry. With
                  // none checked, the previous choice stays.
                  for (NodeActionBean.ValueListBean bean : listBeans){
                    if (bean.isChecked){
                      NodeDropDownView.this.setData(bean.name,bean.valueId);
                    }
                  }
                }
              });
    }
  }

  public String getDataId() {
    return dataId;
  }

  public void SetDataInterface(SetDataInterface setDataInterface) {
    this.setDataInterface = setDataInterface;
  }

  public interface SetDataInterface {
    void setData(String s);
  }
}
