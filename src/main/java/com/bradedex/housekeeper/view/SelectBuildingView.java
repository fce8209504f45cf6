/*
 * Callbacks delivering building data as a TappingBuildingEntity, or an error, with both carrying a
 * boolean flag.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.bean.TappingBuildingEntity;

public interface SelectBuildingView {
    void onBuildData(boolean flag, TappingBuildingEntity dataBean);
    void onBuildDataError(boolean flag);
}
