/*
 * Pages through a list of media paths in a ViewPager, loading each path into a zoomable PhotoView.
 * For video paths a play button is shown, and tapping it opens VideoPlayActivity with that path.
 * instantiateItem adds each page to the container and destroyItem removes it. The page view itself
 * is the key returned to the pager, which is why isViewFromObject compares by identity.
 */
package com.bradedex.housekeeper.report.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.report.ui.activity.VideoPlayActivity;
import com.bradedex.housekeeper.report.utils.ImageLoadUtils;
import com.bradedex.housekeeper.utils.JudgeFileType;
import com.bradedex.housekeeper.utils.StringUtils;
import com.luck.picture.lib.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

public class ImagePageAdapter extends PagerAdapter {
  private LayoutInflater inflater;
  private List<String> mlist = new ArrayList<>();
  private Context context;


  public ImagePageAdapter(Context context, List<String> mList) {
    // The caller's list replaces the empty default and is used directly, so a null argument leaves
    // mlist null; getCount then reports 0.
    this.mlist = mList;
    inflater = LayoutInflater.from(context);
    this.context = context;
  }

  @Override
  public int getCount() {
    return mlist != null ? mlist.size() : 0;
  }

  @Override
  public Object instantiateItem(ViewGroup container, final int position) {
    // Inflated without a parent; the page gets its full-size layout params when it is added to the
    // container below.
    final View view = inflater.inflate(R.layout.photo_pager_item, null);

    final PhotoView photoView = (PhotoView) view.findViewById(R.id.image);
    final ImageView playView = (ImageView) view.findViewById(R.id.iv_play);

    ImageLoadUtils.loadImgNoCenterCrop(photoView, mlist.get(position));
    container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    // show the play button only for video files
    if (!StringUtils.isEmpty(mlist.get(position))) {
      if (JudgeFileType.JudgeFileType(mlist.get(position)).equals(JudgeFileType.Video)) {
        playView.setVisibility(View.VISIBLE);
      } else {
        playView.setVisibility(View.GONE);
      }
    } else {
      playView.setVisibility(View.GONE);
    }

    // The path is read again by the captured position when tapped, so it reflects mlist at click
    // time rather than at creation.
    playView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent intent = new Intent(BaseActivity.activity, VideoPlayActivity.class);
        intent.putExtra("videoPath", mlist.get(position));
        BaseActivity.activity.startActivity(intent);
      }
    });

    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

}
