/*
 * Subclasses FileProvider unchanged, giving a separately named provider class to declare.
 */
package com.bradedex.housekeeper.fileprovider;

import android.support.v4.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
