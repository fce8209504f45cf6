/*
 * Base of the library's plain screens (no title bar, no presenter): shows getContentViewId()
 * and calls initView().
 */
package www.jinke.com.library.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class MyBaseActivity extends AppCompatActivity {

    protected Context mContext;

    protected abstract int getContentViewId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getContentViewId());
        initView();
    }
}
