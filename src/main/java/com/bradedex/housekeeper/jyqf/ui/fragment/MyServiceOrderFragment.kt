/*
 * Shows a vertical list of service orders built from fixed sample beans, tagged with an order type
 * passed through the fragment arguments. newInstance stores the type, initView reads it back,
 * wires the adapter's click handlers and attaches the adapter to the recycler, and initData fills
 * mList and hands it to the adapter. A method annotated for the Apollo event
 * "search_my_service_order" reacts according to MyServiceOrderActivity.selectPosition.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import butterknife.BindView

import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.MyServiceOrderAdapter
import com.bradedex.housekeeper.jyqf.bean.MyServiceOrderBean
import com.bradedex.housekeeper.jyqf.ui.activity.LvyueOrderDetailsActivity
import com.bradedex.housekeeper.jyqf.ui.activity.MyServiceOrderActivity
import com.bradedex.housekeeper.jyqf.utils.setEmptyId
import com.bradedex.housekeeper.newbase.MyBaseFragment
import com.bradedex.housekeeper.utils.MyTimeUtils
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.annotations.Receive

class MyServiceOrderFragment : MyBaseFragment() {

    private var type=0
    @BindView(R.id.recycler_view)
    lateinit var recycler_view: RecyclerView

    companion object {
        /**
         * Stores the type under "order_type", the same key initView reads back.
         */
        fun newInstance(type: Int): MyServiceOrderFragment {
            val fragment = MyServiceOrderFragment()
            val bundle = Bundle()
            bundle.putInt("order_type", type)
            fragment.setArguments(bundle)

            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Without arguments the type falls back to 0
        type = arguments?.getInt("order_type",-1) ?: 0
        lee("type==$type")

        mAdapter.let {
            mAdapter.setEmptyId(activity)

            // Every row opens LvyueOrderDetailsActivity with the fixed value "1", whatever the
            // position.
            it.setOnItemClickListener { adapter, view, position ->
                lee("点击了一项，进订单详情")
                LvyueOrderDetailsActivity.go(activity,"1")
            }
            it.setOnItemChildClickListener { adapter, view, position ->
                when (view.id) {

                }
            }
        }

        recycler_view?.let {
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = mAdapter
        }
    }

    override fun initData() {
        // Clearing first means a repeated initData call still leaves exactly the five sample
        // entries.
        mList.clear()
        mList.add(MyServiceOrderBean(1,"怡宝桶装水矿泉水纯净水好水水水水水水水水水水15L","备注备注备注","330.00","230.00"))
        mList.add(MyServiceOrderBean(2,"怡宝桶装水矿泉水纯净水好水水水水水水水水水水15L","备注备注备注","330.00","230.00"))
        mList.add(MyServiceOrderBean(3,"怡宝桶装水矿泉水纯净水好水水水水水水水水水水15L","备注备注备注","330.00","230.00"))
        mList.add(MyServiceOrderBean(4,"怡宝桶装水矿泉水纯净水好水水水水水水水水水水15L","备注备注备注","330.00","230.00"))
        mList.add(MyServiceOrderBean(4,"怡宝桶装水矿泉水纯净水好水水水水水水水水水水15L","备注备注备注","330.00","230.00"))
        mAdapter.setNewData(mList)
    }

    @Receive("search_my_service_order")
    fun search_my_service_order(str: String) {
        lee("MyServiceOrderFragment 收到str=$str")

        // Positions other than 0 and 1 do nothing, and str is only logged.
        when (MyServiceOrderActivity.selectPosition) {
            0 -> {
                if (MyTimeUtils.isFirstCheck()) {
                    lee("第0个做反应")
                }
            }
            1 -> {
                if (MyTimeUtils.isFirstCheck()) {
                    lee("第1个做反应")
                }
            }
        }
    }

    /**
     * mAdapter and mList are set up at construction, so they already exist when initView and
     * initData run.
     */
    var mAdapter: MyServiceOrderAdapter = MyServiceOrderAdapter()
    private val mList = arrayListOf<MyServiceOrderBean>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_service_order
    }
}
