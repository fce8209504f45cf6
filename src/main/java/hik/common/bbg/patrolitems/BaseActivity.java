package hik.common.bbg.patrolitems;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

/**
 * 巡查项选择页的基类：标题栏（返回与标题）与 findViewById 的简写
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * 为 true 时，点在输入框以外收起键盘
     */
    protected boolean autoHideKeyBoard;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View focus = getCurrentFocus();
        if (autoHideKeyBoard && ev.getAction() == MotionEvent.ACTION_DOWN && focus instanceof EditText) {
            Rect rect = new Rect();
            focus.getGlobalVisibleRect(rect);
            if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 标题栏：显示标题，返回键关闭页面
     */
    protected void initHeadView(String title) {
        TextView tvTitle = $(R.id.patrolitems_tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        View back = $(R.id.patrolitems_iv_back);
        if (back != null) {
            back.setOnClickListener(v -> finish());
        }
    }

    @SuppressWarnings("unchecked")
    protected <T extends View> T $(int id) {
        return (T) findViewById(id);
    }
}
