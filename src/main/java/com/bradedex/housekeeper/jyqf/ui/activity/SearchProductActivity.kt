/*
 * Searches goods by keyword, lists the results in a paged RecyclerView and keeps up to six past
 * keywords as tappable tags. A keyword typed in the search view goes through saveStr, which
 * records it in a comma-joined preference string and calls searchGoods. If searchGoods finds
 * nothing, it sets isSeahch to false and searchListData loads the unfiltered list as
 * recommendations. Refresh and load-more read pageNum and isSeahch to repeat whichever query ran
 * last, and showHoist shows the history block only while the adapter has no rows.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.ProductListAdapter
import com.bradedex.housekeeper.jyqf.bean.GoodsListData
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.jyqf.utils.sizeNull
import com.bradedex.housekeeper.jyqf.view.FlowLayout
import com.bradedex.housekeeper.jyqf.view.SearchView
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.manoeuvre.util.SPUtils
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.annotations.Receive
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.json.JSONObject
import www.bradedex.com.library.utils.L

/**
 * 搜索界面
 */
class SearchProductActivity : MTFBaseActivity() {

    companion object {
        /**
         * Starts the screen with no extras, so keyword begins empty until a search or a tag tap
         * sets it.
         */
        fun go(mActivity: Activity) {
            mActivity.startActivity(
                Intent(
                    mActivity,
                    SearchProductActivity::class.java
                )
            )
        }
    }

    override fun getLayoutViewId(): Int = R.layout.activity_search_product

    /**
     * Both queries fill this adapter, and showHoist reads its data to decide whether the history
     * block is shown.
     */
    private var mAdapter: ProductListAdapter = ProductListAdapter()

    private var mList: ArrayList<GoodsListData> = ArrayList()

    //关键字
    var keyword: String = ""

    /**
     * pageNum is reset to 1 on refresh and incremented before load-more, and pageSize 20 goes with
     * every request.
     */
    private var pageNum = 1
    private var pageSize = 20

    //是否关键字查询数据
    private var isSeahch = true


    override fun initView() {
        setTitle("搜索商品")
        setEmptyId(mAdapter, this)
        mAdapter.setOnItemClickListener { adapter, view, position ->
            lee("点击了--> " + adapter.data[position])
            // The id comes from the adapter's current data at the tapped position, so it follows
            // whichever list was loaded last.
            ProductDetailActivity.go(
                this@SearchProductActivity,
                mAdapter.data.get(position).id
            )
        }
        findViewById<RecyclerView>(R.id.recycle_view)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }
    }

    override fun initOnclick() {
        // The page is incremented before the call, so the request asks for the next page of the
        // query chosen by the last searchGoods response.
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            ++pageNum
            if (isSeahch) {
                searchGoods()
            } else {
                searchListData()
            }
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            pageNum = 1
            if (isSeahch) {
                searchGoods()
            } else {
                searchListData()
            }
        }
    }

    override fun initData() {

        // Entries are split in stored order, oldest first, because saveStr appends new keywords at
        // the end.
        val recordStr = SPUtils.getString("search_history_record", "")
        val recordList: List<String> = recordStr!!.split(",")


        var arry: ArrayList<String> = ArrayList()
        for (item in recordList) {
            if (item.isNotEmpty()) {
                arry.add(item)
            }
        }

        if (arry.size > 0) {
            showFlowLayout(findViewById<FlowLayout>(R.id.flow_layout), arry)
        }

        // The button and the search action both go through saveStr, so every typed keyword is
        // recorded and then searched.
        findViewById<SearchView>(R.id.search_view).setButtonClick {
            saveStr(it)
        }

        findViewById<SearchView>(R.id.search_view).setValueSearch {
            saveStr(it)
        }
    }


    /**
     * 查询物品
     */
    fun searchGoods() {
        // This is the keyword query, and searchListData sends the same request without "name".
        val params = JSONObject()
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        params.put("name", keyword)
        params.put(
            "communityIds",
            CommonlyUtils.getProjectIds(mContext)
        )

        dataProvider.zhengqiApi.goodsList(params.build()).bindLife(provider).sub({

            lee("获取成功")

            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
            // A new query starts with load-more enabled again; an empty later page ends it below.
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).setNoMoreData(false)

            // isSeahch is set back to true so that paging keeps using the keyword query after a
            // hit.
            isSeahch = true

            // A non-empty result replaces the adapter data on page 1, is appended on later pages,
            // and hides the tips text.
            if (it.data?.data != null && it.data?.data?.size ?: 0 > 0) {
                it.data?.data?.let { list ->
                    mList = list as ArrayList<GoodsListData>
                    if (pageNum == 1) {
                        mAdapter.setNewData(mList)
                    } else {
                        mAdapter.addData(mList)
                    }
                }

                findViewById<TextView>(R.id.tv_tips).visibility = View.GONE

            } else if (pageNum > 1) {
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
            } else {
                L.ee("显示推荐的其他商品")

                findViewById<TextView>(R.id.tv_tips).visibility = View.VISIBLE

                // With no match, the tips text is shown and paging switches to the recommendation
                // list, loaded at the current pageNum.
                isSeahch = false

                searchListData()

            }
            // In the fallback case this runs before the recommendation response arrives, and
            // searchListData calls it again when that response lands.
            showHoist()

        }, { s ->


            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            // On failure only the two indicators are stopped, and the list and isSeahch stay as
            // they were.
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()

        })

    }

    /**
     * 查询列表
     */
    fun searchListData() {

        val params = JSONObject()
        params.put("pageNum", pageNum)
        params.put("pageSize", pageSize)
        params.put(
            "communityIds",
            CommonlyUtils.getProjectIds(mContext)
        )


        dataProvider.zhengqiApi.goodsList(params.build()).bindLife(provider).sub({
            lee("获取成功")

            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh(true)
            // The no-more-data flag is cleared first, so a fresh page can enable loading again.
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).setNoMoreData(false)

            if (it.data?.data != null && it.data?.data?.size != 0) {
                // A delay of 100 ms, success, with more data still possible.
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore(100, true, false)
                it.data?.data?.let { list ->
                    val goodsList = list as ArrayList<GoodsListData>

                    mAdapter.let { adapter ->

                        if (goodsList.sizeNull() > 0) {
                            // Page 1 replaces the rows and later pages append, so page 3 with 20
                            // rows grows 40 rows to 60.
                            if (pageNum == 1) {
                                adapter.setNewData(goodsList)
                            } else {
                                adapter.addData(goodsList)
                            }
                        } else {
                            if (pageNum == 1) {
                                adapter.setNewData(goodsList)
                            }
                        }
                    }
                }

            } else {
                // An empty page ends loading with the no-more-data flag set.
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore(100, true, true)

                // Clearing the adapter on page 1 lets showHoist bring the history block back.
                if (pageNum == 1) {
                    val emptyList = ArrayList<GoodsListData>()
                    mAdapter.setNewData(emptyList)
                } else {
                    findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMoreWithNoMoreData()
                }
            }

            showHoist()

        }, { s ->


            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
            findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()


            // A failed first page empties the list, while a failed later page keeps the rows
            // already shown.
            if (pageNum == 1) {
                val emptyList = ArrayList<GoodsListData>()
                mAdapter.setNewData(emptyList)
            }
        })


    }

    /**
     * 显示或者隐藏中间的说明
     */
    fun showHoist() {
        // Any rows hide the history label and tags, and an empty list shows them.
        if (mAdapter.data != null && mAdapter.data.size > 0) {
            findViewById<TextView>(R.id.tv_lsss).visibility = View.GONE
            findViewById<FlowLayout>(R.id.flow_layout).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_lsss).visibility = View.VISIBLE
            findViewById<FlowLayout>(R.id.flow_layout).visibility = View.VISIBLE
        }
    }

    /**
     * 保存数据
     * 需要判断是否存在 重复了就不保存
     */
    fun saveStr(str: String) {
        lee("进入 saveStr")


        var recordStr = SPUtils.getString("search_history_record", "")

        if (recordStr != null && recordStr!!.isNotEmpty()) {
            var isOk = false
            val recordList: List<String> = recordStr!!.split(",")

            // The duplicate check is an exact match, and a keyword already stored is neither
            // re-added nor moved.
            for (item in recordList) {
                if (str == item) {
                    isOk = true
                }
            }

            if (!isOk) {
                // At six or more entries, the text up to the first comma (the oldest entry) is
                // cut, so "a,b,c,d,e,f" plus "g" becomes "b,c,d,e,f,g".
                if (recordList.size >= 6) {
                    // drop the oldest entry
                    recordStr = recordStr.substring(recordStr.indexOf(",") + 1, recordStr.length)
                }

                var newStr = "$recordStr,$str"
                SPUtils.put("search_history_record", newStr)
            }
        } else {
            // The first keyword is stored alone, with no leading comma.
            SPUtils.put("search_history_record", str)
        }

        // The search runs whether or not the keyword was newly stored.
        this.keyword = str
        pageNum = 1
        searchGoods()

    }

    /**
     * 展示历史记录
     */
    fun showFlowLayout(flowLayout: FlowLayout, list: ArrayList<String>) {
        // The old tags are removed first, so repeated calls don't add the same tags twice.
        flowLayout.removeAllViews()
        list.forEachIndexed { _, s ->

            var view = View.inflate(mContext, R.layout.item_search_history_record, null)
            val btnText = view.findViewById<ShapeTextButton>(R.id.btn_text)
            btnText.text = s

            btnText.setOnClickListener {
                // A tag tap searches directly without going through saveStr, so the stored history
                // order stays the same.
                keyword = s
                pageNum = 1
                searchGoods()
            }

            flowLayout.addView(view)
        }
    }

    /**
     * This is an Apollo event receiver that closes the screen when the "orderResultSuccessToHome"
     * event arrives.
     */
    @Receive("orderResultSuccessToHome")
    fun orderResultSuccessToHome() {
        finish()
    }

}
