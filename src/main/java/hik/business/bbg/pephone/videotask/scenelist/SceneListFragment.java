/*
 * Shows the video-task scenes as a fragment and reports which scene the user taps. Each row
 * carries the scene name plus a right-hand label whose meaning depends on mSceneMode: in mode 1 it
 * is a completed or not-completed evaluation label, and otherwise it is the summed item score. The
 * list may be supplied before or after the view exists. Tapping a row or the empty area hides the
 * fragment, and a row tap also passes the chosen scene to the OnSceneSelectListener.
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
import hik.business.bbg.pephone.commonlib.base.BaseFragment;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;

import java.util.List;

public class SceneListFragment extends BaseFragment {

    /**
     * Mode for the right-hand label: 1 selects the evaluation state, and every other value selects
     * the score total.
     */
    private int mSceneMode = 1;

    private SceneAdapter mAdapter;

    /**
     * Kept so that a list given through updateList before initView runs is still loaded when the
     * adapter is created.
     */
    private List<VideoTaskScene> mSceneList;

    private OnSceneSelectListener mListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.pephone_scene_list_fragment;
    }

    @Override
    protected void initView(View parentView) {
        // Tapping the empty area closes the list, hiding through the parent fragment's child
        // manager when nested and through the activity's manager otherwise.
        parentView.findViewById(R.id.emptyView).setOnClickListener(v -> {
            if (getParentFragment() != null) {
                hide(getParentFragment().getChildFragmentManager());
            } else if (getActivity() != null) {
                hide(getActivity().getSupportFragmentManager());
            }
        });
        SwipeRecyclerView recyclerView = parentView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setOnItemClickListener(onItemClickListener);
        mAdapter = new SceneAdapter(getContext());
        // Loads the list stored earlier; mSceneList is still null if updateList was never called.
        mAdapter.addAll(mSceneList);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Every row is rebound because the right-hand label depends on the mode.
     */
    public void setMode(int mode) {
        mSceneMode = mode;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The list is always stored, and it is pushed to the adapter only once initView has created
     * one.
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

    /**
     * Hides the fragment before notifying the listener, and looks up the tapped scene by its
     * adapter position.
     */
    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View view, int adapterPosition) {
            if (getParentFragment() != null) {
                hide(getParentFragment().getChildFragmentManager());
            } else if (getActivity() != null) {
                hide(getActivity().getSupportFragmentManager());
            }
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
                // Starts as complete and turns false at the first item whose getIsEvaluate() is 0.
                // The break leaves only the inner loop, but checked never turns back to true, so a
                // non-null empty list or groups with null lists count as complete.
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
                    // For example, one group with items evaluated 1 and 0 gives the not-completed
                    // label in the neutral colour, while all non-zero items give the completed
                    // label in the success colour.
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
                    // A scene whose item list is null shows no label in this mode.
                    holder.tvRight.setText("");
                }
            } else {
                holder.tvRight.setTextColor(
                        ContextCompat.getColor(mContext, R.color.pephone_skin_danger)
                );
                // Sums getScore() over every item in every group. For example, one group with
                // scores 3 and 5 and another with 2 show "10".
                int total = 0;
                if (scene.getItemList() != null) {
                    for (VideoTaskPatrolGroup group : scene.getItemList()) {
                        if (group.getList() != null) {
                            for (VideoTaskPatrolItem item : group.getList()) {
                                total += item.getScore();
                            }
                        }
                    }
                    // A total of zero is shown as blank rather than "0".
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
     * Holds the name and right-hand label views, looked up once per inflated row so that binding
     * only sets text.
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
