package com.bradedex.housekeeper.pzxj.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class CommonUtils {
    private final static String TAG = "CommonUtils";
    /** 日期格式化类型 */
    private final static String mFormatType = "yyyy/MM/dd HH:mm:ss";
    /**
     * Milliseconds in a day, used to turn a millisecond gap into whole days.
     */
    private final static long ONE_DAY = 24 * 60 * 60 * 1000;

    public static boolean checkTime(Context context, List<LocalMedia> systemphotos){
        // Collects the 1-based positions of the photos that are too old, for the error message.
        List<Integer> num=new ArrayList<>();
        for(int i=0;i<systemphotos.size();i++){
            String localFileUrl = "";
            if (systemphotos.get(i).getPath().startsWith("content://")){
                localFileUrl = getRealPathFromUri(context,Uri.parse(systemphotos.get(i).getPath()));
                LogUtils.e("camera  getAndroidQToPath " + systemphotos.get(i).getAndroidQToPath());
            } else{
                localFileUrl = systemphotos.get(i).getPath();
                LogUtils.e("camera  getPath" + systemphotos.get(i).getCompressPath());
            }
            File file1 = new File(localFileUrl);
            // If resolution fails, the path is empty; File.lastModified then returns 0 for the
            // missing file, so that photo counts as too old.
            if(!getFileLastModifiedTime(file1))
                num.add(i+1);
        }
        if(num.size()!=0){
            if(num.size()==systemphotos.size()){
                showAlertDialog(context,"选择的所有照片均已超过5天，请重新选择");
            }else {
                // Example: positions [2, 4] become "2,4" once the brackets and spaces are
                // stripped.
                showAlertDialog(context,"选择的第"+num.toString().replace("[","")
                        .replace("]","").replace(" ","")+"张照片超过5天，请重新选择");
            }
            return false;
        }else {
            return true;
        }
    }

    public static boolean checkTime1(Context context, LocalMedia systemphoto){
        //如果是网络url 不需要
        if (!TextUtils.isEmpty(systemphoto.getHttpUrl())){
            return true;
        }
        String localFileUrl = "";
        if (systemphoto.getPath().startsWith("content://")){
            localFileUrl = getRealPathFromUri(context,Uri.parse(systemphoto.getPath()));
            LogUtils.e("camera  getAndroidQToPath " + systemphoto.getAndroidQToPath());
        } else{
            localFileUrl = systemphoto.getPath();
            LogUtils.e("camera  getPath" + systemphoto.getCompressPath());
        }
        File file1 = new File(localFileUrl);
        if(!getFileLastModifiedTime(file1))
            return false;
        else
            return true;
    }


    /**
     * 判断照片最后修改时间是否在5天以内
     */
    private static boolean getFileLastModifiedTime(File file) {
        Calendar cal = Calendar.getInstance();
        long time = file.lastModified();
        // Formatting to seconds and parsing back drops the milliseconds, so the age is compared at
        // one-second precision.
        SimpleDateFormat formatter = new SimpleDateFormat(mFormatType);
        cal.setTimeInMillis(time);

        String photoDateTime = formatter.format(cal.getTime());
        LogUtils.e(" photoDateTime " + photoDateTime);
        long time1 = Calendar.getInstance().getTimeInMillis();
        long time2 = Long.parseLong(date2TimeStamp(photoDateTime));
        LogUtils.e(" time1 " + time1);
        LogUtils.e(" time2 " + time2);

        // Example: now is day D at 10:00 and the photo is from D-4 at 23:00, which truncates to
        // D-4 00:00; the gap is 4 days 10 hours, giving 4, which passes. A photo from D-5 gives 5
        // and is rejected.
        int diff = getDayOffset(time1, time2);
        return diff < 5;
    }

    private static String getRealPathFromUri(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            Log.i(TAG, "getRealPathFromUri: " + contentUri);
            String[] proj = { MediaStore.Files.FileColumns.DATA };
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            // An unusable or empty-column cursor yields an empty path, which the caller then
            // treats as a missing file.
            if (cursor == null || cursor.getColumnCount() <= 0){
                Log.w(TAG, "getRealPathFromUri: invalid cursor=" + cursor + ", contentUri=" + contentUri);
                return "";
            }
            // Only the first row is read; an empty result makes getString throw, and the catch
            // turns that into an empty path.
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA);
            String path = cursor.getString(column_index);
            Log.i(TAG, "getRealPathFromUri: column_index=" + column_index + ", path=" + path);
            return path;
        } catch (Exception e) {
            Log.e(TAG, "getRealPathFromUri failed: " + e + ", contentUri=" + contentUri, e);
            return "";
        } finally {
            // The cursor is closed on every path, including the early return and the exception
            // path.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private static int getDayOffset(long now, long targetValue) {
        // Only the earlier timestamp is moved to midnight. A time in the future truncates now
        // instead, which gives zero or a negative offset and so always passes the under-five test.
        if (now > targetValue) {
            targetValue = getDayStartTime(getCalendar(targetValue)).getTimeInMillis();
        } else {
            now = getDayStartTime(getCalendar(now)).getTimeInMillis();
        }
        // Integer division drops partial days, so 4.9 days counts as 4.
        return (int) ((now - targetValue) / ONE_DAY);
    }

    /**
     * Mutates the Calendar it is given and returns that same object.
     */
    private static Calendar getDayStartTime(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }


    private static Calendar getCalendar(long timestamp) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestamp);
        return calendar;
    }

    private static String date2TimeStamp(String date_str){
        try{
            SimpleDateFormat sdf = new SimpleDateFormat(mFormatType);
            // Parses with the same pattern used for formatting, so this turns the string back into
            // epoch milliseconds.
            return String.valueOf(sdf.parse(date_str).getTime());
        }catch(Exception e){
            e.printStackTrace();
        }
        return "";
    }

    private static void showAlertDialog(Context context,String msg) {
        // Cancelable is false, so only the confirm button, which just dismisses the dialog, closes
        // it.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setMessage(msg)
                .setTitle("提示")
                .setCancelable(false)
                .setPositiveButton("确认", (dialog2, which) -> dialog2.dismiss())
                .create();
        dialog.show();

    }



}
