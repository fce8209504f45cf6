/*
 * Stand-in for the Baidu Map SDK (com.baidu.mapapi): the map view, a plain FrameLayout written from the
 * project's calls. It places each marker icon and the info window at their points (Web Mercator
 * projection around the map centre at the map zoom) and a dot for the my-location data; tapping a marker
 * reports it to the map's OnMarkerClickListener. No map tiles are drawn.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.baidu.mapapi.model.LatLng;

public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap(this);
    private boolean resumed = true;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setBackgroundColor(Color.rgb(0xF5, 0xF3, 0xEE));
    }

    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
        resumed = true;
        layoutMap();
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        removeAllViews();
        map.setOnMarkerClickListener(null);
    }

    public boolean isResumed() {
        return resumed;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        post(new Runnable() {
            @Override
            public void run() {
                layoutMap();
            }
        });
    }

    /** Rebuilds the child views from the map state. */
    void layoutMap() {
        removeAllViews();
        MyLocationData data = map.getLocationData();
        if (map.isMyLocationEnabled() && data != null) {
            View dot = new View(getContext());
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.rgb(0x2D, 0x8C, 0xF0));
            circle.setStroke(3, Color.WHITE);
            dot.setBackground(circle);
            place(dot, new LatLng(data.latitude, data.longitude), 24, 24, 0, true);
        }
        for (Overlay overlay : map.getOverlays()) {
            if (!(overlay instanceof Marker)) {
                continue;
            }
            final Marker marker = (Marker) overlay;
            ImageView icon = new ImageView(getContext());
            Bitmap bitmap = marker.getIcon() == null ? null : marker.getIcon().load(getContext());
            int w = 48;
            int h = 48;
            if (bitmap != null) {
                icon.setImageBitmap(bitmap);
                w = bitmap.getWidth();
                h = bitmap.getHeight();
            } else {
                icon.setBackgroundColor(Color.RED);
            }
            icon.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    map.clickMarker(marker);
                }
            });
            // a marker's anchor is the middle of its bottom edge
            place(icon, marker.getPosition(), w, h, 0, false);
        }
        InfoWindow window = map.getInfoWindow();
        if (window != null && window.view != null) {
            if (window.view.getParent() instanceof android.view.ViewGroup) {
                ((android.view.ViewGroup) window.view.getParent()).removeView(window.view);
            }
            window.view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            place(window.view, window.position, window.view.getMeasuredWidth(), window.view.getMeasuredHeight(),
                    window.yOffset, false);
        }
    }

    private void place(View child, LatLng point, int w, int h, int yOffset, boolean centred) {
        if (point == null) {
            return;
        }
        double[] c = project(map.getCenter(), map.getZoom());
        double[] p = project(point, map.getZoom());
        int x = (int) Math.round(getWidth() / 2.0 + (p[0] - c[0]));
        int y = (int) Math.round(getHeight() / 2.0 + (p[1] - c[1]));
        LayoutParams lp = new LayoutParams(w > 0 ? w : LayoutParams.WRAP_CONTENT, h > 0 ? h : LayoutParams.WRAP_CONTENT);
        lp.leftMargin = x - w / 2;
        lp.topMargin = (centred ? y - h / 2 : y - h) + yOffset;
        addView(child, lp);
    }

    /** Web Mercator pixel position of a point at the given zoom (256-pixel tiles). */
    private static double[] project(LatLng point, float zoom) {
        double size = 256 * Math.pow(2, zoom);
        double lat = Math.max(-85.0511, Math.min(85.0511, point.latitude));
        double x = (point.longitude + 180.0) / 360.0 * size;
        double sin = Math.sin(Math.toRadians(lat));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * size;
        return new double[]{x, y};
    }
}
