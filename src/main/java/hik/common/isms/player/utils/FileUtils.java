package hik.common.isms.player.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件工具
 */
public class FileUtils {

    public static boolean createOrExistsDir(String dirPath) {
        if (dirPath == null) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static boolean deleteFile(String filePath) {
        File file = filePath == null ? null : new File(filePath);
        return file != null && (!file.exists() || file.isFile() && file.delete());
    }

    public static boolean copyFile(String srcPath, String destPath) {
        if (srcPath == null || destPath == null || !new File(srcPath).isFile()) {
            return false;
        }
        File dest = new File(destPath);
        if (dest.getParentFile() != null && !createOrExistsDir(dest.getParent())) {
            return false;
        }
        try (InputStream in = new FileInputStream(srcPath); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
