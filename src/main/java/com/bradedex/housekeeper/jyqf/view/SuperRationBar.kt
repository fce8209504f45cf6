/*
 * A five-star rating bar: shows num filled stars out of five from the two given images; while
 * touch is allowed a tap on a star sets the rating.
 */
package com.bradedex.housekeeper.jyqf.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout

class SuperRationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private var canTouch = true
    private var num = 0
    private var onRes = 0
    private var offRes = 0

    init {
        orientation = HORIZONTAL
        for (i in 0 until 5) {
            val star = ImageView(context)
            star.setOnClickListener { if (canTouch) setNum(i + 1) }
            addView(star)
        }
    }

    fun setCanTouch(can: Boolean) {
        canTouch = can
    }

    fun setImageResIds(on: Int, off: Int) {
        onRes = on
        offRes = off
        show()
    }

    fun setNum(value: Int) {
        num = value
        show()
    }

    fun getNum(): Int = num

    private fun show() {
        for (i in 0 until childCount) {
            val res = if (i < num) onRes else offRes
            if (res != 0) (getChildAt(i) as ImageView).setImageResource(res)
            getChildAt(i).isSelected = i < num
        }
    }
}
