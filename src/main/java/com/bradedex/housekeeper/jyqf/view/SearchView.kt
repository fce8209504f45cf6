/*
 * A search box: an edit field and a search button. The button and the keyboard's search action
 * hand the typed text to the callers' callbacks.
 */
package com.bradedex.housekeeper.jyqf.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val editText = EditText(context)
    val button = TextView(context)
    private var buttonClick: ((String) -> Unit)? = null
    private var valueSearch: ((String) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        editText.setSingleLine()
        editText.imeOptions = EditorInfo.IME_ACTION_SEARCH
        addView(editText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        button.text = "搜索"
        button.setPadding(24, 12, 24, 12)
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        button.setOnClickListener { buttonClick?.invoke(editText.text.toString().trim()) }
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                valueSearch?.invoke(editText.text.toString().trim())
                true
            } else false
        }
    }

    fun setEditHintText(hint: String) {
        editText.hint = hint
    }

    fun setButtonClick(click: (String) -> Unit) {
        buttonClick = click
    }

    fun setValueSearch(search: (String) -> Unit) {
        valueSearch = search
    }
}
