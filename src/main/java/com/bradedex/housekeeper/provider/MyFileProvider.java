/*
 * Extends FileProvider without adding anything, so it behaves exactly as FileProvider.
 */
package com.bradedex.housekeeper.provider;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
