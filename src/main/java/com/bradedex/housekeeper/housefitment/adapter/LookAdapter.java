/*
 * Shows documents that have already been reviewed, for display only. Each row shows the document
 * name, a three-column photo grid parsed from a JSON array of URLs, and the audit log through
 * LogAdapter. The share button and the audit input area are always hidden. Photo taps go to the
 * callback given to the constructor, together with the row's index in the adapter data, so the
 * receiver knows which document a photo belongs to.
 */
package com.bradedex.housekeeper.housefitment.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housefitment.bean.DataReviewBean;
import com.bradedex.housekeeper.housefitment.bean.PhotoBean;

import java.util.ArrayList;
import java.util.List;

public class LookAdapter extends BaseQuickAdapter<DataReviewBean, BaseViewHolder> {

    /**
     * This photo callback is passed to every row's PhotoAdapter; this adapter never calls it
     * itself.
     */
    PhotoAdapter.ItemClick itemClick1;

    public LookAdapter(int layoutResId, PhotoAdapter.ItemClick itemClick1) {
        super(layoutResId);
        this.itemClick1 = itemClick1;
    }

    /**
     * 获取当前item的位置
     *
     * @param dataReviewBean
     * @return
     */
    private int getItemPosition(DataReviewBean dataReviewBean) {
        // indexOf relies on the bean's equals, so among equal beans the first match wins. The
        // result is -1 for a null item or empty data.
        return (dataReviewBean != null && mData != null && !mData.isEmpty()) ? mData.indexOf(dataReviewBean) : -1;
    }

    @Override
    protected void convert(final BaseViewHolder helper, DataReviewBean item) {

        TextView resourceName = helper.itemView.findViewById(R.id.resourceName);
        final TextView download = helper.itemView.findViewById(R.id.download);
        RecyclerView rvPhoto = helper.itemView.findViewById(R.id.photoRecyclerView);
        // A new layout manager and PhotoAdapter are made on every bind, so a recycled row never
        // shows the previous document's photos.
        rvPhoto.setLayoutManager(new GridLayoutManager(mContext, 3));
        final PhotoAdapter adapter = new PhotoAdapter(R.layout.list_item_house_photo, itemClick1, getItemPosition(item));
        rvPhoto.setAdapter(adapter);
        if (item.getPicUrl() != null) {
            List<PhotoBean> listAll = new ArrayList<>();
            String picUrl = item.getPicUrl();
            // picUrl must be a JSON array of strings. If the parse gives null, the grid stays
            // empty.
            List<String> listTemp = new Gson().fromJson(picUrl, new TypeToken<List<String>>() {
            }.getType());

            if (listTemp != null) {
                for (String str : listTemp) {
                    // Photos here are never the add tile and never show a delete icon.
                    listAll.add(new PhotoBean(str, false, false));
                }
                adapter.setNewData(listAll);
            }
        }
        resourceName.setText(item.getDocumentName());
        download.setVisibility(View.GONE);
        download.setText("");

        RelativeLayout rlStatus = helper.itemView.findViewById(R.id.rlStatus);
        RelativeLayout rlAudit = helper.itemView.findViewById(R.id.rlAudit);
        RecyclerView rvLog = helper.itemView.findViewById(R.id.logRecyclerView);
        if (item.getStatus() != null && item.getStatus().size() > 0) {
            for (int i = 0; i < item.getStatus().size(); i++) {
                // Platform-review entries (type "3") with no operator name take the document-level
                // operator name, written into the status bean itself. LogAdapter then labels them
                // with a name.
                if (item.getStatus().get(i).getOperatorUserType().equals("3") && TextUtils.isEmpty(item.getStatus().get(i).getOperatorUserName())){
                    item.getStatus().get(i).setOperatorUserName(item.getOperatorUserName());
                }
            }

            LogAdapter adapterLog = new LogAdapter(R.layout.list_item_housefitment_audit_log, item.getStatus());
            rvLog.setLayoutManager(new LinearLayoutManager(mContext));
            rvLog.setAdapter(adapterLog);
        } else {
            rvLog.setAdapter(null);
        }

        // These visibilities are set on every bind, whether or not any log entries were attached.
        rlAudit.setVisibility(View.GONE);
        rvLog.setVisibility(View.VISIBLE);
        rlStatus.setVisibility(View.VISIBLE);
    }
}
