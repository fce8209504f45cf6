/*
 * Opens and closes the soft keyboard for an edit box: the app's KeyBoardUtils under the name the
 * report screens import.
 */
package com.bradedex.housekeeper.saas.report.util;

public class KeyBoardUtils extends com.bradedex.housekeeper.utils.KeyBoardUtils {
}
