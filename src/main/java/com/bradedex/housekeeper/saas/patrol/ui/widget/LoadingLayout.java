/*
 * The loading layout of the patrol screens: the app's LoadingLayout (Success 0, Empty 1, Error 2,
 * No_Network 3, Loading 4) plus No_Point (5), a page saying the project has no patrol points yet
 * with an "add point" button (id patrol_add) that reaches the OnReloadListener like the other
 * pages' buttons.
 */
package com.bradedex.housekeeper.saas.patrol.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class LoadingLayout extends com.bradedex.housekeeper.ui.widget.LoadingLayout {

    public static final int No_Point = 5;

    private LinearLayout noPointPage;
    private OnReloadListener reloadListener;
    private int patrolState = Success;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        noPointPage = new LinearLayout(context);
        noPointPage.setOrientation(LinearLayout.VERTICAL);
        noPointPage.setGravity(Gravity.CENTER);
        noPointPage.setBackgroundColor(Color.WHITE);
        noPointPage.setClickable(true);
        TextView text = new TextView(context);
        text.setText("当前项目暂无巡更点位");
        text.setGravity(Gravity.CENTER);
        noPointPage.addView(text);
        Button add = new Button(context);
        add.setId(R.id.patrol_add);
        add.setText("添加点位");
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (reloadListener != null) {
                    reloadListener.onReload(v);
                }
            }
        });
        noPointPage.addView(add);
        noPointPage.setVisibility(GONE);
        addView(noPointPage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setStatus(int status) {
        patrolState = status;
        if (status == No_Point) {
            super.setStatus(Success);
            noPointPage.setVisibility(VISIBLE);
            noPointPage.bringToFront();
        } else {
            if (noPointPage != null) {
                noPointPage.setVisibility(GONE);
            }
            super.setStatus(status);
        }
    }

    @Override
    public int getStatus() {
        return patrolState;
    }

    @Override
    public void setOnReloadListener(OnReloadListener listener) {
        this.reloadListener = listener;
        super.setOnReloadListener(listener);
    }
}
