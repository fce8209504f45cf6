/*
 * Small shared helpers for the screens: null-tolerant string and list checks, colour and
 * visibility conversions, default styling for refresh spinners and option pickers, a dial
 * launcher, edit toggling, two-decimal number formatting and a navigation-bar check. The
 * permission part reads the stored login JSON through getQuanxianList, and getAddValueQuanxian
 * searches its nested plate tree for one of the dashed codes declared here. That lookup relies on
 * the "workBench" preference being saved first; when it holds no app list, every code check
 * returns false.
 */
@file:JvmName("ExKt")

package com.bradedex.housekeeper.jyqf.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.support.v4.widget.SwipeRefreshLayout
import android.text.InputType
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.blankj.utilcode.util.BarUtils
import com.bradedex.housekeeper.R
import com.bradedex.housekeeper.housemanger.ui.activity.widget.GsonUtils
import com.bradedex.housekeeper.housemanger.util.ToastUtil
import com.bradedex.housekeeper.utils.lee
import java.text.DecimalFormat
import www.jinke.com.library.db.LoginInfo
import www.jinke.com.library.utils.PreferencesUtils

/**
 * A null receiver gives false instead of throwing, so values read straight from server beans can
 * be checked directly.
 */
fun String?.isY():Boolean{
    if(null == this){
        return false
    }
    return "Y" == this
}

fun String?.is1():Boolean{
    if(null == this){
        return false
    }
    return "1" == this
}

/**
 * A null list counts as size 0.
 */
fun List<*>?.sizeNull():Int{
    return this?.size?:0
}

fun isNotPhone(phoneNumber: String): Boolean {
    return if (phoneNumber.length != 11 || phoneNumber[0] != '1'
    ) {
        true
    } else false
}
/**
 * From API 23 the theme-aware getColor overload is used, and older versions fall back to the
 * single-argument form.
 */
fun getResourcesColor(context: Context,colorInt:Int):Int{
    var color = 0
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
		if (context.theme == null) {
			color = context.resources.getColor(colorInt, null)
		} else {
			color = context.resources.getColor(colorInt, context.theme)
		}
	} else {
		color = context.resources.getColor(colorInt)
	}
	return color
}

/**
 * All four slots use the same colour, so the refresh spinner shows one colour instead of cycling.
 */
fun SwipeRefreshLayout.setupDefaultColors(){
    setColorSchemeColors(
        getResourcesColor(context, R.color.color_ff9c9c),
        getResourcesColor(context, R.color.color_ff9c9c),
        getResourcesColor(context, R.color.color_ff9c9c),
        getResourcesColor(context, R.color.color_ff9c9c)
    )
}

/**
 * Returns the same builder so callers can keep chaining their own options and then build the
 * picker.
 */
fun OptionsPickerBuilder.setupDefault():OptionsPickerBuilder{
    return this
        .setCancelText("取消")
        .setSubmitText("确定")
        .setCancelColor(Color.parseColor("#666666"))
        .setSubmitColor(Color.parseColor("#D5462B"))
        .setTitleColor(Color.parseColor("#999999"))
        .setTitleSize(18)
        .setContentTextSize(18)
        .setSubCalSize(18)
        .setLineSpacingMultiplier(1.8f)
        .setOutSideCancelable(true)
        .isDialog(false)
}

/**
 * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so no
 * call permission is needed. NEW_TASK lets a non-Activity context start it, and a failure such as
 * no dialer app shows a toast instead of crashing.
 */
fun toPhone(mContect: Context,phoneNumber: String ){
    try {
        val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber"))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        mContect.startActivity(intent);
    } catch (e:Exception) {
        ToastUtil.toast(mContect, "拨打失败")
    }

}

/**
 * TYPE_NULL as the input type keeps the soft keyboard from typing into a field that is turned off.
 */
fun isEdit(editText: EditText, value: Boolean) {
    if (value) {
        editText.isFocusable = value
        editText.isFocusableInTouchMode = value
    } else {
        editText.isFocusable = value
        editText.isFocusableInTouchMode = value
    }

    editText.inputType = if (value) InputType.TYPE_CLASS_TEXT else InputType.TYPE_NULL

}

fun  setDeleteLine(tv: TextView ){
    // This assignment replaces every paint flag, so any flag set earlier, such as underline, is
    // dropped.
    tv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG; //中划线
}

/** The same strike-through, called on the view: tvPrice.setDeleteLine(). */
@JvmName("setDeleteLineOn")
fun TextView.setDeleteLine() = setDeleteLine(this)

/**
 * Strings are parsed as Int first, then as Double. For example, "3" becomes 3 and gives "3.00",
 * while "2.5" fails the Int parse and gives "2.50". Text that neither parse accepts stays a
 * String, the format call throws, and the result stays empty.
 */
fun getDouble2Xs(obj: Any):String {
    var obj = obj
    if (obj is String) {
        try {
            val aDouble = obj as String
            if ("" != aDouble) {
                obj = Integer.parseInt(obj as String)
            }
        } catch (i: Exception) {
            try {
                obj = java.lang.Double.parseDouble(obj as String)

            } catch (ee: Exception) {

            }

        }

    }

    val decimalFormat = DecimalFormat("#0.00")
    var format = ""
    try {
        format = decimalFormat.format(obj)
    } catch (i: Exception) {
    }

    return format
}
/**
 * Compares the full screen size with the app's area plus the status bar. For example, a real
 * height of 2340 against 2200 + 80 leaves 60 > 0, so the result is true. A width gap also counts,
 * for a bar on the side in landscape.
 */
fun isNavigationBarShow(windowManager: WindowManager): Boolean {
    val display = windowManager.defaultDisplay
    val realDisplayMetrics = DisplayMetrics()
    display.getRealMetrics(realDisplayMetrics)
    val realHeight = realDisplayMetrics.heightPixels
    val realWidth = realDisplayMetrics.widthPixels
    val displayMetrics = DisplayMetrics()
    display.getMetrics(displayMetrics)
    val displayHeight = displayMetrics.heightPixels+ BarUtils.getStatusBarHeight()
    val  displayWidth = displayMetrics.widthPixels
    Log.i("数据","heightPixels屏幕高度 "+realHeight+" heightPixels2内容高度 "+displayHeight)
    return realHeight - displayHeight > 0 || realWidth - displayWidth > 0
}
/**
 * Dashed permission codes that getAddValueQuanxian matches against plate codes under plate "5-1".
 */
var code_yuyue_chakan = "5-1-5-1"
var code_yuyue_qiangdan= "5-1-5-2"
var code_yuyue_paidan= "5-1-5-3"
var code_yuyue_zhuanpai= "5-1-5-4"
var code_lvyue_chakan= "5-1-4-0"
var code_lvyue_qiangdan = "5-1-4-1"
var code_lvyue_paidan= "5-1-4-2"
var code_lvyue_zhuanpai= "5-1-4-3"
var code_order_chakan =       "5-1-2-0"
var code_order_fenxiang_yonghu_queren= "5-1-2-1"
var code_order_line_pay_quereen= "5-1-2-2"
var code_order_cancel_order= "5-1-2-3"
var code_watercard_chakan= "5-1-3-0"
var code_watercard_faqi_lvyue= "5-1-3-1"
var code_watercard_tuihuan_yajin= "5-1-3-2"
var code_watercard_xuka= "5-1-3-3"
var code_watercard_chongxin_goumai= "5-1-3-4"
var code_shangpin_chakan= "5-1-5"

/**
 * Walks every app's children to find plate "5-1", then checks both its children and their children
 * for the given code. The search does not stop at the first match. For example, "5-1-4-1" is found
 * if it sits one or two levels below "5-1".
 */
fun getAddValueQuanxian(mContext: Context, code: String): Boolean {
    var isA = false
    val list = getQuanxianList(mContext)
    if (null != list) {
        for (item in list) {
            val child = item.childList
            if (child != null) {
                for (db in child) {
                    if ("5-1" == db.plateCode) {
                        lee(db.plateCode)
                        val child = db.childList
                        if (child != null) {
                            for (db1 in child) {
                                lee("item.child.child.code" + db1.plateCode)
                                if (code.equals(db1.plateCode)) {
                                    isA = true
                                }
                                val child2 = db1.childList
                                if (child2 != null) {
                                    for (db2 in child2) {
                                        lee("item.child.child.child.code" + db2.plateCode)
                                        if (code.equals(db2.plateCode)) {
                                            isA = true
                                        }
                                    }
                                }
                            }

                        }
                    }

                }

            }
        }
    }

    return isA
}

/**
 * Parses the login JSON saved under "workBench". It returns its app list only when that list is
 * non-empty, and otherwise returns a new empty list, never null.
 */
fun getQuanxianList(mContext: Context): List<LoginInfo.AppListBean> {
    var list: List<LoginInfo.AppListBean> = ArrayList()

    val loginInfo = GsonUtils.parseFromJson(PreferencesUtils.getString(mContext, "workBench"), LoginInfo::class.java)

    if (null != loginInfo) {
        if (null != loginInfo.appList && loginInfo.appList.size > 0) {

            list=loginInfo.appList
        }

    }
    return list
}
/**
 * Maps false to GONE rather than INVISIBLE, so the hidden view frees its layout space.
 */
fun Boolean.visiable():Int{
    return if(this) View.VISIBLE else View.GONE
}
fun Boolean.visiableReverse():Int{
    return if(this) View.GONE else View.VISIBLE
}

/** The same permission check, called on the screen: activity.getAddValueQuanxian(code). */
@JvmName("getAddValueQuanxianOf")
fun Context.getAddValueQuanxian(code: String): Boolean = getAddValueQuanxian(this, code)

/** The same null-safe size, called with the list: sizeNull(list). */
@JvmName("sizeNullOf")
fun sizeNull(list: List<*>?): Int = list.sizeNull()
