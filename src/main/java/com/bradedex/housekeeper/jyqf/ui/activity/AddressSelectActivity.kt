/*
 * Lets the user pick one saved address and returns it to the screen that opened this one, with a
 * search box to filter the list. Each search input stores its text in keyValue and calls initData.
 * initData sends that keyword with the user id and replaces the adapter data on success or clears
 * it on failure. Tapping a row puts the chosen bean in the result intent and finishes the screen.
 * The "updateAddressSuccess" event clears the keyword and reloads the list.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.SelectAddressAdapter
import com.bradedex.housekeeper.jyqf.bean.AddressBean
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.annotations.Receive
import java.io.Serializable
import kotlinx.android.synthetic.main.activity_address_select.*
import www.bradedex.com.library.utils.CommonlyUtils

/**
 * 选择地址
 */
class AddressSelectActivity : MTFBaseActivity() {

    companion object {
        fun go(mActivity: Activity) {
            val intent = Intent(mActivity, AddressSelectActivity::class.java)
            mActivity.startActivity(intent)
        }

        /**
         * The caller gets 111 back as requestCode in onActivityResult; go() starts the screen
         * without expecting any result.
         */
        fun goForResult(mActivity: Activity) {
            val intent = Intent(mActivity, AddressSelectActivity::class.java)
            mActivity.startActivityForResult(intent, 111)

        }
    }

    override fun getLayoutViewId(): Int = R.layout.activity_address_select

    var mAdapter: SelectAddressAdapter = SelectAddressAdapter()

    var mList: ArrayList<AddressBean> = ArrayList()

    /**
     * Shared by both search callbacks and initData; it starts empty, so the first load is
     * unfiltered.
     */
    var keyValue: String = ""

    override fun initView() {

        setTitle("选择地址")

        showBackwardView(true)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            lee("点击了一项")
            val intent = Intent()
            // The cast lets putExtra take the bean; it throws at runtime if AddressBean is not
            // Serializable.
            intent.putExtra("select_address", mAdapter.data[position] as Serializable)
            // Callers must compare resultCode with 222, not RESULT_OK, and read the
            // "select_address" extra.
            setResult(222, intent)
            finish()

        }

        mAdapter.setOnItemChildClickListener { adapter, view, position ->

            when (view.id) {
                R.id.iv_edit -> AddressUpdateActivity.go(
                    this@AddressSelectActivity,
                    mAdapter.data[position].id,
                    mAdapter.data[position]
                )
            }
        }

        recycle_view.layoutManager = LinearLayoutManager(this)
        recycle_view.adapter = mAdapter

        search_view.setEditHintText("搜索姓名/手机号")
        // The button and the search-value callback behave the same way: store the text, then
        // reload.
        search_view.setButtonClick {
            keyValue = it
            initData()
        }
        search_view.setValueSearch {
            keyValue = it
            initData()
        }
    }

    override fun initData() {


        dataProvider.zhengqiApi.getAddressList(keyValue, CommonlyUtils.getUserInfo(mActivity).userId)
            .bindLife(provider)
            .sub(
                {
                    lee("获取成功")
                    it.data?.let {

                        mList = it
                        mAdapter.setNewData(mList)

                    }

                },
                {
                    // On failure the list is emptied, unlike a success with null data, which keeps
                    // the old rows.
                    val chatList = mutableListOf<AddressBean>()
                    mAdapter.setNewData(chatList)

                })


    }

    override fun initOnclick() {

        btn_add_address.setOnClickListener {
            AddressUpdateActivity.go(this@AddressSelectActivity)

        }

    }

    @Receive("updateAddressSuccess")
    fun updateAddressSuccess() {
        // The keyword is reset so that an edited address is not hidden by an earlier filter.
        keyValue = ""
        initData()

    }
}
