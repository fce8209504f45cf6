/*
 * Lists the operation history of a service order: each ConventionsDetailRecord becomes a row with
 * a label for its operation type, a date and a time taken from createTime, the operator and an
 * optional remark.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.ConventionsDetailRecord
import com.bradedex.housekeeper.utils.MyTimeUtils

class LvyueInfoAdapter : BaseQuickAdapter<ConventionsDetailRecord, BaseViewHolder>(R.layout.item_lyxx){
    override fun convert(helper: BaseViewHolder, item: ConventionsDetailRecord) {
        //操作类型(1:派单  2:抢单 3:转派
        //10:服务完成 11:修改服务完成内容 15:服务完成确认 19:取消服务)
        var typeName = when(item.operationType){
            1->"派单"
            2->"抢单"
            3->"转派"
            10->"服务完成"
            11->"修改服务完成内容"
            15->"服务完成确认"
            19->"取消服务"
            else -> ""
        }

        // createTime is parsed with the yyyy-MM-dd HH:mm:ss pattern and reformatted with two
        // different formats, one for the date view and one for the time view.
        helper.setText(R.id.tv_date,MyTimeUtils.getStringToDateTimerToString(item.createTime,"yyyy-MM-dd HH:mm:ss",MyTimeUtils.DATE_FORMAT_1))
        helper.setText(R.id.tv_time,MyTimeUtils.getStringToDateTimerToString(item.createTime,"yyyy-MM-dd HH:mm:ss",MyTimeUtils.DATE_FORMAT_3))
        helper.setText(R.id.tv_name,"操作人：${item.operationUname} ${item.operationUphone}")
        helper.setText(R.id.tv_desc,item.operationRemark)
        helper.setText(R.id.tv_status_name,typeName)

        val rvRemark = helper.getView<TextView>(R.id.tv_desc)
        // The remark view is hidden when there is no remark; both branches set visibility because
        // recycled rows keep their last state.
        if(item.operationRemark.isNullOrEmpty()){
            rvRemark.visibility = View.GONE
        }else{
            rvRemark.visibility = View.VISIBLE
        }

    }

}
