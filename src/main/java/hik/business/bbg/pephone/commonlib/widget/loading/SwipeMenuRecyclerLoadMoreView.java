/*
 * The load-more row of the module's SwipeRecyclerView lists: a line of text that says the next
 * page is loading, that there is no more, or that the load failed, and that asks for a tap when
 * the list waits for one to load the next page.
 */
package hik.business.bbg.pephone.commonlib.widget.loading;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.R;

public class SwipeMenuRecyclerLoadMoreView extends LinearLayout implements SwipeRecyclerView.LoadMoreView {

    private final TextView tvMessage;

    public SwipeMenuRecyclerLoadMoreView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(40)));
        setGravity(Gravity.CENTER);
        tvMessage = new TextView(context);
        tvMessage.setTextColor(0xFF999999);
        addView(tvMessage);
        setVisibility(GONE);
    }

    @Override
    public void onLoading() {
        setVisibility(VISIBLE);
        tvMessage.setText(R.string.bbg_pephone_load_more_loading);
        setOnClickListener(null);
    }

    @Override
    public void onLoadFinish(boolean dataEmpty, boolean hasMore) {
        if (hasMore) {
            setVisibility(INVISIBLE);
        } else {
            setVisibility(dataEmpty ? GONE : VISIBLE);
            tvMessage.setText(R.string.bbg_pephone_load_more_none);
        }
        setOnClickListener(null);
    }

    @Override
    public void onWaitToLoadMore(final SwipeRecyclerView.LoadMoreListener loadMoreListener) {
        setVisibility(VISIBLE);
        tvMessage.setText(R.string.bbg_pephone_load_more_click);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLoading();
                loadMoreListener.onLoadMore();
            }
        });
    }

    @Override
    public void onLoadError(int errorCode, String errorMessage) {
        setVisibility(VISIBLE);
        tvMessage.setText(errorMessage);
        setOnClickListener(null);
    }
}
