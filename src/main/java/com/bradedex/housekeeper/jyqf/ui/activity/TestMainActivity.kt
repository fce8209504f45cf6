/*
 * Opens a screen with the activity_test_main2 layout and a blue status bar with dark icons; its
 * click and data hooks are empty, so it only shows the static layout.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.newbase.MyBaseTitleBarActivity

class TestMainActivity : MyBaseTitleBarActivity() {


    companion object {
        /**
         * Starts the screen from the caller's activity with an explicit intent that carries no
         * extras.
         */
        fun go(mActivity: Activity) = mActivity.startActivity(Intent(mActivity, TestMainActivity::class.java))
    }

    override fun getLayoutId(): Int =  R.layout.activity_test_main2

    override fun initOnclick() {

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


}
