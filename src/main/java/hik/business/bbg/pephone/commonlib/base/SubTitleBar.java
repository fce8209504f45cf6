/*
 * Binds a toolbar layout with a back icon, bold title and subtitle from a BaseActivity; init looks
 * up the views, fills the texts and makes the back icon finish the activity.
 */
package hik.business.bbg.pephone.commonlib.base;

import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

public class SubTitleBar {

    public Toolbar toolbar;
    public ImageView ivLeft;
    public TextView tvTitle;
    public TextView tvSubTitle;

    private BaseActivity mActivity;

    public void init(BaseActivity activityBindTitleBar, String title, String subTitle) {
        this.init(activityBindTitleBar, title, subTitle, -1);
    }

    public void init(BaseActivity activityBindTitleBar, String title, String subTitle,
                     int leftResId) {
        // Returns without binding when no activity is given, so every view field stays null.
        if (null == activityBindTitleBar) {
            return;
        }
        this.mActivity = activityBindTitleBar;
        toolbar = findView(R.id.toolBar);
        ivLeft = findView(R.id.ivLeft);
        tvTitle = findView(R.id.tvTitle);
        // Keeps the current typeface family and only adds bold.
        tvTitle.setTypeface(tvTitle.getTypeface(), Typeface.BOLD);
        tvSubTitle = findView(R.id.tvSubTitle);
        tvTitle.setText(title);
        tvSubTitle.setText(subTitle);
        ivLeft.setOnClickListener(v -> {
            mActivity.finish();
        });
    }


    /**
     * Generic so each field gets its own view type without a cast; needs mActivity to have been
     * set by init first.
     */
    private <T extends View> T findView(int id) {
        return mActivity.$(id);
    }

}
