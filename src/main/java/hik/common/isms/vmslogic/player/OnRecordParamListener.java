package hik.common.isms.vmslogic.player;

import hik.common.isms.vmslogic.data.bean.RecordParam;

/**
 * 监听录像信息，查询录像信息变化和回放位置信息变化
 *
 */
public interface OnRecordParamListener {
    /**
     * 录像信息变化
     *
     * @param param 录像信息
     */
    void onChange(RecordParam param);
}
