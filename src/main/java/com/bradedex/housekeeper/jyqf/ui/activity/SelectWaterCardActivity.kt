/*
 * Shows a paged, searchable list of renewal cards for one goods id and hands the row the user
 * picks back to the calling screen. A caller starts it with goForResult, which passes goodsId.
 * initView reads that id, and initData posts it with pageNum, pageSize, the search keyword and the
 * project ids. The response fills mAdapter, and the commit button returns the selected row with
 * result code 333. The refresh and load-more listeners share pageNum with initData. On the first
 * page every outcome, including failure or null data, puts a row labeled 不续卡 at the top of the list.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.SelectWaterCardAdapter
import com.bradedex.housekeeper.jyqf.bean.RenewServiceCardList
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.jyqf.utils.sizeNull
import com.bradedex.housekeeper.jyqf.view.SearchView
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import java.io.Serializable
import org.json.JSONObject

/**
 * 选择续卡卡号
 */
class SelectWaterCardActivity : MTFBaseActivity() {
    /**
     * Holds the rows on screen; the click handler and the commit button both read selection state
     * from its data.
     */
    var mAdapter = SelectWaterCardAdapter()
    /**
     * Page index sent with each request; 1 replaces the adapter contents, higher values append to
     * them.
     */
    private var pageNum = 1
    private var pageSize = 20

    /**
     * Empty unless the launching intent carries a "goodsId" extra.
     */
    var goodsId = ""
    var keyword = ""

    override fun initView() {
        setTitle("选择续卡卡号")
        // Reads the extra with an empty-string default, so a plain go() launch still sends a
        // goodsId field.
        intent?.extras?.let {
            goodsId = it.getString("goodsId", "")
        }

        mAdapter.setEmptyId(this)
        // Keeps the selection single: every row is cleared first and then only the tapped index is
        // marked.
        mAdapter.setOnItemClickListener { adapter, view, i ->
            mAdapter.data?.forEach {
                it.isSelect = false
            }
            mAdapter.data[i].isSelect = true
            // Passes the same list back in so the rows redraw with the new selection flags.
            mAdapter.setNewData(mAdapter.data)
        }
        findViewById<RecyclerView>(R.id.recycle_view)?.let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = mAdapter
        }
    }

    override fun initOnclick() {
        initListener()
        findViewById<ShapeTextButton>(R.id.btn_commit).setOnClickListener {
            // Takes the last row with isSelect set; if none is set, a toast is shown and the
            // screen stays open.
            val list = mAdapter.data?.lastOrNull { it.isSelect }
            if (list != null) {
                Intent().apply {
                    // The caller reads the row under the key "RenewServiceCardList" and must
                    // accept result code 333.
                    putExtra("RenewServiceCardList", list as Serializable)
                    setResult(333, this)
                    finish()
                }
            } else {
                showToast("请选择续卡卡号")
            }
        }
        findViewById<SearchView>(R.id.search_view).setEditHintText("搜索用户姓名/手机号/卡号")
        // Both the search button and the value callback store the text as keyword and re-query
        // from page 1.
        findViewById<SearchView>(R.id.search_view).setButtonClick {
            this.keyword = it
            pageNum = 1
            initData()
        }
        findViewById<SearchView>(R.id.search_view).setValueSearch {
            this.keyword = it
            pageNum = 1
            initData()
        }
    }

    /**
     * Called again for search, refresh and load-more; it reads the current pageNum and keyword
     * when it builds the request.
     */
    override fun initData() {
        val json = JSONObject()
        json.put("pageNum", pageNum)
        json.put("pageSize", pageSize)
        json.put("goodsId", goodsId)
        json.put("keyword", keyword)
        json.put("projectId", CommonlyUtils.getProjectIds(this))

        // Ties the request to the screen's lifecycle, and both callbacks end the refresh and
        // load-more animations.
        dataProvider.zhengqiApi.renewServiceCardList(json.build()).bindLife(provider).sub(
            { it ->
                lee("获取成功")
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                if (it.data != null) {
                    it.data?.let { its ->
                        if (its.size > 0) {
                            // The 不续卡 row is inserted at index 0 of this response's list before it
                            // is shown, so it is built for every page that comes back.
                            its.add(
                                0,
                                RenewServiceCardList(
                                    0.0,
                                    0,
                                    "",
                                    "不续卡",
                                    0,
                                    "",
                                    0,
                                    true
                                )
                            )

                            if (its.sizeNull() > 0) {
                                // On page 1 the list replaces what is shown; on later pages it is
                                // appended, e.g. with pageNum 2 the new rows go after the first
                                // 20.
                                if (pageNum == 1) {
                                    mAdapter.setNewData(its)
                                } else {
                                    mAdapter.addData(its)
                                }
                            } else {
                                if (pageNum == 1) {
                                    mAdapter.setNewData(its)
                                }
                            }
                        } else {
                            // When the server returns an empty first page, only the 不续卡 row is shown.
                            val list = arrayListOf<RenewServiceCardList>()
                            list.add(
                                0,
                                RenewServiceCardList(
                                    0.0,
                                    0,
                                    "",
                                    "不续卡",
                                    0,
                                    "",
                                    0,
                                    true
                                )
                            )
                            if (pageNum == 1) mAdapter.setNewData(list)
                        }
                    }
                } else {
                    // When data is null, the screen shows the same single 不续卡 row as for an empty
                    // response.
                    val list = arrayListOf<RenewServiceCardList>()
                    list.add(
                        0,
                        RenewServiceCardList(
                            0.0,
                            0,
                            "",
                            "不续卡",
                            0,
                            "",
                            0,
                            true
                        )
                    )
                    if (pageNum == 1) mAdapter.setNewData(list)
                }
            },
            fail = { codeStr ->
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishRefresh()
                findViewById<SmartRefreshLayout>(R.id.refresh_layout).finishLoadMore()
                val list = arrayListOf<RenewServiceCardList>()
                list.add(
                    0,
                    RenewServiceCardList(
                        0.0,
                        0,
                        "",
                        "不续卡",
                        0,
                        "",
                        0,
                        true
                    )
                )
                if (pageNum > 1) pageNum -= 1
                else mAdapter.setNewData(list)
            }
        )
    }

    /**
     * Wired from initOnclick, so pulling the list triggers a new initData request.
     */
    private fun initListener() {
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnLoadMoreListener {
            // Advances to the next page before requesting, e.g. from 1 to 2.
            pageNum += 1
            initData()
        }
        findViewById<SmartRefreshLayout>(R.id.refresh_layout).setOnRefreshListener {
            // Resets to page 1 so the response replaces the list.
            pageNum = 1
            initData()
        }
    }


    override fun getLayoutViewId(): Int = R.layout.activity_select_water_card

    companion object {
        fun go(mActivity: Activity) {
            with(mActivity) { startActivity(Intent(this, SelectWaterCardActivity::class.java)) }
        }

        /**
         * The caller must handle request code 111 in onActivityResult to receive the chosen row.
         */
        fun goForResult(mActivity: Activity, goodsId: String) {
            with(mActivity) {
                Intent(this, SelectWaterCardActivity::class.java).apply {
                    putExtra("goodsId", goodsId)
                    startActivityForResult(this, 111)
                }
            }
        }
    }
}
