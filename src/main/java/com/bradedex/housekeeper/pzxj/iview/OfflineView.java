/*
 * Single callback that receives the list of offline records once their submission finishes.
 */
package com.bradedex.housekeeper.pzxj.iview;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.pzxj.entity.PzxjOfflineBean;

import java.util.List;

public interface OfflineView extends BaseView {
    /**
     * 离线数据提交完成
     */
    void UploadEnd(List<PzxjOfflineBean.OfflineBean> endList);
}
