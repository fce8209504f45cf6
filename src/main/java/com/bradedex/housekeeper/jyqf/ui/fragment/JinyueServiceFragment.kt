/*
 * Supplies the fragment_jinyue_service layout to MyBaseFragment, and its initView and initData
 * hooks only write a log line, so the screen shows just that layout's static content.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.os.Bundle

import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.newbase.MyBaseFragment
import com.bradedex.housekeeper.utils.lee

class JinyueServiceFragment : MyBaseFragment() {

    override fun initView(savedInstanceState: Bundle?) {
        lee("JinyueServiceFragment  initView")
    }

    override fun initData() {
        lee("JinyueServiceFragment  initData")
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_jinyue_service
    }
}
