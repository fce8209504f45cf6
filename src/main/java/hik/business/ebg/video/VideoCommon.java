/*
 * Helpers shared by the video screens. One converts a camera record into the ResourceBean used by
 * the playback logic. The others show a status message in a QMUIEmptyView, with an optional icon
 * above the text. All showQmui overloads end in the Drawable version with explicit bounds, which
 * default to a 150 by 150 pixel box.
 */
package hik.business.ebg.video;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.qmuiteam.qmui.widget.QMUIEmptyView;

import hik.business.bbg.pephone.R;
import hik.business.ebg.video.bean.CameraInfo;
import hik.common.isms.vmslogic.data.bean.ResourceBean;

public class VideoCommon {

  /**
   * 相机转资源
   *
   * @param cameraInfo 相机信息
   * @return 资源
   */
  public static ResourceBean cameraInfo2ResourceBean(CameraInfo cameraInfo) {
    ResourceBean resourceBean = new ResourceBean();
    resourceBean.setIndexCode(cameraInfo.getIndexCode());
    resourceBean.setName(cameraInfo.getCameraName());
    resourceBean.setDecodeTag(cameraInfo.getDecodeTag());
    resourceBean.setTransType(cameraInfo.getTransType());
    // The device UUID becomes the resource's parent index code.
    resourceBean.setParentIndexCode(cameraInfo.getDeviceUuid());
    resourceBean.setChannelNo(cameraInfo.getChannelNo());
    // A channel number of zero or below is forced to 1, e.g. a camera reporting channel 0 becomes
    // channel 1.
    if (resourceBean.getChannelNo() <= 0) {
      resourceBean.setChannelNo(1);
    }
    return resourceBean;
  }

  /**
   * 更新展示的状态信息icon
   *
   * @param qmuiEmptyView qmuiEmptyView
   * @param desc          文字信息
   */
  public static void showQmui(QMUIEmptyView qmuiEmptyView, String desc, int res) {
    showQmui(qmuiEmptyView, desc, res, 0, 0, 150, 150);
  }

  /**
   * 更新展示的状态信息icon
   *
   * @param qmuiEmptyView qmuiEmptyView
   * @param desc          文字信息
   * @param res           展示图标
   * @param left          展示图标left
   * @param top           展示图标top
   * @param right         展示图标right
   * @param bottom        展示图标bottom
   */
  public static void showQmui(QMUIEmptyView qmuiEmptyView, String desc, int res, int left, int top, int right, int
          bottom) {
    // Resolves the icon id through the empty view's own context.
    showQmui(qmuiEmptyView, desc, ContextCompat.getDrawable(qmuiEmptyView.getContext(), res), left, top, right, bottom);
  }


  /**
   * 更新展示的状态信息icon
   *
   * @param qmuiEmptyView qmuiEmptyView
   * @param desc          文字信息
   * @param drawable      展示图标
   */
  public static void showQmui(QMUIEmptyView qmuiEmptyView, String desc, Drawable drawable) {
    showQmui(qmuiEmptyView, desc, drawable, 0, 0, 150, 150);
  }

  /**
   * 更新展示的状态信息icon
   *
   * @param qmuiEmptyView qmuiEmptyView
   * @param desc          文字信息
   * @param drawable      展示图标
   * @param left          展示图标left
   * @param top           展示图标top
   * @param right         展示图标right
   * @param bottom        展示图标bottom
   */
  public static void showQmui(QMUIEmptyView qmuiEmptyView, String desc, Drawable drawable, int left, int top, int
          right, int bottom) {
    qmuiEmptyView.setVisibility(View.VISIBLE);
    TextView textView = qmuiEmptyView.findViewById(R.id.empty_view_title);
    if (drawable != null) {
      // Bounds are raw pixels given as left, top, right, bottom, so the default 0, 0, 150, 150
      // draws a 150 by 150 px icon that does not scale with density.
      drawable.setBounds(left, top, right, bottom);
      textView.setCompoundDrawablePadding(SizeUtils.dp2px(4));
      // The icon sits above the title with a 4 dp gap; a null drawable leaves any earlier icon on
      // the title unchanged.
      textView.setCompoundDrawables(null, drawable, null, null);
    }
    textView.setTextSize(12);
    textView.setTextColor(Color.WHITE);
    // The text size 12 is in sp, and the null second argument means only the title is shown.
    qmuiEmptyView.show(desc, null);
  }

}
