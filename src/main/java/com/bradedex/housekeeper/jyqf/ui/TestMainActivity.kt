/*
 * A minimal title-bar page that only sets its layout and a blue status bar with dark text. It
 * loads no data and handles no clicks. The companion go helper starts it from an Activity with a
 * plain intent that carries no extras.
 */
package com.bradedex.housekeeper.jyqf.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.newbase.MyBaseTitleBarActivity

class TestMainActivity : MyBaseTitleBarActivity() {

    companion object {
        fun go(mActivity: Activity) {
            mActivity.startActivity(Intent(mActivity, TestMainActivity::class.java))
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_test_main2
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.blue)
            statusBarDarkFont(true)
            init()
        }.init()
    }

    override fun immersionBarEnabled(): Boolean {
        return true
    }

    override fun initOnclick() {

    }
}
