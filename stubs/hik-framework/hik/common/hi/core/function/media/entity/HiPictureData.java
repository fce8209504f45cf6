/*
 * Stand-in for the Hik framework's picture data (not served): a JPEG frame and its size.
 */
package hik.common.hi.core.function.media.entity;

public class HiPictureData {
    private final byte[] jpegBuffer;
    private final int jpegSize;
    private final int width;
    private final int height;

    public HiPictureData(byte[] jpegBuffer, int jpegSize, int width, int height) {
        this.jpegBuffer = jpegBuffer;
        this.jpegSize = jpegSize;
        this.width = width;
        this.height = height;
    }

    public byte[] getJpegBuffer() { return jpegBuffer; }
    public int getJpegSize() { return jpegSize; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
