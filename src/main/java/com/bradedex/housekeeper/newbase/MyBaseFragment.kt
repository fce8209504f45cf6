/*
 * Fragment counterpart of the base activity, where all setup happens in onCreateView instead of
 * onCreate. onCreateView builds the Rx lifecycle provider, the loading dialog and the Apollo
 * binding, and applies status bar styling. It then inflates getLayoutId without attaching it,
 * binds ButterKnife views to the new root, and calls initView, initOnclick and initData in that
 * order before returning the root. Status bar styling is on by default here. The Apollo binding
 * lasts from onCreateView to onDestroyView, so it is made again each time the view is recreated.
 */
package com.bradedex.housekeeper.newbase

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.gyf.immersionbar.ImmersionBar
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.newhttp.DataProvider
import com.bradedex.housekeeper.newhttp.LoadDialog
import com.bradedex.housekeeper.utils.lee
import com.bradedex.housekeeper.utils.ToastUtil
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.contract.ApolloBinder
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import org.koin.android.ext.android.get

abstract class MyBaseFragment : Fragment(), LifecycleOwner {



    lateinit var dialog: LoadDialog
        protected set
    private var mBinder: ApolloBinder? = null
    var mContext: Context? = null
    lateinit var provider: LifecycleProvider<Lifecycle.Event>
        protected set
    /**
     * Resolved from Koin when the fragment is constructed, so the DataProvider definition must
     * already be registered.
     */
    val dataProvider: DataProvider = get()
    var mLifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        provider = AndroidLifecycle.createLifecycleProvider(this)
        // The context is captured when the view is created and is used to build the dialog on the
        // next line.
        mContext = context
        dialog = LoadDialog(mContext)
        mBinder = Apollo.bind(this)
        val needStatusBar = immersionBarEnabled()
        lee("needStatusBar=$needStatusBar")
        val mImmersionBar = ImmersionBar.with(this)
        mImmersionBar.init()
        if (needStatusBar) {
            initImmersionBar()
        }

        // attachToRoot is false: the container supplies only layout params, and the fragment
        // manager attaches the returned view itself.
        var rootView = inflater.inflate(getLayoutId(), container, false)
        // Binding happens before initView so that annotated view fields are already populated when
        // subclass hooks run.
        ButterKnife.bind(this, rootView)
        initView(savedInstanceState)
        initOnclick()
        initData()
        return rootView
    }


    open fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            autoStatusBarDarkModeEnable(true, 0.2f)
            flymeOSStatusBarFontColor(R.color.gray_6)
            statusBarColor(R.color.color_FBFBFB)
            init()
        }.init()
    }

    open fun showToast(str:String){
        ToastUtil.showShort(str)
    }

    /**
     * Defaults to true, unlike the activity base, so every fragment restyles the status bar unless
     * it overrides this.
     */
    open fun immersionBarEnabled(): Boolean {
        return true
    }

    protected abstract fun getLayoutId(): Int

    protected abstract fun initView(savedInstanceState: Bundle?)

    open fun initOnclick() {}

    protected abstract fun initData()

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the bind in onCreateView, so events stop arriving once the view is gone, even
        // though the fragment may live on.
        mBinder?.unbind()
    }


    fun goActivity(clz: Class<*>) {
        startActivity(Intent(activity, clz))
    }

    /**
     * The id is stored under the key "id"; a null id is still put as an extra.
     */
    fun goActivity(clz: Class<*>, id: String?) {
        val intent = Intent(activity, clz)
        intent.putExtra("id", id)
        startActivity(intent)

    }

}
