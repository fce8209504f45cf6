/*
 * Declares two int position constants and a marker annotation that is discarded after compilation.
 */
package com.bradedex.housekeeper.saas.report.util.wxb;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WhereStatus {
    public static final int OutOrIn = 1;
    public static final int Back = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface WhereStatusChecker {}

}
