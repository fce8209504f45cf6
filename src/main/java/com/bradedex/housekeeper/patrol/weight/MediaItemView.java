/*
 * Renders one media field as a titled three-column grid of image or video paths, and routes taps
 * on it to preview, playback or capture screens. CheckMediaAdapter holds the path list and calls
 * back into this view for item taps, the add tile and deletes. A new capture is started with
 * startActivityForResult using the view id as request code, so the hosting Activity receives the
 * result under that code. Limits are one video or nine images, and setCheckSample can show a
 * sample link that opens the same viewers.
 */
package com.bradedex.housekeeper.patrol.weight;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.patrol.adapter.CheckMediaAdapter;
import com.bradedex.housekeeper.patrol.viewholder.ImageShowViewHolder;
import com.bradedex.housekeeper.saas.report.util.StringUtil;
import com.bradedex.housekeeper.sbxj.utils.TextSplitUtil;
import com.bradedex.housekeeper.sbxj.view.PlayVideoActivity;
import com.bradedex.housekeeper.sbxj.view.PreviewImageActivity;
import com.bradedex.housekeeper.sbxj.view.TakePhotoActivity;

import java.util.ArrayList;
import java.util.List;

import www.bradedex.com.library.utils.NetWorksUtils;

public class MediaItemView extends RelativeLayout implements
        ImageShowViewHolder.IOnItemClickListener {
    /**
     * Mirrors the id given to setId and serves as the request code in onAddImage; the XML
     * constructors leave it at 0.
     */
    private int id;//当前控件id
    private int mediaTye;
    /**
     * Capture is refused once the list holds one video path, or nine paths of any kind.
     */
    private static final int MAX_VIDEO = 1;
    private static final int MAX_IMAGE = 9;
    private TextView tv_item_name;
    private RecyclerView recyclerView;
    private TextView tv_check_sample;
    private CheckMediaAdapter checkMediaAdapter;
    private View split_line;
    private String RESOURCE_TIP = "已经达到资源上传最大的数量";

    /**
     * Sets the view id first, so the same number later works as the request code for capture
     * results.
     */
    public MediaItemView(Context context,int id,int mediaType) {
        super(context);
        setId(id);
        this.id = id;
        mediaTye = mediaType;
        initView();
        initData();
    }

    public MediaItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        initData();
    }

    public MediaItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
        initData();
    }


    private void initView(){
        // Inflating with this as root attaches the layout as children of this RelativeLayout, so
        // the returned view is this view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_patrol_type_image,this);
        tv_item_name = view.findViewById(R.id.tv_item_name);
        recyclerView = view.findViewById(R.id.recyclerView);
        tv_check_sample = view.findViewById(R.id.tv_check_sample);

    }

    private void initData(){
        // The adapter gets this view as its listener, which is how onItemClick, onAddImage and
        // onDelete get called.
        checkMediaAdapter = new CheckMediaAdapter(getContext(),this);
        recyclerView.setVisibility(VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        recyclerView.setAdapter(checkMediaAdapter);
    }

    public void setAdapterData(List<String> list){
        checkMediaAdapter.setData(list);
    }

    public void setAdapterFull(){
        // Sets the adapter's overload flag and then reattaches the adapter, which makes the
        // RecyclerView drop its views and bind them again with the new flag.
        checkMediaAdapter.setOverload(true);
        recyclerView.setAdapter(checkMediaAdapter);
    }

    public void setCheckSample(final String checkSample){

        // An empty sample does nothing, so the link keeps its layout visibility; otherwise the
        // link is shown and opens the sample on tap.
        if (!StringUtil.isEmpty(checkSample)){
            tv_check_sample.setVisibility(View.VISIBLE);
            tv_check_sample.setOnClickListener(v -> {
                // Network state is checked on each tap; without a connection only a toast is
                // shown.
                if (! NetWorksUtils.isConnected(getContext())){
                    ToastUtil.toast(getContext(), "网络连接异常，请连接网络后再试");
                    return ;
                }
                // A path ending in .mp4 goes to the video player; any other path is shown as a
                // single-image preview at index 0.
                if (checkSample.endsWith(".mp4")) {
                    Intent intent = new Intent(getContext(), PlayVideoActivity.class);
                    intent.putExtra("videoPath", checkSample);
                    getContext().startActivity(intent);
                }else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("INDEX", 0);
                    ArrayList<String> sampleList = new ArrayList<>();
                    sampleList.add(checkSample);
                    bundle.putStringArrayList("IMAGE_LIST", sampleList);
                    Intent intent = new Intent(getContext(), PreviewImageActivity.class);
                    intent.putExtras(bundle);
                    getContext().startActivity(intent);
                }
            });
        }
    }

    public MediaItemView setItemName(String name,boolean isProcess){
        // When isProcess is true the name gets a trailing asterisk and goes through
        // TextSplitUtil.handleText with "*" as the marker; the method returns this for chaining.
        if (isProcess){
            tv_item_name.setText(TextSplitUtil.handleText(name + "*","*"));
        }else {
            tv_item_name.setText(name);
        }
        return this;
    }

    public void addResource(String resource){
        checkMediaAdapter.addImage(resource);

    }

    public ArrayList<String> getListData(){
        return checkMediaAdapter.getData();
    }

    @Override
    public void onItemClick(RecyclerView.Adapter adapter, int position) {
        // The position indexes the adapter's current list, so it must come from the same data that
        // was bound.
        String filePath = checkMediaAdapter.getData().get(position);
        if (filePath.endsWith(".mp4")){
            Intent intent = new Intent(getContext(),PlayVideoActivity.class);
            intent.putExtra("videoPath",filePath);
            getContext().startActivity(intent);
        }else {
            final Bundle bundle = new Bundle();
            // Passes the whole path list with the tapped position as INDEX.
            bundle.putInt("INDEX", position);
            bundle.putStringArrayList("IMAGE_LIST", checkMediaAdapter.getData());
            Intent intent = new Intent(getContext(), PreviewImageActivity.class);
            intent.putExtras(bundle);
            getContext().startActivity(intent);
        }
    }

    @Override
    public void onAddImage(RecyclerView.Adapter adapter) {
        // The intent is built before the limit checks but is used only when neither limit applies.
        Intent intent = new Intent(getContext(), TakePhotoActivity.class);
        intent.putExtra("mode", 257);
        ArrayList<String> listData = checkMediaAdapter.getData();
        // A single item whose path contains mp4 fills the video quota, and the user gets a toast.
        if (listData != null && listData.size() == MAX_VIDEO && listData.get(0).contains("mp4")){
            ToastUtil.toast(getContext(),RESOURCE_TIP);
            return;
        }
        // Nine items reach the image limit; this case returns without a toast.
        if (listData != null && listData.size() == MAX_IMAGE){
            return;
        }
        ((Activity)getContext()).startActivityForResult(intent,id);
    }

    @Override
    public void onDelete(RecyclerView.Adapter adapter, int position) {
        checkMediaAdapter.removeImage(position);
    }
}
