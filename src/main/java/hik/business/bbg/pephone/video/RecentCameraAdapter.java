/*
 * Adapter for recent patrol cameras that draws either the shared camera grid cell or a recent-list
 * row, chosen by showInner. Each VideoPatrolCameraInfo is handled as a CameraInfo when marking
 * playback. setPlaying marks the matching item, clears the previous one and redraws the list, as
 * the camera list does, but it keeps no cover cache. setData re-applies the remembered playing
 * code to every newly supplied list. Binding shows the playing badge from the item's flag and
 * places the type icon on the name or the address, depending on the mode.
 */
package hik.business.bbg.pephone.video;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.VideoPatrolCameraInfo;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;
import hik.business.ebg.video.bean.CameraInfo;

import java.util.List;

public class RecentCameraAdapter extends RecyclerAdapter<VideoPatrolCameraInfo> {
    public static final String KEY_SHOW_INNER = "KEY_SHOW_INNER";
    /**
     * Defaults to false, which selects the recent-list row layout.
     */
    private boolean showInner = false;

    public RecentCameraAdapter(Context context) {
        super(context);
    }

    /**
     * Both getLayoutRes and bindViewHolder read this flag, so it should be set before items are
     * bound, keeping the layout and the icon placement in step.
     */
    public void setShowInner(boolean showInner) {
        this.showInner = showInner;
    }

    /**
     * Starts as null and is changed only by setPlaying. After setData it may still refer to an
     * item from the replaced list.
     */
    private CameraInfo mPlayingCameraInfo;
    //当前播放的index_code
    private String mPlayingIndexCode;

    /**
     * A code that matches no item is remembered and any previous mark is cleared; setData will try
     * it again against the next list.
     */
    public void setPlaying(String indexCode) {
        mPlayingIndexCode = indexCode;
        for (int i = 0; i < getItemCount(); i++) {
            CameraInfo info = getItem(i);
            if (info.getIndexCode().equals(indexCode)) {
                info.setPlaying(true);
                if (mPlayingCameraInfo != null && !mPlayingCameraInfo.getIndexCode().equals(indexCode)) {
                    // Only a different camera's flag is cleared, so choosing the camera already
                    // playing keeps it marked.
                    mPlayingCameraInfo.setPlaying(null);
                }
                mPlayingCameraInfo = info;
                notifyDataSetChanged();
                return;
            }
        }
        if (mPlayingCameraInfo != null) {
            mPlayingCameraInfo.setPlaying(null);
            mPlayingCameraInfo = null;
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<VideoPatrolCameraInfo> data) {
        // Newly supplied items may carry no playing flag. If a camera was playing before the list
        // was replaced, the matching item in the new list is marked again and its playing badge
        // reappears.
        super.setData(data);
        if (!TextUtils.isEmpty(mPlayingIndexCode)) {
            setPlaying(mPlayingIndexCode);
        }
    }

    @Override
    public int getLayoutRes(int viewType) {
        // The inner mode reuses the same grid cell layout as AllCameraAdapter.
        return showInner ? R.layout.bbg_pephone_grid_item_camera_info : R.layout.bbg_pephone_item_collection_recent;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = super.onCreateViewHolder(parent, viewType);
        // Both layouts must contain tv_camera_name; otherwise getPaint would be called on null and
        // throw.
        TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_camera_name);
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(1.2f);
        return holder;
    }


    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, int position, int itemType, VideoPatrolCameraInfo info) {
        final ImageView iv_camera = (ImageView) holder.$(R.id.iv);
        // As in the grid adapter, the listener sets the scale type on every load: centred for the
        // error icon and stretched for a real cover.
        Glide.with(mContext).load(HiServiceManager.getInstance().getGlideUrl(info.getCoverPicture()))
                .error(R.mipmap.ebg_video_ic_120_jiankongdian)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        iv_camera.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target,
                                                   DataSource dataSource, boolean isFirstResource) {
                        iv_camera.setScaleType(ImageView.ScaleType.FIT_XY);
                        return false;
                    }
                })
                .into(iv_camera);
        // In the grid cell the type icon sits beside the camera name; in the recent row it sits
        // beside the org-name text.
        int textViewId = showInner ? R.id.tv_camera_name : R.id.tv_camera_address;
        // The playing badge tests for non-null because setPlaying sets the flag to true or null,
        // never false.
        holder.setVisibility(R.id.tv_offline, info.getOnlineStatus() == 0)
                .setVisibility(R.id.iv_playing, info.isPlaying() != null)
                .setText(R.id.tv_camera_name, info.getCameraName())
                .setText(R.id.tv_camera_address, info.getOrgName())
                .setCompoundDrawables(textViewId, CameraTypeUtil.getCameraImage(info.getCameraType()), 0, 0, 0);
    }
}
