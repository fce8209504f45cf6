package hik.common.isms.player.bean;

/**
 * 一帧抓图数据
 */
public class JPEGData {
    public byte[] mJpegBuffer;
    public int mJpegSize;
    public int mOriginalWidth;
    public int mOriginalHeight;
}
