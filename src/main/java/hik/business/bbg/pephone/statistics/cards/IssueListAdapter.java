/*
 * Lists patrol issue categories as ranked rows. Each row shows its share of totalNum as a
 * percentage and a bar scaled against the first item. setData records the longest label and parses
 * the first item's value as the reference consultProgress. setTotalNum triggers a rebind, so the
 * percentages follow the new total. Row widths are read after layout through post, with the
 * position-0 progress bar as the shared width reference.
 */
package hik.business.bbg.pephone.statistics.cards;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.PieItemInfoBean;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;

import java.util.List;

/**
 * <p>Description: 巡查问题率adapter<br/>
 */
public class IssueListAdapter extends RecyclerAdapter<PieItemInfoBean> {
  private int maxLength;
  private String maxLengthStr;
  private int totalNum;
  private float consultProgress;
  protected View consultView;

  public IssueListAdapter(Context context) {
    super(context);
  }

  public void setTotalNum(int total) {
    this.totalNum = total;
    notifyDataSetChanged();
  }

  @Override
  public int getLayoutRes(int viewType) {
    return R.layout.bbg_pephone_item_issue_rate;
  }

  @Override
  public void setData(List<PieItemInfoBean> datas) {
    super.setData(datas);
    if (datas != null && datas.size() > 0) {
      // maxLength is reset only when the new list is non-empty. Empty or null labels are skipped,
      // and on a tie the first longest label is kept.
      maxLength = 0;
      for (int i = 0; i < datas.size(); i++) {
        String label = datas.get(i).getLabel();
        if (!StringUtils.isEmpty(label) && label.length() > maxLength) {
          maxLength = label.length();
          maxLengthStr = label;
        }
      }
      // The first item's value is the reference for bar lengths. If it does not parse,
      // consultProgress keeps its previous value.
      String value = datas.get(0).getValue();
      try {
        consultProgress = Float.parseFloat(value);
      } catch (Exception e) {

      }
    }
  }

  @Override
  protected void bindViewHolder(RecyclerViewHolder holder, int position, int viewType,
      PieItemInfoBean bean) {
    //设置巡查问题标题宽度相同
    holder.setText(R.id.tv_test, maxLengthStr + "站位");

    holder.setText(R.id.issue_title, bean.getLabel());

    StringBuilder content = new StringBuilder();
    content.append("(");
    try {
      // The percentage is truncated to an integer: value "3" with totalNum 8 gives 37.5, shown as
      // "(37%)". A value that does not parse shows "(0%)".
      content.append(totalNum == 0 ? 0 : (int) (Float.parseFloat(bean.getValue()) / totalNum * 100));
    } catch (Exception e) {
      content.append("0");
    }
    content.append("%)");
    holder.setText(R.id.issue_rate, content.toString());

    ProgressBar progressBar = (ProgressBar) holder.$(R.id.issue_progress);
    Drawable drawable = null;
    TextView imageView = (TextView) holder.$(R.id.tip_icon);
    // Only the first five rows get a rank drawable, a TOP label and a badge. Later rows pass a
    // null drawable and clear the tip view's label and badge.
    switch (position) {
      case 0:
        drawable = mContext.getResources()
            .getDrawable(R.drawable.bbg_pephone_patrol_issue_rate_num_one);
        imageView.setText("TOP1");
        imageView.setBackgroundResource(R.drawable.bbg_pephone_top_one_bg);
        break;
      case 1:
        drawable = mContext.getResources()
            .getDrawable(R.drawable.bbg_pephone_patrol_issue_rate_num_two);
        imageView.setText("TOP2");
        imageView.setBackgroundResource(R.drawable.bbg_pephone_top_two_bg);
        break;
      case 2:
        drawable = mContext.getResources()
            .getDrawable(R.drawable.bbg_pephone_patrol_issue_rate_num_three);
        imageView.setText("TOP3");
        imageView.setBackgroundResource(R.drawable.bbg_pephone_top_three);
        break;
      case 3:
        drawable = mContext.getResources()
            .getDrawable(R.drawable.bbg_pephone_patrol_issue_rate_num_four);
        imageView.setText("TOP4");
        imageView.setBackgroundResource(R.drawable.bbg_pephone_top_four_bg);
        break;
      case 4:
        drawable = mContext.getResources()
            .getDrawable(R.drawable.bbg_pephone_patrol_issue_rate_num_five);
        imageView.setText("TOP5");
        imageView.setBackgroundResource(R.drawable.bbg_pephone_top_five_bg);
        break;
      default:
        imageView.setText("");
        imageView.setBackgroundResource(0);
        break;
    }
    final Drawable tipDrawable = drawable;

    // The bar at position 0 becomes the width reference for every row bound after it.
    if (position == 0) {
      consultView = holder.$(R.id.issue_progress);
    }
    final View divideLayout = holder.$(R.id.divide_layout);
    // The measured widths stay zero until layout has run, so they are read in a posted runnable.
    divideLayout.post(() -> {
      int progressWidth = consultView.getMeasuredWidth();
      int divideWidth = divideLayout.getMeasuredWidth();
      setIssueRate(progressBar, tipDrawable, bean.getValue(),
          holder.$(R.id.content_layout), progressWidth, divideWidth);
    });
  }

  private void setIssueRate(ProgressBar progressBar, Drawable drawable, String progress,
      View contentView, int progressWidth, int divideWidth) {
    // The drawable is set even when the progress string is empty, so the rank styling still shows.
    progressBar.setProgressDrawable(drawable);
    if (StringUtils.isEmpty(progress)) {
      return;
    }
    try {
      float value = Float.parseFloat(progress);
      // Example: first value 40, this value 10, bar 300px and divider 20px give result 0.25 and
      // width 0.75 × 300 + 20 = 245. The first row itself gets only divideWidth.
      double result = value / consultProgress;
      LinearLayout.LayoutParams divideLayoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
      divideLayoutParams.width = (int) ((1 - result) * progressWidth) + divideWidth;
      // Fresh params replace whatever contentView had before, with wrap_content height.
      contentView.setLayoutParams(divideLayoutParams);
    } catch (Exception e) {

    }
  }
}
