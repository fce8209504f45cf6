/*
 * Provides a home-tab fragment of entry points. Each view bound by ButterKnife opens another
 * screen when tapped, such as product detail, address selection, product list, value-added
 * services or messages. initView runs initOnclick after the base class has set up the layout, so
 * every listener is attached once the bound views exist. The status bar is red with dark icons.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import butterknife.BindView
import com.gyf.immersionbar.ImmersionBar
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.ui.activity.AddValueServiceActivity
import com.bradedex.housekeeper.jyqf.ui.activity.AddressSelectActivity
import com.bradedex.housekeeper.jyqf.ui.activity.MessageListActivity
import com.bradedex.housekeeper.jyqf.ui.activity.ProductDetailActivity
import com.bradedex.housekeeper.jyqf.ui.activity.ProductListActivity
import com.bradedex.housekeeper.newbase.MyBaseFragment
import com.bradedex.housekeeper.utils.lee

class JinyueIndexFragment : MyBaseFragment() {

    /**
     * These lateinit views are filled in by ButterKnife from fragment_jinyue_index. Reading one
     * before binding throws UninitializedPropertyAccessException.
     */
    @BindView(R.id.tv_product_detail_test)
    lateinit var tv_product_detail_test: TextView
    @BindView(R.id.tv_test)
    lateinit var tv_test: TextView
    @BindView(R.id.tv_select_address)
    lateinit var tv_select_address: TextView
    @BindView(R.id.tv_qrxd)
    lateinit var tv_qrxd: TextView
    @BindView(R.id.tv_pay_result)
    lateinit var tv_pay_result: TextView
    @BindView(R.id.tv_pay_result_error)
    lateinit var tv_pay_result_error: TextView
    @BindView(R.id.tv_product_list)
    lateinit var tv_product_list: TextView
    @BindView(R.id.tv_add_value_service)
    lateinit var tv_add_value_service: TextView
    @BindView(R.id.tv_message_list)
    lateinit var tv_message_list: TextView

    override fun getLayoutId(): Int {
        return R.layout.fragment_jinyue_index
    }

    /**
     * initView attaches all click handlers, which needs the bound views; initData only logs.
     */
    override fun initView(savedInstanceState: Bundle?) {
        lee("JinyueIndexFragment  initView")
        initOnclick()
    }

    override fun initData() {
        lee("JinyueIndexFragment  initData")
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            statusBarColor(R.color.red_d714)
            init()
        }.init()
    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun initOnclick() {
        if (tv_product_detail_test==null){
            lee("tv_product_detail_test==null")

        }else{
            lee("tv_product_detail_test!=null")
        }

        if (tv_test==null){
            lee("tv_test==null")

        }else{
            lee("tv_test!=null")
        }
        // The click handlers use activity!!, which throws a NullPointerException if a click
        // arrives while the fragment is detached from its activity.
        tv_product_detail_test.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Opens product detail with an empty string as its second argument.
                ProductDetailActivity.go(activity!!,"")

            }
        })
        tv_test.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Changes only this label's text in place, without leaving the screen.
                tv_test?.text = "11111111111111"
            }
        })
        // Each of these handlers starts its target screen from the host activity. None of them
        // passes data.
        tv_select_address.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AddressSelectActivity.go(activity!!)
            }
        })
        tv_qrxd.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
            }
        })
        tv_pay_result.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
            }
        })
        tv_pay_result_error.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
            }
        })
        tv_product_list.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                ProductListActivity.go(activity!!)
            }
        })
        tv_add_value_service.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                AddValueServiceActivity.go(activity!!)
            }
        })
        tv_message_list.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                MessageListActivity.go(activity!!)
            }
        })
    }

}
