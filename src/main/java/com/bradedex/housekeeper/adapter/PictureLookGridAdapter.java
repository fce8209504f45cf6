/*
 * Backs a grid of images loaded from URL strings, inflating one image cell per entry and reusing
 * cells through a holder kept in the view's tag. Picasso fetches each picture without touching its
 * memory cache. A tap on a cell passes that cell's position to the optional enlarge listener.
 */
package com.bradedex.housekeeper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bradedex.housekeeper.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class PictureLookGridAdapter extends BaseAdapter {

    private Context context;
    /**
     * The empty default is overwritten by the constructor, so the list passed in is used directly
     * and must not be null.
     */
    private List<String> urlData = new ArrayList<>();
    private IPictureItemListener iPictureItemListener;

    public PictureLookGridAdapter(Context context, List<String> url, IPictureItemListener iPictureItemListener) {
        this.context = context;
        this.urlData = url;
        this.iPictureItemListener = iPictureItemListener;
    }

    @Override
    public int getCount() {
        return urlData.size();
    }

    @Override
    public Object getItem(int position) {
        return urlData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        // A fresh view is inflated only when the grid supplies no recycled cell; otherwise the
        // holder stored in its tag gives the image view without another lookup.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_look_picture,parent,false);
            mViewHolder.imgPicture = (ImageView) convertView.findViewById(R.id.imgPicture);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }


        String url = urlData.get(position);

        // NO_CACHE and NO_STORE skip reading and writing the memory cache, so each bind loads the
        // image again; the app icon shows while loading and on failure.
        Picasso.with(context)
                .load(url)
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .placeholder(R.drawable.icon_main_jk_icon)
                .error(R.drawable.icon_main_jk_icon)
                .into(mViewHolder.imgPicture);

        // The listener is replaced on every bind, so a recycled cell reports its new position
        // rather than the one it first held.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(iPictureItemListener != null){
                    iPictureItemListener.enlargeImage(position);
                }
            }
        });

        return convertView;
    }

    public interface IPictureItemListener{
        void enlargeImage(int position);
    }

    class ViewHolder {
        private ImageView imgPicture;
    }

}
