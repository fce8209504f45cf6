/*
 * Binds attachment list entries into rows that show a type icon, file name, creator and creation
 * time, with a circular progress control in each row. Each bind resets that control to status 0.
 * Clicks on the row or on the control go to the adapter's shared item listener, which receives the
 * clicked view, the position and the item, so it can tell the two sources apart. A private
 * download helper builds an absolute URL, saves into the public Downloads directory and drives the
 * same progress control; the pause and resume helpers only switch its status between 1 and 2.
 */
package com.bradedex.cjcy.adapter;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bradedex.cjcy.api.NetUrlUtils;
import com.bradedex.cjcy.base.AFinalRecyclerViewAdapter;
import com.bradedex.cjcy.base.BaseRecyclerViewHolder;
import com.bradedex.cjcy.bean.AccessoryBean;
import com.bradedex.cjcy.utils.DownloadUtil;
import com.bradedex.cjcy.widget.CircleProgressBar;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;

import java.io.File;

public class AccessoryAdapter extends AFinalRecyclerViewAdapter<AccessoryBean.DataBean.PageBeanBean.ListBean, AccessoryAdapter.ViewHolder> {

    public AccessoryAdapter(Context activity) {
        super(activity);
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(this.m_Inflater.inflate(R.layout.item_accessory, viewGroup, false));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        ((ViewHolder) holder).setData(position, getItem(position));
    }

    /**
     * Holds the views of one item_accessory row, looked up once when the holder is created so that
     * binding only has to set their content.
     */
    public class ViewHolder extends BaseRecyclerViewHolder {
        TextView tvName, tvFileName, tvTime;
        CircleProgressBar circleProgressBar;
        ImageView fileImg;

        public ViewHolder(View itemView) {
            super(itemView);
            fileImg = itemView.findViewById(R.id.iv_file_img);
            tvFileName = itemView.findViewById(R.id.tv_file_name);
            tvName = itemView.findViewById(R.id.tv_name);
            tvTime = itemView.findViewById(R.id.tv_file_time);
            circleProgressBar = itemView.findViewById(R.id.circleProgressBar);

        }

        public void setData(final int position, final AccessoryBean.DataBean.PageBeanBean.ListBean item) {
            // The icon is chosen by exact, case-sensitive match on the appendix type: png, doc or
            // docx, xls or xlsx, and exe each have one, and any other value shows the layout's doc
            // icon.
            if ("png".equals(item.getAppendixType())) {
                fileImg.setImageResource(R.mipmap.png);
            } else if ("doc".equals(item.getAppendixType()) || "docx".equals(item.getAppendixType())) {
                fileImg.setImageResource(R.mipmap.doc);
            } else if ("xls".equals(item.getAppendixType()) || "xlsx".equals(item.getAppendixType())) {
                fileImg.setImageResource(R.mipmap.xls);
            } else if ("exe".equals(item.getAppendixType())) {
                fileImg.setImageResource(R.mipmap.exe);
            } else {
                fileImg.setImageResource(R.mipmap.doc);
            }
            // Concatenating with an empty string turns a null name, creator or time into the text
            // "null" instead of throwing.
            tvFileName.setText("" + item.getAppendixName());
            tvName.setText("" + item.getCreateUserName());
            tvTime.setText("" + item.getCreateTime());
            //没有文件下载过--初始化状态
            circleProgressBar.setStatue(0);
            // position and item are captured when this holder is bound, so a click reports the
            // values from the holder's latest bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
            // The progress control reports its own clicks to the same listener, passing itself as
            // the view so the receiver can separate them from whole-row clicks.
            circleProgressBar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, position, item);
                    }
                }
            });
        }

    }

    //准备下载
    private void onFilewaiting(final CircleProgressBar progressBar, final AccessoryBean.DataBean.PageBeanBean.ListBean item) {
        progressBar.setProgress(0);
        progressBar.setStatue(2);
        // A URL that contains "http" nowhere in it is treated as relative and prefixed with
        // NetUrlUtils.BASE_URL, for example "/files/a.doc" becomes BASE_URL + "/files/a.doc".
        String url = item.getAppendixUrl();
        if (!url.contains("http")) {
            url = NetUrlUtils.BASE_URL + url;
        }
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
        DownloadUtil.get().download(url, path, "HouseKeeper", new DownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                // Success and failure only show a toast; neither callback changes the progress
                // control's value or status.
                ToastUtil.toast(m_Activity, "下载成功");
            }

            @Override
            public void onDownloading(int progress) {
                // Each progress update sets status 2 again, so the control stays in the state
                // onFileLoading also uses while callbacks keep arriving.
                progressBar.setProgress(progress);
                progressBar.setStatue(2);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                ToastUtil.toast(m_Activity, "下载失败");
            }
        });
    }

    //暂停
    private void onFilePause(CircleProgressBar progressBar) {
        progressBar.setStatue(1);
    }


    //继续下载
    private void onFileLoading(CircleProgressBar progressBar) {
        progressBar.setStatue(2);
    }

    private void onFileFinish(CircleProgressBar progressBar) {

    }

}
