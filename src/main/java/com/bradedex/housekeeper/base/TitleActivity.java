/*
 * The app's screen frame with a title bar: every screen's content goes below a white bar holding
 * a backward button (left), the title (centre), a forward button (right) and a thin bottom line.
 * The bar stays hidden until the screen sets a title or shows one of the buttons. A tap on the backward button calls
 * onBackward (default: finish), a tap on the forward button calls onForward.
 * Screens that report their position call checkInitGPS() and receive each fix in
 * onReceiveLocation(latitude, longitude) until they are destroyed.
 */
package com.bradedex.housekeeper.base;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradedex.housekeeper.R;

public class TitleActivity extends FragmentActivity {

    /**
     * Shown on the backward button while the screen has given it neither an icon nor a text.
     */
    private static final String DEFAULT_BACKWARD = "\u2039";

    protected RelativeLayout layoutTitlebar;
    protected TextView titleTextView;
    protected TextView buttonBackward;
    protected TextView buttonForward;
    protected FrameLayout layoutContent;
    protected View titleBarLine;

    private static final int REQUEST_LOCATION = 0x4C0C;

    private boolean backwardHasIcon;

    private LocationManager locationManager;
    private LocationListener locationListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_title);
        layoutTitlebar = (RelativeLayout) findViewById(R.id.layout_titlebar);
        titleTextView = (TextView) findViewById(R.id.text_title);
        buttonBackward = (TextView) findViewById(R.id.button_backward);
        buttonForward = (TextView) findViewById(R.id.button_forward);
        layoutContent = (FrameLayout) findViewById(R.id.layout_content);
        titleBarLine = findViewById(R.id.title_bar_line);

        buttonBackward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackward(v);
            }
        });
        buttonForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onForward(v);
            }
        });
    }

    // ------------------------------------------------------------------ content

    @Override
    public void setContentView(int layoutResID) {
        layoutContent.removeAllViews();
        LayoutInflater.from(this).inflate(layoutResID, layoutContent, true);
        onContentChanged();
    }

    @Override
    public void setContentView(View view) {
        layoutContent.removeAllViews();
        layoutContent.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        onContentChanged();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        layoutContent.removeAllViews();
        layoutContent.addView(view, params);
        onContentChanged();
    }

    // ------------------------------------------------------------------ title

    private void showTitleBar() {
        if (layoutTitlebar != null) {
            layoutTitlebar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the whole title bar.
     */
    public void hideTitle() {
        if (layoutTitlebar != null) {
            layoutTitlebar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        showTitleBar();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
        showTitleBar();
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (titleTextView != null) {
            titleTextView.setText(title);
            if (color != 0) {
                titleTextView.setTextColor(color);
            }
        }
    }

    /**
     * Hides the thin line under the title bar (for coloured bars).
     */
    public void hindTitleLine() {
        if (titleBarLine != null) {
            titleBarLine.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the title in bold.
     */
    public void setTextTitleBold() {
        if (titleTextView != null) {
            titleTextView.getPaint().setFakeBoldText(true);
            titleTextView.invalidate();
        }
    }

    public TextView getTitleTextView() {
        return titleTextView;
    }

    /**
     * Colours the title bar with the colour resource colorRes.
     */
    public void setTitleBarBgColor(int colorRes) {
        if (layoutTitlebar != null) {
            layoutTitlebar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
    }

    // ------------------------------------------------------------------ backward button

    public void showBackwardView(boolean show) {
        showTitleBar();
        if (!backwardHasIcon && TextUtils.isEmpty(buttonBackward.getText())) {
            buttonBackward.setText(DEFAULT_BACKWARD);
            buttonBackward.setTextSize(26);
        }
        buttonBackward.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Shows the backward button with a text beside its icon ("" keeps only the icon/arrow).
     */
    public void showBackwardView(String text, boolean show) {
        if (!TextUtils.isEmpty(text)) {
            buttonBackward.setText(text);
            buttonBackward.setTextSize(15);
        }
        showBackwardView(show);
    }

    /**
     * resId is either a string (the button's text) or a drawable (the button's icon).
     */
    public void showBackwardView(int resId, boolean show) {
        if (isStringRes(resId)) {
            showBackwardView(getString(resId), show);
        } else {
            showBackwardViewIco(resId);
            showBackwardView(show);
        }
    }

    /**
     * Sets the backward button's icon (and shows the button).
     */
    public void showBackwardViewIco(int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            buttonBackward.setCompoundDrawables(drawable, null, null, null);
            backwardHasIcon = true;
            if (DEFAULT_BACKWARD.contentEquals(buttonBackward.getText())) {
                buttonBackward.setText("");
            }
        }
        showTitleBar();
        buttonBackward.setVisibility(View.VISIBLE);
    }

    /**
     * 返回按钮点击后触发; finishes the screen unless overridden.
     */
    protected void onBackward(View backwardView) {
        finish();
    }

    // ------------------------------------------------------------------ forward button

    public void showForwardView(String text, boolean show) {
        showTitleBar();
        buttonForward.setText(text);
        buttonForward.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }

    public void showForwardView(int resId, boolean show) {
        if (isStringRes(resId)) {
            showForwardView(getString(resId), show);
        } else {
            showForwardViewIco(resId);
            buttonForward.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Sets the forward button's icon (and shows the button).
     */
    public void showForwardViewIco(int drawableId) {
        Drawable drawable = ContextCompat.getDrawable(this, drawableId);
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            buttonForward.setCompoundDrawables(null, null, drawable, null);
        }
        showTitleBar();
        buttonForward.setVisibility(View.VISIBLE);
    }

    public TextView getButtonForward() {
        return buttonForward;
    }

    public TextView getButtonBackward() {
        return buttonBackward;
    }

    /**
     * Colours the forward button's text (a colour value, not a resource).
     */
    public void showForwardViewColor(int color) {
        buttonForward.setTextColor(color);
    }

    /**
     * Styles the forward button's text; the one caller (patrol label picker) passes a colour value,
     * which is applied as the text colour.
     */
    public void showForwardViewTextSize(int color) {
        buttonForward.setTextColor(color);
    }

    /**
     * 提交按钮点击后触发; does nothing unless overridden.
     */
    protected void onForward(View forwardView) {

    }

    private boolean isStringRes(int resId) {
        try {
            return "string".equals(getResources().getResourceTypeName(resId));
        } catch (Exception e) {
            return false;
        }
    }

    // ------------------------------------------------------------------ location

    /**
     * Starts location updates (GPS and network, at most every 5 s): the last known position is
     * delivered at once, then each new fix. Asks for the location permission first when needed.
     */
    protected void checkInitGPS() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION);
            return;
        }
        startLocationUpdates();
    }

    private void startLocationUpdates() {
        if (locationListener != null) {
            return;
        }
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return;
        }
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                onReceiveLocation(location.getLatitude(), location.getLongitude());
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        };
        try {
            Location last = null;
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider)) {
                    try {
                        locationManager.requestLocationUpdates(provider, 5000, 0, locationListener);
                    } catch (SecurityException e) {
                        Log.e("TitleActivity", "no location permission for " + provider, e);
                        continue;
                    }
                    Location known = locationManager.getLastKnownLocation(provider);
                    if (known != null && (last == null || known.getTime() > last.getTime())) {
                        last = known;
                    }
                }
            }
            if (last != null) {
                onReceiveLocation(last.getLatitude(), last.getLongitude());
            }
        } catch (SecurityException e) {
            Log.e("TitleActivity", "no location permission", e);
        }
    }

    /**
     * Stops the location updates started by checkInitGPS.
     */
    protected void stopGPS() {
        if (locationManager != null && locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
        locationListener = null;
    }

    /**
     * A new position (degrees); does nothing unless overridden.
     */
    protected void onReceiveLocation(double latitude, double longitude) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_GRANTED) {
                    startLocationUpdates();
                    break;
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        stopGPS();
        super.onDestroy();
    }
}
