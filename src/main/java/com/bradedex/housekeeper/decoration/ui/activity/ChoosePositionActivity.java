/*
 * Lets the user drill down through a tree of positions passed in as "mPositionBeans" and returns
 * the chosen leaf. Each tap on an item with children replaces the list in place with those
 * children. A tap on a leaf returns its id and name with RESULT_OK and closes the screen. Earlier
 * levels are not kept, so the back button simply finishes without a result.
 */
package com.bradedex.housekeeper.decoration.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.decoration.adapter.ChoosePositionAdapter;
import com.bradedex.housekeeper.decoration.bean.MPositionBean;
import com.bradedex.housekeeper.decoration.contract.ChoosePositionContract;
import com.bradedex.housekeeper.decoration.presenter.ChoosePositionPresenter;

import java.util.ArrayList;
import java.util.List;

import www.bradedex.com.library.widget.NavigationView;

public class ChoosePositionActivity extends BaseActivity<ChoosePositionContract.DataView,ChoosePositionPresenter> implements ChoosePositionContract.DataView {
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.titleBar)
    NavigationView titleBar;
    /**
     * The list shown now. Its contents are swapped level by level in choose, and the adapter holds
     * the same object.
     */
    private List<MPositionBean> beans;

    private ChoosePositionAdapter choosePositionAdapter;
    @Override
    public ChoosePositionPresenter initPresenter() {
        return new ChoosePositionPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_position;
    }

    @Override
    protected void initView() {
        titleBar.setTitle(getResources().getString(R.string.zx_xjwz));
        titleBar.setOnNavigationCallback(new NavigationView.OnNacigationTitleCallback() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        beans = new ArrayList<>();
        // The incoming entries are copied into a new list, so clearing beans later does not change
        // the Intent's list. A missing or empty extra leaves an empty screen.
        if (getIntent()!=null && getIntent().hasExtra("mPositionBeans")) {
            List<MPositionBean> mPositionBeans = (List<MPositionBean>) getIntent().getSerializableExtra("mPositionBeans");
            if (mPositionBeans != null && mPositionBeans.size() > 0) {
                beans.addAll(mPositionBeans);
            }
        }
        choosePositionAdapter = new ChoosePositionAdapter(this, beans);
        listView.setAdapter(choosePositionAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                choose(position);
            }
        });
    }

    private void choose(int position) {
        if (beans.get(position).getChild() != null && beans.get(position).getChild().size() > 0) {
            // Children are read into a local before clear, since clear removes their parent from
            // beans.
            List<MPositionBean> child = beans.get(position).getChild();
            // Clear and refill keep the same list object that the adapter holds, and
            // notifyDataSetChanged then redraws it.
            beans.clear();
            beans.addAll(child);
            choosePositionAdapter.notifyDataSetChanged();
        } else {
            // A leaf (children null or empty) ends the screen and returns its "id" and "name"
            // extras to the caller.
            Intent intent = new Intent();
            String id = beans.get(position).getId();
            String name = beans.get(position).getName();
            intent.putExtra("id", id);
            intent.putExtra("name", name);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
