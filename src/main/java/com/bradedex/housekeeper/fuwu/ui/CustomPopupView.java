/*
 * A popup with a partial shadow that lists CodeStatusDictEntity items and reports the one the user
 * picks. onCreate builds a CodeStatusAdapter over the list given to the three-argument constructor
 * and puts it in the rv RecyclerView. Tapping an item's tv view passes that item to CustomCallback
 * and dismisses the popup.
 */
package com.bradedex.housekeeper.fuwu.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.fuwu.entity.CodeStatusDictEntity;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.List;

/**
 * 局部阴影弹窗，列出状态项供选择
 */
public class CustomPopupView extends PartShadowPopupView {
    private Context context;
    public CustomPopupView(Context context) {
        super(context);
    }
    private List<CodeStatusDictEntity> codeStatusDictEntityList;
    private CustomCallback customCallback;
    public CustomPopupView(Context context, List<CodeStatusDictEntity> dataList,CustomCallback customCallback) {
        super(context);
        this.context = context;
        this.codeStatusDictEntityList = dataList;
        this.customCallback = customCallback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_custom_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The list size is passed along so the adapter can tell which row is the last one.
        CodeStatusAdapter adapter = new CodeStatusAdapter(codeStatusDictEntityList,codeStatusDictEntityList.size());
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            CodeStatusDictEntity item = adapter.getItem(position);
            if (item != null) {
                switch (view.getId()) {
                    case R.id.tv:
                        // Without a callback the tap does nothing and the popup stays open.
                        if(customCallback != null){
                            customCallback.onTextCallback(item);
                            dismiss();
                        }
                        break;
                }
            }
        });

        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        rv.setAdapter(adapter);
    }

    static class CodeStatusAdapter extends BaseQuickAdapter<CodeStatusDictEntity, BaseViewHolder> {
        /**
         * Item count captured at construction and compared with each row's layout position to find
         * the last row.
         */
        private int size;
        public CodeStatusAdapter(List<CodeStatusDictEntity> data,int size) {
            super(R.layout.item_code_status, data);
            this.size = size;
        }

        @Override
        protected void convert(BaseViewHolder helper, CodeStatusDictEntity item) {
            // Registers tv as child-clickable so the onItemChildClickListener set in onCreate
            // receives its taps. With 3 items, positions 0 and 1 keep the divider v and position 2
            // hides it.
            helper.addOnClickListener(R.id.tv);
            helper.setText(R.id.tv,item.getName());
            // 最后一项不显示分隔线
            helper.setVisible(R.id.v,helper.getLayoutPosition() != size-1);
        }
    }

    /**
     * 选中某一项后回调，随后关闭弹窗
     */
    public interface CustomCallback {
        void onTextCallback(CodeStatusDictEntity codeStatusDictEntity);
    }
}
