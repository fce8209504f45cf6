/*
 * Base activity that sets up the screen, status bar styling, Apollo binding, a loading dialog and
 * an Rx lifecycle provider, then hands control to subclass hooks. onCreate runs in a fixed order:
 * initLayout with getLayoutId, then initImmersionBar when immersionBarEnabled is true, then
 * ON_CREATE, dialog creation, registration with ActivityCollector, and finally initView,
 * initOnclick and initData. Each lifecycle override forwards its event to mLifecycleRegistry,
 * which getLifecycle returns, so observers follow this registry rather than the framework's own
 * lifecycle.
 */
package com.bradedex.housekeeper.newbase

import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.FragmentActivity
import com.gyf.immersionbar.ImmersionBar
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.newhttp.DataProvider
import com.bradedex.housekeeper.newhttp.LoadDialog
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.Apollo
import com.lorsalix.apollo.core.contract.ApolloBinder
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.LifecycleProvider
import org.koin.android.ext.android.get

abstract class MyBaseActivity : FragmentActivity(), LifecycleOwner {

    lateinit var dialog: LoadDialog
    private var mBinder: ApolloBinder? = null
    lateinit var provider: LifecycleProvider<Lifecycle.Event>
    /**
     * Resolved from Koin while the activity is being constructed, so a DataProvider definition
     * must be registered before any subclass is created, or construction throws.
     */
    val dataProvider: DataProvider = get()
    /**
     * Owned by this activity; it moves state only when the lifecycle overrides below call
     * handleLifecycleEvent.
     */
    var mLifecycleRegistry: LifecycleRegistry = LifecycleRegistry(this)


    companion object {
        const val TAG = "BaseActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content is set first so that status bar setup and initView work against an inflated
        // layout.
        initLayout(getLayoutId())
        mBinder = Apollo.bind(this)
        val needStatusBar = immersionBarEnabled()
        lee("needStatusBar=$needStatusBar")
        val mImmersionBar = ImmersionBar.with(this)

        mImmersionBar.init()
        if (needStatusBar) {
            initImmersionBar()
        }
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
        // dialog is lateinit and assigned only here, so reading dialog or loadDialog before this
        // line throws UninitializedPropertyAccessException.
        dialog = LoadDialog(this)


        ActivityCollector.addActivity(this)
        mBinder = Apollo.bind(this)
        provider = AndroidLifecycle.createLifecycleProvider(this)

        // Subclass hooks run last, after dialog, provider and binder exist, so they may use all
        // three.
        initView()

        initOnclick()

        initData(savedInstanceState)
    }


    open fun initLayout(layoutId: Int) {
        // A layout id of 0 skips setContentView, leaving the subclass to build its own content.
        if (layoutId != 0) {
            setContentView(layoutId)
        }
    }

    // 子类实现
    open fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarDarkFont(true)
            autoStatusBarDarkModeEnable(true, 0.2f)
            flymeOSStatusBarFontColor(R.color.gray_6)
            statusBarColor(R.color.purple)
            init()
        }.init()
    }

    /**
     * Off by default, so plain subclasses keep the default status bar unless they override this.
     */
    open fun immersionBarEnabled(): Boolean {
        return false
    }

    open fun goActivity(clz: Class<*>) {
        startActivity(Intent(this, clz))
    }

    open abstract fun getLayoutId(): Int

    override fun onDestroy() {

        // Unbinds Apollo before ON_DESTROY is dispatched and before the framework tears the
        // activity down.
        mBinder?.unbind()
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        super.onDestroy()
    }

    override fun onStart() {
        // Each override dispatches to the registry before calling super, so observers see the
        // event first.
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_START)
        super.onStart()
    }

    override fun onPause() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        super.onPause()
    }

    override fun onResume() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        super.onResume()
    }

    override fun onStop() {
        mLifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        super.onStop()
    }

    /**
     * Read-only alias of dialog, with the same lateinit rule.
     */
    val loadDialog: LoadDialog
        get() = dialog


    //当onCreate方法中执行完设置contentView之后执行
    open fun initView() {}

    open fun initOnclick() {}

    /**
     * 初始化数据
     */
    open abstract fun initData(savedInstanceState: Bundle?)

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

}
