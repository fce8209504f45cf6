/*
 * The network check of the report and patrol screens: the library's, under this package.
 */
package com.bradedex.housekeeper.saas.report.util;

public class NetWorksUtils extends www.jinke.com.library.utils.NetWorksUtils {
}
