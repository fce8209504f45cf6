/*
 * Shows the enterprises of the user's current project as a list with an alphabetical index bar, a
 * search by owner name and a two-level building then house filter. Loading happens in onResume
 * through getData, which fetches the first-level building list into oneHouseList and the
 * unfiltered enterprise list into mList. The filter dialog lists oneHouseList. Picking a building
 * fetches its houses into twoHouseList through getData2 and opens a second dialog. Choosing one
 * house, or all of them, reloads the enterprises with those house ids. The search term in
 * ownerName is kept and sent with every later enterprise request, and letters is rebuilt with each
 * enterprise result to drive the index bar.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.EnterpriceManagerAdapter
import com.bradedex.housekeeper.jyqf.bean.EnterpriceList
import com.bradedex.housekeeper.jyqf.bean.EnterpriseHouseTree
import com.bradedex.housekeeper.jyqf.bean.EnterpriseHouseTree2
import com.bradedex.housekeeper.jyqf.bean.VoList
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.jyqf.view.IndexBar
import com.bradedex.housekeeper.jyqf.view.SearchView
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.build
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.saas.report.util.TencentCountUtil
import com.bradedex.housekeeper.ui.activity.RegisterFirmActivity
import com.bradedex.housekeeper.utils.CommonlyUtils
import com.bradedex.housekeeper.utils.lee

import org.json.JSONArray
import org.json.JSONObject

import www.jinke.com.library.db.UserInfo
import www.jinke.com.library.utils.L
import www.jinke.com.library.utils.NetWorksUtils
import www.jinke.com.library.utils.ToastUtils

class EnterpriseManagerActivity : MTFBaseActivity() {
    /**
     * Cached user record, re-read from CommonlyUtils in both onResume and getData so the title
     * follows the currently chosen project.
     */
    private var userInfo: UserInfo? = null
    override fun getLayoutViewId(): Int {
        return R.layout.activity_enterprise_manager
    }

    /**
     * Left empty because all loading runs from onResume, so the list reloads every time the screen
     * returns to the foreground, for example after a project is picked in RegisterFirmActivity.
     */
    override fun initData() {

    }

    companion object {
        /**
         * Plain launch with no extras; the screen reads everything it needs from the stored user
         * info.
         */
        fun go(mActivity: Activity) {
            val intent = Intent(mActivity, EnterpriseManagerActivity::class.java)
            mActivity.startActivity(intent)
        }
    }

    override fun initView() {
        setTitle("企业管理")
        mAdapter.setEmptyId(this)
        mAdapter.myOnclick = (object : EnterpriceManagerAdapter.MyOnclick {
            override fun onclick(item: VoList) {
                L.ee("点击了" + item)
                // Opens the details screen for the tapped owner; a null linkman phone is replaced
                // by a masked placeholder so a non-null string is always passed.
                EnterpriseDetailsActivity.go(
                    this@EnterpriseManagerActivity,
                    item.ownerId,
                    item.ownerName,
                    item.linkmanPhone ?: "***********"
                )
            }

        })
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = mAdapter
    }

    /**
     * Created by a property initializer, which runs during construction and so before initView
     * attaches it to the RecyclerView.
     */
    private val mAdapter = EnterpriceManagerAdapter()
    /**
     * Starts two independent requests with no ordering between them, so the building list may
     * still be empty if the filter dialog is opened before its response arrives. The empty
     * JSONArray means no house filter is sent.
     */
    fun getData() {
        getData1()
        getDataList(JSONArray())
        userInfo = CommonlyUtils.getUserInfo(this)
        userInfo?.let {
            val id = it.leftOrgId
            findViewById<TextView>(R.id.tvProjectName)?.let { tvProjectName ->
                tvProjectName.setText(userInfo?.leftOrgName)
            }
        }
    }

    fun getData1() {
        dataProvider.zhengqi2Api
            .getStoriedBuildingList(
                CommonlyUtils.getUserInfo(this).easyId
            ).bindLife(provider)
            .sub({
                lee("获取成功")
                // Clearing before adding makes repeated calls replace the list instead of
                // appending; a null data field leaves it empty.
                oneHouseList.clear()
                it.data?.let {
                    oneHouseList.addAll(it)
                }
                oneHouseList?.let {
                    for (enterpriseHouseTree2 in it) {
                        lee("打印一下数据" + enterpriseHouseTree2.houseFullName)
                    }
                }
            })
    }

    /**
     * Requests the houses of one building. easyBuildId is filled from the chosen item's thirdId.
     * The second dialog opens only from the success callback, titled with the building's full
     * name.
     */
    fun getData2(houseName: String, easyBuildId: String, houseFullName: String) {
        val obj = JSONObject()
        val userInfo = CommonlyUtils.getUserInfo(this)
        obj.put("easyProjectId", userInfo.easyId)
        obj.put("houseName", houseName)
        obj.put("easyBuildId", easyBuildId)
        dataProvider.zhengqi2Api
            .getHouseList(
                obj.build()
            ).bindLife(provider)
            .sub({
                lee("获取成功")
                twoHouseList.clear()
                it.data?.let {
                    twoHouseList.addAll(it)
                }
                showSelectTypeDialog2(houseFullName)
            })
    }


    /**
     * Builds the enterprise query. organizationId is always sent, while houseIds and ownerName are
     * added only when non-empty. For example, with ownerName "" and two house ids, the body is
     * {organizationId, houseIds:[id1,id2]}. With an empty array and no search term, only
     * organizationId is sent and the whole list comes back.
     */
    fun getDataList(houseIdsArray: JSONArray) {
        val obj = JSONObject()
        //    组织ID    organizationId    String    false
        //    产权人姓名     ownerName    String    false
        obj.put("organizationId", CommonlyUtils.getProjectIds(this))
        if (houseIdsArray.length() > 0) {
            obj.put("houseIds", houseIdsArray)
        }
        if (ownerName.length > 0) {
            obj.put("ownerName", ownerName)
        }
        lee("参数：" + obj)
        dataProvider.zhengqi2Api
            .enterpriseList(
                obj.build()
            ).bindLife(provider)
            .sub({
                lee("获取成功")
                mList.clear()
                it.data?.let {
                    mList.addAll(it)
                }
                // The same mList instance is handed to the adapter, so adapter positions equal
                // mList indices, which the index-bar scrolling relies on.
                mAdapter.setNewData(mList)
                letters.clear()
                it.data?.let {
                    // One letter is added per enterprise, duplicates included, so three
                    // enterprises with initials A, A, B give the index bar [A, A, B].
                    for (enterpriceList in it) {
                        letters.add(enterpriceList.initial)
                    }
                }
                findViewById<IndexBar>(R.id.indexBar).setLetters(letters)
            })
    }

    override fun initOnclick() {
        findViewById<IndexBar>(R.id.indexBar).setMyOnLetterChangeListener(object : IndexBar.OnLetterChangeListener {

            // Shows the touched letter, then jumps to the top if it is the first letter. Otherwise
            // it scans mList for the first enterprise with that initial. With initials [A, B, B,
            // D], touching B lands on index 1, and touching C matches nothing, so the list stays
            // where it is.
            override fun onLetterChange(position: Int, letter: String) {
                showCenterToast(letter)
                if (letters.size > 0 && letters[0] == letter) {
                    findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(0)
                    return
                }
                val size = mList.size
                for (i in 0 until size) {
                    val initial = mList[i].initial
                    if (TextUtils.equals(letters[0], letter) && TextUtils.equals(
                            letters[letters.size - 1],
                            initial
                        ) || TextUtils.equals(letter, initial)
                    ) {
                        findViewById<RecyclerView>(R.id.recyclerView).scrollToPosition(i)
                        val mLayoutManager = findViewById<RecyclerView>(R.id.recyclerView).layoutManager as LinearLayoutManager
                        // scrollToPositionWithOffset with offset 0 pins the match to the top edge;
                        // scrollToPosition alone would only bring it into view.
                        mLayoutManager.scrollToPositionWithOffset(i, 0)
                        break
                    }
                }
            }

            // Hides the large centre letter that showCenterToast made visible when the finger
            // leaves the bar.
            override fun onLetterNone() {
                findViewById<TextView>(R.id.tvCenter).visibility = View.GONE
            }

        })
        findViewById<TextView>(R.id.tvShuaixuan).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Always opens the first-level building dialog; the second level is reached only
                // through a building pick.
                showSelectTypeDialog("")
            }

        })
        findViewById<SearchView>(R.id.searchView).setButtonClick {
            // The term is stored before reloading so later filter choices keep it. This reload
            // drops any house filter because it passes an empty array.
            ownerName = it
            getDataList(JSONArray())
        }
        findViewById<TextView>(R.id.tvProjectName).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Without a connection only a toast is shown. Otherwise the project picker is
                // launched with its mode extras and the tap is counted as a statistics event.
                if (NetWorksUtils.isConnected(this@EnterpriseManagerActivity)) {
                    val intent = Intent()
                    intent.setClass(
                        this@EnterpriseManagerActivity,
                        RegisterFirmActivity::class.java
                    )
                    intent.putExtra("firmSelect", "1")
                    intent.putExtra("flag", "4")
                    startActivity(intent)
                    TencentCountUtil.count(
                        this@EnterpriseManagerActivity,
                        "projectSelect"
                    )
                } else {
                    ToastUtils.show(
                        this@EnterpriseManagerActivity,
                        R.string.net_error
                    )
                }
            }
        })
    }


    var mList = ArrayList<EnterpriceList>()
    /**
     * Parallel to mList: letters[i] is the initial of mList[i], because both are filled from the
     * same response.
     */
    var letters = ArrayList<String>()
    fun showCenterToast(letter: String) {
        // The centre letter stays visible until onLetterNone hides it.
        findViewById<TextView>(R.id.tvCenter).text = letter
        findViewById<TextView>(R.id.tvCenter).visibility = View.VISIBLE
    }

    private fun changeJing() {
        var isContainJing = false
        for (letter in letters) {
            if (letter.contains("#")) {
                isContainJing = true
            }
        }
        if (isContainJing) {
            letters.remove("#")
            letters.add("#")
        }
    }

    /**
     * Both lists are also the adapters' data, so the isSelect flags set in the dialogs persist and
     * show again when a dialog is reopened.
     */
    var oneHouseList = ArrayList<EnterpriseHouseTree>()
    var twoHouseList = ArrayList<EnterpriseHouseTree2>()
    var houseIds = ""
    /**
     * Current search term; an empty value means no owner-name filter is sent.
     */
    var ownerName = ""
    /**
     * Builds a new bottom dialog on every call. Its "all" button clears only the house filter; the
     * owner-name search still applies.
     */
    fun showSelectTypeDialog(str: String) {
        val dialog =
            Dialog(this, R.style.my_dialog_style)
        val contentView = View.inflate(this, R.layout.dialog_select_house_name, null)
        contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }

        })
        contentView.findViewById<TextView>(R.id.tvAll).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                getDataList(JSONArray())
            }

        })
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerViewHouseName)
        val selectAdapter = SelectHouseAdapter()
        // Clears every selection flag, marks the tapped building and requests its houses. The
        // index is valid for oneHouseList because that list is the adapter's data.
        selectAdapter.setOnItemClickListener { adapter, view, position ->
            val item = selectAdapter.data[position]
            oneHouseList?.let {
                for (enterpriseHouseTree2 in it) {
                    enterpriseHouseTree2?.isSelect = false
                }
            }
            oneHouseList[position]?.isSelect = true
            getData2(item.houseName, item.thirdId, item.houseFullName)
            // Dismissed at once; the second dialog appears only if getData2 succeeds.
            dialog.dismiss()
        }
        recyclerView?.let {
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = selectAdapter
        }
        selectAdapter.setNewData(oneHouseList)

        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        dialog.setCancelable(true) // 可以用“返回键”取消
        // 设置宽度为屏宽, 靠近屏幕底部。
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(contentView)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setWindowAnimations(R.style.my_dialog_animation);
        val d = windowManager.defaultDisplay; // 获取屏幕宽、高用
        // Full width and 70% of the display height, for example 1344 px on a 1920 px tall screen.
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (d.height * 0.7).toInt())
        dialog.show()
    }

    /**
     * Second-level dialog listing twoHouseList under the chosen building's name.
     */
    fun showSelectTypeDialog2(houseFullName: String) {
        val dialog =
            Dialog(this, R.style.my_dialog_style)
        val contentView = View.inflate(this, R.layout.dialog_select_house_number, null)
        contentView.findViewById<TextView>(R.id.tvHouseName).setText(houseFullName)
        contentView.findViewById<ImageView>(R.id.ivClose).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
            }

        })
        contentView.findViewById<TextView>(R.id.tvAll).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View) {
                dialog.dismiss()
                // Sends the ids of every house in the building. If twoHouseList is empty, the
                // array is empty, getDataList omits houseIds and the unfiltered list is loaded.
                val array = JSONArray()
                for (enterpriseHouseTree2 in twoHouseList) {
                    array.put(enterpriseHouseTree2.houseId)
                }

                getDataList(array)
            }

        })
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.recyclerViewHouseName)
        val selectAdapter = SelectHouseNumberAdapter()
        // Marks the tapped house as the only selection and reloads the enterprises for that single
        // house id.
        selectAdapter.setOnItemClickListener { adapter, view, position ->
            val item = selectAdapter.data[position]
            twoHouseList?.let {
                for (enterpriseHouseTree2 in it) {
                    enterpriseHouseTree2?.isSelect = false
                }
            }
            twoHouseList[position]?.isSelect = true
            val array = JSONArray()
            array.put(twoHouseList[position].houseId)
            getDataList(array)

            dialog.dismiss()
        }
        recyclerView?.let {
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.adapter = selectAdapter
        }
        selectAdapter.setNewData(twoHouseList)

        dialog.setCanceledOnTouchOutside(true) // 外部点击取消
        dialog.setCancelable(true) // 可以用“返回键”取消
        // 设置宽度为屏宽, 靠近屏幕底部。
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setContentView(contentView)
        dialog.window!!.setGravity(Gravity.BOTTOM)
        dialog.window!!.setWindowAnimations(R.style.my_dialog_animation);
        val d = windowManager.defaultDisplay; // 获取屏幕宽、高用
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (d.height * 0.7).toInt())
        dialog.show()
    }

    class SelectHouseAdapter() :
        BaseQuickAdapter<EnterpriseHouseTree, BaseViewHolder>(R.layout.item_select_house) {

        /**
         * The check icon is shown only for the entry whose isSelect flag the dialog's click
         * handler set.
         */
        override fun convert(helper: BaseViewHolder, item: EnterpriseHouseTree) {
            helper.setText(www.jinke.com.library.R.id.tvTitle, "${item.houseFullName}")
            val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
            if (item.isSelect) {
                ivSelect.visibility = View.VISIBLE
            } else {
                ivSelect.visibility = View.GONE
            }
        }
    }

    class SelectHouseNumberAdapter() :
        BaseQuickAdapter<EnterpriseHouseTree2, BaseViewHolder>(R.layout.item_select_house) {

        /**
         * Same row binding as SelectHouseAdapter, but for the second-level house entries.
         */
        override fun convert(helper: BaseViewHolder, item: EnterpriseHouseTree2) {
            helper.setText(www.jinke.com.library.R.id.tvTitle, "${item.houseFullName}")
            val ivSelect = helper.getView<ImageView>(R.id.ivSelect)
            if (item.isSelect) {
                ivSelect.visibility = View.VISIBLE
            } else {
                ivSelect.visibility = View.GONE
            }
        }
    }

    /**
     * Refreshes the project name from stored user info and then reloads all data, so returning
     * from the project picker shows the new project's enterprises.
     */
    override fun onResume() {
        super.onResume()
        userInfo = CommonlyUtils.getUserInfo(this)
        userInfo?.let {
            val id = it.leftOrgId
            findViewById<TextView>(R.id.tv_project_name)?.let { tvProjectName ->
                tvProjectName.setText(userInfo?.leftOrgName)
            }
        }
        getData();
    }

}
