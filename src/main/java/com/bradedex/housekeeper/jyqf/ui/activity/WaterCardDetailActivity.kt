/*
 * Shows one service card, whose id arrives in the "serviceCardId" intent extra. initView reads
 * that id, initData calls getData to fetch the card, and a non-null response is stored in bean
 * before showData runs. showData fills the labels from the first serviceGoods entry, shows action
 * buttons according to the card status, the goods status and permission checks, and builds the
 * pager tabs. Every click handler reads bean, so the buttons only act on data after the fetch has
 * completed. Apollo events close the screen when a related flow finishes elsewhere.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.support.v4.view.ViewPager
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.CommonFragmentStateAdapter
import com.bradedex.housekeeper.jyqf.bean.ServiceCardData
import com.bradedex.housekeeper.jyqf.ui.fragment.WaterCardDetailFragment
import com.bradedex.housekeeper.jyqf.utils.getAddValueQuanxian
import com.bradedex.housekeeper.jyqf.utils.code_watercard_chongxin_goumai
import com.bradedex.housekeeper.jyqf.utils.code_watercard_faqi_lvyue
import com.bradedex.housekeeper.jyqf.utils.code_watercard_tuihuan_yajin
import com.bradedex.housekeeper.jyqf.utils.code_watercard_xuka
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.copyText
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.annotations.Receive
import kotlinx.android.synthetic.main.activity_water_card_detail.*

/**
 * 服务卡
 */
class WaterCardDetailActivity : MTFBaseActivity() {

    // Filled in initView from the intent extra and stays "" if the extra is absent; getData, the
    // dialog and the tab fragments all use this value.
    var serviceCardId: String = ""; //服务卡id

    // Null until the serviceCardInfo response arrives; showData and all click handlers read the
    // card data from here.
    var bean: ServiceCardData? = null;

    companion object {
        /**
         * A companion field, so one value is shared by every instance; it is written only by the
         * pager's onPageSelected.
         */
        public var selectPosition = 0;//当前的选中的tab

        /**
         * The extra key here must match the key that initView reads, or serviceCardId stays empty.
         */
        fun go(mActivity: Activity, serviceCardId: String) {
            val intent = Intent(mActivity, WaterCardDetailActivity::class.java)
            intent.putExtra("serviceCardId", serviceCardId)
            mActivity.startActivity(intent)
        }
    }

    // Reads the card id from the launching intent; a missing intent or bundle leaves the default
    // value in place.
    override fun initView() {
        title = "服务卡详情"
        val intent = this.intent
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                serviceCardId = bundle.getString("serviceCardId", "")
            }
        }
        lee("serviceCardId=" + serviceCardId);
    }

    override fun initOnclick() {

        // Opens the product page for the first goods entry, passing true and the whole card;
        // btn_cxgm below opens the same page with only the goodsId.
        btn_xuka.setOnClickListener {
            lee("续卡")
            if (bean != null) {
                ProductDetailActivity.go(this, bean!!.serviceGoods!![0].goodsId, true, bean);
            }
        }

        btn_cxgm.setOnClickListener {
            lee("重新购买")
            if (bean != null) {
                ProductDetailActivity.go(this, bean!!.serviceGoods!![0].goodsId);
            }
        }
        // Chooses the refund screen by the first goods status: 3 passes workOrderId, 2 passes the
        // card id with uid and userName defaulting to "", 4 passes the card id only; any other
        // status does nothing.
        btn_tuihuan_yajin.setOnClickListener {
            lee("退还押金")
            if (bean != null) {
                if (bean!!.serviceGoods!![0]?.status == 3) {
                    RefundDeposit1Activity.go(this, bean!!.workOrderId);
                } else if (bean!!.serviceGoods!![0]?.status == 2) {
                    RefundDeposit2Activity.go(
                        this, bean!!.serviceCardId, bean!!.uid ?: "", bean!!.userName
                            ?: "", bean!!.mobile
                    );
                } else if (bean!!.serviceGoods!![0]?.status == 4) {
                    RefundDeposit3Activity.go(this, bean!!.serviceCardId);
                }
            }
        }
        // A card with a non-empty uid gets the choice dialog; otherwise the order list opens
        // directly in mode 0.
        btn_faqi_lvyue.setOnClickListener {
            //发起路约
            if (bean != null && bean!!.uid != null && !TextUtils.isEmpty(
                    bean!!.uid
                )
            ) {
                showMyDialog(bean!!.serviceCardId);
            } else {
                LvyueOrderActivity.go(this, 0, bean!!.serviceCardId);
            }
        }
        btn_copy?.setOnClickListener {
            if (bean != null) {
                copyText(this, bean!!.serviceCardId!!)
            }
        }
    }

    // The dialog offers three paths: confirm starts InitiateLvyueActivity with the card's user
    // details, tv_content opens LvyueOrderActivity in mode 1, and cancel only dismisses. Each path
    // dismisses the dialog first.
    fun showMyDialog(serviceCardId: String) {
        val dialog = Dialog(this, R.style.Alert_Dialog)
        val view = View.inflate(this, R.layout.dialog_create_conventions, null)
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            dialog.dismiss()
            if (bean != null) {
                InitiateLvyueActivity.go(
                    this, serviceCardId, bean!!.uid, bean!!.userName
                        ?: "", bean!!.mobile
                );
            }

        }
        view.findViewById<TextView>(R.id.tv_content).setOnClickListener {
            dialog.dismiss()
            LvyueOrderActivity.go(this, 1, serviceCardId);
        }

        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        // This targets the dialog's window, as do the lines after setContentView.
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.setContentView(view)
        val dialogWindow = dialog.window
        dialogWindow!!.setGravity(Gravity.CENTER)
        dialogWindow.setWindowAnimations(R.style.dialog_style)
        // Makes the dialog span the full width and wrap its height, centred by the gravity set
        // above.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog.show()
    }

    override fun initData() {
        getData()
    }

    override fun getLayoutViewId(): Int {
        return R.layout.activity_water_card_detail
    }

    fun getData() {
        // bindLife ties the request to the activity lifecycle through provider; when data is null,
        // bean keeps its old value and showData is skipped.
        dataProvider.zhengqiApi.serviceCardInfo(serviceCardId).bindLife(provider).sub {
            lee("获取成功")
            it!!.data?.let {
                bean = it;
                showData();
            }
        }
    }

    // Every row reads serviceGoods[0], so the layout assumes the card has at least one goods
    // entry.
    fun showData() {
        if (bean == null) return;
        bean?.let {
            tv_car_num.text = it!!.serviceCardId.toString()//服务卡编号
            tv_total_number.text = it!!.serviceGoods?.get(0)?.surplusNum!!.toString()//货物剩余数量
            tv_unit_name_6.text = it!!.serviceGoods?.get(0)?.unitName.toString()//货物单位名称
            tv_name_phone.text = it!!.userName + " " + it!!.mobile//姓名 手机号
            tv_desc.text = it!!.serviceGoods?.get(0)?.goodsName.toString()//货物名字
            //已使用数量 货物使用量+服务卡的服务单位
            tv_ysy.text = it!!.serviceGoods?.get(0)?.usedNum!!
                .toString() + it!!.serviceGoods?.get(0)?.unitName

            //押金/押金桶数+服务卡的服务单位
            tv_ycyj.text = "￥" + it!!.serviceGoods?.get(0)?.deposit +
                    "/" + it!!.serviceGoods?.get(0)?.depositBucket!! +
                    "" + it!!.serviceGoods?.get(0)?.unitName
            //空桶 桶数+单位
            tv_ljkt.text = it!!.serviceGoods?.get(0)?.emptyBarrel!!.toString() +
                    it!!.serviceGoods?.get(0)?.unitName
            tv_jxz.text = it!!.serviceGoods?.get(0)?.inProgressNum!!.toString() +
                    it!!.serviceGoods?.get(0)?.unitName

            //按钮的状态
            when (it!!.status) {
                1 -> {
                    if (getAddValueQuanxian(this, code_watercard_xuka)) {
                        btn_xuka.visibility = View.VISIBLE
                    }
                    if (getAddValueQuanxian(this, code_watercard_faqi_lvyue)) {
                        btn_faqi_lvyue.visibility = View.VISIBLE
                    }
                }
                2 -> {
                    if (it!!.serviceGoods?.get(0)!!.status == 2) {
                        if (getAddValueQuanxian(this, code_watercard_xuka)) {
                            btn_xuka.visibility = View.VISIBLE
                        }
                    } else {
                        if (getAddValueQuanxian(this, code_watercard_chongxin_goumai)) {
                            btn_cxgm.visibility = View.VISIBLE
                        }
                    }
                    if (getAddValueQuanxian(this, code_watercard_tuihuan_yajin)) {
                        btn_tuihuan_yajin.visibility = View.VISIBLE
                    }
                }
                3 -> {
                    if (getAddValueQuanxian(this, code_watercard_chongxin_goumai)) {
                        btn_cxgm.visibility = View.VISIBLE
                    }
                }
            }


            // Any depositType other than 1 hides the deposit and empty-barrel rows, both labels
            // and values.
            if(it!!.serviceGoods?.get(0)?.depositType == 1){

            }else{
                tvYcyjLab.visibility = View.GONE
                tv_ycyj.visibility = View.GONE
                tv_ljkt.visibility = View.GONE
                tvLjktLab.visibility = View.GONE
            }
            // Runs after the status block, so goodsType 23 hides btn_xuka even when the status
            // rules just showed it.
            if(it!!.serviceGoods?.let { it1 -> it1[0]?.goodsType } == 23){
                btn_xuka.visibility = View.GONE
            }
        }

        // Page 0 is always present; pages 1 and 2 are added only when depositType is 1, so the
        // pager has either one or three fragments.
        val listsy = mutableListOf<WaterCardDetailFragment>()
        listsy.add(WaterCardDetailFragment.newInstance(0, serviceCardId))
        if (bean?.serviceGoods?.let { it1 -> it1[0]?.depositType } == 1) {
            listsy.add(WaterCardDetailFragment.newInstance(1, serviceCardId))
            listsy.add(WaterCardDetailFragment.newInstance(2, serviceCardId))
        }
        val title =
            resources.getStringArray(R.array.water_card_detail_tab_title)
        // Every title from the string array is copied, whatever the number of fragments built
        // above.
        val mList: MutableList<String> = ArrayList()
        for (temp in title) {
            mList.add(temp)
        }
        view_pager.adapter = CommonFragmentStateAdapter(
            supportFragmentManager, listsy, mList
        )
        // With the limit equal to the page count, all fragments stay alive while the user switches
        // tabs.
        view_pager.offscreenPageLimit = listsy.size
        sliding_tab_layout.setIndicatorMargin(0f, 0f, 0f, 0f)
        sliding_tab_layout.setDividerPadding(5f);
        sliding_tab_layout.setViewPager(view_pager)
        view_pager.currentItem = 0  //初始化显示第一个


        // Keeps the shared selectPosition in step with the tab the user picks; a new listener is
        // added each time showData runs.
        view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                selectPosition = position
            }
        })
    }

    // Closes this screen when the "toAddValue" event is posted.
    @Receive("toAddValue")
    fun toAddValue() {
        finish()
    }

    // Closes this screen when the "orderResultSuccessToHome" event is posted.
    @Receive("orderResultSuccessToHome")
    fun orderResultSuccessToHome() {
        finish()
    }

    // Closes this screen on "tuihuan_yajin_yuyue_success"; the string payload is not used.
    @Receive("tuihuan_yajin_yuyue_success")
    fun tuihuan_yajin_yuyue_success(str: String) {
        finish()
    }
}
