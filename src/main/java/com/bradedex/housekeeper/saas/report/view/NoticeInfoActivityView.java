/*
 * Adds no methods to BaseView, serving only as a named view type.
 */
package com.bradedex.housekeeper.saas.report.view;

import com.bradedex.housekeeper.base.BaseView;

public interface NoticeInfoActivityView extends BaseView {
}
