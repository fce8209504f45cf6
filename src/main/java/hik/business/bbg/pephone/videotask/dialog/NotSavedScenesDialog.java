/*
 * Shows a cancelable dialog that lists scenes and patrol items together. Each entry is drawn as a
 * scene heading or as an item, depending on whether it carries an item. The list must be passed
 * through setDataList before the dialog is first shown, because onCreate copies it into
 * ScenesAdapter only once. Taps report the tapped VideoTaskDialogBean through the callback,
 * whether it is a scene or an item, and the confirm button dismisses the dialog.
 */
package hik.business.bbg.pephone.videotask.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoTaskDialogBean;
import hik.business.bbg.pephone.commonlib.recylerview.MaxHeightSwipeRecyclerView;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class NotSavedScenesDialog extends Dialog {
    private ScenesAdapter mItemAdapter;
    private OnItemSelectCallback mCallback;
    /**
     * Held only until onCreate copies it into the adapter; replacing it afterwards does not change
     * what is shown.
     */
    private List<VideoTaskDialogBean> mDataList;

    public interface OnItemSelectCallback {
        void onSelect(VideoTaskDialogBean item);
    }

    public NotSavedScenesDialog(Context context) {
        super(context, R.style.bbg_pephone_style_custom_dialog);
    }

    public void setCallback(OnItemSelectCallback callback) {
        this.mCallback = callback;
    }

    public void setDataList(List<VideoTaskDialogBean> mDataList) {
        this.mDataList = mDataList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_videotask_not_saved_scenes_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        mItemAdapter = new ScenesAdapter(getContext());
        // A null list leaves the adapter with its own empty list, so the dialog opens with no
        // entries.
        mItemAdapter.setData(mDataList);

        MaxHeightSwipeRecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(flexboxLayoutManager);

        // Adds fixed spacing around each entry, built from 5 and 4 dp converted to pixels for the
        // current screen density.
        recyclerView.addItemDecoration(new PatrolItemDecoration(SizeUtils.dp2px(5), SizeUtils.dp2px(4),
                SizeUtils.dp2px(5), SizeUtils.dp2px(4)));
        // Every position is reported, whether the entry is a scene heading or an item, so the
        // callback must handle both kinds of bean.
        recyclerView.setOnItemClickListener((itemView, position) -> {
            if (mCallback != null) {
                mCallback.onSelect(mItemAdapter.getItem(position));
            }
        });
        recyclerView.setAdapter(mItemAdapter);

        View tvConfirm = findViewById(R.id.tvConfirm);
        tvConfirm.setOnClickListener(v -> dismiss());
    }


    /**
     * Keeps its own list of entries, separate from the dialog's field, and picks a layout for each
     * entry by its view type.
     */
    class ScenesAdapter extends RecyclerView.Adapter<SceneItemViewHolder> {
        private static final int ITEM_VIEW_TYPE_SCENE = 0;
        private static final int ITEM_VIEW_TYPE_ITEM = 1;

        private Context mContext;
        private List<VideoTaskDialogBean> mDataList = new ArrayList<>();

        ScenesAdapter(Context context) {
            mContext = context;
        }

        @Override
        public int getItemViewType(int position) {
            // An entry without an item counts as a scene heading; for example [scene A, item 1,
            // item 2] yields types 0, 1, 1. A heading entry is expected to carry a scene, because
            // binding reads it without a null check.
            if (mDataList.get(position).getItem() == null) {
                return ITEM_VIEW_TYPE_SCENE;
            } else {
                return ITEM_VIEW_TYPE_ITEM;
            }
        }

        public VideoTaskDialogBean getItem(int position) {
            return mDataList.get(position);
        }

        /**
         * Copies the references into the adapter's own list, so later changes to the caller's list
         * are not seen. A null argument is ignored and the current contents stay. No change
         * notification is sent here.
         */
        public void setData(List<VideoTaskDialogBean> scenesList) {
            if (scenesList != null) {
                mDataList.clear();
                mDataList.addAll(scenesList);
            }
        }

        @NonNull
        @Override
        public SceneItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Both layouts are expected to contain a tvName text view, because one view holder
            // class serves both types.
            View layout;
            if (viewType == ITEM_VIEW_TYPE_SCENE) {
                layout = LayoutInflater.from(mContext).inflate(R.layout.pephone_videotask_dialog_not_saved_scene, parent, false);
            } else {
                layout = LayoutInflater.from(mContext).inflate(R.layout.pephone_videotask_dialog_not_saved_item, parent, false);
            }
            return new SceneItemViewHolder(layout);
        }

        @Override
        public void onBindViewHolder(@NonNull SceneItemViewHolder holder, int position) {
            VideoTaskDialogBean dialogBean = mDataList.get(position);
            // Works out the type again from the entry at this position, so the text matches the
            // layout that was inflated for it.
            if (getItemViewType(position) == ITEM_VIEW_TYPE_SCENE) {
                holder.textView.setText(dialogBean.getScene().getScenseName());
            } else {
                holder.textView.setText(dialogBean.getItem().getItemName());
            }
        }

        @Override
        public int getItemCount() {
            return mDataList.size();
        }
    }

    static class SceneItemViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        SceneItemViewHolder(@NonNull View v) {
            super(v);
            textView = v.findViewById(R.id.tvName);
        }
    }
}
