/*
 * Shows a two-column grid of cameras and plays the chosen one through the hosting
 * AbstractEBGVideoActivity. A list handed to updateList before the view exists is stored and shown
 * in initView; one handed in afterwards replaces the adapter's contents at once. In both cases the
 * first item is highlighted and played. A tap on another item moves the highlight and plays that
 * item. gotoRealplay decides whether playing means live view or recorded video.
 */
package hik.business.ebg.video.playback;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.gxlog.GLog;
import com.yanzhenjie.recyclerview.OnItemClickListener;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import hik.business.bbg.hipublic.base.recycler.GridItemDecoration;
import hik.business.bbg.pephone.R;
import hik.business.ebg.video.AbstractEBGVideoActivity;
import hik.business.ebg.video.ImageLoadUtils;
import hik.business.ebg.video.VideoBaseFragment;
import hik.business.ebg.video.bean.CameraInfo;
import hik.business.ebg.video.bean.PlaybackCameraInfo;
import hik.business.ebg.video.widget.BaseRecyclerViewAdapter;

import java.util.Calendar;
import java.util.List;

public class PlayListFragment<T extends CameraInfo> extends VideoBaseFragment {

    private CameraListAdapter<T> mAdapter;
    private List<T> mList;

    /**
     * When true, performPlay sends the camera to realplay; when false, to playback. Set it before
     * the list is shown, because showing the list plays the first item immediately.
     */
    private boolean gotoRealplay = false;

    public void setGotoRealplay(boolean gotoRealplay) {
        this.gotoRealplay = gotoRealplay;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.ebg_video_playback_list_fragment;
    }

    @Override
    protected void initView(View rootView) {
        mAdapter = new CameraListAdapter<>(mActivity);
        // Picks up a list supplied through updateList before the adapter existed. A null or empty
        // list leaves nothing highlighted and nothing playing.
        if (mList != null && !mList.isEmpty()) {
            mAdapter.addAll(mList);
            mAdapter.setPlaying(0);         // 默认设置第一个为播放状态
            performPlay(0);
        }
        SwipeRecyclerView mRecyclerView = rootView.findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRecyclerView.addItemDecoration(new GridItemDecoration(
                getResources().getDimensionPixelSize(R.dimen.ebg_video_grid_space), 2));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setOnItemClickListener(swipeItemClickListener);
        mRecyclerView.setAdapter(mAdapter);
    }

    public void updateList(List<T> list) {
        this.mList = list;
        // If the view is not built yet, only the reference is kept and initView uses it later.
        if (mList != null && mAdapter != null) {
            mAdapter.reset(mList);
            if (mList.isEmpty()) {
                mAdapter.setPlaying(-1);
                return;
            }
            mAdapter.setPlaying(0);         // 默认设置第一个为播放状态
            performPlay(0);
        }
    }

    /**
     * Passing -1 clears the highlight without touching playback. A later tap on the formerly
     * highlighted item plays it again, because it no longer matches getPlaying.
     */
    public void cancelPlaying() {
        if (mAdapter != null) {
            mAdapter.setPlaying(-1);
        }
    }

    private OnItemClickListener swipeItemClickListener = new OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // Tapping the item that is already highlighted does nothing, so its video is not
            // restarted.
            if (mAdapter.getPlaying() == position) {
                return;
            }
            mAdapter.setPlaying(position);
            performPlay(position);
        }
    };

    /**
     * @param position position of {@link #mList}
     */
    private void performPlay(int position) {
        if (mAdapter == null) {
            GLog.e(TAG, "performPlay(): mAdapter = null");
            return;
        }
        if (position > mAdapter.getItemCount() - 1) {
            GLog.e(TAG, "performPlay(): 找不到监控点 position=" + position
                    + ",itemcount=" + mAdapter.getItemCount());
        }

        if (gotoRealplay) {
            if (getActivity() instanceof AbstractEBGVideoActivity) {
                ((AbstractEBGVideoActivity) getActivity()).realplay(mAdapter.getItem(position));
            }
        } else {
            if (getActivity() instanceof AbstractEBGVideoActivity) {
                CameraInfo cameraInfo = mAdapter.getItem(position);
                // An item that is already a playback record is passed on as it is, keeping its own
                // record style and seek time.
                if (cameraInfo instanceof PlaybackCameraInfo) {
                    PlaybackCameraInfo playbackCameraInfo = (PlaybackCameraInfo) cameraInfo;
                    ((AbstractEBGVideoActivity) getActivity()).playback(playbackCameraInfo);
                } else {
                    // Any other camera is wrapped in a new PlaybackCameraInfo whose seek time is
                    // today with hour, minute and second set to zero, and milliseconds left as
                    // they were. For example, a tap at 14:05:30 seeks to 00:00:00 of the same day.
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, 0);
                    calendar.set(Calendar.MINUTE, 0);
                    calendar.set(Calendar.SECOND, 0);
                    PlaybackCameraInfo playbackCameraInfo = new PlaybackCameraInfo();
                    playbackCameraInfo.setCameraInfo(mAdapter.getItem(position));
                    playbackCameraInfo.setRecordStyle("1");     //默认是云端回放
                    playbackCameraInfo.setSeekTime(calendar.getTimeInMillis());
                    ((AbstractEBGVideoActivity) getActivity()).playback(playbackCameraInfo);
                }
            }
        }
    }

    static class CameraListAdapter<T extends CameraInfo> extends BaseRecyclerViewAdapter<T, VH> {

        /**
         * -1 means no row shows the playing marker.
         */
        private int mPlayingIndex = -1;

        CameraListAdapter(Context context) {
            super(context);
        }

        /**
         * Redraws both the old and the new highlighted rows so that only one shows the marker, and
         * skips -1 or any index past the item count. For example, moving from 0 to 3 rebinds rows
         * 0 and 3.
         */
        void setPlaying(int position) {
            int lastPlaying = mPlayingIndex;
            mPlayingIndex = position;
            if (lastPlaying != -1 && lastPlaying < getItemCount()) {
                notifyItemChanged(lastPlaying);
            }
            if (mPlayingIndex != -1 && mPlayingIndex < getItemCount()) {
                notifyItemChanged(mPlayingIndex);
            }
        }

        int getPlaying() {
            return mPlayingIndex;
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.ebg_video_video_play_back_list_item, parent, false);
            return new VH(itemView);
        }

        /**
         * Marker visibility is recomputed from mPlayingIndex on every bind, which is why
         * setPlaying only needs to request rebinds. A default camera icon is passed to
         * ImageLoadUtils along with the cover picture.
         */
        @Override
        public void onBindViewHolder(VH holder, int position) {
            CameraInfo item = getItem(position);
            holder.tvName.setText(item.getCameraName());
            // 选中状态
            holder.vPlaying.setVisibility(mPlayingIndex == position ? View.VISIBLE : View.GONE);
            // 加载封面图片
            ImageLoadUtils.load(mContext, item.getCoverPicture(), R.mipmap.ebg_video_ic_120_jiankongdian, holder.ivThumb);
        }
    }

    /**
     * Looks up the row's child views once, so binding does not repeat the findViewById calls.
     */
    static class VH extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvName;
        View vPlaying;
        View vOffline;

        VH(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_camera_thumb);
            tvName = itemView.findViewById(R.id.tv_camera_name);
            vPlaying = itemView.findViewById(R.id.rlPlaying);
            vOffline = itemView.findViewById(R.id.rlOffline);
        }
    }
}
