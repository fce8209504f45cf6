/*
 * Stand-in for the Hik framework's media file (hik.common.hi.core.function.media, not served): a
 * picture or recording that HiMediaManager names, with its thumbnail.
 */
package hik.common.hi.core.function.media.entity;

public class HiMediaFile {
    private final String fileName;
    private final String mediaFilePath;
    private final String thumbnailFilePath;

    public HiMediaFile(String fileName, String mediaFilePath, String thumbnailFilePath) {
        this.fileName = fileName;
        this.mediaFilePath = mediaFilePath;
        this.thumbnailFilePath = thumbnailFilePath;
    }

    public String getFileName() { return fileName; }
    public String getMediaFilePath() { return mediaFilePath; }
    public String getThumbnailFilePath() { return thumbnailFilePath; }
}
