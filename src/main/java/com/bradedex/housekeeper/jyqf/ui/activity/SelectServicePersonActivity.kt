/*
 * Lets the user pick a person from a searchable list and sends the choice back to the caller as an
 * Apollo event, then closes. `go` packs the launch options into Intent extras, and `initView`
 * reads them back, builds the list and wires up the search box. `initData` loads the list again
 * for the current keyword. Tapping a row opens a confirm dialog. Only confirming emits an event,
 * chosen by `type` and `from`, and finishes the screen.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.widget.Toast
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.SelectServicePersonAdapter
import com.bradedex.housekeeper.jyqf.bean.PersonInChargeList
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.jyqf.view.SearchView
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.Apollo
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnConfirmListener

class SelectServicePersonActivity : MTFBaseActivity() {

    /**
     * `type` picks the event family on confirm: 1 gives the detail event, 0 routes by `from`, and
     * any other value gives the plain event.
     */
    var type = 0
    var from = 0
    /**
     * This initial 1 survives only when the Intent has no extras; if extras exist but lack
     * "listType", the read below sets it to 0.
     */
    var listType = 1
    var workOrderId = ""
    var goodsId = ""
    var keyword = ""
    var showTitleContent = ""
    /**
     * The adapter's data holds the fetched rows, and click handling casts them to
     * `PersonInChargeList`.
     */
    internal var mAdapter = SelectServicePersonAdapter()
    private val mList = ArrayList<PersonInChargeList>()

    override fun initView() {
        setTitle("请选择服务人员")


        intent?.let {
            it.extras?.let {
                workOrderId = it.getString("workOrderId", "")
                goodsId = it.getString("goodsId", "")
                showTitleContent = it.getString("showTitleContent", "")
                type = it.getInt("type", 0)
                from = it.getInt("from", 0)
                // `go` stores `from` as a boxed `Int?`. A null `from` therefore comes back here as
                // the default 0.
                listType = it.getInt("listType", 0)
            }
        }
        // from 4..6 select a follow-up person instead of a service person
        when (from) {
            4, 5, 6 ->
                setTitle("请选择跟进人员")
        }


        mAdapter.setEmptyId(this)

        mAdapter.setOnItemClickListener { adapter, view, position ->
            lee("点击了--> ${adapter.data.get(position)} type=$type")
            // The cast assumes every row came from the list request in `initData`.
            val bean = mAdapter.data.get(position) as PersonInChargeList
            XPopup.Builder(this)
                .asConfirm("提示", "确定${showTitleContent}给 ${bean.name} ${bean.loginAcct}吗？", "取消", "确认",
                        object : OnConfirmListener {
                            override fun onConfirm() {

                                // Stamps the current work order onto the chosen bean, so the event
                                // receiver gets both the person and the order.
                                bean.workOrderId = workOrderId

                                // the chosen person goes back to the caller via an Apollo event
                                when (type) {
                                    1 -> {
                                        Apollo.emit("send_service_person_detail", bean)
                                    }
                                    0 -> {
                                        // For example, type 0 with from 5 emits
                                        // "send_genjin_person_5". With type 0 and a `from` outside
                                        // 1..6, no event is sent, but the screen still finishes.
                                        when (from) {
                                            1 -> {
                                                Apollo.emit("send_service_person_1", bean)
                                            }
                                            2 -> {
                                                Apollo.emit("send_service_person_2", bean)
                                            }
                                            3 -> {
                                                Apollo.emit("send_service_person_3", bean)

                                            }
                                            4 -> {
                                                Apollo.emit("send_genjin_person_4", bean)
                                            }
                                            5 -> {
                                                Apollo.emit("send_genjin_person_5", bean)
                                            }
                                            6 -> {
                                                lee("返回到 预约订单详情页面-->${bean}")
                                                Apollo.emit("send_genjin_person_6", bean)
                                            }
                                        }
                                    }
                                    else -> {
                                        Apollo.emit("send_service_person", bean)
                                    }
                                }
                                // This runs only on confirm, after the event is emitted.
                                // Cancelling leaves the screen open for another choice.
                                finish()
                            }

                        }, null, false)
                .bindLayout(R.layout.dialog_cancle_order)
                .show()
        }

        findViewById<RecyclerView>(R.id.recycle_view)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }
        findViewById<SearchView>(R.id.search_view).setEditHintText("搜索用户姓名/手机号/卡号")
        // The button and the value callback both store the keyword and rerun the request, so
        // either path searches.
        findViewById<SearchView>(R.id.search_view).setButtonClick {
            keyword = it

            initData()
        }
        findViewById<SearchView>(R.id.search_view).setValueSearch {
            keyword = it

            initData()
        }


    }

    override fun initData() {

        // Resets the list to an empty `mList` before each request, so old results do not stay on
        // screen. If the request fails, the error handler shows a message and the list stays empty.
        mAdapter.setNewData(mList)

        // The request is scoped to the project ids from `CommonlyUtils`, plus `goodsId`, the
        // current keyword and `listType`.
        dataProvider.zhengqiApi.getPersonInChargeList(CommonlyUtils.getProjectIds(this), goodsId, keyword, listType)
                .bindLife(provider).subscribe(
                        {
                            it?.let {
                                it.data?.let {
                                    // Replaces the rows only when both the response and its data
                                    // are non-null; otherwise the reset list from above remains.
                                    mAdapter.setNewData(it)
                                }
                            }
                        }, {
                    lee("获取服务人员列表失败--> ${it.message}")
                    Toast.makeText(this@SelectServicePersonActivity, "获取人员列表失败，请重试", Toast.LENGTH_SHORT).show()
                }
                )
    }

    override fun getLayoutViewId(): Int {
        return R.layout.activity_select_service_person
    }

    companion object {
        /**
         * `from` defaults to 0, which routes a type-0 selection to no event.
         */
        fun go(mActivity: Activity, type: Int, workOrderId: String, from: Int? = 0, goodsId: String,
               showTitleContent: String, listType: Int) {
            val intent = Intent(mActivity, SelectServicePersonActivity::class.java)
            intent.putExtra("workOrderId", workOrderId)
            intent.putExtra("type", type)
            intent.putExtra("from", from)
            intent.putExtra("goodsId", goodsId)
            intent.putExtra("showTitleContent", showTitleContent)
            intent.putExtra("listType", listType)

            mActivity.startActivity(intent)
        }
    }
}
