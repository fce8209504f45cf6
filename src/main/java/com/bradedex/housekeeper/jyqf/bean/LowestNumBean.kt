/*
 * Pair of Int bounds; nothing here checks that minimumNum is not above maximumNum.
 */
package com.bradedex.housekeeper.jyqf.bean

data class LowestNumBean(val minimumNum: Int,val maximumNum:Int)
