/*
 * A String callback whose invoke also ignores the message entirely.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

object ConfirmOrderWaterCardListCallback : (String) -> Unit {
    override fun invoke(message: String) {

    }
}
