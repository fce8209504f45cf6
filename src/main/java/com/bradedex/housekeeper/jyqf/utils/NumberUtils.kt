/*
 * Money and count arithmetic without binary floating-point drift: every operation goes through
 * BigDecimal on the decimal string of its operands.
 */
package com.bradedex.housekeeper.jyqf.utils

import java.math.BigDecimal

object NumberUtils {
    @JvmStatic
    fun add(a: Double, b: Double): Double = BigDecimal(a.toString()).add(BigDecimal(b.toString())).toDouble()

    @JvmStatic
    fun sub(a: Int, b: Int): Int = a - b

    @JvmStatic
    fun sub(a: Double, b: Double): Double = BigDecimal(a.toString()).subtract(BigDecimal(b.toString())).toDouble()

    @JvmStatic
    fun mul(a: Int, b: Double): Double = BigDecimal(a.toString()).multiply(BigDecimal(b.toString())).toDouble()

    @JvmStatic
    fun mul(a: Double, b: Int): Double = mul(b, a)
}
