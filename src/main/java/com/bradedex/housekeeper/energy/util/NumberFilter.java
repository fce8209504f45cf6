/*
 * The energy forms' reading filter: unsigned decimals with at most `digits` fractional places
 * (two unless setDigits says otherwise). It is the housemanger NumberInputFilter under the name
 * the energy screens use.
 */
package com.bradedex.housekeeper.energy.util;

import com.bradedex.housekeeper.housemanger.util.filter.NumberInputFilter;

public class NumberFilter extends NumberInputFilter {
}
