/*
 * Small app-wide helpers: logging wrappers, a preset for the pickerview time picker, clipboard
 * copy with a confirming toast, two-decimal formatting and a mapping from numeric order status
 * codes to display labels. The picker preset reads the current time through
 * MyTimeUtils.getTimeCalender, and copyText reports through ToastUtil, so both depend on those
 * objects.
 */
package com.bradedex.housekeeper.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.util.Log
import com.bigkoo.pickerview.builder.TimePickerBuilder
import java.text.DecimalFormat
import java.util.Calendar

/**
 * A null argument throws NullPointerException from the !! before anything is logged; ldd behaves
 * the same way.
 */
fun lee(string: String?) {
    Log.e("eee", string!!)
}

fun ldd(string: String?) {
    Log.d("ddd", string!!)
}

fun TimePickerBuilder.setupDefault(): TimePickerBuilder{
    val mTimer = MyTimeUtils.getTimeCalender(System.currentTimeMillis())
    val currentYear = mTimer.get(Calendar.YEAR)
    val startDate = Calendar.getInstance()
    // Calendar months are zero-based, so the range runs from January 1 ten years back to December
    // 31 (month 11) ten years ahead, each keeping the current time of day.
    startDate.set(currentYear - 10, 0, 1)
    val endDate = Calendar.getInstance()
    endDate.set(currentYear + 10, 11, 31)
    val build = this
        .setCancelText("取消")
        .setSubmitText("确定")
        .setCancelColor(Color.parseColor("#F9F9F9"))
        .setSubmitColor(Color.parseColor("#D71438"))
        .setTitleColor(Color.parseColor("#333333"))//标题文字颜色
        .setTitleBgColor(Color.parseColor("#FFFFFF"))//标题背景颜色
        .setTextColorCenter(Color.parseColor("#D71438"))//设置选中项文字颜色
        .setTitleSize(18) //标题文字大小
        .setContentTextSize(18)
        .setSubCalSize(18)
        .isCyclic(false)//是否循环滚动
        .setLineSpacingMultiplier(1.8f) //设置两横线之间的间隔倍数
        .setOutSideCancelable(true) // 点击外部dismiss
        .isDialog(false) //是否显示为对话框样式
        .setItemVisibleCount(7) //设置可见数
        .setRangDate(startDate, endDate)
        .setDate(mTimer)
    return build
}

/**
 * 复制文本
 */
fun copyText(context: Context, str: String?) {
    val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", str))
    ToastUtil.showShort("复制成功")
}

/**
 * DecimalFormat rounds half-even and always pads to two places, so 1.5 gives "1.50".
 */
fun get2Decimal(double: Double): String {
    // 格式到小数点后2位
    val decimalFormat = DecimalFormat("0.00")
    return decimalFormat.format(double)
}

/**
 *
 * 订单状态
1 待付款
2 已付款
3 已完成
4 已取消
6 退款
8 待确认
10 待收货
15 待评价
 */
fun getOrderStatus(shippingStatus: Int): String {

    // Codes not listed, such as 5, map to an empty string.
    return when (shippingStatus) {
        1 -> {
            "待付款"
        }
        2 -> {
            "已付款"
        }
        3 -> {
            "已完成"
        }
        4 -> {
            "已取消"
        }
        6 -> {
            "退款"
        }
        8 -> {
            "待确认"
        }
        10 -> {
            "待收货"
        }
        15 -> {
            "待评价"
        }
        else -> ""
    }
}
