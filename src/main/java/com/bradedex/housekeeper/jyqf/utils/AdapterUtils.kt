/*
 * Gives any BaseQuickAdapter a shared placeholder layout to show while its list is empty.
 */
package com.bradedex.housekeeper.jyqf.utils

import android.content.Context
import android.view.LayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradedex.housekeeper.R

object AdapterUtils {
    fun setEmptyView(context: Context, mAdapter: BaseQuickAdapter<*, *>) {
        // A null parent means the inflated root's layout params are not read from a container.
        val emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null)
        mAdapter.emptyView = emptyView

    }
}
