/*
 * Sorts an owner material by its type code: the seven listed codes give false, and every other
 * code, including a null type, gives true.
 */
package com.bradedex.housekeeper.fitment.util;

import com.bradedex.housekeeper.fitment.bean.ApplyBean;

public class CheckFitmentUtil {

    public static boolean isEngineering(ApplyBean.OwnerMaterialsBean materialsBean) {
        // Calling equals on the literal avoids a null type crash, but materialsBean itself must
        // not be null.
        return !("owner_idcard".equals(materialsBean.getType())
                || "leader_idcard".equals(materialsBean.getType()) || "fps".equals(materialsBean.getType())
                || "sa".equals(materialsBean.getType()) || "loc".equals(materialsBean.getType())
                || "notice".equals(materialsBean.getType()) || "ssa".equals(materialsBean.getType()));
    }

}
