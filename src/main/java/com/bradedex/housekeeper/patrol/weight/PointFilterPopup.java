/*
 * Shows a full-screen filter popup with two multi-select label groups, categories and levels, and
 * keeps a live result count. Each tap in either group updates its id list and asks
 * FilterNumPresenter for a count. The count comes back through getFilterNum(Integer) or
 * getFilterNumError, since this class implements the contract view. The presenter exists only
 * after showAsDropDown, so counts are requested only once the popup is shown. Submit and the
 * more-types link join both id lists into comma-separated strings and hand them to ClickListener.
 * The level group shows nine labels until it is expanded.
 */
package com.bradedex.housekeeper.patrol.weight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jankin.popupwindowcompat.lib.PopupWindowCompat;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.patrol.adapter.MultiSelectLabelAdapter;
import com.bradedex.housekeeper.patrol.bean.LabelBean;
import com.bradedex.housekeeper.patrol.constract.FilterNumContract;
import com.bradedex.housekeeper.patrol.presenter.FilterNumPresenter;

import java.util.ArrayList;
import java.util.List;

public class PointFilterPopup extends PopupWindowCompat implements FilterNumContract.View {

    private Activity mContext;
    private RecyclerView rvType,rvLevel;
    private TextView tvReset, tvLevelMore, tvSubmit, tvSubmitTip;
    private LinearLayout llSubmit;
    private MultiSelectLabelAdapter mTypeAdapter,mLevelAdapter;
    /**
     * False means the level group shows at most its first nine labels; the more link flips it.
     */
    private boolean mLevelIsOpen = false;//level是否打开
    /**
     * Full level list as last given to setLevelFilters; the adapter may show only a sublist of it.
     */
    private List<LabelBean> levelList = new ArrayList<>();//全部

    /**
     * Ids in tap order; their comma-joined form feeds both the count request and the listener.
     */
    private List<String> mLevelSelectIds = new ArrayList<>();//等级筛选的结果
    private List<String> mCategorySelectIds = new ArrayList<>();//类型筛选的结果

    private FilterNumPresenter mNumPresenter;
    private ClickListener clickListener;

    /**
     * Both methods get the joined category and level id strings, for example "2,5" and "" when no
     * level is chosen.
     */
    public interface ClickListener{
        void clickTypeMore(String categoryStr, String levelStr);
        void submitClick(String categoryStr, String levelStr);
    }

    public PointFilterPopup(Activity context) {
        super(context);
        mContext = context;
        final View contentView = LayoutInflater.from(context).inflate(
                R.layout.popup_point_type_level, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x80000000));

        rvType = contentView.findViewById(R.id.rv_type);
        rvLevel = contentView.findViewById(R.id.rv_level);
        tvReset = contentView.findViewById(R.id.tv_reset);
        tvSubmit = contentView.findViewById(R.id.tv_submit);
        tvLevelMore = contentView.findViewById(R.id.tv_level_more);
        // tvTypeMore is declared below the constructor but assigned here, before initListener
        // registers its click.
        tvTypeMore = contentView.findViewById(R.id.tv_type_more);
        tvSubmitTip = contentView.findViewById(R.id.tv_submit_tip);
        llSubmit = contentView.findViewById(R.id.ll_submit);
        FrameLayout flRoot = contentView.findViewById(R.id.fl_root);

        initTypeAdapter();
        initLevelAdapter();

        initListener();
        flRoot.setOnClickListener(view -> dismiss());
    }

    private TextView tvTypeMore;
    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public PointFilterPopup setTypeFilters(List<LabelBean> list){
        mTypeAdapter.setListLabel(list);
        return this;
    }

    public PointFilterPopup setLevelFilters(List<LabelBean> list){
        // Copies the labels into levelList. With nine or fewer, the more link is hidden and all
        // are shown. With more while collapsed, only the first nine go to the adapter as a subList
        // view of levelList: 12 labels give indices 0 to 8.
        levelList.clear();
        levelList.addAll(list);
        if (levelList.size() <= 9){
            //没有更多
            tvLevelMore.setVisibility(View.GONE);
            mLevelAdapter.setListLabel(levelList);
        }else {
            tvLevelMore.setVisibility(View.VISIBLE);
            if (!mLevelIsOpen && levelList.size() > 9){
                mLevelAdapter.setListLabel(levelList.subList(0,9));
            }else {
                mLevelAdapter.setListLabel(levelList);
            }
        }

        return this;
    }

    private void initTypeAdapter(){
        mTypeAdapter = new MultiSelectLabelAdapter(mContext);
        FlowLayoutManager layoutManager = new FlowLayoutManager(mContext,false);
        rvType.setLayoutManager(layoutManager);
        rvType.setAdapter(mTypeAdapter);
        // Adapter flag true adds the id, false removes it; either way a fresh count is requested
        // for the new selection.
        mTypeAdapter.setSelectListener((id, name, position, isClear) -> {
            if (isClear){
                mCategorySelectIds.add(id);
            }else {
                mCategorySelectIds.remove(id);
            }
            getFilterNum();
        });
    }

    public void updateTypeSelect(String categoryId){
        // Marks one category in the adapter only; mCategorySelectIds is not changed here.
        if (mTypeAdapter != null){
            mTypeAdapter.changeSingleSelect(categoryId);
        }
    }

    public void updateTypeSelectList(ArrayList<String> categoryList){
        // Replaces the stored category ids with the given list. The adapter's marks are cleared
        // before the new ones are applied, so no earlier mark remains.
        mCategorySelectIds.clear();
        mCategorySelectIds.addAll(categoryList);
        if (mTypeAdapter != null){
            mTypeAdapter.clearSelect();
            mTypeAdapter.changeMultiSelect(categoryList);
        }
    }

    private void initLevelAdapter(){
        mLevelAdapter = new MultiSelectLabelAdapter(mContext);
        FlowLayoutManager layoutManager = new FlowLayoutManager(mContext,false);
        rvLevel.setLayoutManager(layoutManager);
        rvLevel.setAdapter(mLevelAdapter);

        // Same bookkeeping as the category group, but on mLevelSelectIds, followed by a count
        // request.
        mLevelAdapter.setSelectListener((id, name, position, isClear) -> {
            if (isClear){
                mLevelSelectIds.add(id);
            }else {
                mLevelSelectIds.remove(id);
            }
            getFilterNum();

        });
    }

    private void initListener() {
        //设置可以获取集点
        setFocusable(true);
        // Focusable plus outside-touchable lets the popup take key events such as back and close
        // when touched outside it.
        setOutsideTouchable(true);

        //展开或收起等级
        tvLevelMore.setOnClickListener(view -> {
            // Collapsing cuts the adapter back to the first nine when there are more, and
            // expanding always shows the full list: with 15 levels, that is 9 versus 15. The arrow
            // and text follow the new state.
            if (mLevelIsOpen){//展开状态
                if (mLevelAdapter != null){
                    if (levelList.size() > 9){
                        mLevelAdapter.setListLabel(levelList.subList(0,9));
                    }
                }
                setAngleDown();
                mLevelIsOpen = false;
            }else {
                mLevelAdapter.setListLabel(levelList);
                setAngleUp();
                mLevelIsOpen = true;
            }
        });

        //点击更多类型
        tvTypeMore.setOnClickListener(view -> {
            // Reports the current selection with the more-types request and closes; with no
            // listener the tap does nothing.
            if (clickListener != null){

                String categoryStr = listToStringWithComma(mCategorySelectIds);
                String levelStr = listToStringWithComma(mLevelSelectIds);
                clickListener.clickTypeMore(categoryStr,levelStr);
                dismiss();
            }

        });

        tvReset.setOnClickListener(view -> {
            // The lists are cleared before the count request, so the new count is for an empty
            // filter; the adapter marks are cleared after.
            mLevelSelectIds.clear();
            mCategorySelectIds.clear();
            getFilterNum();
            mLevelAdapter.clearSelect();
            mTypeAdapter.clearSelect();
        });

        llSubmit.setOnClickListener(view -> {
          // Uses the same join as the more-types link, but reports through submitClick.
          if (clickListener != null){
              String categoryStr = listToStringWithComma(mCategorySelectIds);
              String levelStr = listToStringWithComma(mLevelSelectIds);
              clickListener.submitClick(categoryStr,levelStr);
              dismiss();
          }
        });

    }

    /**
     * Joins items with commas and no trailing comma: ["3","7"] gives "3,7", one item gives just
     * that item, and null or empty gives "".
     */
    private String listToStringWithComma(List<String> list){
        StringBuilder sb = new StringBuilder();
        if (list == null){
            return sb.toString();
        }
        for (int i = 0; i < list.size() ; i++) {
            sb.append(list.get(i));
            if (i != (list.size() - 1) ){
                sb.append(",");
            }
        }
        return  sb.toString();
    }

    private void getFilterNum() {
        String categoryStr = listToStringWithComma(mCategorySelectIds);
        String levelStr = listToStringWithComma(mLevelSelectIds);
        // Before the first showAsDropDown the presenter is null, so selection changes request
        // nothing.
        if (mNumPresenter != null){
          mNumPresenter.getFilterNum(categoryStr, levelStr);
        }
    }


    @Override
    public void showAsDropDown(View anchor) {
        // A new presenter is made on every show, and the count for the current selection is
        // requested before the popup is shown.
        mNumPresenter = new FilterNumPresenter(mContext, this);
        getFilterNum();
        super.showAsDropDown(anchor);
    }

    private void setAngleUp() {
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_up_arrow);
        // setCompoundDrawables draws nothing without explicit bounds, unlike the
        // WithIntrinsicBounds variant; the arrow sits below the text.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLevelMore.setCompoundDrawables(null, null, null, drawable);
        tvLevelMore.setText("收起");
    }

    private void setAngleDown() {
        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_down_arrow);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLevelMore.setCompoundDrawables(null, null, null, drawable);
        tvLevelMore.setText("展开更多");
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        if (mNumPresenter != null){
            mNumPresenter.onDetach();
        }

        super.setOnDismissListener(onDismissListener);
    }

    @Override
    public void getFilterNum(Integer totalCount) {

        tvSubmitTip.setVisibility(View.VISIBLE);
        // Shows the count in brackets, so 12 gives （12个结果）.
        tvSubmitTip.setText("（"+totalCount+"个结果）");
    }

    @Override
    public void getFilterNumError(String errorInfo) {
        // On failure the tip is hidden and the message only logged, so an old count is not left on
        // screen.
        tvSubmitTip.setVisibility(View.GONE);
        Log.i("===>",errorInfo);
    }
}
