/*
 * Helpers of the house-manager screens (also used by the start chain, equipment and sign-board
 * screens): sizes (dp, screen width, scaling a view to a picture's ratio), number formatting
 * for money, request signatures, input checks, picture grids (pick, show, upload, parse the
 * comma-separated picture fields), a date picker, saving a signature bitmap.
 */
package com.bradedex.housekeeper.housemanger.util;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bradedex.housekeeper.housemanger.bean.UploadImageRet;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGirdImageContainer;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridBean;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.ninegridview.NineGridView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.GlobalCallBack;
import www.jinke.com.library.Config.UrlConfig;
import www.jinke.com.library.db.UserInfo;
import www.jinke.com.library.ui.ImagePagerActivity;
import www.jinke.com.library.utils.MD5Utils;
import www.jinke.com.library.widgetlzy.lzy.imagepicker.ui.ImageGridActivity;

public class UiUtils {

    /** A result handed back by a helper (the date picker gives the chosen Calendar as params[0]). */
    public interface CallBack {
        Object onCallBack(Object... params);
    }

    /** The answer of uploadImage. */
    public interface ImageCallBack {
        void onSuccess(UploadImageRet ret);
    }

    /** The app id sent with signed requests and the secret mixed into the signature. */
    public static final String APP_ID = "YOUR_APP_ID";
    public static final String APP_SECRET = "YOUR_APP_SECRET";

    private static long lastClickTime;

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /** Sizes view to width pixels wide, keeping the picture ratio picWidth : picHeight. */
    public static void uniformScaleView(View view, int picWidth, int picHeight, int width) {
        if (view == null || picWidth <= 0) {
            return;
        }
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int height = (int) ((long) width * picHeight / picWidth);
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /** value with at most scale decimals, trailing zeros dropped: (9.0, 2) gives "9", (8.55, 2) "8.55". */
    public static String formatNumber(double value, int scale) {
        BigDecimal d = new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros();
        return d.toPlainString();
    }

    /** value with exactly scale decimals: (720, 2) gives "720.00". */
    public static String formatNumberMust(double value, int scale) {
        return new BigDecimal(String.valueOf(value)).setScale(scale, RoundingMode.HALF_UP).toPlainString();
    }

    /** The number in text with exactly scale decimals; text that is not a number gives "0" with them. */
    public static String formatNumberStrMust(String value, int scale) {
        try {
            return new BigDecimal(value.trim()).setScale(scale, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return BigDecimal.ZERO.setScale(scale, RoundingMode.HALF_UP).toPlainString();
        }
    }

    public static String handleNullValue(String value) {
        return value == null ? "" : value;
    }

    public static String handleNullValue(Integer value) {
        return value == null ? "0" : String.valueOf(value);
    }

    /**
     * The "signature" header of the house-manager services: APP_ID ("appid") and APP_SECRET
     * ("appsecret") are added, the non-empty pairs are joined as k=v with & in key order and
     * MD5-ed (upper case). appsecret is removed again; appid stays in the map and is sent.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String getAppSign(SortedMap map) {
        map.put("appid", APP_ID);
        map.put("appsecret", APP_SECRET);
        StringBuilder sb = new StringBuilder();
        Iterator<Map.Entry> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry entry = it.next();
            Object v = entry.getValue();
            if (v != null && !"".equals(v)) {
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(entry.getKey()).append('=').append(v);
            }
        }
        map.remove("appsecret");
        return MD5Utils.MD5Encode(sb.toString(), "UTF-8").toUpperCase(Locale.ROOT);
    }

    /** The signature of the staff (attendance) services: the user's id ("userId") is signed along. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static String getSign(SortedMap map, UserInfo userInfo) {
        if (userInfo != null && userInfo.getUserId() != null && !map.containsKey("userId")) {
            map.put("userId", userInfo.getUserId());
        }
        return getAppSign(map);
    }

    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("^1\\d{10}$");
    }

    public static boolean checkEmail(String email) {
        return email != null && email.matches("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    }

    /** A mainland ID card number: 15 digits, or 17 digits and a check digit (0-9 or X). */
    public static boolean checkICCard(String id) {
        return id != null && id.matches("^(\\d{15}|\\d{17}[\\dXx])$");
    }

    /** Age in whole years at date "yyyy-MM-dd" of someone born at birth "yyyy-MM-dd"; -1 when born later. */
    public static int getAge(String date, String birth) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
            Calendar now = Calendar.getInstance();
            now.setTime(format.parse(date));
            Calendar born = Calendar.getInstance();
            born.setTime(format.parse(birth));
            if (born.after(now)) {
                return -1;
            }
            int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
            if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                    || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                    && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return age;
        } catch (Exception e) {
            return -1;
        }
    }

    /** True when called again within 800 ms. */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = now - lastClickTime < 800;
        lastClickTime = now;
        return fast;
    }

    /** Loads url into view with Glide, showing placeholder until then and on failure. */
    public static void loadingImage(String url, ImageView view, int placeholder) {
        if (view == null) {
            return;
        }
        Glide.with(view.getContext()).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(placeholder))
                .into(view);
    }

    /** The pictures of a comma-separated address field ("a.jpg,b.jpg"). */
    public static ArrayList<NineGridBean> parseImage(String images) {
        ArrayList<NineGridBean> list = new ArrayList<>();
        if (!TextUtils.isEmpty(images)) {
            for (String url : images.split(",")) {
                if (!TextUtils.isEmpty(url.trim())) {
                    list.add(new NineGridBean(url.trim(), url.trim()));
                }
            }
        }
        return list;
    }

    /** The pictures' addresses joined by commas (the form parseImage reads). */
    public static String getImageStr(List<NineGridBean> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (NineGridBean bean : list) {
                if (bean.getOriginUrl() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append(',');
                }
                sb.append(bean.getOriginUrl());
            }
        }
        return sb.toString();
    }

    /** Shows pictures read-only; a tap opens them full screen. */
    public static void initDisplayNineGridView(final NineGridView view, final List<NineGridBean> list) {
        if (view == null) {
            return;
        }
        view.setIsEditMode(false);
        view.setMaxNum(Math.max(1, list == null ? 1 : list.size()));
        view.setDataList(list);
        view.setOnItemClickListener(new NineGridView.onItemClickListener() {
            @Override
            public void onNineGirdAddMoreClick(int leftNum) {
            }

            @Override
            public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                ImagePagerActivity.startActivity(view.getContext(), urls(view.getDataList()), position);
            }

            @Override
            public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
            }
        });
    }

    /** An editable picture grid whose "+" lets the user take a photo or choose one (see below). */
    public static void initNineGridView(View rootView, NineGridView view, List<NineGridBean> list, int maxNum, int requestCode) {
        initNineGridView(rootView, view, list, maxNum, requestCode, ImageGridActivity.MODE_CHOOSE, null);
    }

    /**
     * An editable picture grid of at most maxNum pictures bound to list: "+" starts picking
     * (mode: ImageGridActivity.MODE_CHOOSE, MODE_CAMERA or MODE_ALBUM) for a result with
     * requestCode on the screen that holds rootView, whose onActivityResult adds the picks
     * (ImagePicker.onActivityResult) to list and the grid; a tap shows the pictures full screen;
     * a delete removes the picture from list. onChanged (may be null) runs after a delete.
     */
    public static void initNineGridView(final View rootView, final NineGridView view, final List<NineGridBean> list,
                                        int maxNum, final int requestCode, final int mode, final Runnable onChanged) {
        if (view == null) {
            return;
        }
        view.setMaxNum(maxNum);
        view.setIsEditMode(true);
        view.setDataList(list);
        view.setOnItemClickListener(new NineGridView.onItemClickListener() {
            @Override
            public void onNineGirdAddMoreClick(int leftNum) {
                Activity activity = activityOf(rootView != null ? rootView.getContext() : view.getContext());
                if (activity != null && leftNum > 0) {
                    ImageGridActivity.start(activity, mode, requestCode);
                }
            }

            @Override
            public void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                ImagePagerActivity.startActivity(view.getContext(), urls(view.getDataList()), position);
            }

            @Override
            public void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer) {
                if (list != null) {
                    list.remove(gridBean);
                }
                if (onChanged != null) {
                    onChanged.run();
                }
            }
        });
    }

    private static ArrayList<String> urls(List<NineGridBean> list) {
        ArrayList<String> urls = new ArrayList<>();
        for (NineGridBean bean : list) {
            urls.add(bean.getOriginUrl());
        }
        return urls;
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Uploads a picture file (multipart "files") to the attendance upload service and hands the
     * stored picture's address to callBack; a failure shows the server's message.
     */
    public static void uploadImage(final Context context, File file, final ImageCallBack callBack) {
        SortedMap<String, String> map = new TreeMap<>();
        String sign = getAppSign(map);
        OkGo.post(UrlConfig.getAppUrl() + "attendance/uploadPic")
                .isMultipart(true)
                .headers("signature", sign)
                .params("files", file)
                .params(map)
                .execute(new GlobalCallBack(null, UploadImageRet.class, true) {
                    @Override
                    public void onSuccess(Object object) {
                        List<?> list = (List<?>) object;
                        if (list != null && !list.isEmpty() && callBack != null) {
                            callBack.onSuccess((UploadImageRet) list.get(0));
                        }
                    }

                    @Override
                    public void onError(String code, String message) {
                        if (context != null && !TextUtils.isEmpty(message)) {
                            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /** Writes bitmap as a PNG file at path; true when written. */
    public static boolean saveBitmapFile(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Asks for a date between start and end (either may be null for no limit), starting at
     * current; the chosen day goes to callBack as a Calendar in params[0].
     */
    public static void selectDate(FragmentManager fragmentManager, Calendar start, Calendar end,
                                  Calendar current, CallBack callBack) {
        DateDialogFragment fragment = new DateDialogFragment();
        fragment.start = start;
        fragment.end = end;
        fragment.current = current == null ? Calendar.getInstance() : current;
        fragment.callBack = callBack;
        fragment.show(fragmentManager, "UiUtils.selectDate");
    }

    /** The date picker of selectDate. */
    public static class DateDialogFragment extends DialogFragment {
        Calendar start;
        Calendar end;
        Calendar current = Calendar.getInstance();
        CallBack callBack;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DatePickerDialog dialog = new DatePickerDialog(getActivity(), (picker, year, month, day) -> {
                Calendar chosen = Calendar.getInstance();
                chosen.set(year, month, day, 0, 0, 0);
                chosen.set(Calendar.MILLISECOND, 0);
                if (callBack != null) {
                    callBack.onCallBack(chosen);
                }
            }, current.get(Calendar.YEAR), current.get(Calendar.MONTH), current.get(Calendar.DAY_OF_MONTH));
            if (start != null) {
                dialog.getDatePicker().setMinDate(start.getTimeInMillis());
            }
            if (end != null) {
                dialog.getDatePicker().setMaxDate(end.getTimeInMillis());
            }
            return dialog;
        }
    }
}
