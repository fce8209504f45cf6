/*
 * Loads images from a url or local path into an ImageView through Glide, with plain,
 * rounded-corner and circular variants. Each public method builds RequestOptions (placeholder and
 * error drawable, crop, shape transform, memory cache left on) and starts the request bound to the
 * view's Context. The rounded and circular variants also attach a thumbnail request from
 * loadTransform or loadCircleTransform. That thumbnail draws the errorImg resource with the same
 * shape, so the fallback matches the final image. Radii are taken in dp and converted to pixels
 * before they reach RoundedCornersTransform.
 */
package com.bradedex.housekeeper.report.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 图片加载工具类(glide)
 */
public class ImageLoadUtils {

    /**
     * 加载网络或本地图片
     * @param image
     * @param url  //图片地址
     * @param errorImg  //占位图和错误图
     */
    public static void loadImg(ImageView image, String url, int errorImg) {
        // An empty or null url starts no request, so the view keeps whatever it showed before and
        // no placeholder is applied.
        if(!TextUtils.isEmpty(url)) {
            Glide.with(image.getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .placeholder(errorImg)
                            .error(errorImg)
                            .centerCrop()
                            .skipMemoryCache(false))
                    .into(image);
        }
    }

    /**
     * 加载网络或本地图片
     * @param image
     * @param url  //图片地址
     */
    public static void loadImg(ImageView image, String url) {
            // Unlike the three-argument overload, this has no empty-url check and no placeholder,
            // error image or crop option, so Glide's own handling of a null or empty model
            // applies.
            Glide.with(image.getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .skipMemoryCache(false))
                    .into(image);
    }

    /**
     * 不居中裁剪，加载网络或本地图片
     * @param image
     * @param url  //图片地址
     */
    public static void loadImgNoCenterCrop(ImageView image, String url) {
            // Its request options match the two-argument loadImg, so neither applies centerCrop
            // and the result follows the ImageView's own scale type.
            Glide.with(image.getContext())
                    .load(url)
                    .apply(new RequestOptions()
                            .skipMemoryCache(false))
                    .into(image);
    }
    /**
     * 加载网络或本地圆角图片
     * @param image
     * @param url
     * @param errorImg
     * @param radius, //单位dp
     */
    public static void loadRoundImg(ImageView image, String url, int errorImg, int radius) {
        if(!TextUtils.isEmpty(url)) {
            // dp2px turns the dp radius into pixels before the transform receives it; the
            // transform never sees dp.
            RoundedCornersTransform transform = new RoundedCornersTransform(image.getContext(), DensityUtil.dp2px(radius));
            // This overload always rounds all four corners.
            transform.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(errorImg)
                    .error(errorImg)
                    .centerCrop()
                    .transform(transform)
                    .skipMemoryCache(false);
            // While the url loads, the thumbnail request shows errorImg rounded with the same
            // radius; the same helper call is passed to thumbnail twice.
            Glide.with(image.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .thumbnail(
                            loadTransform(image.getContext(),errorImg, radius)
                    )
                    .thumbnail(
                            loadTransform(image.getContext(),errorImg, radius)
                    )
                    .into(image);
        } else {
            // The empty-url branch builds the same options as above instead of skipping the load.
            RoundedCornersTransform transform = new RoundedCornersTransform(image.getContext(), DensityUtil.dp2px(radius));
            transform.setNeedCorner(true, true, true, true);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(errorImg)
                    .error(errorImg)
                    .centerCrop()
                    .transform(transform)
                    .skipMemoryCache(false);
            // A fixed non-empty string is loaded in place of the empty url, so a request is still
            // issued and the placeholder, error drawable and rounded thumbnail reach the view.
            Glide.with(image.getContext())
                    .load("1223")
                    .apply(requestOptions)
                    .thumbnail(
                            loadTransform(image.getContext(),errorImg, radius)
                    )
                    .thumbnail(
                            loadTransform(image.getContext(),errorImg, radius)
                    )
                    .into(image);
        }
    }
    /**
     * 本地圆角图片
     *
     * @return
     */
    private static RequestBuilder<Drawable> loadTransform(Context context,int ImgId, int radius) {
        // Builds, but does not start, a request for the drawable resource ImgId with center crop
        // and all four corners rounded; callers hand it to thumbnail.
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DensityUtil.dp2px(radius));
        transform.setNeedCorner(true, true, true, true);
        return Glide
                .with(context)
                .load(ImgId)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(transform)
                        .skipMemoryCache(false));

    }

    /**
     * 加载网络或本地圆形图片
     * @param image
     * @param url
     * @param errorImg
     */
    public static void loadCircleImg(ImageView image, String url, int errorImg) {
        if(!TextUtils.isEmpty(url)) {
            // The same option set as the rounded variant, with GlideCircleTransform giving the
            // shape.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(errorImg)
                    .error(errorImg)
                    .centerCrop()
                    .transform(new GlideCircleTransform())
                    .skipMemoryCache(false);

            Glide.with(image.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .thumbnail(
                            loadCircleTransform(image.getContext(),errorImg)
                    )
                    .thumbnail(
                            loadCircleTransform(image.getContext(),errorImg)
                    )
                    .into(image);
        } else {
            // Mirrors the branch above; only the loaded model differs.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(errorImg)
                    .error(errorImg)
                    .centerCrop()
                    .transform(new GlideCircleTransform())
                    .skipMemoryCache(false);

            // As in loadRoundImg, the empty-url branch still issues a request with a fixed
            // non-empty string, so the circular placeholder, error image and thumbnail reach the
            // view.
            Glide.with(image.getContext())
                    .load("123")
                    .apply(requestOptions)
                    .thumbnail(
                            loadCircleTransform(image.getContext(),errorImg)
                    )
                    .thumbnail(
                            loadCircleTransform(image.getContext(),errorImg)
                    )
                    .into(image);
        }
    }

    /**
     * 本地圆形图片
     *
     * @return
     */
    private static RequestBuilder<Drawable> loadCircleTransform(Context context,int ImgId) {
        // The circular counterpart of loadTransform: an unstarted request for the ImgId drawable
        // that callers attach as a thumbnail.
        return Glide
                .with(context)
                .load(ImgId)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(new GlideCircleTransform())
                        .skipMemoryCache(false));

    }

    /**
     * 加载网络或本地圆角图片
     * @param image
     * @param url
     * @param errorImg
     * @param radius, //单位dp
     * @param cornerOne
     * @param cornerTwo
     * @param cornerThree
     * @param cornerFour
     */
    public static void loadRoundImg(ImageView image, String url, int errorImg, int radius, boolean cornerOne, boolean cornerTwo, boolean cornerThree, boolean cornerFour) {
        // Unlike the four-argument overload, an empty url starts no request here, so no
        // placeholder or thumbnail is shown.
        if(!TextUtils.isEmpty(url)) {
            RoundedCornersTransform transform = new RoundedCornersTransform(image.getContext(), DensityUtil.dp2px(radius));
            // cornerTwo and cornerThree are passed in exchanged positions, so each flag's effect
            // follows setNeedCorner's parameter order with the middle two swapped. The thumbnail
            // helper passes them the same way, which keeps the thumbnail and image shapes
            // consistent.
            transform.setNeedCorner(cornerOne, cornerThree, cornerTwo, cornerFour);
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(errorImg)
                    .error(errorImg)
                    .centerCrop()
                    .transform(transform)
                    .skipMemoryCache(false);
            Glide.with(image.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .thumbnail(
                            loadTransform(image.getContext(),errorImg, radius, cornerOne, cornerTwo, cornerThree, cornerFour)
                    )
                    .thumbnail(
                            loadTransform(image.getContext(),errorImg, radius, cornerOne, cornerTwo, cornerThree, cornerFour)
                    )
                    .into(image);
        }
    }
    /**
     * 不居中裁剪，加载网络圆角图片
     * @param image
     * @param url
     * @param errorImg
     * @param radius, //单位dp
     * @param cornerOne
     * @param cornerTwo
     * @param cornerThree
     * @param cornerFour
     */
    public static void loadRoundImgNoCenterCrop(ImageView image, String url, int errorImg, int radius, boolean cornerOne, boolean cornerTwo, boolean cornerThree, boolean cornerFour) {
        if(!TextUtils.isEmpty(url)) {
            RoundedCornersTransform transform = new RoundedCornersTransform(image.getContext(), DensityUtil.dp2px(radius));
            transform.setNeedCorner(cornerOne, cornerThree, cornerTwo, cornerFour);
            // These options omit centerCrop, but the thumbnail from loadTransform still applies
            // it, so the fallback and the loaded image can be cropped differently.
            RequestOptions requestOptions = new RequestOptions()
                    .placeholder(errorImg)
                    .error(errorImg)
                    .transform(transform)
                    .skipMemoryCache(false);
            Glide.with(image.getContext())
                    .load(url)
                    .apply(requestOptions)
                    .thumbnail(
                            loadTransform(image.getContext(),errorImg, radius, cornerOne, cornerTwo, cornerThree, cornerFour)
                    )
                    .thumbnail(
                            loadTransform(image.getContext(),errorImg, radius, cornerOne, cornerTwo, cornerThree, cornerFour)
                    )
                    .into(image);
        }
    }

    /**
     * 本地圆角图片
     * @param radius //单位dp
     * @param cornerOne
     * @param cornerTwo
     * @param cornerThree
     * @param cornerFour
     * @return
     */
    private static RequestBuilder<Drawable> loadTransform(Context context,int ImgId, int radius, boolean cornerOne, boolean cornerTwo, boolean cornerThree, boolean cornerFour) {
        RoundedCornersTransform transform = new RoundedCornersTransform(context, DensityUtil.dp2px(radius));
        // Takes the flags in the public methods' order and swaps cornerTwo and cornerThree itself,
        // just as they do, so callers pass them unchanged.
        transform.setNeedCorner(cornerOne, cornerThree, cornerTwo, cornerFour);
        return Glide
                .with(context)
                .load(ImgId)
                .apply(new RequestOptions()
                        .centerCrop()
                        .transform(transform)
                        .skipMemoryCache(false));
    }

}
