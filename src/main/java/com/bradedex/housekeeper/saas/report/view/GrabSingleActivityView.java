/*
 * Declares no methods, so an implementing class takes on no obligations from it.
 */
package com.bradedex.housekeeper.saas.report.view;

public interface GrabSingleActivityView {
}
