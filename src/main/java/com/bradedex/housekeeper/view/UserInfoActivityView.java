/*
 * Declares no methods of its own, so an implementer only has to satisfy BaseView.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;

public interface UserInfoActivityView extends BaseView {
}
