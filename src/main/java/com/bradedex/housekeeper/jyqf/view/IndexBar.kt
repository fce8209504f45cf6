/*
 * A vertical letter index: draws the given letters top to bottom and reports the letter under
 * the finger while it is touched.
 */
package com.bradedex.housekeeper.jyqf.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

class IndexBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    interface OnLetterChangeListener {
        fun onLetterChange(position: Int, letter: String)

        /** The finger left the bar. */
        fun onLetterNone()
    }

    private val letters = ArrayList<String>()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#666666")
        textSize = 12 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }
    private var listener: OnLetterChangeListener? = null
    private var last = -1

    fun setLetters(list: List<String>) {
        letters.clear()
        letters.addAll(list)
        requestLayout()
        invalidate()
    }

    fun setMyOnLetterChangeListener(l: OnLetterChangeListener) {
        listener = l
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val density = resources.displayMetrics.density
        val width = (20 * density).toInt()
        val height = (maxOf(letters.size, 1) * 16 * density).toInt()
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (letters.isEmpty()) return
        val cell = height.toFloat() / letters.size
        letters.forEachIndexed { i, s ->
            canvas.drawText(s, width / 2f, cell * i + cell / 2 + paint.textSize / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (letters.isEmpty() || height == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val i = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                if (i != last) {
                    last = i
                    listener?.onLetterChange(i, letters[i])
                }
            }
            else -> {
                last = -1
                listener?.onLetterNone()
            }
        }
        return true
    }
}
