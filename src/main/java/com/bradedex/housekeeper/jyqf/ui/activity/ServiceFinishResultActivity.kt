/*
 * Shows the QR code generated for a finished work order and offers two ways out. initView reads
 * workOrderId from the intent, and initData requests the code with that id and loads the returned
 * image into iv_code. Both buttons emit the Apollo event toAddValue and close the screen;
 * btn_commit first opens the order details for the same id.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import com.bumptech.glide.Glide
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.sub
import com.lorsalix.apollo.core.Apollo
import kotlinx.android.synthetic.main.activity_service_finish_result.*

class ServiceFinishResultActivity : MTFBaseActivity(){
    var workOrderId = ""

    override fun getLayoutViewId(): Int {
        return R.layout.activity_service_finish_result
    }

    override fun initView() {
        setTitle("服务完成提交结果")
        intent?.extras?.let {
            // Falls back to an empty id when the extra is absent, and that id is then sent to
            // generateqrcode as is.
            workOrderId = it.getString("workOrderId", "")
        }
    }

    override fun initData() {
        dataProvider.zhengqiApi
            .generateqrcode(workOrderId!!)
            .bindLife(provider)
            .sub({
                it.data?.let {
                    Glide.with(this).load(it.qrCode)
                        .into(iv_code)
                }
            })
    }

    override fun initOnclick() {
        btn_commit.setOnClickListener {
            Apollo.emit("toAddValue")
            // The details screen is started before finish(), while this activity can still launch
            // it.
            LvyueOrderDetailsActivity.go(this, workOrderId)
            finish()
        }
        btn_to_home.setOnClickListener {
            Apollo.emit("toAddValue")
            finish()
        }
    }

    companion object {
        fun go(mActivity: Activity,workOrderId:String ){
            val intent = Intent(
                mActivity,
                ServiceFinishResultActivity::class.java
            )

            intent.putExtra("workOrderId", workOrderId)

            mActivity.startActivity(intent)
        }
    }

}
