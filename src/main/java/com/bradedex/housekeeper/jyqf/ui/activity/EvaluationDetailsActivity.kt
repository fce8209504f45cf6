/*
 * Shows one evaluation record: the product header and the service-person row come from the
 * launching intent, and the score, time, comment, labels and photos are fetched by id from
 * zhengqi2Api.getEvaluateById. The companion go methods write the extras that initView reads back
 * into the id, type and product fields, and initData then sends id in the request. Photos go from
 * the comma-separated imgUrls into zfpzAdapter, which fills a three-column grid and, on a tap, a
 * full-screen viewer over the same list. Labels become inflated chips in a FlowLayout.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.EvaluationPageAdapter
import com.bradedex.housekeeper.jyqf.view.FlowLayout
import com.bradedex.housekeeper.jyqf.view.ShapeTextButton
import com.bradedex.housekeeper.jyqf.view.SuperRationBar
import com.bradedex.housekeeper.newbase.MTFBaseActivity
import com.bradedex.housekeeper.newhttp.bindLife
import com.bradedex.housekeeper.newhttp.sub
import com.bradedex.housekeeper.utils.ImageLoader
import com.lxj.xpopup.XPopup

class EvaluationDetailsActivity : MTFBaseActivity() {
    override fun initView() {
        setTitle("评价详情")
        // Missing extras keep the field defaults, and getString falls back to "", so a launch from
        // the short go overload leaves the product name, description and picture URL empty.
        intent?.apply {
            extras?.apply {
                id = getInt("id", 0)
                this@EvaluationDetailsActivity.type = getInt("type")
                productUrl = getString("productUrl", "")
                prodectName = getString("prodectName", "")
                prodectDesc = getString("prodectDesc", "")
                servicePerson = getString("servicePerson", "")

            }
        }
        // Only type 1 shows the service-person row. Any other type leaves that row as the layout
        // declares it.
        if(type==1){
            findViewById<ConstraintLayout>(R.id.clBcfwry).visibility=View.VISIBLE
            findViewById<TextView>(R.id.tvBcfwry).text=servicePerson
        }

        Glide.with(this).load(productUrl).into(findViewById<ImageView>(R.id.iv_product_pic))
        findViewById<TextView>(R.id.tv_product_name).text=prodectName
        findViewById<TextView>(R.id.tv_product_description).text=prodectDesc

        // Inside run, this is the ImageLoader, so it is passed to the viewer as the image loader.
        // The viewer opens at the tapped index and pages through the adapter's current URL list.
        zfpzAdapter.setOnItemClickListener { adapter, _, position ->
            ImageLoader().run {
                XPopup.Builder(this@EvaluationDetailsActivity)
                    .asImageViewer(null, position, zfpzAdapter.data,
                        { popupView, position -> },
                        this
                    ).show()
            }
        }
        // The grid has three columns, so seven photos fill three rows of 3, 3 and 1.
        findViewById<RecyclerView?>(R.id.recyclerView)?.apply {
            layoutManager = GridLayoutManager(this@EvaluationDetailsActivity,3)
            adapter = zfpzAdapter
        }
    }

    /**
     * The rating bar is made read-only and given its filled and empty star images before the
     * request, so the score it shows later is for display only.
     */
    override fun initData() {
        findViewById<SuperRationBar>(R.id.superRationBar).apply {
            setCanTouch(false)
        }
        findViewById<SuperRationBar>(R.id.superRationBar)?.apply {
            setImageResIds(R.mipmap.ic_xing_red_46, R.mipmap.ic_xing_gray_46)
        }
        // The request is bound to the screen's lifecycle through bindLife(provider). The id is 0
        // when no id extra was given.
        dataProvider.zhengqi2Api.getEvaluateById(
            id
        ).bindLife(provider)
            .sub {
                it.data?.apply {
                    findViewById<SuperRationBar>(R.id.superRationBar)?.apply {
                        setNum(score)
                    }
                    findViewById<TextView>(R.id.tvTime)?.text=createTime.toString()
                    // Visibility is set in both branches, so the button's state depends only on
                    // content: it is hidden for null or empty content and shows the text
                    // otherwise.
                    if(content.isNullOrEmpty()){
                        findViewById<ShapeTextButton>(R.id.btnEvaluationDetail)?.visibility=View.GONE
                    }else{
                        findViewById<ShapeTextButton>(R.id.btnEvaluationDetail)?.visibility=View.VISIBLE
                        findViewById<ShapeTextButton>(R.id.btnEvaluationDetail)?.text="${content}"
                    }

                    findViewById<TextView>(R.id.tvScore).text= getScoreStr(score)
                    // A labelNames value of "a,b,c" becomes three chips, and an empty one none. A
                    // null value leaves the flow layout untouched.
                    labelNames?.split(",")?.filter { it.isNotBlank() }?.let { list ->
                        findViewById<FlowLayout>(R.id.flowLayout).let {
                            showFlowLayout(
                                it, list
                            )
                        }
                    }

                    // An imgUrls value of "u1,u2" replaces the adapter data with two entries, and
                    // the image viewer also pages through that list.
                    imgUrls?.split(",")?.filter { it.isNotBlank() }?.apply {
                        zfpzAdapter.setNewData(
                            this
                        )
                    }
                }


            }
    }

    /**
     * The adapter is created when the activity is constructed, so it already exists when initView
     * attaches the click listener and when the response pushes data into it.
     */
    var zfpzAdapter: EvaluationPageAdapter = EvaluationPageAdapter()
    var zfpzList = arrayListOf<String>()


    override fun getLayoutViewId(): Int = R.layout.activity_evaluation_details


    var id=0
    var type=0
    var prodectName = ""
    var servicePerson = ""
    var prodectDesc = ""
    var productUrl = ""

    companion object {
        fun go(
            mActivity: Activity,
            id: Int,
            type: Int,
            productUrl: String,
            prodectName: String,
            prodectDesc: String,
            servicePerson: String?=""
        ) {
            val intent = Intent(mActivity, EvaluationDetailsActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            intent.putExtra("productUrl", productUrl)
            intent.putExtra("prodectName", prodectName)
            intent.putExtra("prodectDesc", prodectDesc)
            intent.putExtra("servicePerson", servicePerson)
            mActivity.startActivity(intent)
        }

        /**
         * This short form carries no product or service-person extras, so the screen shows only
         * the fetched evaluation.
         */
        fun go(mActivity: Activity, id: String, type: Int) {
            val intent = Intent(mActivity, EvaluationDetailsActivity::class.java)
            // the screen reads "id" as an int extra
            intent.putExtra("id", id.toIntOrNull() ?: 0)
            intent.putExtra("type", type)
            mActivity.startActivity(intent)
        }
    }


    /**
     * Maps the score of 1 to 5 to its satisfaction label. Any other value, such as 0 or 6, gives
     * an empty string, so tvScore shows nothing.
     */
    fun getScoreStr(score: Int): String {
        return when (score) {
            1 -> {
                "非常不满意"
            }
            2 -> {
                "不满意"
            }
            3 -> {
                "一般"
            }
            4 -> {
                "满意"
            }
            5 -> {
                "非常满意"
            }
            else -> {
                ""
            }
        }

    }

    /**
     * Old chips are removed first, so a second call replaces them instead of adding to them. Each
     * label inflates its own chip view, and the chips are added in list order.
     */
    fun showFlowLayout(flowLayout: FlowLayout, list: List<String>) {
        flowLayout.apply {
            removeAllViews()
            for ((position, item) in list.withIndex()) {
                View.inflate(mContext, R.layout.layout_evaluation_lab, null).apply {
                    findViewById<ShapeTextButton>(R.id.tv_tab_title).apply {
                        text=item
                    }
                }.let {
                    addView(it)
                }
            }
        }
    }

}
