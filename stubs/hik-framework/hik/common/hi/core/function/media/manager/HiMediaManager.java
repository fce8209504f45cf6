/*
 * Stand-in for the Hik framework's media manager (not served): names picture and video files in
 * the app's media folder (pictures/ and videos/, each with a thumbnails/ folder) and saves frames.
 */
package hik.common.hi.core.function.media.manager;

import android.content.Context;

import hik.common.hi.core.function.media.entity.HiMediaFile;
import hik.common.hi.core.function.media.entity.HiPictureData;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class HiMediaManager {
    private static final HiMediaManager INSTANCE = new HiMediaManager();
    private File root;

    public static HiMediaManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        File base = context.getExternalFilesDir(null);
        root = new File(base != null ? base : context.getFilesDir(), "media");
    }

    private HiMediaFile generate(String folder, String extension) {
        if (root == null) {
            return null;
        }
        File dir = new File(root, folder);
        File thumbs = new File(dir, "thumbnails");
        if (!thumbs.isDirectory() && !thumbs.mkdirs()) {
            return null;
        }
        String name = new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
        return new HiMediaFile(name, new File(dir, name + extension).getAbsolutePath(),
                new File(thumbs, name + ".jpg").getAbsolutePath());
    }

    public HiMediaFile generatePictureFile() {
        return generate("pictures", ".jpg");
    }

    /** A new recording file; the first frame is its thumbnail. */
    public HiMediaFile generateVideoFile(HiPictureData firstFrame) {
        HiMediaFile file = generate("videos", ".mp4");
        if (file != null && firstFrame != null) {
            write(firstFrame, file.getThumbnailFilePath());
        }
        return file;
    }

    public HiMediaFile savePicture(HiPictureData data) {
        HiMediaFile file = generatePictureFile();
        if (file == null || !write(data, file.getMediaFilePath())) {
            return null;
        }
        write(data, file.getThumbnailFilePath());
        return file;
    }

    private static boolean write(HiPictureData data, String path) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data.getJpegBuffer(), 0, Math.min(data.getJpegSize(), data.getJpegBuffer().length));
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
