/*
 * Shows the signed-in user's saved addresses in a list where each one can be edited or deleted,
 * and new ones can be added. initView sets up the row click handlers and the RecyclerView.
 * initData asks the API for the whole list, with an empty keyword and the user's id, and replaces
 * the adapter's data. A confirmed delete and the "updateAddressSuccess" event both call initData
 * again, so the list is always refreshed from the server rather than changed in place.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.AddressManagerAdapter
import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.annotations.Receive
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener
import kotlinx.android.synthetic.main.activity_address_manager.*
import www.bradedex.com.library.utils.CommonlyUtils

/**
 * 地址管理
 */
class AddressManagerActivity : MTFBaseActivity() {

    companion object {
        fun go(mActivity: Activity) {
            val intent = Intent(mActivity, AddressManagerActivity::class.java)
            mActivity.startActivity(intent)
        }
    }

    override fun getLayoutViewId(): Int = R.layout.activity_address_manager

    /**
     * The click handlers index into mAdapter.data, not mList, so a position always refers to the
     * row currently displayed.
     */
    var mAdapter: AddressManagerAdapter = AddressManagerAdapter()

    var mList: ArrayList<AddressBean> = ArrayList()

    override fun initView() {

        setTitle("管理地址")

        showBackwardView(true)

        // A row tap opens the update screen with the same arguments as the edit icon: the address
        // id and the bean itself.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            lee("点击了一项")
            AddressUpdateActivity.go(
                this@AddressManagerActivity,
                mAdapter.data[position].id,
                mAdapter.data[position]
            )
        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {

                R.id.iv_edit -> AddressUpdateActivity.go(
                    this@AddressManagerActivity,
                    mAdapter.data[position].id,
                    mAdapter.data[position]
                )

                // The cancel listener is null, so choosing cancel only closes the dialog and
                // nothing is sent.
                R.id.tv_delete -> XPopup.Builder(this@AddressManagerActivity)
                    .asConfirm("提示", "确认要删除当前地址吗？",
                        "取消", "确认",
                        object : OnConfirmListener {
                            override fun onConfirm() {

                                // position is read when the user confirms, not when the icon was
                                // tapped, so it indexes whatever data the adapter holds at that
                                // moment.
                                dataProvider.zhengqiApi
                                    .delAddressById(mAdapter.data[position].id)
                                    .bindLife(provider)
                                    .sub({
                                        // The list is reloaded instead of removing the row
                                        // locally, so what is shown after a delete always comes
                                        // from the server.
                                        initData()
                                    })

                            }

                        }, null, false)
                    .bindLayout(R.layout.dialog_cancle_order)
                    .show()

            }
        }

        recycle_view.layoutManager = LinearLayoutManager(this)

        recycle_view.adapter = mAdapter


    }

    override fun initData() {


        // The first argument is the search keyword; it is always empty here, so the unfiltered
        // list is requested.
        dataProvider.zhengqiApi.getAddressList("", CommonlyUtils.getUserInfo(mActivity).userId)
            .bindLife(provider)
            .sub({
                lee("获取成功")
                // A null data field leaves the previous rows on screen, and no failure callback is
                // given, so a failed request also keeps them.
                it.data?.let {

                    mList = it
                    mAdapter.setNewData(mList)

                }

            })
    }

    override fun initOnclick() {

        btn_add_address.setOnClickListener {
            AddressUpdateActivity.go(this@AddressManagerActivity)

        }

    }

    /**
     * This is an event-bus receiver; any sender posting this tag causes the list to reload.
     */
    @Receive("updateAddressSuccess")
    fun updateAddressSuccess() {

        initData()

    }
}
