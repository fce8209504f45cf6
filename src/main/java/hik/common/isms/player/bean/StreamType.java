package hik.common.isms.player.bean;

/**
 * 码流类型（顺序即清晰度菜单的顺序）：高清与超清取主码流（0），标清取子码流（1），流畅取第三码流（2）
 */
public enum StreamType {
    MAIN_STREAM_HIGH(0), SUB_STREAM_STANDARD(1), SUB_STREAM_LOW(2), STREAM_SUPER_CLEAR(0);

    public final int stream;

    StreamType(int stream) {
        this.stream = stream;
    }
}
