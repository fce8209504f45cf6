/*
 * Shows a list of captured images in a full-size pager with a horizontal thumbnail strip, lets the
 * user doodle over the current image, and returns the edited list. Callers start it through show,
 * with the list in KEY_IMG_LIST. The pager, the thumbnails and the save task all share that list,
 * and each index in it matches the ImageView at the same index. Doodling first loads the current
 * image into ScrawlCache, then opens DoodleActivity. On RESULT_OK, a BitmapSaveTask writes the
 * cached bitmap to the module's scrawl folder and points that entry at the new file, and finishing
 * hands the list back with RESULT_OK.
 */
package hik.business.bbg.pephone.commonui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import hik.business.bbg.pephone.HiServiceManager;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.CaptureBean;
import hik.business.bbg.pephone.commonlib.base.BaseActivity;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultPagerChangeListener;
import hik.business.bbg.pephone.commonlib.recylerview.BaseRecyclerViewAdapter;
import hik.business.bbg.pephone.videotask.patrolitems.PatrolItemDecoration;
import hik.common.ebg.scrawl.DoodleActivity;
import hik.common.ebg.scrawl.ScrawlCache;
import hik.common.hi.framework.manager.HiModuleManager;

import java.util.ArrayList;
import java.util.List;

public class ScrawlableImgsActivity extends BaseActivity {
    public static final String KEY_IMG_LIST = "KEY_IMG_LIST";
    /**
     * Request code for DoodleActivity; onActivityResult checks it so other results are ignored.
     */
    private static final int REQ_SCRAWL = 100;
    /**
     * Images passed in and handed back; a saved doodle edits an entry in place, so the result
     * carries the same objects with new paths.
     */
    private ArrayList<CaptureBean> mSourceImgList;
    /**
     * One ImageView per image, created once in onCreate and reused by the pager, so its indices
     * line up with mSourceImgList.
     */
    private List<ImageView> imageViewList = new ArrayList<>();
    private ImgPagerAdapter mImgPagerAdapter;
    private ViewPager viewPager;
    private ImgsAdapter mImgAdapter;
    private TextView tvScrawl;
    private TextView tvFinish;

    /**
     * Starts the screen for a result from an activity; the caller gets the list back under
     * KEY_IMG_LIST with reqId.
     */
    public static void show(Activity activity, ArrayList<CaptureBean> imgs, int reqId) {
        Intent intent = new Intent(activity, ScrawlableImgsActivity.class);
        intent.putExtra(KEY_IMG_LIST, imgs);
        activity.startActivityForResult(intent, reqId);
    }

    /**
     * Fragment variant, so the result is delivered to the fragment rather than its host activity.
     */
    public static void show(Fragment fragment, ArrayList<CaptureBean> imgs, int reqId) {
        Intent intent = new Intent(fragment.getContext(), ScrawlableImgsActivity.class);
        intent.putExtra(KEY_IMG_LIST, imgs);
        fragment.startActivityForResult(intent, reqId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pephone_imgs_activity);
        setTransparentStatusbar($(R.id.head), Color.parseColor("#D9000000"));
        mSourceImgList = getIntent().getParcelableArrayListExtra(KEY_IMG_LIST);
        // With nothing to show, the screen closes at once; the early return keeps the rest of
        // setup, which indexes into the list, from running.
        if (mSourceImgList == null || mSourceImgList.isEmpty()) {
            finish();
            return;
        }
        $(R.id.rlBottom).setVisibility(View.VISIBLE);
        $(R.id.ivLeft).setOnClickListener(v -> finish());
        tvScrawl = (TextView) $(R.id.tvScrawl);
        tvScrawl.setOnClickListener(onClickListener);
        tvFinish = (TextView) $(R.id.tvFinish);
        tvFinish.setOnClickListener(onClickListener);
        $(R.id.btnState).setVisibility(View.GONE);
        //为每张图片创建一个用于ViewPager显示的ImageView
        int size = mSourceImgList.size();
        for (int i = 0; i < size; ++i) {
            ImageView imageView = new ImageView(mActivity);
            imageViewList.add(imageView);
        }
        //创建ViewPager的adapter
        mImgPagerAdapter = new ImgPagerAdapter();
        viewPager = (ViewPager) $(R.id.viewPager);
        viewPager.setAdapter(mImgPagerAdapter);
        viewPager.addOnPageChangeListener(onPageChangeListener);
        //创建图片缩略图adapter
        mImgAdapter = new ImgsAdapter(this);
        mImgAdapter.addAll(mSourceImgList);
        RecyclerView recyclerView = (RecyclerView) $(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new PatrolItemDecoration(SizeUtils.dp2px(4), 0, SizeUtils.dp2px(4), 0));
        recyclerView.setAdapter(mImgAdapter);
        // A single image needs no picker, so the thumbnail strip is hidden.
        if (mSourceImgList.size() == 1) {
            recyclerView.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvScrawl) {
                //加载当前图片后进入涂鸦界面
                CaptureBean capture = mSourceImgList.get(viewPager.getCurrentItem());
                RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure nothing opens and no message is shown; returning false leaves
                        // the failure to Glide's default handling.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // The bitmap is handed over through ScrawlCache rather than the Intent,
                        // and DoodleActivity opens only after it is stored.
                        ScrawlCache.put(resource);
                        goForResult(new Intent(mActivity, DoodleActivity.class), REQ_SCRAWL);
                        return false;
                    }
                };
                // A local path wins over the URL; an empty path means the image is only remote and
                // is loaded through the service manager's Glide URL.
                if (!TextUtils.isEmpty(capture.getPicturePath())) {
                    Glide.with((Activity) mActivity).asBitmap().load(capture.getPicturePath()).listener(listener).submit();
                } else {//先加载图片到ScrawlCache中，然后打开涂鸦界面
                    Glide.with((Activity) mActivity).asBitmap().load(HiServiceManager.getInstance().getGlideUrl(capture.getPictureUrl())).listener(listener).submit();
                }
            } else if (v == tvFinish) {
                // The list is returned even if nothing was edited.
                Intent intent = new Intent();
                intent.putExtra(KEY_IMG_LIST, mSourceImgList);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled doodle leaves the image unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQ_SCRAWL) {
            // The current time in milliseconds names the file, so each save gets a new name and
            // earlier doodles are not overwritten.
            String pathToSave = HiModuleManager.getInstance().getCurrentModuleDirectory(mActivity) + "/scrawl/" + System.currentTimeMillis() + ".jpg";
            // The index is captured now and passed to the task, which replaces that entry when the
            // save completes.
            int indexToUpdate = viewPager.getCurrentItem();
            showWait();
            new BitmapSaveTask(this, pathToSave, indexToUpdate).execute();
        }
    }


    private class ImgPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mSourceImgList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = imageViewList.get(position);
            if (imageView.getParent() != null) {
                ((ViewGroup) imageView.getParent()).removeView(imageView);
            }
            container.addView(imageView);
            // Same rule as the doodle load: local path first; remote images fall back to a
            // placeholder drawable on error.
            if (!TextUtils.isEmpty(mSourceImgList.get(position).getPicturePath())) {
                Glide.with((Activity) mActivity).load(mSourceImgList.get(position).getPicturePath()).into(imageView);
            } else {
                Glide.with((Activity) mActivity).load(HiServiceManager.getInstance().getGlideUrl(mSourceImgList.get(position).getPictureUrl()))
                        .error(R.mipmap.bbg_pephone_pic_wentixiangqing_quesheng)
                        .into(imageView);
            }
            return imageView;
        }
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new DefaultPagerChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Rebinds every thumbnail so the selected background moves to the new page.
            mImgAdapter.notifyDataSetChanged();
        }
    };

    private class ImgsAdapter extends BaseRecyclerViewAdapter<CaptureBean, VH> {
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the adapter position set in onBindViewHolder.
                viewPager.setCurrentItem((Integer) v.getTag());
            }
        };

        ImgsAdapter(Context context) {
            super(context);
        }

        @Override
        public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.pephone_item_img_selectable, parent, false);
            return new VH(view);
        }

        @Override
        public void onBindViewHolder(VH holder, int position) {
            // The highlight is taken from the pager each time rather than from a stored selection.
            if (position == viewPager.getCurrentItem()) {
                holder.itemView.setBackgroundResource(R.drawable.pephone_img_selected);
            } else {
                holder.itemView.setBackgroundResource(R.drawable.pephone_img_unselected);
            }
            holder.itemView.setOnClickListener(onClickListener);
            // Stores the position for the shared click listener; every page change rebinds all
            // items, so the tags stay current.
            holder.itemView.setTag(position);
            if (!TextUtils.isEmpty(getItem(position).getPicturePath())) {
                Glide.with(mContext).load(getItem(position).getPicturePath()).into(holder.iv);
            } else {
                Glide.with(mContext).load(HiServiceManager.getInstance().getGlideUrl(getItem(position).getPictureUrl())).into(holder.iv);
            }
        }

    }

    private static class VH extends RecyclerView.ViewHolder {
        ImageView iv;

        VH(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
        }
    }


    class BitmapSaveTask extends AsyncTask<Void, Void, Boolean> {
        private Context context;
        private String pathToSave;
        private int indexToUpdate;

        BitmapSaveTask(Context context, String pathToSave, int indexToUpdate) {
            this.context = context;
            this.pathToSave = pathToSave;
            this.indexToUpdate = indexToUpdate;
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            // Reads whatever bitmap ScrawlCache holds once DoodleActivity has returned.
            Bitmap bitmap = ScrawlCache.get();
            // Compresses toward a limit of 1024 * 1024 = 1,048,576 bytes before writing.
            Bitmap compressed = ImageUtils.compressByQuality(bitmap, 1024 * 1024L);
            return ImageUtils.save(compressed, pathToSave, Bitmap.CompressFormat.JPEG);
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (success != null) {
                if (success) {
                    hideWait();
                    DoodleActivity.createSuccessToast(context).show();
                    //替换已有图片
                    CaptureBean capture = mSourceImgList.get(indexToUpdate);
                    // The entry now points at the saved file and its URL is cleared, so every
                    // later load takes the local-path branch.
                    capture.setPicturePath(pathToSave);
                    capture.setPictureUrl("");
                    // The thumbnail and the full-size view are refreshed separately, because the
                    // pager keeps its own ImageViews outside the adapter.
                    mImgAdapter.notifyItemChanged(indexToUpdate);
                    Glide.with((Activity) mActivity).asBitmap().load(pathToSave).into(imageViewList.get(indexToUpdate));
                } else {
                    hideWait();
                    toastError("涂鸦保存失败");
                }
            }
        }
    }
}
