/*
 * Search header whose edit text reports the typed key to a listener and keeps the soft keyboard in
 * step with the fragment's visibility. A key is confirmed by the keyboard's Go action or by a tap
 * on emptyView.
 */
package hik.business.bbg.pephone.search;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.blankj.utilcode.util.KeyboardUtils;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.business.bbg.pephone.commonlib.utils.KeyboardUtil;

/**
 * Description: 搜索头
 */
public class SearchFragment extends BaseFragment {
    private EditText edtSearch;
    private OnSearchKeyConfirmListener onSearchKeyConfirmListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_search_fragment;
    }

    @Override
    protected void initView(View view) {
        edtSearch = view.findViewById(R.id.edtSearch);
        // A tap on emptyView confirms the current text without hiding the keyboard.
        view.findViewById(R.id.emptyView).setOnClickListener(v -> {
            if (onSearchKeyConfirmListener != null){
                onSearchKeyConfirmListener.onConfirm(edtSearch.getText().toString());
            }
        });
        // Returning true consumes every editor action, not only Go, so none reaches the default
        // handler.
        edtSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_GO){
                if (onSearchKeyConfirmListener != null){
                    KeyboardUtils.hideSoftInput(edtSearch);
                    onSearchKeyConfirmListener.onConfirm(edtSearch.getText().toString());
                }
            }
            return true;
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Shows the keyboard on each resume; onHiddenChanged does the same when a transaction
        // shows or hides the fragment.
        KeyboardUtil.showKeyboard(edtSearch);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden){
            KeyboardUtil.hideKeyboard(edtSearch);
        }else{
            KeyboardUtil.showKeyboard(edtSearch);
        }
    }


    /**
     * 设置搜索框的初始内容
     */
    public void setText(String text){
        // Ignored before initView has found the edit text. Otherwise the cursor is placed after
        // the new text, for example at index 5 for "hello".
        if(edtSearch != null){
            edtSearch.setText(text);
            edtSearch.setSelection(text.length());
        }
    }

    public void setOnSearchKeyConfirmListener(OnSearchKeyConfirmListener onSearchKeyConfirmListener){
        this.onSearchKeyConfirmListener = onSearchKeyConfirmListener;
    }

    public interface OnSearchKeyConfirmListener{
        void onConfirm(String key);
    }
}
