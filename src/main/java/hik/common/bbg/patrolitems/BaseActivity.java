package hik.common.bbg.patrolitems;

import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.R;

/**
 * 巡查项选择页的基类：标题栏（返回与标题）与 findViewById 的简写
 */
public abstract class BaseActivity extends AppCompatActivity {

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
