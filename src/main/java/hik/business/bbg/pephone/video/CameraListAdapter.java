/*
 * Camera list adapter that highlights the camera now playing and remembers which covers have been
 * captured. setPlaying records the index code and finds the matching item. It marks that item
 * playing, clears the flag on the previously playing item, caches the item's cover URL and then
 * redraws the whole list. shouldUpload reads that cache. onBindViewHolder decides the highlight by
 * comparing each row's index code with mPlayingIndexCode, not by the item's playing flag.
 */
package hik.business.bbg.pephone.video;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.ebg.video.bean.CameraInfo;

import java.util.HashMap;

public class CameraListAdapter<T extends CameraInfo> extends BaseRecyclerViewAdapter<T, CameraListAdapter.VH> {

    /**
     * Holds the item last marked playing, so its flag can be cleared when a different camera
     * starts.
     */
    private CameraInfo mPlayingCameraInfo;

    //当前播放的index_code
    private String mPlayingIndexCode = "";

    //indexCode=>Cover_url
    private HashMap<String, String> itemPlayCacheMap = new HashMap<>();

    public CameraListAdapter(Context context) {
        super(context);
    }

    /**
     * If no item matches, the code is still stored and the list redrawn, so no row keeps the old
     * highlight.
     */
    public void setPlaying(String indexCode) {
        mPlayingIndexCode = indexCode;
        for (int i = 0; i < getItemCount(); i++) {
            CameraInfo info = getItem(i);
            if (info.getIndexCode().equals(indexCode)) {
                //拿到playdata的封面
                itemPlayCacheMap.put(info.getIndexCode(), info.getCoverPicture());

                info.setPlaying(true);
                // Selecting the camera already playing keeps its flag, because the clearing is
                // skipped when the codes are equal.
                if (mPlayingCameraInfo != null && !mPlayingCameraInfo.getIndexCode().equals(indexCode)) {
                    mPlayingCameraInfo.setPlaying(null);
                }
                mPlayingCameraInfo = info;
                break;
            }
        }
        // A full refresh is used because both the old row and the new row change at once.
        notifyDataSetChanged();
    }

    //缓存中没有该编码的封面时需要上传
    public boolean shouldUpload(String indexCode) {
        // True both when the code has no entry and when the cached cover is null or empty, so a
        // camera whose cover was empty when it started playing still counts as needing an upload.
        return StringUtils.isEmpty(itemPlayCacheMap.get(indexCode));
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_item_camera_list, parent, false);
        return new VH(view);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        CameraInfo cameraInfo = getItem(position);

        //加载封面
        GlideUrl glideUrl = HiServiceManager.getInstance().getGlideUrl(cameraInfo.getCoverPicture());
        // The no-image picture shows while loading and again if the load fails; centerCrop fills
        // the cover area.
        Glide.with(mContext).load(glideUrl).placeholder(R.mipmap.pephone_no_image).error(R.mipmap.pephone_no_image)
                .centerCrop().into(holder.ivCover);

        holder.tvName.setText(cameraInfo.getCameraName());

        // mPlayingIndexCode starts as "", so at first only an item whose index code is also ""
        // would be highlighted.
        if (mPlayingIndexCode.equals(cameraInfo.getIndexCode())) {
            //正在播放
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.hui_brand));
            holder.ivCameraType.setImageResource(CameraTypeUtil.getPlayingCameraImage(cameraInfo.getCameraType()));
        } else {
            //未播放
            holder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.hui_neutral_70));
            holder.ivCameraType.setImageResource(CameraTypeUtil.getCameraImage(cameraInfo.getCameraType()));
        }
    }

    /**
     * Looks up the three views once when the holder is created; the outer class reads these
     * private fields directly on every bind.
     */
    static class VH extends RecyclerView.ViewHolder {
        private ImageView ivCover;
        private ImageView ivCameraType;
        private TextView tvName;

        public VH(View itemView) {
            super(itemView);
            ivCameraType = itemView.findViewById(R.id.ivCameraType);
            tvName = itemView.findViewById(R.id.tvName);
            ivCover = itemView.findViewById(R.id.item_cover);
        }
    }
}
