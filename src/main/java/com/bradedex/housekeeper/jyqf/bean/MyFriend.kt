/*
 * Builds a contact whose sort key, pinyin, is derived once at construction from the account text
 * as uppercase toneless pinyin, so MyFriend lists sort by that key.
 */
package com.bradedex.housekeeper.jyqf.bean

import android.text.TextUtils
import com.github.stuxuhai.jpinyin.PinyinException
import com.github.stuxuhai.jpinyin.PinyinFormat
import com.github.stuxuhai.jpinyin.PinyinHelper
import java.io.Serializable
import java.util.Locale

data class MyFriend(var account: String, var phone:String? = null):Serializable,Comparable<MyFriend> {

    var pinyin: String? = null

    init {
        if (account.isNotEmpty()) {
            try {
                val chars = account.trim { it <= ' ' }
                pinyin = PinyinHelper.convertToPinyinString(chars, "", PinyinFormat.WITHOUT_TONE)
            } catch (e: PinyinException) {
                e.printStackTrace()
            }

        }
        if (pinyin.isNullOrEmpty()) {
            pinyin = "#"
        } else {
            // Example: a converted key "1ab" becomes "1AB", then "#1AB" since '1' is below 'A'.
            pinyin = pinyin!!.uppercase(Locale.getDefault())
            // Entries not starting with a Latin letter are grouped under '#'
            if (pinyin!![0] < 'A' || pinyin!![0] > 'Z') {
                pinyin = TextUtils.concat("#", pinyin)
                    .toString()
            }
        }
    }

    /**
     * Plain String comparison, so "#"-prefixed keys sort before A–Z keys.
     */
    override fun compareTo(other: MyFriend): Int {
        return pinyin!!.compareTo(other.pinyin!!)
    }

}
