/*
 * A BaseView that is told, with a message, when a submission succeeds.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.base.BaseView;

public interface TappingCompleteView extends BaseView {
    void submitSuccess(String message);
}
