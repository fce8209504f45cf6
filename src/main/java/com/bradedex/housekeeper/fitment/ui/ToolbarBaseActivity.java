/*
 * Base for toolbar screens: after the superclass onCreate, it finds the toolbar and title view in
 * the layout and sets them up. The toolbar's own title is blanked, and the subclass's getSubTitle
 * text goes into the separate title view. A back navigation icon that calls rebackClick is added
 * unless isShowBack returns false. isDefaultRebackIcon chooses the dark or white icon.
 */
package com.bradedex.housekeeper.fitment.ui;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.fitment.persenter.BasePresenter;

public abstract class ToolbarBaseActivity<P extends BasePresenter> extends BaseActivity<P> {
    Toolbar mToolbar;
    TextView mTitleName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which must already have set the content view; otherwise the
        // lookups find nothing and toolbar setup is skipped.
        findViews();
        initToolbar();
    }

    //初始化组件
    private void findViews() {
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        mTitleName = (TextView) findViewById(R.id.title_name);
    }

    //初始化toolbar
    private void initToolbar() {
        // Layouts without a toolbar skip all setup, but any layout that has one must also contain
        // title_name, since mTitleName is used unchecked.
        if (mToolbar != null) {
            mToolbar.setTitle("");
            mTitleName.setText(getSubTitle());
            if (isShowBack()){
                showBack();
            }
        }
    }

    protected abstract String getSubTitle();

   protected boolean isShowBack() {
       return true;
   }

    private void showBack() {
        setSupportActionBar(mToolbar);
        // true gives icon_reback and false gives icon_reback_white.
        mToolbar.setNavigationIcon(isDefaultRebackIcon() ? R.mipmap.icon_reback : R.mipmap.icon_reback_white);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rebackClick(v);
            }
        });
    }

    protected boolean isDefaultRebackIcon(){
        return true;
    }
}
