/*
 * Builds each row of a service order list: status label and colour, goods image and name, quantity
 * or a deposit-settlement label, and action buttons picked by order status, last operation type
 * and permissions. Every bind first hides all buttons and then reveals them case by case. Each
 * button is registered as a child click, so the host screen decides what a tap does from the row
 * position. The grab, dispatch and transfer buttons appear only when getAddValueQuanxian returns
 * true for their code.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.ImplementtheconventionsData
import com.bradedex.housekeeper.jyqf.utils.code_lvyue_paidan
import com.bradedex.housekeeper.jyqf.utils.code_lvyue_qiangdan
import com.bradedex.housekeeper.jyqf.utils.code_lvyue_zhuanpai
import com.bradedex.housekeeper.jyqf.utils.getAddValueQuanxian
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.utils.lee

class LvyueOrderListAdapter : BaseQuickAdapter<ImplementtheconventionsData, BaseViewHolder>(R.layout.item_lvyue_order_list){
    override fun convert(helper: BaseViewHolder, item: ImplementtheconventionsData) {

        val tvStatus = helper.getView<TextView>(R.id.tv_status)
        val tv_zhuyi = helper.getView<TextView>(R.id.tv_zhuyi)
        var statusName = ""
        // Status codes other than 1, 2, 3 and 5 leave the label empty and keep the text colour
        // left on the recycled view.
        when(item.status){
            1->{
                statusName = "待派单"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_7dbc5d))
            }
            2->{
                statusName = "服务中"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_7dbc5d))
            }
            3->{
                statusName = "已完成"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333))
            }
            5->{
                statusName = "已取消"
                tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.c_50333333))
            }
        }

        val btnQiangdan = helper.getView<ShapeTextButton>(R.id.btn_qiangdan)
        val btnzhuanpai = helper.getView<ShapeTextButton>(R.id.btn_zhuanpai)
        val btnPaidan = helper.getView<ShapeTextButton>(R.id.btn_paidan)
        val btnServiceFinish = helper.getView<ShapeTextButton>(R.id.btn_service_finish)
        val btnUpdateQuerenNeirong = helper.getView<ShapeTextButton>(R.id.btn_update_queren_neirong)
        val btnConfirmCode = helper.getView<ShapeTextButton>(R.id.btn_confirm_code)
        val btnQuerenma = helper.getView<ShapeTextButton>(R.id.btn_querenma)
        val btnPingjiaXiangqing = helper.getView<ShapeTextButton>(R.id.btnPingjiaXiangqing)

        // All buttons are hidden first because views are recycled. The branches below only ever
        // turn buttons on, so without this step a row could show buttons from an earlier order.
        btnQiangdan.visibility = View.GONE
        btnPaidan.visibility = View.GONE
        btnzhuanpai.visibility = View.GONE
        btnServiceFinish.visibility = View.GONE
        btnUpdateQuerenNeirong.visibility = View.GONE
        btnConfirmCode.visibility = View.GONE
        btnQuerenma.visibility = View.GONE
        btnPingjiaXiangqing.visibility = View.GONE



        if(item.remainingEmptyBucketReminder.isNullOrEmpty()){
            tv_zhuyi.visibility = View.GONE
        }else{
            tv_zhuyi.visibility = View.VISIBLE
            tv_zhuyi.text = "${item.remainingEmptyBucketReminder}"

        }

        // Type 2 orders show a fixed deposit-settlement label instead of a quantity; otherwise the
        // count and unit are joined, e.g. realUseCount 3 with unitName 桶 reads 3桶.
        var tv_user_name =   if(item.type == 2)
            "清算空桶押金" else
            "${item.realUseCount}${item.goodsInfo.unitName}"


        helper.setText(R.id.tv_user_name, "${item.userName}  ${item.userPhone}")
        helper.setText(R.id.tv_time, "${item.createTime}")
        helper.setText(R.id.tv_status, statusName)
        helper.setText(R.id.tv_goodsName, "${item.goodsInfo.goodsName}")
        helper.setText(R.id.tv_num, tv_user_name)

        // Every button is registered even while hidden; a GONE view receives no taps, so only the
        // buttons revealed below can fire.
        helper.addOnClickListener(R.id.btn_qiangdan)
        helper.addOnClickListener(R.id.btn_zhuanpai)
        helper.addOnClickListener(R.id.btn_querenma)
        helper.addOnClickListener(R.id.btn_update_queren_neirong)
        helper.addOnClickListener(R.id.btn_paidan)
        helper.addOnClickListener(R.id.btn_service_finish)
        helper.addOnClickListener(R.id.btn_confirm_code)
        helper.addOnClickListener(R.id.btnPingjiaXiangqing)

        //待派单
        if(item.status == 1){
            //抢单权限
            if(getAddValueQuanxian(mContext, code_lvyue_qiangdan))
                btnQiangdan.visibility = View.VISIBLE
            //派单权限
            if(getAddValueQuanxian(mContext, code_lvyue_paidan))
                btnPaidan.visibility = View.VISIBLE

        }
        // 订单状态(1:待派单，2:派单中(待服务) 3.已完成 5.已取消)
        else if(item.status ==2){
            lee("item.lastOperationType=" + item.lastOperationType)

            // While an order is in service, a last operation from 1 to 9 offers service finish,
            // plus transfer when permitted. A value of 10 or 11 offers editing the finish content
            // and the two confirmation-code buttons. Other values, such as 15, show no status
            // buttons.
            if ( item.lastOperationType >0 && item.lastOperationType <10 ){
                btnServiceFinish.visibility = View.VISIBLE
                //转派权限
                if(getAddValueQuanxian(mContext, code_lvyue_zhuanpai))
                    btnzhuanpai.visibility = View.VISIBLE
            }else if ( item.lastOperationType >=10 && item.lastOperationType <= 11 ){
                btnUpdateQuerenNeirong.visibility = View.VISIBLE
                btnConfirmCode.visibility = View.VISIBLE
                btnQuerenma.visibility = View.VISIBLE
            }
        }

        // The evaluation-details button does not depend on status. It appears for any order that
        // has an evaluation record with a positive id.
        if(item.evaluateRecord != null && item.evaluateRecord!!.id > 0){
            btnPingjiaXiangqing.visibility = View.VISIBLE
        }

        val item_iv_image = helper.getView<ImageView>(R.id.item_iv_image)
        Glide.with(mContext).load(item.goodsInfo.goodsImageUrl).into(item_iv_image)
    }
}
