/*
 * Soft keyboard helpers of the portal (show, hide, whether a touch is outside the input,
 * keyboard listener): the same helpers as hik.common.bbg.patrolitems.KeyboardUtil.
 */
package hik.business.bbg.appportal.utils;

public class KeyboardUtil extends hik.common.bbg.patrolitems.KeyboardUtil {
}
