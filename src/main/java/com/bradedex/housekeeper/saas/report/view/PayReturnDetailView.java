/*
 * Adds no methods to the library's IBaseView, serving only as a named view type.
 */
package com.bradedex.housekeeper.saas.report.view;

import www.jinke.com.library.base.IBaseView;

public interface PayReturnDetailView extends IBaseView {

}
