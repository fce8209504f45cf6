package hik.common.isms.vmslogic.player;

import java.util.HashMap;

/**
 * 播放成功后抓取的缩略图：监控点编号 -> 图片路径
 */
public interface PlaySuccessCaptureListener {
    void onPlaySuccessCapture(HashMap<String, String> map);
}
