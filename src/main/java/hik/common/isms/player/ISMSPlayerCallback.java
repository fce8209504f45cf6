package hik.common.isms.player;

/**
 * 播放器状态回调
 */
public interface ISMSPlayerCallback {

    enum Status {
        SUCCESS, FAILED, EXCEPTION, FINISH
    }

    interface PlayStatusCallback {
        /**
         * @param status    播放状态
         * @param errorCode 错误码，成功时为 -1
         */
        void onPlayerStatus(Status status, int errorCode);
    }

    interface VoiceTalkCallback {
        void onTalkStatus(Status status, int errorCode);
    }
}
