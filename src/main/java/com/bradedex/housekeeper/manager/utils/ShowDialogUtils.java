/*
 * Builds two dialogs shown through DialogUtil. The first is a two-choice list whose tap reports
 * the chosen row to a VIPClick callback. The second is an activity banner whose image tap can open
 * an H5 page in ManagerH5Activity. Both close through the static DialogUtil.dismissDialog, which
 * takes no dialog argument.
 */
package com.bradedex.housekeeper.manager.utils;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housefitment.utils.DialogUtil;
import com.bradedex.housekeeper.manager.bean.PersonBean;
import com.bradedex.housekeeper.manager.bean.WorkActivitysBean;
import com.bradedex.housekeeper.manager.ui.ManagerH5Activity;

import www.bradedex.com.library.Config.UrlConfig;

public class ShowDialogUtils {


    /**
     * Receives a 1-based row number: 1 for the first option, 2 for the second.
     */
    public interface VIPClick {
        void onVIPClickListener(int position);
    }

    public static void showVIPMyClientSelectDialog(Context context, VIPClick click) {
        BaseQuickAdapter<PersonBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<PersonBean, BaseViewHolder>(R.layout.list_item_person) {
                    @Override
                    protected void convert(BaseViewHolder helper, PersonBean item) {
                        TextView title = (TextView) helper.itemView.findViewById(R.id.title);
                        title.setText(item.getProprietorName());
                        title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before the callback runs, so the
                                // callback is free to open another dialog.
                                DialogUtil.dismissDialog();
                                // indexOf gives 0 or 1 for the two rows, so the callback gets 1 or
                                // 2; an item not found in mData gives -1 and so 0.
                                int position = getItemPosition(item) + 1;
                                click.onVIPClickListener(position);
                            }
                        });
                    }

                    private int getItemPosition(PersonBean item) {
                        // Returns -1 for a null item or null or empty data instead of calling
                        // indexOf.
                        if (item != null && mData != null && !mData.isEmpty()) {
                            return mData.indexOf(item);
                        } else {
                            return -1;
                        }
                    }
                };

        // Two fixed rows that carry only a label in the proprietor-name field; their add order
        // sets the numbers the callback receives.
        PersonBean personBean = new PersonBean();
        PersonBean personBean2 = new PersonBean();

        personBean.setProprietorName("指派主要负责人");
        personBean2.setProprietorName("指派直接负责人");

        adapter.addData(personBean);
        adapter.addData(personBean2);
        // The RecyclerView is wired to the adapter before the view goes to
        // DialogUtil.customViewShowBottom, so the list is already filled when the dialog appears.
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_add_urge_action, null);
        RecyclerView recyclerView = v.findViewById(R.id.recycle);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(linearLayoutManager1);
        recyclerView.setAdapter(adapter);
        DialogUtil.customViewShowBottom(context, v);
    }


    public static void showWorkActivityDialog(Context context, final WorkActivitysBean workMessageBean) {
        // A null bean shows nothing.
        if (workMessageBean != null) {
            final View view = LayoutInflater.from(context).inflate(R.layout.dialog_layout_show_work, null);
            ImageView img = view.findViewById(R.id.img);
            ImageView close = view.findViewById(R.id.close);

            // Loads the activity picture, or the bg_round_white drawable when the picture string
            // is null or empty.
            Glide.with(context)
                    .load(TextUtils.isEmpty(workMessageBean.getActivityPic()) ?
                            context.getResources().getDrawable(R.drawable.bg_round_white)
                            : workMessageBean.getActivityPic()).into(img);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    DialogUtil.dismissDialog();

                }
            });

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Type 2 builds the page URL from the manager base URL, a fixed path and the
                    // materialId. Type 1 opens the bean's own detail content as the URL, but only
                    // when it is non-empty; otherwise the dialog stays open. Only these two types
                    // act.
                    if (2 == workMessageBean.getActivityDetailType()) {
                        DialogUtil.dismissDialog();
                        ManagerH5Activity.startActivity(context, UrlConfig.getManager() + "template/h5Activity.html" + "#/activitydetail?materialId=" + workMessageBean.getMaterialId());
                    } else if (1 == workMessageBean.getActivityDetailType()) {
                        if (!TextUtils.isEmpty(workMessageBean.getActivityDetailContent())) {
                            DialogUtil.dismissDialog();
                            ManagerH5Activity.startActivity(context, workMessageBean.getActivityDetailContent());
                        }
                    } else {
                        if (0 == workMessageBean.getActivityDetailType()) {

                        }

                    }
                }
            });

            DialogUtil.customViews(context, view, 0.8, false);
        }
    }

}
