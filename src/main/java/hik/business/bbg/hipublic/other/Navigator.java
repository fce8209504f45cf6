/*
 * Builds an Intent through a fluent chain. The with() factories store the launcher in an
 * IntentWrapper, either a Context or a Fragment. Each take call writes an extra into that one
 * shared intent and returns the same Navigator. go, goAndFinish and goForResult then check the
 * wrapper's subclass with instanceof to decide who starts the activity. The nested Camera, Phone,
 * Media and Setting classes are separate static helpers that build one-shot system intents and
 * never touch builder state. Reusing a Navigator after a go call keeps every extra added so far.
 */
package hik.business.bbg.hipublic.other;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** navigator, a chained wrapper for starting intents. usage sample:
 *  <pre>
 *      Navigator.with(this, ContactActivity.class)
 *               .take("contact", contact)
 *               .goForResult(1);
 *  </pre>
 */
@SuppressWarnings("unused")
public class Navigator {
    /**
     * Set once by a constructor and never replaced. Its concrete subclass alone decides which
     * launcher the go methods call.
     */
    private IntentWrapper intentWrapper;

    /**
     * An Application context gets FLAG_ACTIVITY_NEW_TASK because Android will not start an
     * activity from outside an Activity without a new task; Activity contexts are left unflagged
     * so the target joins the current task.
     */
    private Navigator(@NonNull Context context, @NonNull Intent intent) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(intent);
        if (context instanceof Application)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.intentWrapper = new ContextIntent(intent, context);
    }

    /**
     * No task flag is needed here because a fragment starts activities through its host activity.
     */
    private Navigator(@NonNull Fragment fragment, @NonNull Intent intent) {
        Objects.requireNonNull(fragment);
        Objects.requireNonNull(intent);
        this.intentWrapper = new FragmentIntent(intent, fragment);
    }

    @NonNull
    public static Navigator with(@NonNull Context context, @NonNull Class<?> cls) {
        return new Navigator(context, new Intent(context, cls));
    }

    @NonNull
    public static Navigator with(@NonNull Fragment fragment, @NonNull Class<?> cls) {
        // The intent's component is built from the fragment's current context, so the fragment
        // should already be attached when with is called.
        return new Navigator(fragment, new Intent(fragment.getContext(), cls));
    }

    /**
     * Picked at compile time for Activity arguments, this overload reaches the Context
     * constructor. An Activity is not an Application, so no NEW_TASK flag is added.
     */
    public static Navigator with(@NonNull Activity activity, @NonNull Class<?> cls){
        return new Navigator(activity, new Intent(activity, cls));
    }

    /**
     *  添加参数
     * @param key
     * @param value
     * @return
     */
    @NonNull
    public Navigator take(@NonNull String key, @Nullable String value) {
        // Every take overload writes into the same intent's extras, so putting the same key twice
        // keeps only the last value.
        intentWrapper.intent.putExtra(key, value);
        return this;
    }

    @NonNull
    public Navigator take(@NonNull String key, int value) {
        intentWrapper.intent.putExtra(key, value);
        return this;
    }

    @NonNull
    public Navigator take(@NonNull String key, boolean value) {
        intentWrapper.intent.putExtra(key, value);
        return this;
    }

    @NonNull
    public Navigator take(@NonNull String key, long value) {
        intentWrapper.intent.putExtra(key, value);
        return this;
    }

    @NonNull
    public Navigator take(@NonNull String key, @Nullable Parcelable value) {
        intentWrapper.intent.putExtra(key, value);
        return this;
    }

    @NonNull
    public Navigator take(@NonNull String key, @Nullable Serializable value) {
        intentWrapper.intent.putExtra(key, value);
        return this;
    }

    @NonNull
    public Navigator take(@NonNull String key, @Nullable Intent value) {
        intentWrapper.intent.putExtra(key, value);
        return this;
    }

    @NonNull
    public Navigator take(@NonNull String key, float value) {
        intentWrapper.intent.putExtra(key, value);
        return this;
    }

    @NonNull
    public Navigator take(@NonNull String key, double value) {
        intentWrapper.intent.putExtra(key, value);
        return this;
    }

    @NonNull
    public Navigator takeParcelableList(@NonNull String key, @Nullable List<Parcelable> values) {
        // Copying into a new ArrayList gives the required ArrayList type, and later changes to the
        // caller's list do not reach the intent.
        intentWrapper.intent.putParcelableArrayListExtra(key, values == null ? null : new ArrayList<Parcelable>(values));
        return this;
    }

    @NonNull
    public Navigator takeStringList(@NonNull String key, @Nullable List<String> values) {
        intentWrapper.intent.putStringArrayListExtra(key, values == null ? null : new ArrayList<String>(values));
        return this;
    }

    /**
     * Fragment launches go through the fragment and context launches through the stored context.
     * The constructors only ever create these two wrappers, so one branch always runs.
     */
    public void go() {
        if (intentWrapper instanceof FragmentIntent) {
            Fragment fragment = ((FragmentIntent) intentWrapper).fragment;
            fragment.startActivity(intentWrapper.intent);
        } else if (intentWrapper instanceof ContextIntent) {
            Context context = ((ContextIntent) intentWrapper).context;
            context.startActivity(intentWrapper.intent);
        }
    }

    /**
     * The activity is started before the host is finished. A context that is not an Activity, or a
     * detached fragment whose getActivity is null, only starts the target and finishes nothing.
     */
    public void goAndFinish() {
        if (intentWrapper instanceof FragmentIntent) {
            Fragment fragment = ((FragmentIntent) intentWrapper).fragment;
            fragment.startActivity(intentWrapper.intent);
            if (fragment.getActivity()!=null) {
                fragment.getActivity().finish();
            }
        } else if (intentWrapper instanceof ContextIntent) {
            Context context = ((ContextIntent) intentWrapper).context;
            context.startActivity(intentWrapper.intent);
            if(context instanceof Activity) {
                ((Activity) context).finish();
            }
        }
    }

    /**
     * Through a fragment, the result comes back to that fragment's onActivityResult; through an
     * Activity, to the activity's. Any other context, such as an Application, throws
     * IllegalArgumentException because it cannot receive a result.
     */
    public void goForResult(int requestCode) {
        Intent intent = intentWrapper.intent;
        if (intentWrapper instanceof FragmentIntent) {
            Fragment fragment = ((FragmentIntent) intentWrapper).fragment;
            fragment.startActivityForResult(intent, requestCode);
        } else if (intentWrapper instanceof ContextIntent) {
            Context context = ((ContextIntent) intentWrapper).context;
            if (context instanceof Activity) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            }
            else
                throw new IllegalArgumentException("非activity无法调用该方法！");
        }
    }

    /**
     * Holds the intent that all take calls mutate. Subclasses add the launcher that go,
     * goAndFinish and goForResult dispatch on.
     */
    static class IntentWrapper {
        Intent intent;

        IntentWrapper(Intent intent) {
            this.intent = intent;
        }
    }

    static final class ContextIntent extends IntentWrapper {
        Context context;

        ContextIntent(Intent intent, Context context) {
            super(intent);
            this.context = context;
        }
    }

    static final class FragmentIntent extends IntentWrapper {
        Fragment fragment;

        FragmentIntent(Intent intent, Fragment fragment) {
            super(intent);
            this.fragment = fragment;
        }
    }

    /**
     * The package's launch intent is null when the app has no launcher activity, and then nothing
     * starts. CLEAR_TOP removes activities above an existing instance of the launch activity.
     */
    public static void restartApp(@NonNull Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(launch);
        }
    }

    public static class Camera {
        /** start camera with no option */
        public static boolean openCameraForResult(Activity activity, @Nullable Uri output, int requestCode) {
            // When no installed app resolves the capture intent, false is returned before any
            // start, so callers can react. When output is given, it is passed as EXTRA_OUTPUT so
            // the camera writes the photo to that uri.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).
                    setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                if (output != null)
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
                activity.startActivityForResult(intent, requestCode);
                return true;
            }
            return false;
        }

        /**
         * @param output the output image uri
         * */
        @Deprecated
        public static void openPhotoCropForResult(Activity activity, @Nullable Uri output, int requestCode) {
            // The same uri is both the crop source (data) and EXTRA_OUTPUT, so the cropped image
            // replaces the input. The extras ask for a square 1:1 crop scaled to 150 by 150,
            // returned as data in the result. The grant flags let the crop app read and write the
            // uri.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setDataAndType(output, "image/*");
            intent.putExtra("crop", true);
            intent.putExtra("scale", true);
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 150);
            intent.putExtra("outputY", 150);
            intent.putExtra("noFaceDetection", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("return-data", true);

            if (output != null)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static class Phone {
        /** open dial-page directly, with no permission needed */
        public static boolean dial(@NonNull Context context, @Nullable String number) {
            // False is returned when nothing handles ACTION_DIAL. NEW_TASK is added only for an
            // Application context, for the same reason as in the Navigator constructor.
            Intent intent = new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + number));
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                if (context instanceof Application)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                return true;
            }
            return false;
        }
    }

    public static class Media {
        /**
         * @param fromSys if true, choose gallery image, else choose file in files.
         * */
        public static void pickImage(Activity activity, boolean fromSys, int requestCode) {
            String action;
            if (fromSys)
                action = Intent.ACTION_PICK;
            else
                action = Intent.ACTION_GET_CONTENT;
            activity.startActivityForResult(new Intent(action).setType("image/*"), requestCode);

        }

        /**
         * False is returned when the uri has no path, when the extension maps to no MIME type, or
         * when startActivity throws, for example because no viewer exists. NEW_TASK is always set,
         * so any context works. For instance, a path of /docs/a.pdf gives extension pdf, which
         * maps to application/pdf.
         */
        public static boolean viewFile(@NonNull Context context, @NonNull Uri uri) {
            String path = uri.getPath();
            if (path == null)
                return false;
            String type = getMimeType(path);
            if (TextUtils.isEmpty(type))
                return false;
            Intent intent = new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setDataAndType(uri, type);

            try {
                context.startActivity(intent);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /**
         * Only the text after the last dot counts, so a.tar.gz yields gz. With no dot at all, the
         * result is application/octet-stream. An unknown extension gives null from MimeTypeMap,
         * which viewFile treats as failure.
         */
        public static String getMimeType(String path) {
            String result;
            int lastDot = path.lastIndexOf(".");
            if (lastDot != -1) {
                String extension = path.substring(lastDot + 1);
                result = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            } else {
                result = "application/octet-stream";
            }
            return result;
        }
    }

    public static class Setting {
        public static void openWirelessSetting(@NonNull Activity activity) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_WIRELESS_SETTINGS));
        }

        public static void openWifiSetting(@NonNull Activity activity) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS));
        }

        public static void openBluetoothSetting(@NonNull Activity activity) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
        }

        /**
         * The package: uri opens this app's own details page. It is started for a result so the
         * caller can check permissions again when the user returns.
         */
        public static void openAppSetting(@NonNull Activity activity, int requestCode) {
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
