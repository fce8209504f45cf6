/*
 * Runs a full-screen drawing screen. On open it loads any background bitmap waiting in ScrawlCache
 * into the IMGView. The user can toggle pen mode, pick one of seven pen colours, and undo or redo
 * strokes. Finish stores the rendered bitmap back in ScrawlCache and returns RESULT_OK with an
 * empty Intent. Cancel asks for confirmation in a YesOrNoDialog and then closes without saving.
 * The IMGView reports each drawing change to a listener that enables undo and redo only while
 * there is something to undo or redo.
 */
package hik.common.ebg.scrawl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.lang.reflect.Method;

import hik.business.bbg.pephone.R;
import hik.common.ebg.scrawl.core.IMGMode;
import hik.common.ebg.scrawl.view.IMGView;

public class DoodleActivity extends AppCompatActivity {

    /**
     * Pen colour resources in the same order as the buttons in radioGroup; the checked button's
     * child index picks the entry, so adding or reordering buttons must keep this array in step.
     */
    private static final int[] SCRAWL_COLOR_ARRAY = new int[] {
            R.color.scrawl_pan_white,
            R.color.scrawl_pan_black,
            R.color.scrawl_pan_red,
            R.color.scrawl_pan_yellow,
            R.color.scrawl_pan_green,
            R.color.scrawl_pan_blue,
            R.color.scrawl_pan_purple
    };


    private RadioGroup radioGroup;
    private ImageView ivPan;
    private ImageView ivBackword;
    private ImageView ivForword;
    private TextView tvCancel;
    private TextView tvFinish;
    private IMGView scrawlView;
    private YesOrNoDialog yesOrNoDialog;

    private IMGView.OnDrawChangeListener onDrawChangeListener = new IMGView.OnDrawChangeListener() {
        @Override
        public void onDrawChange() {
            // Besides the initial disabling in onCreate, this is the only place the undo and redo
            // buttons change state, and it runs after every change reported by scrawlView.
            ivBackword.setEnabled(!scrawlView.isDoodleEmpty());
            ivForword.setEnabled(!scrawlView.isRedoEmpty());
        }
    };

    private RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            RadioButton checkRadioButton = findViewById(radioGroup.getCheckedRadioButtonId());
            // Uses the checked button's position among radioGroup's children, e.g. the third child
            // (index 2) maps to scrawl_pan_red; every child is expected to be a RadioButton in
            // colour order.
            int index = radioGroup.indexOfChild(checkRadioButton);
            scrawlView.setPenColor(ContextCompat.getColor(DoodleActivity.this, SCRAWL_COLOR_ARRAY[index]));
        }
    };

    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == ivPan) {
                // The pen button's selected state is the single source of truth: selected means
                // DOODLE mode, unselected means NONE.
                ivPan.setSelected(!ivPan.isSelected());
                scrawlView.setMode(ivPan.isSelected() ? IMGMode.DOODLE : IMGMode.NONE);
            } else if (v == ivBackword) {
                scrawlView.undoDoodle();
            } else if (v == ivForword) {
                scrawlView.redoDoodle();
            } else if (v == tvCancel) {
                // Built on the first cancel and reused afterwards.
                if (yesOrNoDialog == null) {
                    YesOrNoDialog.Builder builder = new YesOrNoDialog.Builder(DoodleActivity.this);
                    yesOrNoDialog = builder.setTitle("").setMessage("退出后涂鸦内容将不会被保存，确定退出吗？").setNegativeButton("取消", new YesOrNoDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(View v) {
                            yesOrNoDialog.dismiss();
                        }
                    }).setPositiveListener("确定", new YesOrNoDialog.OnButtonClickListener() {
                        @Override
                        public void onButtonClick(View v) {
                            // Leaves without writing to ScrawlCache or setting a result, so the
                            // caller gets the default cancelled result.
                            DoodleActivity.this.finish();
                        }
                    }).build();
                }
                yesOrNoDialog.show();
            } else if (v == tvFinish) {
                // The result Intent carries no data, so the drawing reaches the caller only
                // through ScrawlCache.get.
                ScrawlCache.put(scrawlView.saveBitmap());
                DoodleActivity.this.setResult(Activity.RESULT_OK,new Intent());
                DoodleActivity.this.finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must precede setContentView, because window features cannot be requested once content is
        // set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.doodle_activity);

        // On the translucent-status paths rlTop gets top padding equal to the status bar height.
        setTransparentStatusbar(findViewById(R.id.rlTop), ContextCompat.getColor(DoodleActivity.this,R.color.scrawl_bg_light));
        tvCancel = findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(onClickListener);

        tvFinish = findViewById(R.id.tvFinish);
        tvFinish.setOnClickListener(onClickListener);

        ivBackword = findViewById(R.id.ivBackword);
        // Both start disabled because the view holds no strokes yet.
        ivBackword.setEnabled(false);
        ivBackword.setOnClickListener(onClickListener);

        ivForword = findViewById(R.id.ivForword);
        ivForword.setEnabled(false);
        ivForword.setOnClickListener(onClickListener);

        ivPan = findViewById(R.id.ivPan);
        ivPan.setOnClickListener(onClickListener);
        // Posted so the click runs after onCreate has assigned scrawlView below; it selects ivPan
        // and switches the view to DOODLE, so drawing is on when the screen opens.
        ivPan.post(() -> ivPan.performClick());
        scrawlView = findViewById(R.id.scrawlView);
        scrawlView.setOnDrawChangeListener(onDrawChangeListener);

        radioGroup = findViewById(R.id.radioGroup);
        RadioButton defaultRadioButton = (RadioButton) radioGroup.getChildAt(2);
        // Index 2 (red) is checked before the listener is attached, so this default is not sent to
        // scrawlView here.
        defaultRadioButton.setChecked(true);
        radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);

        // get removes the bitmap from the cache, so this screen consumes it; if none is cached, no
        // background is set here.
        Bitmap backgroundBitmap = ScrawlCache.get();
        if (backgroundBitmap != null) {
            scrawlView.setImageBitmap(backgroundBitmap);
        }
    }

    public static Toast createSuccessToast(Context context) {
        // Inflated with a null parent, so the layout root's own layout params are not applied.
        View contentView = LayoutInflater.from(context).inflate(R.layout.scrawl_toast_success, null);
        Toast result = new Toast(context);
        result.setDuration(Toast.LENGTH_SHORT);
        result.setGravity(Gravity.CENTER, 0, 0);
        result.setView(contentView);
        return result;
    }

    /**
     * Stretches to exactly newWidth by newHeight with separate x and y factors, so aspect ratio is
     * not kept; e.g. 200x100 to 100x100 gives factors 0.5 and 1.0. Filtering is on and null input
     * returns null.
     */
    public static Bitmap scale(Bitmap origin, int newWidth, int newHeight) {
        if (origin == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        float scaleWidth = ((float) newWidth) / origin.getWidth();
        float scaleHeight = ((float) newHeight) / origin.getHeight();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, origin.getWidth(),
                origin.getHeight(), matrix, true);
        return newBM;
    }

    /**
     * 设置透明状态栏
     */
    private void setTransparentStatusbar(View root, int background){
        //华为的状态栏需要特殊处理
        if (!TextUtils.isEmpty(Build.MANUFACTURER) && Build.MANUFACTURER.toLowerCase().contains("huawei") && getEMUIVersion() == 3.1f) {
            // This path makes the status bar translucent, so content would draw under it; the
            // padding moves root below the bar.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (root != null) {
                root.setPadding(0, getStatusBarHeight(getBaseContext()), 0, 0);
            }
        } else {//ON_5_0
            // From Lollipop the window paints its own bar backgrounds, so translucency flags are
            // cleared and both bars take background; root gets no padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.setStatusBarColor(background);
                window.setNavigationBarColor(background);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // KitKat only offers a translucent status bar, so the same padding fix is
                    // applied; below KitKat nothing changes.
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                    if (root != null) {
                        root.setPadding(0, getStatusBarHeight(getBaseContext()), 0, 0);
                    }
                }
            }
        }
    }

    protected int getStatusBarHeight(Context context) {
        int statusBarHeight = 0;
        // Looks up the platform status_bar_height dimension by name; an id of 0 means not found
        // and the height stays 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
    /**
     * 获取emui版本号
     */
    private float getEMUIVersion() {
        float emuiVersion = 0;
        try {
            // SystemProperties is reached by reflection because it is not public API; any failure,
            // including an unparsable value, ends in the catch and returns 0.
            Class<?> cls = Class.forName("android.os.SystemProperties");
            Method getMethod = cls.getDeclaredMethod("get", String.class);
            String version = (String) getMethod.invoke(cls, "ro.build.version.emui");
            if (version == null) {
                return 0;
            }
            // Keeps the text after the first underscore; with no underscore indexOf gives -1 and
            // the whole string is kept.
            String sVersion = version.substring(version.indexOf("_") + 1);
            String vTmp = sVersion.split("\\.", -1)[0];
            // With three dot-separated parts the last two are joined after the decimal point, e.g.
            // 3.1.0 becomes 3.10 and parses to 3.1; any other count is parsed as is, so 3.1 stays
            // 3.1, and four parts fail and give 0.
            if (sVersion.split("\\.", -1).length == 3) {
                vTmp += "." + sVersion.split("\\.", -1)[1] + sVersion.split("\\.", -1)[2];
            } else {
                vTmp = sVersion;
            }
            emuiVersion = Float.valueOf(vTmp);
        } catch (Exception e) {
            emuiVersion = 0;
        }
        return emuiVersion;
    }
}
