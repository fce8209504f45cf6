/*
 * Feeds a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter, with optional
 * tab titles taken from a parallel list.
 */
package com.bradedex.housekeeper.jyqf.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter

/**
 * 简述：FRAGMENT Adapter
 */
class CommonFragmentStateAdapter @JvmOverloads constructor(
    manager: FragmentManager, //1.Fragment管理者 2.集合 3.title集合
    fragments: List<Fragment>, titles: List<String> ?= null
) : FragmentStatePagerAdapter(manager) {
    private val titles: List<String>? = titles
    private val fragments: List<Fragment> = fragments

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Without titles the superclass default is used; with titles the list is indexed by
        // position, so it must be at least as long as the fragment list.
        return  if(titles == null)  super.getPageTitle(position) else titles[position]
    }


}
