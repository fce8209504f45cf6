/*
 * Shows image-patrol entity coverage: the covered count, the total count and the coverage rate.
 * The root view is made visible only once non-null data arrives.
 */
package hik.business.bbg.pephone.statistics.cards;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.baseviews.BaseHolder;
import hik.business.bbg.pephone.bean.PatrolStatisticsBean;

/**
 * <p>Description: 图片巡查统计<br/>
 */
public class ImageTaskPatrolEntityCard extends BaseHolder<PatrolStatisticsBean> {
    private View rootView;
    private TextView tvEntityNum;
    private TextView tvTotalEntityNum;
    private TextView tvRate;

    public ImageTaskPatrolEntityCard(Context context) {
        super(context);
        initView();
    }

    @Override
    protected int getViewLayout() {
        return R.layout.bbg_pephone_image_task_patrol_entity_card_layout;
    }

    private void initView() {
        rootView = findViewById(R.id.root_view);
        tvEntityNum = (TextView) findViewById(R.id.entity_num);
        tvTotalEntityNum = (TextView) findViewById(R.id.total_entity_num);
        tvRate = (TextView) findViewById(R.id.cover_rate);
    }

    @Override
    protected void initViewConfig() {

    }

    @Override
    public void setData(PatrolStatisticsBean data) {
        super.setData(data);
        // Null data leaves the card untouched, including its visibility.
        if (data == null) {
            return;
        }
        rootView.setVisibility(View.VISIBLE);
        // The counts become text by string concatenation, so zero shows as "0".
        tvEntityNum.setText(data.getEnCoverNum() + "");
        tvTotalEntityNum.setText(data.getEnTotalNum() + "");
        // The percent sign is stripped, so "42.5%" shows as "42.5". An empty or null rate keeps
        // the previous text.
        String rate = data.getEnCoverRate();
        if (!StringUtils.isEmpty(rate)) {
            tvRate.setText(rate.replace("%", ""));
        }
    }

    @Override
    public void refreshView() {

    }
}
