/*
 * Small text files of cached data (e.g. a patrol's sign-in points while offline), kept under the
 * app's files folder by name.
 */
package com.bradedex.housekeeper.utils.baiduvoide;

import com.bradedex.housekeeper.applicaption.MyApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    private static File file(String fileName) {
        File dir = new File(MyApplication.getInstance().getFilesDir(), "localData");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName);
    }

    /**
     * Replaces the file's text (an empty text clears it).
     */
    public static void setLocalData(String fileName, String data) {
        try (OutputStream out = new FileOutputStream(file(fileName))) {
            out.write((data == null ? "" : data).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The file's text, "" when there is none.
     */
    public static String getLocalData(String fileName) {
        File f = file(fileName);
        if (!f.exists()) {
            return "";
        }
        try (InputStream in = new FileInputStream(f)) {
            byte[] data = new byte[(int) f.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(data, 0, read, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
