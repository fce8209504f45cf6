/*
 * Handles the share-data response for OrderDetailsActivity. When the payload is present and the
 * activity already holds an order bean, it opens a share choice dialog that leads to either a
 * mini-program share or a poster dialog. Without a bean, it reloads the order through initData.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity

import com.bradedex.housekeeper.jyqf.bean.ShareRecordBean
import com.bradedex.housekeeper.jyqf.dialog.ShareOrderResultDialog
import com.bradedex.housekeeper.jyqf.dialog.ShareProductDialog
import com.bradedex.housekeeper.newhttp.BaseResponse
import com.bradedex.housekeeper.utils.lee

class GetShareDataCallback(private val activity: OrderDetailsActivity) : (BaseResponse<ShareRecordBean>) -> Unit {
    override fun invoke(response: BaseResponse<ShareRecordBean>) {
        lee("获取成功 " + response.data)
        // Inside apply, bean, mContext, initData and showShareHaibaoDialog resolve against the
        // activity, so bean is read when the response arrives.
        activity.apply {


            // A null payload ends the callback silently; nothing is shown or reloaded.
            if (response.data != null) {

                if (bean != null) {
                    val shareWxDialog = ShareOrderResultDialog(this as Activity, mContext, "")
                    shareWxDialog.setListener(object : ShareOrderResultDialog.WxDialogShareClickListener {
                        override fun result(type: Int, path: String) {
                            shareWxDialog.dismiss()
                            // Type 1 shares the payload's account id and path with the goods name
                            // and image; any other type shows a poster built from theMapSAddress.
                            if (type == 1) {
                                ShareProductDialog.sharePayMini(this@apply as Activity, response.data?.originalAccountId, response.data?.path, bean!!.orderGoodsDeliveryInfo.goodsName, bean!!.orderGoodsDeliveryInfo.goodsUrl)
                            } else {
                                showShareHaibaoDialog(response.data!!.theMapSAddress)

                            }
                        }
                    })
                    shareWxDialog.show()
                } else {
                    initData()
                }

            }
        }
    }

}
