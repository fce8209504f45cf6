/*
 * Grid adapter that shows one CameraInfo per cell: a cover loaded by Glide through a URL obtained
 * from HiServiceManager, an offline badge, a playing badge, the camera name, the org name and a
 * camera-type icon to the left of the name. The RecyclerAdapter base is handed the layout by
 * getLayoutRes and supplies the item through bindViewHolder. onCreateViewHolder only thickens the
 * name text once per holder.
 */
package hik.business.bbg.pephone.video;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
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
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerViewHolder;
import hik.business.ebg.video.bean.CameraInfo;

public class AllCameraAdapter extends RecyclerAdapter<CameraInfo> {

    public AllCameraAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.bbg_pephone_grid_item_camera_info;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = super.onCreateViewHolder(parent, viewType);
        TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_camera_name);
        // FILL_AND_STROKE with a 1.2 px stroke draws the name faux-bold; it is set at creation
        // because the holder's Paint is reused across every later bind.
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(1.2f);
        return holder;
    }

    @Override
    protected void bindViewHolder(RecyclerViewHolder holder, int position, int itemType, CameraInfo info) {
        final ImageView iv_camera = (ImageView) holder.$(R.id.iv);
        // Each load sets the scale type in its listener: a failed load centres the error icon
        // without stretching it, and a loaded cover is stretched with FIT_XY. Both branches set
        // it, so a recycled view never keeps the previous item's mode. Returning false lets Glide
        // still place the drawable into the view.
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
        // The offline badge appears only for online status 0. The playing badge checks for
        // non-null because the adapters' setPlaying sets the flag to true or to null, never false.
        // The zeros leave no icon on the top, right or bottom of the name.
        holder.setVisibility(R.id.tv_offline, info.getOnlineStatus() == 0)
                .setVisibility(R.id.iv_playing, info.isPlaying() != null)
                .setText(R.id.tv_camera_name, info.getCameraName())
                .setText(R.id.tv_camera_address, info.getOrgName())
                .setCompoundDrawables(R.id.tv_camera_name,
                        CameraTypeUtil.getCameraImage(info.getCameraType()),
                        0, 0, 0);
    }
}
