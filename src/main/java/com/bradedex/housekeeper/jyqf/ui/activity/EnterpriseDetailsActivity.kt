/*
 * Shows an owner's name and phone, taken from the intent extras, above a swipeable list of people
 * fetched for that owner. initView reads the extras and wires the SwipeRecyclerView. onResume
 * calls getData each time the screen returns to the foreground, so the list reloads after the add
 * screen closes. Swiping a row right reveals a delete item; confirming it calls deleteManager and
 * then getData to refresh.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.ViewGroup
import android.widget.TextView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.PersonListAdapter
import com.bradedex.housekeeper.jyqf.bean.EmployeesListData
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import com.lxj.xpopup.XPopup
import com.yanzhenjie.recyclerview.OnItemMenuClickListener
import com.yanzhenjie.recyclerview.SwipeMenuCreator
import com.yanzhenjie.recyclerview.SwipeMenuItem
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import org.json.JSONArray
import org.json.JSONObject

/**
 * 企业详情
 */
class EnterpriseDetailsActivity : MTFBaseActivity() {
    /**
     * Filled from the "ownerId" extra in initView and empty if absent; getData and the add button
     * both send it.
     */
    var ownerId = ""
    var ownerName = ""
    var ownerPhone = ""

    var mAdapter: PersonListAdapter = PersonListAdapter()
    /**
     * One list reused across loads: getData clears and refills it, then hands it to the adapter.
     */
    var mList: ArrayList<EmployeesListData> = arrayListOf()

    /**
     * RecyclerView 创建菜单；
     */
    private val mSwipeMenuCreator: SwipeMenuCreator =
        SwipeMenuCreator { _, swipeRightMenu, viewType ->
            val deleteItem = SwipeMenuItem(this).apply {
                // Menu width comes from a dimension resource, and MATCH_PARENT height makes the
                // item as tall as the row.
                width = resources.getDimension(R.dimen.dp_97).toInt()
                height = ViewGroup.LayoutParams.MATCH_PARENT
                setBackgroundColor(
                    ContextCompat.getColor(this@EnterpriseDetailsActivity, R.color.c_d71438))
                setImage(R.mipmap.ic_delete_48)
            }
            // Every row gets the same single delete item; viewType is not consulted.
            swipeRightMenu.addMenuItem(deleteItem)
        }

    /**
     * RecyclerView 菜单点击监听；
     */
    private val mOnItemMenuClickListener: OnItemMenuClickListener =
        OnItemMenuClickListener { bridge, adapterPosition ->
            findViewById<SwipeRecyclerView>(R.id.recyclerView)?.let {
                // Closes the open swipe menu before the dialog appears, so the row does not stay
                // slid open.
                it.smoothCloseMenu()
            }
            // adapterPosition indexes mAdapter.data directly; the dialog is shown only when the
            // list holds at least one item.
            if (mAdapter.data != null && mAdapter.data.size > 0) {
                XPopup.Builder(this)
                    .asConfirm("删除确认", "确定要删除该管理员？", "取消", "确定",
                        {
                            JSONObject().apply {
                                // idList is a one-element array holding the id of the swiped row.
                                put("idList", JSONArray().put(mAdapter.data[adapterPosition].id))
                                put("leaveStatus", 1)
                                put("operatorId", CommonlyUtils.getUserInfo(this@EnterpriseDetailsActivity).userId)
                                put("operatorName", CommonlyUtils.getUserInfo(this@EnterpriseDetailsActivity).name)
                                put("operatorPhone", CommonlyUtils.getUserInfo(this@EnterpriseDetailsActivity).mobile)
                            }.also { params ->
                                dataProvider.zhengqi2Api.deleteManager(params.build())
                                    .bindLife(provider)
                                    .sub({
                                        lee("获取成功")
                                        // Reloads after a successful delete so the removed row
                                        // drops out of the list.
                                        getData()
                                    })
                            }
                        }, null, false)
                    .bindLayout(R.layout.dialog_cancle_order)
                    .show()
            }
        }

    override fun getLayoutViewId(): Int = R.layout.activity_enterprise_details

    override fun initData() {}

    override fun initView() {
        setTitle("企业详情")
        // With no extras the three fields keep their empty defaults.
        intent?.extras?.let {
            ownerId = it.getString("ownerId", "")
            ownerName = it.getString("ownerName", "")
            ownerPhone = it.getString("ownerPhone", "")
        }
        //添加数据
        findViewById<TextView>(R.id.tvName).text = ownerName
        // An empty phone is shown as a masked placeholder instead of a blank field.
        if (ownerPhone.isEmpty()) {
            findViewById<TextView>(R.id.tvPhone).text = "***********"
        } else {
            findViewById<TextView>(R.id.tvPhone).text = ownerPhone
        }

        mAdapter.setEmptyId(this)
        mAdapter.setOnItemClickListener { _, _, _ ->

        }
        findViewById<SwipeRecyclerView>(R.id.recyclerView)?.let {
            // Whole-row swiping is off; rows still open through the menu creator below.
            it.setItemViewSwipeEnabled(false)
            it.setSwipeMenuCreator(mSwipeMenuCreator)
            it.setOnItemMenuClickListener(mOnItemMenuClickListener)
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(this)
        }
    }

    fun getData() {
        JSONObject().apply {
            put("ownerId", ownerId)
        }.also {
            dataProvider.zhengqi2Api.employeesList(it.build())
                .bindLife(provider)
                .sub({
                    lee("获取成功")

                    // Clearing first keeps a reload from duplicating rows; a response with null
                    // data leaves the list empty.
                    mList.clear()
                    it.data?.data?.let { it1 -> mList.addAll(it1) }
                    mAdapter.setNewData(mList)
                })
        }
    }

    override fun initOnclick() {
        findViewById<ShapeTextButton>(R.id.btnAdd).setOnClickListener {
            // The fourth argument is passed as null.
            EnterpriseAddManagerActivity.go(this, ownerId, ownerName, null)
        }
    }

    override fun onResume() {
        // initData is empty, so this call also performs the first load, and it runs again on every
        // later resume.
        getData()
        super.onResume()
    }

    companion object {
        /**
         * The extra keys here must match the ones initView reads, or the fields stay empty.
         */
        fun go(mActivity: Activity, ownerId: String, ownerName: String, ownerPhone: String) =
            mActivity.startActivity(Intent(mActivity, EnterpriseDetailsActivity::class.java).apply {
                this.putExtra("ownerId", ownerId)
                this.putExtra("ownerName", ownerName)
                this.putExtra("ownerPhone", ownerPhone)
            })
    }
}
