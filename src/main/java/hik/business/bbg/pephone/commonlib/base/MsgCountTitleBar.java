/*
 * Binds a toolbar with a back icon, title and count badge from a BaseActivity's layout. init must
 * run before count or onIvRightClick, since it fills the view fields they use.
 */
package hik.business.bbg.pephone.commonlib.base;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

public class MsgCountTitleBar {

    public Toolbar toolbar;
    public ImageView ivLeft;
    public ImageView ivRight;
    public TextView tvTitle;
    public TextView tvCount;

    private BaseActivity mActivity;

    /**
     * Delegates to the four-argument form with -1 as leftResId.
     */
    public void init(BaseActivity activityBindTitleBar, String title,
                     int rightResId) {
        this.init(activityBindTitleBar, title, -1, rightResId);
    }

    public void init(BaseActivity activityBindTitleBar, String title,
                     int leftResId, int rightResId) {
        // A null activity returns early, leaving every view field null.
        if (null == activityBindTitleBar) {
            return;
        }
        this.mActivity = activityBindTitleBar;
        toolbar = findView(R.id.toolBar);
        ivLeft = findView(R.id.ivLeft);
        ivRight = findView(R.id.ivRight);
        tvTitle = findView(R.id.tvTitle);
        tvCount = findView(R.id.tvCount);
        tvTitle.setText(title);
        // The left icon always closes the bound activity.
        ivLeft.setOnClickListener(v -> {
            mActivity.finish();
        });
        count(rightResId);
    }

    public void count(int rightResId) {
        // The argument is shown as a number: 0 hides the badge, and any other value, negatives
        // included, shows it; the text is set either way.
        if (rightResId == 0) {
            tvCount.setVisibility(View.GONE);
        } else {
            tvCount.setVisibility(View.VISIBLE);
        }
        tvCount.setText("" + rightResId);
    }

    public void onIvRightClick(View.OnClickListener listener) {
        ivRight.setOnClickListener(listener);
    }

    private <T extends View> T findView(int id) {
        return mActivity.$(id);
    }

}
