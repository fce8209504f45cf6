/*
 * Callbacks delivering house data as a HouseEntity, or an error, with both carrying a boolean
 * flag.
 */
package com.bradedex.housekeeper.view;

import com.bradedex.housekeeper.bean.HouseEntity;

public interface SelectHouseView {
    void onHouseData(boolean flag, HouseEntity entity);
    void onHouseDataError(boolean flag);
}
