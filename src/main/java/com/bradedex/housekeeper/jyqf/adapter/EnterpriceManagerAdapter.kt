/*
 * Renders a grouped contact list: each EnterpriceList row shows its initial and refills a
 * LinearLayout with one inflated sub-view per VoList entry. Each sub-view shows the owner name, a
 * short form of it made of its last two characters and a masked phone. Taps on a sub-view go to
 * the optional myOnclick callback with that entry.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.bean.EnterpriceList
import com.bradedex.housekeeper.jyqf.bean.VoList

class EnterpriceManagerAdapter : BaseQuickAdapter<EnterpriceList, BaseViewHolder>(R.layout.item_enterprice_manager){
    /**
     * Set by the host screen; while it is null, taps on entries do nothing.
     */
    var myOnclick : MyOnclick? = null
    override fun convert(helper: BaseViewHolder, item: EnterpriceList) {


        helper.setText(R.id.tvIndex, "${item.initial}")

        var list = item.voList
        showLayoutList(list, helper.getView(R.id.llList))

    }

    fun showLayoutList(list: List<VoList>?, layout: LinearLayout) {

        var inflater = LayoutInflater.from(mContext)
        // Rows are recycled, so old children are cleared before inflating; without this, entries
        // from an earlier group would stay. A null list leaves the layout empty.
        layout.removeAllViews()
        list?.forEach {info->
            var linearLayout = inflater.inflate(R.layout.item_enterprise_manager_2, null)
            val tvName = linearLayout.findViewById<TextView>(R.id.tvName)
            val tvName1 = linearLayout.findViewById<TextView>(R.id.tvName1)

            val tvPhone = linearLayout.findViewById<TextView>(R.id.tvPhone)
            val clRoot = linearLayout.findViewById<LinearLayout>(R.id.clRoot)


            tvName.text = "${info.ownerName}"
            tvName1.text = "${getName(info.ownerName ?: "")}"

            // 11位手机号中间四位打码
            var phone = "***********"
            if(!info.linkmanPhone.isNullOrEmpty()){
                // Only 11-digit numbers are masked, e.g. 12345678901 becomes 123****8901. Other
                // non-empty numbers show unchanged, and a missing number shows eleven asterisks.
                phone =  if(info.linkmanPhone!!.length == 11){
                    info.linkmanPhone!!.substring(0, 3) + "****" + info.linkmanPhone!!.substring(7, info.linkmanPhone!!.length)
                }else{
                    info.linkmanPhone!!
                }
            }
            tvPhone.text = "$phone"

            clRoot.setOnClickListener {
                myOnclick?.onclick(info)
            }
            layout.addView(linearLayout)
        }



    }

    /**
     * Keeps the last two characters, e.g. for a three-character name, characters two and three.
     * Names of up to two characters, including empty ones, come back unchanged.
     */
    fun getName(name:String):String{
        if(name.isEmpty()){
            return ""
        }
        if(name.length > 2){
            return name.substring(name.length - 2, name.length)
        }
        return name
    }

    private fun positionOf(data: EnterpriceList?): Int {
        return if (data != null  && mData != null && !mData.isEmpty()) {
            mData.indexOf(data)
        } else -1
    }

    interface MyOnclick {
        fun onclick(item: VoList)
    }

}
