/*
 * Shows the fragment_jinyue_mine layout and only logs during view and data setup; it binds no
 * views and attaches no listeners.
 */
package com.bradedex.housekeeper.jyqf.ui.fragment

import android.os.Bundle
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.newbase.MyBaseFragment
import com.bradedex.housekeeper.utils.lee

class JinyueMineFragment : MyBaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_jinyue_mine
    }

    override fun initView(savedInstanceState: Bundle?) {
        lee("JinyueMineFragment  initView")
    }

    override fun initData() {
        lee("JinyueServiceFragment  initData")
    }

}
