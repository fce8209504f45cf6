/*
 * Offers the same scene picker as a popup window instead of a fragment. The caller builds it with
 * a context and size and must call initView to inflate and attach the content. updateList and
 * setMode may be called before or after that. Rows show the scene name and, depending on
 * mSceneMode, either an evaluation-state label or a summed score. A row tap dismisses the popup
 * and passes the scene to the OnSceneSelectListener.
 */
package hik.business.bbg.pephone.videotask.scenelist;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoTaskPatrolGroup;
import hik.business.bbg.pephone.bean.VideoTaskPatrolItem;
import hik.business.bbg.pephone.bean.VideoTaskScene;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.commonlib.widget.popup.AppCompatPopupWindow;

import java.util.List;

public class SceneListPopupWindow extends AppCompatPopupWindow {

    /**
     * Kept for inflation and colour lookups, because the super constructor is given only the
     * anchor view and the size.
     */
    private Context mContext;

    /**
     * 1 selects the evaluation-state label, and any other value selects the score total.
     */
    private int mSceneMode = 1;

    private SceneAdapter mAdapter;

    private List<VideoTaskScene> mSceneList;

    private OnSceneSelectListener mListener;

    public SceneListPopupWindow(Context context, View parentView, int width, int height) {
        super(parentView, width, height);
        mContext = context;
    }

    /**
     * Must run before the popup is shown. It reuses the scene-list fragment layout, and the view
     * is attached with setContentView only after its listeners and adapter are set.
     */
    public void initView() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.pephone_scene_list_fragment, null);
        // Tapping the area outside the list dismisses the popup.
        contentView.findViewById(R.id.emptyView).setOnClickListener(v -> {
            dismiss();
        });
        SwipeRecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setOnItemClickListener(onItemClickListener);
        mAdapter = new SceneAdapter(mContext);
        // Fills the new adapter with any list passed to updateList earlier, or with null if none
        // was given.
        mAdapter.addAll(mSceneList);
        recyclerView.setAdapter(mAdapter);
        setContentView(contentView);
    }

    /**
     * Rebinds all rows so that their labels follow the new mode.
     */
    public void setMode(int mode) {
        mSceneMode = mode;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * When the adapter does not exist yet, the list is kept for initView; otherwise it replaces
     * the adapter's contents.
     */
    public void updateList(List<VideoTaskScene> sceneList) {
        mSceneList = sceneList;
        if (mAdapter != null) {
            mAdapter.reset(sceneList);
        }
    }

    public void setOnItemClickListener(OnSceneSelectListener listener) {
        mListener = listener;
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int adapterPosition) {
            // Dismisses first, then hands the tapped scene to the listener if one is set.
            dismiss();
            if (mListener != null) {
                mListener.onSelect(mAdapter.getItem(adapterPosition));
            }
        }
    };

    class SceneAdapter extends BaseRecyclerViewAdapter<VideoTaskScene, VH> {

        public SceneAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_videotask_item_scene, parent, false);
            VH holder = new VH(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            VideoTaskScene scene = getItem(position);
            holder.tvName.setText(scene.getScenseName());
            // Mode 1 shows the evaluation state, any other mode the summed score
            if (mSceneMode == 1) {
                // Any item with getIsEvaluate() of 0 clears the flag. The break exits only the
                // current group's loop, so the flag stays false, and an empty or null-grouped list
                // stays complete.
                boolean checked = true;
                if (scene.getItemList() != null) {
                    for (VideoTaskPatrolGroup group : scene.getItemList()) {
                        if (group.getList() != null) {
                            for (VideoTaskPatrolItem item : group.getList()) {
                                if (item.getIsEvaluate() == 0) {
                                    checked = false;
                                    break;
                                }
                            }
                        }
                    }
                    // For example, items evaluated 1, 1 and 0 give the not-completed label in
                    // neutral colour, and only all non-zero items give the completed label in
                    // success colour.
                    if (checked) {
                        holder.tvRight.setTextColor(
                                ContextCompat.getColor(mContext, R.color.hui_success)
                        );
                        holder.tvRight.setText("已考评完");
                    } else {
                        holder.tvRight.setTextColor(
                                ContextCompat.getColor(mContext, R.color.hui_neutral_40)
                        );
                        holder.tvRight.setText("未考评完");
                    }
                } else {
                    // With a null item list, the label is left empty.
                    holder.tvRight.setText("");
                }
            } else {
                holder.tvRight.setTextColor(
                        ContextCompat.getColor(mContext, R.color.pephone_skin_danger)
                );
                // Accumulates every item's score across all groups. For example, scores 4, 1 and 2
                // give "7".
                int total = 0;
                if (scene.getItemList() != null) {
                    for (VideoTaskPatrolGroup group : scene.getItemList()) {
                        if (group.getList() != null) {
                            for (VideoTaskPatrolItem item : group.getList()) {
                                total += item.getScore();
                            }
                        }
                    }
                    // A zero total is left blank instead of showing "0".
                    holder.tvRight.setText(total != 0 ? String.valueOf(total) : "");
                } else {
                    holder.tvRight.setText("");
                }
            }
        }
    }

    public interface OnSceneSelectListener {

        void onSelect(VideoTaskScene scene);
    }

    /**
     * Caches the two row text views when the row is inflated, so that rebinding does not search
     * the view again.
     */
    static class VH extends RecyclerView.ViewHolder {

        TextView tvName;

        TextView tvRight;

        public VH(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvRight = itemView.findViewById(R.id.tvRight);
        }
    }
}
