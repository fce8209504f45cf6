/*
 * Shown after a meter has been registered: the meter id and number the server gave it. "Done"
 * closes the screen.
 */
package com.bradedex.housekeeper.ammeter.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.ammeter.bean.AmmeterSuccessBean;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;

public class AddAmmeterSuccessActivity extends BaseActivity {

    private AmmeterSuccessBean bean;

    public static void startActivity(Context context, AmmeterSuccessBean bean) {
        Intent intent = new Intent(context, AddAmmeterSuccessActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_ammeter_success;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void handleIntent(Intent intent) {
        super.handleIntent(intent);
        bean = (AmmeterSuccessBean) intent.getSerializableExtra("bean");
    }

    @Override
    protected void initView() {
        setTitle(getString(R.string.add_ammeter_success_title));
        showBackwardViewIco(R.drawable.back_image);
        TextView tvMeterId = findViewById(R.id.tv_success_meter_id);
        TextView tvNumber = findViewById(R.id.tv_success_number);
        tvMeterId.setText(bean == null ? "" : bean.getMeterId());
        tvNumber.setText(bean == null ? "" : bean.getNumber());
        findViewById(R.id.tv_success_done).setOnClickListener(this);
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_success_done) {
            finish();
        }
    }
}
