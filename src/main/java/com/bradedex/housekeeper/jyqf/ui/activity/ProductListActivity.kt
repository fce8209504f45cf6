/*
 * Shows a paged product catalogue with a horizontal first-level category bar, a pop-up category
 * panel, and a bottom filter dialog for brands and specification attributes. Filter state is held
 * in categoryId, brandId, attributeIds and communityIds. Every filter change resets pageNum to 1
 * and calls getDataList, which either replaces the adapter's rows or appends to them. onResume
 * loads the categories through getFenLei, which fills both the top bar and the left list of the
 * panel. Choosing a category calls getPinpai and getGuige, which fill typeList1 and typeList2, the
 * option lists that the filter dialog draws from.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.ProductListAdapter
import com.bradedex.housekeeper.jyqf.adapter.ProductMenuTopAdapter
import com.bradedex.housekeeper.jyqf.adapter.ProductPopLeftAdapter
import com.bradedex.housekeeper.jyqf.bean.BrandmanagementBeanData
import com.bradedex.housekeeper.jyqf.bean.CategoryList
import com.bradedex.housekeeper.jyqf.bean.CategoryListChildrenLeft
import com.bradedex.housekeeper.jyqf.bean.CategoryListLeft
import com.bradedex.housekeeper.jyqf.bean.GoodsListData
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.jyqf.utils.sizeNull
import com.bradedex.housekeeper.jyqf.view.FlowLayout
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.saas.report.util.TencentCountUtil
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.annotations.Receive
import kotlinx.android.synthetic.main.activity_product_list.*
import org.json.JSONObject
import www.jinke.com.library.db.UserInfo
import www.jinke.com.library.utils.L
import www.jinke.com.library.utils.NetWorksUtils
import www.jinke.com.library.utils.ToastUtils

class ProductListActivity : MTFBaseActivity() {
    companion object {

        /**
         * Starts this screen from the given activity with an intent that carries no extras, so all
         * of its state is loaded after it opens.
         */
        fun go(mActivity: Activity) {
            val intent = Intent(mActivity, ProductListActivity::class.java)
            mActivity.startActivity(intent)
        }
    }

    private var userInfo: UserInfo? = null
    private var mAdapter = ProductListAdapter()
    private var mTopAdapter = ProductMenuTopAdapter()
    private var popAdapter = ProductPopLeftAdapter()
    /**
     * Backs the horizontal top bar. getFenLei replaces it with the response list itself, so the
     * "全部" entry inserted there also lands in that response list.
     */
    private var mTopList = ArrayList<CategoryList>()
    /**
     * Left column of the category panel. It is built before "全部" is inserted into mTopList, so its
     * indexes can be one lower than the top bar's for the same category. popAdapter shows this
     * same list, so selection flags set through either one are visible in both.
     */
    private var mLeftList: ArrayList<CategoryListLeft> = ArrayList()
    /**
     * Brand options for the filter dialog. getPinpai replaces this list, and isSelect flags
     * survive between openings of the dialog until that happens.
     */
    var typeList1 = ArrayList<BrandmanagementBeanData>()
    /**
     * Specification attribute options for the filter dialog, filled by getGuige and read in the
     * same way as typeList1.
     */
    var typeList2 = ArrayList<BrandmanagementBeanData>()
    /**
     * One-based page counter. Load-more increments it, and refresh or any filter change resets it
     * to 1.
     */
    private var pageNum = 1
    private var pageSize = 20
    /**
     * Category id sent with the goods request. An empty value means no category filter, and it
     * also keeps the filter button hidden.
     */
    var categoryId: String = ""
    /**
     * Last id chosen from the top bar. The top bar click handler uses it to ignore a repeated tap
     * on the item already selected.
     */
    var selectCategoryIds: String = ""

    //品牌id
    var brandId = ""

    //规格属性ids
    var attributeIds = ""

    //项目id
    var communityIds = ""



    override fun getLayoutViewId(): Int {
        return R.layout.activity_product_list
    }

    override fun initData() {

    }

    /**
     * Sends the current page and every filter in one JSON body. The result is reported to the
     * refresh layout and to mAdapter. When pageNum is 1 the rows are replaced; otherwise they are
     * appended, so pages of 20 build up one after another, e.g. rows 1–20 and then 21–40.
     */
    fun getDataList() {
        val json = JSONObject()
        json.put("pageNum", pageNum)
        json.put("pageSize", pageSize)
        json.put("communityIds", communityIds)
        json.put("brandIds", brandId)
        json.put("attributeIds", attributeIds)
        json.put("categoryId", categoryId)

        lee("项目ID：$communityIds")
        lee("品牌：$brandId")
        lee("规格属性：$attributeIds")
        lee("分类：$categoryId")

        // The request is bound to the activity's lifecycle provider. The first lambda handles a
        // reply, and the second handles a failure.
        dataProvider.zhengqiApi.goodsList(json.build()).bindLife(provider).sub({
            lee("获取成功")
            refresh_layout.finishRefresh(true)
            refresh_layout.setNoMoreData(false)

            //data为空调不成功
            if (null == it.data?.data || (null != it.data && null != it.data?.data && it.data?.data?.isEmpty() == true)) {
                // Runs when the inner data list is null or empty. On page 1 this shows an empty
                // list. On a later page it leaves the existing rows and signals that there are no
                // more pages. The last flag is true here and false in the else branch.
                refresh_layout.finishLoadMore(100, true, true)
                if (pageNum == 1) {
                    var list = ArrayList<GoodsListData>()
                    mAdapter.setNewData(list)
                } else {
                    refresh_layout.finishLoadMoreWithNoMoreData()
                }
                return@sub
            } else {
                refresh_layout.finishLoadMore(100, true, false)
            }

            it.data?.data?.let { data ->
                val list: ArrayList<GoodsListData> = data as ArrayList<GoodsListData>
                mAdapter.run {
                    //判断分页,分页如何变换
                    if (list.sizeNull() > 0) {
                        // A first page resets the adapter so that rows from an earlier filter
                        // disappear. Later pages are added below the rows already shown.
                        if (pageNum == 1) {
                            setNewData(list)
                        } else {
                            addData(list)
                        }
                    } else {
                        if (pageNum == 1) {
                            setNewData(list)
                        }
                    }
                }
            }

        }, {
            refresh_layout.finishRefresh()
            refresh_layout.finishLoadMore()
            // On failure only a first-page load clears the rows. A failed load-more leaves what is
            // already shown.
            if (pageNum == 1) {
                var list = ArrayList<GoodsListData>()
                mAdapter.setNewData(list)
            } else {
                pageNum -= 1
            }
        })
    }


    /**
     * Loads the category tree for the current projects. It turns each first-level node and its
     * children into the left-panel types, and uses the raw list for the top bar. It finishes by
     * selecting the first left entry.
     */
    fun getFenLei() {
        dataProvider.zhengqiApi.getCategoryList(CommonlyUtils.getProjectIds(mContext)).bindLife(provider).sub({
            lee("获取分类成功,显示二级数据")
            // Cleared first so that a second load, for example from another onResume, does not
            // duplicate the entries.
            mLeftList.clear()
            it.data?.forEach { firstBean ->
                val list = ArrayList<CategoryListChildrenLeft>()
                firstBean.children?.forEach { secondBean ->
                    list.add(
                            CategoryListChildrenLeft(secondBean.down, secondBean.id, secondBean.level,
                                    secondBean.name, secondBean.parentId, secondBean.isSelect))
                }
                mLeftList.add(CategoryListLeft(
                        list, firstBean.down, firstBean.id, firstBean.level, firstBean.name, firstBean.parentId,
                        firstBean.isSelect
                ))
            }
            it.data?.let { data ->
                mTopList = data
            }

            // Scans by display name. The "全部" entry is added only when the server list does not
            // already contain one, so repeated loads never show two.
            var isHave = false
            mTopList?.forEach { firstClassBean ->
                lee("循环查找是否有全部-->${firstClassBean.name}")
                if ("全部" == firstClassBean.name) {
                    isHave = true
                }
            }
            if (!isHave) {
                lee("没有全部")
                // Placed at index 0, where btn_reset later selects it. Its arguments follow the
                // order used for CategoryListLeft above, so its id is empty and choosing it clears
                // the category filter.
                mTopList.add(0, CategoryList(ArrayList(), false, "", -1, "全部", "-1", true))
            } else {
                lee("有全部")
            }

            mTopAdapter.setNewData(mTopList)
            // Always selects index 0 of mLeftList. If the server returned no categories,
            // setDefaultFenlei does nothing.
            setDefaultFenlei(0)
        })

    }

    /**
     * Wires the three lists and their click handlers. initListener is called last, which attaches
     * paging to refresh_layout.
     */
    override fun initView() {
        hideTitle()
        // Sets the project filter before the first request. onResume reads it again, so a project
        // changed on another screen is picked up.
        communityIds = CommonlyUtils.getProjectIds(mContext)

        mAdapter.setEmptyId(this)
        // Opens the detail screen with the id of the tapped product row.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            lee("点击了--> ${adapter.data[position]}")
            ProductDetailActivity.go(this, mAdapter.data[position].id)
        }

        // Selecting a top category closes the panel, marks the one chosen item, and reloads
        // options and page 1. It then syncs the panel's left column by matching ids.
        mTopAdapter.setOnItemClickListener { adapter, view, position ->
            layout_popup_window.visibility = View.GONE
            // Skips the reload when the id equals the last one chosen. An empty id, such as the
            // "全部" entry, never counts as a repeat.
            if (selectCategoryIds.isNotEmpty() && selectCategoryIds == mTopAdapter.data[position].id){
                L.ee("一样的，不管")
            }else{
                categoryId = mTopAdapter.data[position].id
                selectCategoryIds = mTopAdapter.data[position].id

                //二级分类的isSelect改变
                mTopList?.forEach {
                    it.isSelect = false
                }
                mTopList?.get(position)?.isSelect = true
                mTopAdapter.setNewData(mTopList)
                // Brand and specification options exist only for a real category. For an empty id
                // the filter button is hidden instead.
                if (categoryId.isNotEmpty()) {
                    tv_shuaixuan.visibility = View.VISIBLE
                    getPinpai()
                    getGuige()
                } else {
                    tv_shuaixuan.visibility = View.GONE
                }
                // Brand and attribute choices belong to the previous category, so they are dropped
                // before the new request.
                brandId = ""
                attributeIds = ""
                pageNum = 1
                getDataList()

                //二级分类刷新
                popAdapter?.data?.forEach {
                    // The left column and the top bar hold separate objects, so the match is made
                    // by id. Only a matching left entry gets its children shown as chips.
                    if (categoryId == it.id) {
                        it.isSelect = true
                        val list = ArrayList<CategoryListChildrenLeft>()
                        it.children?.let { it1 -> list.addAll(it1) }
                        showFlowLayout2(flow_layout_pop, list)
                    } else {
                        it.isSelect = false
                    }
                }
                popAdapter.notifyDataSetChanged()
            }
        }

        // Product rows in a vertical list, and the first-level categories in a horizontal one
        // below.
        recycle_view?.layoutManager = LinearLayoutManager(this)
        recycle_view?.adapter = mAdapter

        recycle_view_menu?.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        recycle_view_menu?.adapter = mTopAdapter

        //二级标题的点击
        popAdapter?.setOnItemClickListener { adapter, view, position ->
            setDefaultFenlei(position)
        }

        recycle_view_pop?.layoutManager = LinearLayoutManager(this)
        recycle_view_pop?.adapter = popAdapter

        initListener()
    }

    /**
     * Marks only the entry at position as selected in the left column, shows it, and draws that
     * entry's children as chips. The position must be a valid index into mLeftList, and the method
     * does nothing when the list is empty.
     */
    fun setDefaultFenlei(position: Int) {
        if (mLeftList?.size ?: 0 > 0) {
            mLeftList?.let {
                it?.forEach {
                    it.isSelect = false
                }
            }
            val list: ArrayList<CategoryListChildrenLeft> = ArrayList<CategoryListChildrenLeft>()
            mLeftList?.let {
                it.get(position)?.isSelect = true
                popAdapter.setNewData(it)
                // Copies the child references rather than new objects. Tapping a chip therefore
                // sets isSelect on the children in mLeftList, which btn_commit reads later.
                it.get(position)?.children?.let { it1 -> list.addAll(it1) }
                showFlowLayout2(flow_layout_pop, list)
            }

            popAdapter?.let {
                it.setNewData(mLeftList)
            }
        }
    }


    /**
     * Fetches the brands for the current categoryId and stores them as the dialog's first option
     * list. The filter button is shown only once the reply arrives.
     */
    fun getPinpai() {
        dataProvider.zhengqiApi.getBrandmanagementList(JSONObject().put("categoryIds", categoryId).build()).bindLife(provider).sub({
            lee("获取品牌成功")
            // The brand reply nests its list one level deeper, under data.data, than the
            // specification reply in getGuige, which reads data directly.
            it.data?.data?.let { data ->
                typeList1 = data as ArrayList<BrandmanagementBeanData>
            }
            tv_shuaixuan.visibility = View.VISIBLE
        })
    }

    /**
     * Fetches the specification attributes for the current categoryId into typeList2, using the
     * same request shape as getPinpai.
     */
    fun getGuige() {
        dataProvider.zhengqiApi.getSpecificationattributesListDropdown(JSONObject().put("categoryIds", categoryId).build()).bindLife(provider).sub({
            lee("规格获取成功")
            it.data?.let { data ->
                typeList2 = data as ArrayList<BrandmanagementBeanData>
            }
            tv_shuaixuan.visibility = View.VISIBLE
        })
    }

    override fun initOnclick() {
        tv_shuaixuan.setOnClickListener {
            showShuaiXuanDialog("")
        }
        // Toggles the category panel, so one tap opens it and the next tap closes it.
        layout_menu.setOnClickListener {
            if (layout_popup_window.visibility == View.GONE) {
                layout_popup_window.visibility = View.VISIBLE
            } else {
                layout_popup_window.visibility = View.GONE
            }

        }
        tv_search.setOnClickListener {
            SearchProductActivity.go(this)
        }
        btn_search.setOnClickListener {
            SearchProductActivity.go(this)
        }

        tv_title.setOnClickListener {
            if (NetWorksUtils.isConnected(mActivity)) {
                var intent = Intent()
                intent.setClass(mActivity!!, RegisterFirmActivity::class.java)
                intent.putExtra("firmSelect", "1")
                intent.putExtra("flag", "4")
                startActivity(intent)
                TencentCountUtil.count(mActivity, "projectSelect")
            } else {
                ToastUtils.show(mActivity, R.string.net_error)
            }
        }

        btn_back.setOnClickListener {
            finish()
        }

        // A tap on the dimmed area outside the panel content closes the panel.
        layout_popup_window.setOnClickListener {
            layout_popup_window.visibility = View.GONE

        }

        // 吃掉点击，避免关闭弹出层
        layout_popup_window_top.setOnClickListener {
        }

        // Resets the panel to its default. All child chips are cleared and only the first left
        // entry is selected. The top bar goes back to index 0, every filter is cleared, and page 1
        // is reloaded.
        btn_reset.setOnClickListener {
            val list: ArrayList<CategoryListChildrenLeft> = ArrayList<CategoryListChildrenLeft>()
            popAdapter?.data?.forEachIndexed { index, categoryListLeft ->
                if (null != categoryListLeft) {
                    categoryListLeft.children?.forEach {
                        it.isSelect = false
                    }
                }
                // Only index 0 keeps its selection, and its children become the chip list shown
                // after the reset.
                if (index == 0) {
                    categoryListLeft.isSelect = true
                    categoryListLeft?.children?.let { it1 -> list.addAll(it1) }
                } else {
                    categoryListLeft.isSelect = false
                }
            }
            popAdapter.notifyDataSetChanged()
            showFlowLayout2(flow_layout_pop, list)

            layout_popup_window.visibility = View.GONE

            //二级分类,全部默认选中
            mTopAdapter?.data?.forEach {
                it.isSelect = false
            }
            // Index 0 holds the "全部" entry inserted in getFenLei when the server lacked one.
            mTopAdapter?.data?.get(0)?.isSelect = true
            mTopAdapter.notifyDataSetChanged()


            brandId = ""
            pageNum = 1
            attributeIds = ""
            categoryId = ""
            selectCategoryIds = ""
            tv_shuaixuan.visibility = View.GONE
            getDataList()
            recycle_view_menu.smoothScrollToPosition(0)

        }


        // Applies the panel choice. It finds the selected left entry and, inside it, the selected
        // child chip. If only a first-level entry is chosen, its id becomes categoryId. If a child
        // is chosen too, the child id is sent while the top bar highlights its parent.
        btn_commit.setOnClickListener {
            var secondCategoryId = ""
            var firstCategoryId = ""

            // With several flags set, the last selected match wins. If nothing is selected,
            // categoryId is left unchanged, but the brand and attribute filters are still cleared
            // below.
            mLeftList?.forEachIndexed { index, categoryListLeft ->
                if (categoryListLeft.isSelect) {
                    firstCategoryId = categoryListLeft.id
                    categoryListLeft.children?.forEachIndexed{ index, categoryListChildrenLeft ->
                        if (categoryListChildrenLeft.isSelect) {
                            secondCategoryId = categoryListChildrenLeft.id
                        }
                    }
                }
            }

            layout_popup_window.visibility = View.GONE

            // Only a first-level entry was chosen, e.g. left "10" with no child selected.
            // categoryId becomes "10", and the top item with id "10" is highlighted and scrolled
            // into view.
            if (!firstCategoryId.isNullOrEmpty() && secondCategoryId.isNullOrEmpty()) {
                categoryId = firstCategoryId
                mTopAdapter?.data?.forEachIndexed { index,categoryListTop ->
                    if (categoryListTop.id == categoryId) {
                        categoryListTop.isSelect = true
                        recycle_view_menu.smoothScrollToPosition(index)
                        if (categoryId.isNotEmpty()) {
                            getPinpai()
                            getGuige()
                        } else {
                            tv_shuaixuan.visibility = View.GONE
                        }
                    } else {
                        categoryListTop.isSelect = false
                    }
                }
                mTopAdapter?.let {
                    it.notifyDataSetChanged()
                }
            } else if (firstCategoryId.isNotEmpty() && firstCategoryId.isNotEmpty()) {
                // Reached only when both ids are non-empty, since the branch above took the case
                // of an empty child id. For example, left "10" and child "11" send categoryId "11"
                // and highlight top item "10".
                categoryId = secondCategoryId
                mTopAdapter?.data?.forEachIndexed { index,categoryListTop ->
                    if (categoryListTop.id == firstCategoryId) {
                        categoryListTop.isSelect = true
                        recycle_view_menu.smoothScrollToPosition(index)
                        if (categoryId.isNotEmpty()) {
                            getPinpai()
                            getGuige()
                        } else {
                            tv_shuaixuan.visibility = View.GONE
                        }
                    }else {
                        categoryListTop.isSelect = false
                    }
                }
                mTopAdapter?.let {
                    it.notifyDataSetChanged()
                }
            }
            // Every panel commit starts again from page 1 without brand or attribute filters,
            // because those options depend on the category.
            pageNum = 1
            selectCategoryIds = ""
            brandId = ""
            attributeIds = ""
            getDataList()
        }

    }

    /**
     * Draws the given children as single-choice chips. Selected chips are white on the accent
     * colour, and the rest are dark on light grey.
     */
    fun showFlowLayout2(flowLayout: FlowLayout, list: ArrayList<CategoryListChildrenLeft>) {
        flowLayout.removeAllViews()
        list.forEachIndexed { index, categoryListChildrenLeft ->
            val view2 = View.inflate(mContext, R.layout.item_product_list_pop_right, null)
            val btnText = view2.findViewById<ShapeTextButton>(R.id.btn_text)
            btnText.text = categoryListChildrenLeft.name
            if (categoryListChildrenLeft.isSelect) {
                btnText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btnText.setStb_solidColor(ContextCompat.getColor(mContext, R.color.c_d71438))
            } else {
                btnText.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333))
                btnText.setStb_solidColor(ContextCompat.getColor(mContext, R.color.color_f9f9f9))
            }
            // Clears every flag, sets only the tapped one, then redraws the whole layout. With
            // three chips, tapping index 2 leaves the flags false, false, true.
            btnText.setOnClickListener {
                list.forEach {
                    it.isSelect = false
                }
                list[index]?.isSelect = true

                showFlowLayout2(flowLayout, list)
            }
            flowLayout.addView(view2)
        }
    }

    /**
     * Builds a new bottom dialog on each call, drawing brand chips from typeList1 and attribute
     * chips from typeList2 with their current selections.
     */
    fun showShuaiXuanDialog(str: String) {
        val dialog = Dialog(this, R.style.my_dialog_style)
        val view: View

        view = View.inflate(this, R.layout.dialog_product_shuaixuan, null)

        val btnReset = view.findViewById<ShapeTextButton>(R.id.btn_reset)
        val btnCommit = view.findViewById<ShapeTextButton>(R.id.btn_commit)
        val close = view.findViewById<ImageView>(R.id.iv_close)

        showFlowLayout(1, view.findViewById(R.id.flow_layout_1), typeList1)
        showFlowLayout(2, view.findViewById(R.id.flow_layout_2), typeList2)

        // Clears every brand and attribute selection and redraws both groups. The dialog stays
        // open and no request is sent.
        btnReset.setOnClickListener {
            typeList1?.forEach { it?.isSelect = false }
            typeList2?.forEach { it?.isSelect = false }
            showFlowLayout(1, view.findViewById(R.id.flow_layout_1), typeList1)
            showFlowLayout(2, view.findViewById(R.id.flow_layout_2), typeList2)
        }
        // Closes the dialog and rebuilds both filters from the selected flags as comma-separated
        // ids. Selected brands "3" and "7" give brandId "3,7", and no selection gives an empty
        // string. Page 1 is then reloaded.
        btnCommit.setOnClickListener {
            dialog.dismiss()
            brandId = ""
            typeList1?.forEach {
                it?.let {
                    if (it.isSelect) {
                        if (brandId.isEmpty()) {
                            brandId = it.id
                        } else {
                            brandId += "," + it.id
                        }
                    }
                }
            }
            attributeIds = ""
            typeList2?.forEach {
                it?.let {
                    if (it.isSelect) {
                        if (attributeIds.isEmpty()) {
                            attributeIds = it.id
                        } else {
                            attributeIds += "," + it.id
                        }
                    }
                }
            }
            pageNum = 1
            getDataList()
        }
        close.setOnClickListener { dialog.dismiss() }
        // Touching outside the dialog or pressing back dismisses it without applying anything.
        // Only btn_commit changes the filters.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view!!)
        val window = dialog.window!!
        // The window is pinned to the bottom and, by the setLayout call below, stretched to full
        // width while its height follows the content.
        window.setGravity(Gravity.BOTTOM)
        window.setWindowAnimations(R.style.my_dialog_animation)
        // 一定要设置这句代码，否则在dialog填充View时无法实现全屏
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    /**
     * Draws multi-choice chips. type picks which list a tap changes, 1 for typeList1 and 2 for
     * typeList2, and the same layout is then redrawn from that list.
     */
    fun showFlowLayout(type: Int, flowLayout: FlowLayout, list: ArrayList<BrandmanagementBeanData>) {
        flowLayout.removeAllViews()
        list.forEachIndexed { index, it ->
            val view2 = View.inflate(mContext, R.layout.item_shuaixuan_product_type, null)
            val btnText = view2.findViewById<ShapeTextButton>(R.id.btn_text)
            btnText.text = it.name
            if (it.isSelect) {
                btnText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                btnText.setStb_solidColor(ContextCompat.getColor(mContext, R.color.c_d71438))
            } else {
                btnText.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333))
                btnText.setStb_solidColor(ContextCompat.getColor(mContext, R.color.color_f9f9f9))
            }
            // Toggles only the tapped index and leaves the others alone. With selections true,
            // false, a tap on index 1 gives true, true.
            btnText.setOnClickListener {
                if (type == 1) {
                    typeList1.forEachIndexed { index2, data ->
                        if (index2 == index) {
                            if (data.isSelect) {
                                data.isSelect = false
                            } else {
                                data.isSelect = true
                            }
                        }
                    }
                    showFlowLayout(1, flowLayout, typeList1)
                } else if (type == 2) {
                    typeList2.forEachIndexed { index2, data ->
                        if (index2 == index) {
                            if (data.isSelect) {
                                data.isSelect = false
                            } else {
                                data.isSelect = true
                            }
                        }
                    }
                    showFlowLayout(2, flowLayout, typeList2)
                }
            }
            flowLayout.addView(view2)
        }
    }

    /**
     * Load-more asks for the next page and refresh asks for page 1. getDataList decides from
     * pageNum whether to append or replace.
     */
    private fun initListener() {
        // 加载更多
        refresh_layout.setOnLoadMoreListener { refreshLayout ->
            pageNum += 1
            getDataList()
        }
        // 刷新
        refresh_layout.setOnRefreshListener { refreshLayout ->
            pageNum = 1
            getDataList()
        }
    }

    /**
     * Runs when an event with this tag is delivered through the Apollo bus, and closes this
     * screen.
     */
    @Receive("orderResultSuccessToHome")
    fun orderResultSuccessToHome() {
        finish()
    }

    /**
     * Reloads the user, project ids, categories and products on every resume, so changes made on
     * other screens appear. Nothing is loaded while no user info is stored.
     */
    override fun onResume() {
        super.onResume()
        userInfo = CommonlyUtils.getUserInfo(mActivity)
        userInfo?.let {
            tv_title.text = it.getLeftOrgName()
            communityIds = CommonlyUtils.getProjectIds(mContext)
            // The categories below are reloaded with "全部" selected, so the filters start again
            // from that state and from page 1.
            categoryId = ""
            selectCategoryIds = ""
            brandId = ""
            attributeIds = ""
            tv_shuaixuan.visibility = View.GONE
            pageNum = 1
            //获取分类
            getFenLei()
            //获取列表数据
            getDataList()
        }
    }

}
