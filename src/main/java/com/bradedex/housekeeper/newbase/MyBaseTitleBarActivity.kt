/*
 * Extends the base activity by wrapping every subclass layout in a shared layout that has a
 * TitleBar above a FrameLayout content area. initLayout inflates the subclass layout, and
 * getRootView places it into fl_content, stores titleBar, and sends the bar's left, right and
 * title clicks to the open setOnLeftClick, setOnRightClick and setOnTitleClick hooks. The setters
 * only forward to titleBar, so they can be used only after initLayout has run inside onCreate. By
 * default the left button finishes the activity and status bar styling is enabled with its own
 * colours.
 */
package com.bradedex.housekeeper.newbase

import android.graphics.Paint
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.bradedex.housekeeper.R
import www.jinke.com.library.widget.titlebar.OnTitleBarListener
import www.jinke.com.library.widget.titlebar.TitleBar

abstract class MyBaseTitleBarActivity : MyBaseActivity() {

    /**
     * Assigned in getRootView during initLayout; reading it earlier throws.
     */
    lateinit var titleBar: TitleBar
        private set

    override fun initLayout(layoutId: Int) {
        // Inflated with a null parent, so the layout_ attributes on its root are dropped, and
        // FrameLayout's default match_parent params apply when it is added.
        val view = layoutInflater.inflate(layoutId, null)
        //添加自定义头部
        setContentView(getRootView(view))
    }

    // 子类实现
    override fun initImmersionBar() {
        ImmersionBar.with(this).apply {
            fitsSystemWindows(true)
            statusBarColor(R.color.red_d714)
            statusBarDarkFont(true)
            init()
        }.init()

    }

    // 设置根部view
    private fun getRootView(contentView: View): View {
        //加载布局文件
        val inflater = getLayoutInflater()
        val rootView = inflater.inflate(R.layout.activity_base_title_bar, null)
        val contentLayout = rootView.findViewById<FrameLayout>(R.id.fl_content)
        titleBar = rootView.findViewById<TitleBar>(R.id.title_bar)
        // Clicks are routed to the open hooks below, so subclasses override those hooks instead of
        // replacing the listener.
        titleBar.setOnTitleBarListener(object : OnTitleBarListener {
            override fun onLeftClick(v: View) {
                setOnLeftClick(v)
            }

            override fun onRightClick(v: View) {
                setOnRightClick(v)
            }

            override fun onTitleClick(v: View) {
                setOnTitleClick(v)
            }
        })
        // Clears anything the shared layout declares inside fl_content, so only the subclass view
        // is shown.
        contentLayout.removeAllViews()
        contentLayout.addView(contentView)
        return rootView
    }

    fun setTitleText(res: Int) {
        titleBar.setTitle(res)
    }

    fun setTitleText(text: String) {
        titleBar.setTitle(text)
    }

    fun setRightText(res: Int) {
        titleBar.setRightTitle(res)
    }

    fun setRightText(str: String) {
        titleBar.setRightTitle(str)
    }

    fun setRightText(res: Int, color: Int) {
        titleBar.setRightTitle(res)
        // Here color is a colour resource id resolved through resources, whereas setRightTextColor
        // expects a colour value that is already resolved.
        titleBar.setRightColor(resources.getColor(color))
    }

    fun setRightTextColor(color: Int) {
        titleBar.setRightColor(color)
    }


    fun setRightImg(res: Int) {
        // Resource ids are positive, so 0 or a negative value leaves the current right icon
        // unchanged.
        if (res > 0)
            titleBar.setRightIcon(res)
    }

    fun setRightTextUnderline(resId:Int) {
        if (resId > 0) {
            val rightBtn = titleBar.rightView
            rightBtn.setText(resId)
            // Assigning flags replaces every paint flag with underline only, which is why
            // anti-aliasing is turned back on right after.
            rightBtn.paint.flags = Paint.UNDERLINE_TEXT_FLAG
            rightBtn.paint.isAntiAlias = true
            rightBtn.visibility = View.VISIBLE
        }
    }

    // 是否显示标头栏
    protected fun needHeader(isNeed: Boolean) {
        // GONE removes the bar from layout, so the content area takes up its space.
        if (isNeed) titleBar.visibility = View.VISIBLE
        else titleBar.visibility = View.GONE
    }

    protected fun setLeftImage(leftResId: Int) {
        titleBar.setLeftIcon(leftResId)
    }

    protected fun setLeftTitle(title: String) {
        titleBar.setLeftTitle(title)
    }

    protected fun setLeftIconVisible(show: Boolean) {
        titleBar.setLeftIconVisible(show)
    }
    protected fun setLeftViewVisible(visible: Boolean) {
        titleBar.setLeftVisible(visible)
    }


    open fun setOnLeftClick(v: View) {
        // By default a left click closes the screen.
        finish()
    }

    fun setBaseBg(color: Int) {
        titleBar.setBackgroundColor(color)
    }

    val rightView: TextView
        get() {
            val rightBtn: TextView = titleBar.rightView
            return rightBtn
        }

    override fun immersionBarEnabled(): Boolean {
        return true
    }


    /**
     * Empty defaults, so title and right clicks do nothing unless a subclass overrides them.
     */
    open fun setOnTitleClick(v: View) {
    }

    open fun setOnRightClick(v: View) {
    }
}
