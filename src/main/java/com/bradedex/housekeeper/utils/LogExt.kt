/*
 * The receiver form of lee: "text".lee() logs the text like lee("text").
 */
package com.bradedex.housekeeper.utils

fun String.lee() {
    lee(this)
}
