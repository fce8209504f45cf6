/*
 * Turns a picture's content Uri (as the album answers) into a file path the upload can read: a
 * file Uri gives its path; another is copied into the module's temporary folder.
 */
package hik.business.bbg.pephone.commonlib.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtil {

    public static String getRealPathFromURI(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = LocalFileUtil.getTempFileFullPath(System.currentTimeMillis() + "_" + uri.getLastPathSegment() + ".jpg", true);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(new File(path))) {
            byte[] buffer = new byte[8192];
            int n;
            while (in != null && (n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return null;
        }
        return path;
    }
}
