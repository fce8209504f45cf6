/*
 * Shows a paged list of message notifications for the current user and projects, fetched through
 * zhengqiApi.messageList twenty at a time. The refresh and load-more listeners change pageNum, and
 * initData reads it to decide whether a response replaces the adapter data (page 1) or is appended
 * to it. Tapping a row posts isRead=1 for that message to messageRed, then gotoNext marks the row
 * read locally and opens a details screen chosen by messageType.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.MessageListAdapter
import com.bradedex.housekeeper.jyqf.bean.MessageList
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.jyqf.utils.sizeNull
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import kotlinx.android.synthetic.main.activity_message_list.*
import org.json.JSONObject

class MessageListActivity : MTFBaseActivity() {

    /**
     * One adapter for the activity's life; pages are appended into it, so click positions index
     * its current data.
     */
    private var mAdapter = MessageListAdapter()
    override fun getLayoutViewId(): Int {
        return R.layout.activity_message_list
    }

    override fun initView() {
        setTitle("消息通知")
        mAdapter.setEmptyId(this)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            lee("点击了--> ${adapter.data[position]}")
            val item = mAdapter.data[position] as MessageList
            val build = JSONObject()
            build.put("id", item.id)
            build.put("isRead", 1)
            val userInfo = CommonlyUtils.getUserInfo(this)
            build.put("modifiedUser", userInfo.userId)
            // gotoNext runs in both the success and the error callback, so the details screen
            // opens even when the server fails to save the read flag.
            dataProvider.zhengqiApi.messageRed(build(build)).bindLife(provider).sub({
                gotoNext(item, position)
            }, {
                gotoNext(item, position)
            })
        }
        findViewById<RecyclerView>(R.id.recycle_view)?.apply {
            layoutManager = LinearLayoutManager(this@MessageListActivity)
            adapter = mAdapter
        }
    }

    //标记已读并按消息类型打开对应详情页
    fun gotoNext(item: MessageList, position: Int) {
        // Sets the read flag locally instead of reloading the page, and notifyDataSetChanged
        // redraws the rows so the change shows.
        item.isRead = 1
        mAdapter.notifyDataSetChanged()
        // Only types 129 to 135 open a screen, and any other type leaves the user on the list with
        // the row marked read. Types 130, 132 and 133 share one details screen, and 134 and 135
        // share another.
        when (item.messageType) {
            129 -> {
                OrderDetailsActivity.go(this, item.objectId)
            }
            130 -> {
                LvyueOrderDetailsActivity.go(this, item.objectId)
            }
            131 -> {
                DepositDetailsActivity.go(this, item.objectId)
            }
            132 -> {
                LvyueOrderDetailsActivity.go(this, item.objectId)
            }
            133 -> {
                LvyueOrderDetailsActivity.go(this, item.objectId)
            }
            134 -> {
                ReservationOrderDetailsActivity.go(this, item.objectId)
            }
            135 -> {
                ReservationOrderDetailsActivity.go(this, item.objectId)
            }
        }

    }

    /**
     * The page being requested; it starts at 1 and only the refresh and load-more listeners change
     * it before they call initData.
     */
    var pageNum = 1

    override fun initData() {
        val build = JSONObject()
        build.put("pageNum", pageNum)
        build.put("pageSize", 20)
        build.put("projectId", CommonlyUtils.getProjectIds(this))
        val userInfo = CommonlyUtils.getUserInfo(this)
        build.put("targetUserId", userInfo.userId)
        dataProvider.zhengqiApi.messageList(build(build)).bindLife(provider).sub({
            lee("获取成功")
            smartRefreshLayout.finishRefresh(true)
            smartRefreshLayout.setNoMoreData(false)
            // A null or empty page ends loading with the no-more-data footer, and on page 1 the
            // list is cleared, so a refresh that returns nothing shows an empty list.
            if (it?.data?.data == null || (it !== null && it?.data?.data?.size == 0)) {
                //隐藏尾布局并显示暂无更多数据
                smartRefreshLayout.finishLoadMore(100, true, true)

                if (pageNum == 1) {
                    val newD = arrayListOf<MessageList>()
                    mAdapter.setNewData(newD)
                } else {
                    smartRefreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {

                // A non-empty page finishes loading without the no-more-data flag, so load-more
                // stays enabled.
                smartRefreshLayout.finishLoadMore(100, true, false)

                val newD = it?.data?.data ?: return@sub
                val list = newD as ArrayList<MessageList>
                val adapter = mAdapter
                if (newD.sizeNull() > 0) {
                    // Page 1 replaces the rows and later pages append, so after two full pages the
                    // adapter holds 40 rows.
                    if (pageNum == 1) {
                        adapter.setNewData(newD)
                    } else {
                        adapter.addData(list)
                    }
                } else {
                    if (pageNum == 1) {
                        adapter.setNewData(newD)
                    }
                }
            }
        }, {
            // On failure both indicators stop, and only page 1 clears the list, so a failed
            // load-more keeps the rows already shown.
            smartRefreshLayout.finishRefresh()
            smartRefreshLayout.finishLoadMore()
            if (pageNum == 1) {
                val newD = arrayListOf<MessageList>()
                mAdapter.setNewData(newD)
            } else {
                pageNum--
            }
        })
    }

    override fun initOnclick() {
        smartRefreshLayout?.apply {
            this.setOnLoadMoreListener {
                // The counter rises before the request so that initData asks for the next page,
                // while refresh resets it to 1 so the response replaces all rows.
                pageNum++
                initData()
            }
            this.setOnRefreshListener {
                pageNum = 1
                initData()
            }
        }
    }

    companion object {
        /**
         * Starts the list screen from the given activity with no extras.
         */
        fun go(mActivity: Activity) {
            val intent = Intent(mActivity, MessageListActivity::class.java)
            mActivity.startActivity(intent)
        }
    }
}
