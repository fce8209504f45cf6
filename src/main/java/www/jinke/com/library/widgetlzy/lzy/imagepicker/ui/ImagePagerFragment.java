/*
 * Shows a swipeable full-screen pager of images built from path strings in the arguments, starting
 * at a given position, with an optional caption bar. onCreateView reads the arguments and wraps
 * each path in an ImageItem for ImagePageAdapter. A page-change listener then keeps the caption in
 * step with the selected page. A tap on an image closes the screen through the activity's back
 * handling.
 */
package www.jinke.com.library.widgetlzy.lzy.imagepicker.ui;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import www.jinke.com.library.R;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.adapter.ImagePageAdapter;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.bean.ImageItem;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.view.ViewPagerFixed;

public class ImagePagerFragment extends Fragment {

    //图片集合
    protected ArrayList<ImageItem> mImageItems;
    //当前位置
    protected int mCurrentPosition = 0;
    private ViewPagerFixed mViewPager;

    private ImagePageAdapter mAdapter;

    private View bottomBar;
    private TextView message;
    private ArrayList<String> mTitles;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Position defaults to 0, but extra_display_items must be present because its size drives
        // the loop below.
        mCurrentPosition = getArguments().getInt("extra_display_position", 0);
        ArrayList<String> pathes = (ArrayList<String>)getArguments().getSerializable("extra_display_items");
        mImageItems = new ArrayList<>();
        for (int i = 0; i < pathes.size(); i++) {
            ImageItem imageItem = new ImageItem();
            imageItem.path = pathes.get(i);
            mImageItems.add(imageItem);
        }
        // Titles are optional and matched to images by index, and the list may be shorter than the
        // image list.
        mTitles = (ArrayList<String>)getArguments().getSerializable("extra_display_titles");


        View rootView = inflater.inflate(R.layout.fr_image_pager, container, false);
        mViewPager = (ViewPagerFixed) rootView.findViewById(R.id.viewpager);
        mAdapter = new ImagePageAdapter(getActivity(), mImageItems);
        mAdapter.setPhotoViewClickListener(new ImagePageAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, float v, float v1) {

            }

            @Override
            public void OnViewTapListener(View view, float v, float v1) {
                getActivity().onBackPressed();
            }

            @Override
            public void onLongClick(View view) {

            }
        });

        mViewPager.setAdapter(mAdapter);
        // Passing false jumps to the start page without a scroll animation.
        mViewPager.setCurrentItem(mCurrentPosition, false);

        bottomBar = rootView.findViewById(R.id.bottom_bar);
        message = (TextView) rootView.findViewById(R.id.message);
        // With no titles the bar is hidden; a position past the end of the titles shows an empty
        // caption, e.g. 3 titles and position 5.
        if (mTitles == null || mTitles.isEmpty()) {
            bottomBar.setVisibility(View.GONE);
            message.setText("");
        }else {
            bottomBar.setVisibility(View.VISIBLE);
            if (mTitles.size() > mCurrentPosition) {
                message.setText(mTitles.get(mCurrentPosition));
            }else {
                message.setText("");
            }
        }
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stores the selected page so the caption lookup below uses the new index.
                mCurrentPosition = position;
                if (mTitles != null && mTitles.size() > mCurrentPosition) {
                    message.setText(mTitles.get(mCurrentPosition));
                }else {
                    message.setText("");
                }
            }
        });

        return rootView;
    }
}
