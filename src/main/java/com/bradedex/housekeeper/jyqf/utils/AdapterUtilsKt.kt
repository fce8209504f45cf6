/*
 * Extension versions of the empty-view setup, letting callers choose the placeholder layout and,
 * optionally, its message text.
 */
package com.bradedex.housekeeper.jyqf.utils

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradedex.housekeeper.R

fun BaseQuickAdapter<*, *>.setEmptyId(context: Context, layoutId: Int = R.layout.default_empty_view) {
    val emptyView = LayoutInflater.from(context).inflate(layoutId, null)
    this.emptyView = emptyView
}

/**
 * The layout passed in must contain a TextView with id tv_text, because its text is set before the
 * view is attached to the adapter.
 */
fun BaseQuickAdapter<*, *>.setEmptyViewText(context: Context, str: String, layoutId: Int = R.layout.default_empty_view) {
    val emptyView = LayoutInflater.from(context).inflate(layoutId, null)
    val tv_text = emptyView.findViewById<TextView>(R.id.tv_text)
    tv_text.text = str
    this.emptyView = emptyView
}

/** The same empty view, called with the adapter: setEmptyId(mAdapter, context). */
fun setEmptyId(adapter: BaseQuickAdapter<*, *>, context: Context?) {
    if (context != null) adapter.setEmptyId(context)
}
