/*
 * Hosts three fragment pages (index, service, mine) in a ViewPager tied to a bottom navigation
 * bar, and keeps the two in step both ways. Tapping a menu item jumps the pager straight to its
 * page without animation. Selecting a page checks the matching menu item. Each page selection also
 * reapplies the ImmersionBar status-bar settings for that page. Companion helpers start the
 * activity and ask for runtime permissions on Android 6.0 and above.
 */
package com.bradedex.housekeeper.jyqf.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.support.design.widget.BottomNavigationView
import android.support.v4.app.ActivityCompat
import android.support.v4.view.ViewPager
import android.view.MenuItem
import com.gyf.immersionbar.ImmersionBar
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.jyqf.adapter.MainFragmentStateAdapter
import com.bradedex.housekeeper.jyqf.ui.fragment.JinyueIndexFragment
import com.bradedex.housekeeper.jyqf.ui.fragment.JinyueMineFragment
import com.bradedex.housekeeper.jyqf.ui.fragment.JinyueServiceFragment
import com.bradedex.housekeeper.newbase.MyBaseActivity
import com.bradedex.housekeeper.newbase.MyBaseFragment
import com.bradedex.housekeeper.utils.lee
import com.lorsalix.apollo.core.annotations.Receive
import org.json.JSONObject

/**
 * 景悦启封端 主页面
 */
class JinYueMainActivity : MyBaseActivity() {
    companion object {

        /**
         * Request code handed to requestPermissions; the permission-result callback reports this
         * value, 1, back for this request.
         */
        private val REQUEST_EXTERNAL_STORAGE = 1
        /**
         * verifyStoragePermissions checks each permission entry in turn, and when one is not
         * granted it requests all permission entries at once.
         */
        private val PERMISSIONS_STORAGE = arrayOf(
            Manifest.permission.INTERNET,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.FLASHLIGHT
        )

        /**
         * Kotlin picks this overload for an Activity argument, as the more specific type; both
         * overloads send a plain intent with no extras or flags.
         */
        fun go(mActivity: Activity) {
            mActivity.startActivity(Intent(mActivity, JinYueMainActivity::class.java))
        }

        fun go(mActivity: Context) {
            mActivity.startActivity(Intent(mActivity, JinYueMainActivity::class.java))
        }

        /**
         * 版本判断，6.0以上版本需要动态申请权限
         */
        fun verifyStoragePermissions(
            activity: Activity?
        ) {
            // Below API 23 permissions are granted at install time, so nothing is checked or
            // requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                try {
                    val permissions = PERMISSIONS_STORAGE
                    // The loop stops after the first request, so at most one request for the
                    // permission entries is sent per call.
                    for (p in permissions) {
                        // A null activity makes the !! throw NullPointerException, which the catch
                        // below absorbs, so null input only prints a stack trace.
                        val permissionResult = ActivityCompat.checkSelfPermission(activity!!, p)
                        if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                            //没有权限
                            ActivityCompat.requestPermissions(activity, permissions, REQUEST_EXTERNAL_STORAGE)
                            break
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
    }


    /**
     * Built without a Looper argument, it binds to the thread that creates the activity and passes
     * every message to the default handling.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_jin_yue_main
    }

    override fun initData(savedInstanceState: Bundle?) {
        lee("initData")

        getData()
    }


    override fun initView() {
        lee("initView")

        initPage()
        // The pager now has two listeners: the one added in initPage, which sets the status bar,
        // and viewPagerListener, which syncs the menu.
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(viewPagerListener)

    }

    /**
     * 动态设置各个Frgment
     *
     */
    private fun initPage() {
        // The order of this list sets page indices 0, 1 and 2, which the menu handler and both
        // page listeners depend on.
        val fragmentLists: MutableList<MyBaseFragment> = mutableListOf()
        fragmentLists.add(JinyueIndexFragment())
        fragmentLists.add(JinyueServiceFragment())
        fragmentLists.add(JinyueMineFragment())

        this.findViewById<ViewPager>(R.id.view_pager).adapter =
                MainFragmentStateAdapter(
                    supportFragmentManager,
                    fragmentLists
                )
        // A limit equal to the page count, here 3, keeps all fragments alive, so switching tabs
        // never recreates them.
        this.findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = fragmentLists.size
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Pages 0 and 1 share the same settings; page 2 turns off fitsSystemWindows and
                // dark font, so content runs under a transparent bar with light icons.
                when (position) {
                    // init runs inside apply and again on the builder apply returns, so each
                    // branch applies its settings twice.
                    0 -> ImmersionBar.with(this@JinYueMainActivity).apply {
                        fitsSystemWindows(true)
                        statusBarDarkFont(true)
                        statusBarColor(R.color.transparent)   //状态栏颜色，不写默认透明色
                        init()
                    }.init()
                    1 ->
                        ImmersionBar.with(this@JinYueMainActivity).apply {
                            fitsSystemWindows(true)
                            statusBarDarkFont(true)
                            statusBarColor(R.color.transparent)
                            init()
                        }.init()
                    2 ->
                        ImmersionBar.with(this@JinYueMainActivity).apply {
                            fitsSystemWindows(false)
                            statusBarDarkFont(false)
                            statusBarColor(R.color.transparent)
                            init()
                        }.init()
                }
            }


        })

        // A null tint list draws the menu icons in their own drawable colors instead of tinting
        // them by checked state.
        findViewById<BottomNavigationView>(R.id.bottom_nav_view).itemIconTintList = null//下方按钮，图样不变色
        findViewById<BottomNavigationView>(R.id.bottom_nav_view).setOnNavigationItemSelectedListener(
            object : BottomNavigationView.OnNavigationItemSelectedListener {
                override fun onNavigationItemSelected(item: MenuItem): Boolean {
                    // Each branch passes false to setCurrentItem, so the pager jumps to the page
                    // without a smooth-scroll animation.
                    when (item.itemId) {
                        R.id.menu_index -> {
                            findViewById<ViewPager>(R.id.view_pager).setCurrentItem(0, false)
                            return true
                        }
                        R.id.menu_service -> {
                            findViewById<ViewPager>(R.id.view_pager).setCurrentItem(1, false)
                            return true
                        }
                        R.id.menu_mine -> {
                            findViewById<ViewPager>(R.id.view_pager).setCurrentItem(2, false)
                            return true
                        }

                    }
                    // Any item id not matched above falls back to page 0, and returning true still
                    // marks the tapped item as selected.
                    findViewById<ViewPager>(R.id.view_pager).setCurrentItem(0, false)
                    return true
                }

            })
    }


    var viewPagerListener: ViewPager.OnPageChangeListener = object : ViewPager.OnPageChangeListener {
        override fun onPageScrollStateChanged(state: Int) {
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
        }

        override fun onPageSelected(position: Int) {
            val bottomNavigationViewEx = findViewById<BottomNavigationView>(R.id.bottom_nav_view)
            // This looks up the menu item by the page index, so menu position i must match page i;
            // with three pages that is positions 0 to 2.
            val menuItem = bottomNavigationViewEx.menu.getItem(position)
            menuItem.isChecked = true
        }
    }

    var navigationViewListener: BottomNavigationView.OnNavigationItemSelectedListener = object :
        BottomNavigationView.OnNavigationItemSelectedListener {
        override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
            lee("点击了：$menuItem")

            // order is the item's order value from the menu resource, not its position; an item
            // with order 2 opens page 2.
            findViewById<ViewPager>(R.id.view_pager).currentItem = menuItem.order

            return true
        }
    }


    override fun initImmersionBar() {
        // These are the starting status-bar settings, a red bar with dark text; any page selection
        // later replaces them with a transparent bar.
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)  //默认为false
            statusBarDarkFont(true)   //默认为false，当状态栏颜色为白色时，状态栏字体为黑色
            statusBarColor(R.color.red_d714) //状态栏颜色，不写默认透明色
            init()
        }.init()
    }


    /**
     * 监听登陆成功
     *
     */
    @Receive("loginSuccess")
    fun getData() {
        val jsonObject = JSONObject()
        jsonObject.put("type", "shentong")
        jsonObject.put("postid", " 773172338464448")

        val map: HashMap<String, String> = HashMap<String, String>()
        map["type"] = "shentong"
        map["postid"] = "773172338464448"

    }


    override fun immersionBarEnabled(): Boolean {
        return true
    }
}
