/*
 * A String callback whose invoke ignores the message and does nothing.
 */
package com.bradedex.housekeeper.jyqf.ui.activity

object ConfirmOrderLowestNumCallback : (String) -> Unit {
    override fun invoke(message: String) {

    }
}
