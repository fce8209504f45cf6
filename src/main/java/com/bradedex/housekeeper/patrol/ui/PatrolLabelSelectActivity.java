/*
 * Lets the user pick patrol point tags. All tags are loaded through the presenter into one list,
 * and the chosen tags are mirrored into a second list. The two adapters, both of the same type,
 * are kept in step by the listeners set in initListener. Selecting or deselecting a tag in the
 * full list adds it to or removes it from the chosen list. Tapping a chosen tag removes it and
 * passes it to the full list's adapter.
 */
package com.bradedex.housekeeper.patrol.ui;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.patrol.adapter.SelectLabelAdapter;
import com.bradedex.housekeeper.patrol.bean.TagsBean;
import com.bradedex.housekeeper.patrol.constract.TagListContract;
import com.bradedex.housekeeper.patrol.presenter.TagListPresenter;
import com.bradedex.housekeeper.patrol.weight.FlowLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：选择巡更点标签页面
 */
public class PatrolLabelSelectActivity extends BaseActivity<TagListContract.View,
        TagListPresenter> implements TagListContract.View {
    @BindView(R.id.rv_selected)
    RecyclerView rvSelected;
    @BindView(R.id.rv_all_label)
    RecyclerView rvAllLabel;
    private SelectLabelAdapter allLabelAdapter;
    private SelectLabelAdapter selectedLabelAdapter;
    private List<TagsBean> selectTag = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.activity_patroal_label_select;
    }

    @Override
    public TagListPresenter initPresenter() {
        return new TagListPresenter(this);
    }

    @Override
    protected void initView() {
        setTitle("选择标签");
        showBackwardViewIco(R.drawable.back_image);
        showForwardViewTextSize(Color.parseColor("#D71438"));
        showForwardView("确定",true);
        showLoading();
        presenter.getLabelList();
         allLabelAdapter = new SelectLabelAdapter(this);
        selectedLabelAdapter = new SelectLabelAdapter(this);
        FlowLayoutManager mAllLayoutManager = new FlowLayoutManager(this,false);
        FlowLayoutManager mSelectedLayoutManager = new FlowLayoutManager(this,false);
        rvAllLabel.setAdapter(allLabelAdapter);
        rvAllLabel.setLayoutManager(mAllLayoutManager);
        rvSelected.setAdapter(selectedLabelAdapter);
        rvSelected.setLayoutManager(mSelectedLayoutManager);
        initListener();

    }

    private void initListener() {
        //标签选中监听
        allLabelAdapter.setSelectListener((tagsBean, isSelect) -> {
        if (isSelect){
            selectedLabelAdapter.addTag(tagsBean);
        }else {
            selectedLabelAdapter.removeTag(tagsBean);

        }
        });
        //取消选中监听
        selectedLabelAdapter.setSelectListener((tagsBean, isSelect) -> {
                // Any tap here removes the tag, whatever isSelect says, and the tag is then passed
                // to the full list's adapter so it can update that tag's selected state.
                selectedLabelAdapter.removeTag(tagsBean);
                allLabelAdapter.updateTagSelect(tagsBean);
            });
        }


    @Override
    public void getLabelListSuccess(List<TagsBean> beanList) {
        // An empty or null result only closes the dialog and leaves the full list empty.
        if (beanList == null || beanList.size() == 0){
            dimissDialog();
            return;
        }

        // The loading dialog opened in initView is closed on success, on an empty result and on
        // error alike.
        allLabelAdapter.setListLabel(beanList);
        dimissDialog();
    }

    @Override
    public void getLabelListError(String  s) {
        dimissDialog();
        ToastUtil.toast(this,s);

    }
}
