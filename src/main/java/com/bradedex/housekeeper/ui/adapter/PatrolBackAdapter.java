/*
 * ListView adapter for a patrol backlog that mixes four item types in one List<Object>, all shown
 * in the same two-text row. getView recycles rows through a tag-held ViewHolder and passes each
 * item to fullData, which picks the texts and the click action by runtime type. Waiting and
 * already-done items open detail screens directly. The two fill-in types go through
 * checkPermission, which needs setPresenter called first and a PatrolBacklogActivity as the host.
 */
package com.bradedex.housekeeper.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.bean.FillInBean;
import com.bradedex.housekeeper.bean.WaitAgencyBean;
import com.bradedex.housekeeper.presenter.PatrolBacklogPresenter;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyDoneBean;
import com.bradedex.housekeeper.saas.patrol.bean.AlreadyFillInBean;
import com.bradedex.housekeeper.saas.patrol.ui.activity.AlreadyDoneAuDetailActivity;
import com.bradedex.housekeeper.saas.patrol.ui.activity.WaitCheckDetailActivity;
import com.bradedex.housekeeper.ui.activity.messageBacklog.PatrolBacklogActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.jinke.com.library.Config.AppKeyConfig;

public class PatrolBackAdapter extends BaseAdapter {

    /**
     * Starts empty so getCount works before setListData is called. A list passed later replaces
     * this reference and must not be null.
     */
    private List<Object> listData=new ArrayList<>();
    private Activity context;
    private PatrolBacklogPresenter presenter;
    /**
     * Sent with every permission request as the roleIds value.
     */
    private String roleId;

    public PatrolBackAdapter(Activity context,String roleId) {
        this.context = context;
        this.roleId=roleId;
    }

    public void setPresenter(PatrolBacklogPresenter presenter) {
        this.presenter = presenter;
    }

    public void setListData(List<Object> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they change whenever the list does.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;
        // The first use of a row inflates the layout and stores its two TextViews in the tag.
        // Recycled rows read them back from the tag instead of searching again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_patrol_backlog, parent, false);
            viewHolder.tv_planNames = view.findViewById(R.id.tv_planNames);
            viewHolder.tv_time = view.findViewById(R.id.tv_time);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        fullData(viewHolder, listData.get(position), view);
        return view;
    }

    class ViewHolder {
        private TextView tv_time, tv_planNames;
    }

    /**
     * For each of the four known types, a new click listener is set on every bind, so a recycled
     * row acts on its current item rather than the one it showed before.
     */
    private void fullData(ViewHolder viewHolder, final Object object, View view) {
        viewHolder.tv_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,0,0);
        if (object instanceof WaitAgencyBean.itemData) {
            final WaitAgencyBean.itemData bean = (WaitAgencyBean.itemData) object;
            viewHolder.tv_time.setText(bean.getTime());
            viewHolder.tv_planNames.setText(bean.getPlanNames());
            // Puts the out-of-time icon at the end of the time text when getTimeOut is non-empty.
            // Passing 0 clears any icon left from an earlier item.
            viewHolder.tv_time.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0,TextUtils.isEmpty(bean.getTimeOut())?0:R.mipmap.icon_out_time,0);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WaitCheckDetailActivity.class);
                    intent.putExtra("WaitAgency", bean);
                    // Started for a result with request code 257, so the outcome comes back to the
                    // host Activity's onActivityResult.
                    context.startActivityForResult(intent, 257);
                }
            });

        } else if (object instanceof FillInBean.itemData) {
            final FillInBean.itemData bean = (FillInBean.itemData) object;
            viewHolder.tv_time.setText(bean.getTaskEndTime());
            viewHolder.tv_planNames.setText(bean.getName());
            /*qufenguanliyuan*/
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermission(bean);
                }
            });
        }else if(object instanceof AlreadyDoneBean.ItemData){
            final AlreadyDoneBean.ItemData bean= (AlreadyDoneBean.ItemData) object;
            viewHolder.tv_time.setText(bean.getTime());
            viewHolder.tv_planNames.setText(bean.getPlanNames());
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, AlreadyDoneAuDetailActivity.class);
                    intent.putExtra("AlreadyDoneAu", bean);
                    // Started plainly with no result expected, unlike the waiting-item detail
                    // screen.
                    context.startActivity(intent);
                }
            });
        }else if(object instanceof AlreadyFillInBean.ItemData){
            final AlreadyFillInBean.ItemData bean=(AlreadyFillInBean.ItemData)object;
            viewHolder.tv_time.setText(bean.getTime());
            viewHolder.tv_planNames.setText(bean.getPlanNames());
            /*qufenguanliyuan*/
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkPermission(bean);
                }
            });
        }
    }

    /**
     * Shows the host's loading state, then builds the request: the patrol token from AppKeyConfig,
     * the task and project ids of whichever fill-in bean was clicked, the adapter's roleId, and a
     * fixed thirdParty value of "0". The map and the clicked bean both go to the presenter's
     * verificationJurisdiction.
     */
    private void checkPermission(Object object){
        ((PatrolBacklogActivity)context).showLoading();
        Map<String,String> map=new HashMap<>();
        map.put("token", AppKeyConfig.getPatrolKey(context));
        if(object instanceof FillInBean.itemData){
            FillInBean.itemData bean= (FillInBean.itemData) object;
            map.put("taskId",bean.getId());
            map.put("projectId",bean.getProjectId());
        }else if(object instanceof AlreadyFillInBean.ItemData){
            AlreadyFillInBean.ItemData bean= (AlreadyFillInBean.ItemData) object;
            map.put("taskId",bean.getId());
            map.put("projectId",bean.getProjectId());
        }
        map.put("roleIds",roleId);
        map.put("thirdParty","0");
        presenter.verificationJurisdiction(map,object);
    }
}
