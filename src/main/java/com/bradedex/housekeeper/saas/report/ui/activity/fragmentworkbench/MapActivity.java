/*
 * The current project's reports on the map (from the report search's "地图"): one marker for
 * each report with a position filed between the start and end dates (MapActivityImpl's
 * getMapPoint; the last seven days at first, a tap on a date picks another); a marker's tap shows
 * the report's description. Written from MapActivity_ViewBinding and MapActivityView.
 */
package com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.applicaption.MyApplication;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.MapPointBean;
import com.bradedex.housekeeper.saas.report.service.impl.MapActivityImpl;
import com.bradedex.housekeeper.saas.report.service.listener.MapActivityListener;
import com.bradedex.housekeeper.saas.report.util.ToastUtils;
import com.bradedex.housekeeper.saas.report.view.MapActivityView;
import com.bradedex.housekeeper.utils.CommonlyUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import www.jinke.com.library.Config.AppKeyConfig;

public class MapActivity extends BaseActivity implements MapActivityView, MapActivityListener {

    ImageView custom_title_back;
    TextView title;
    TextView tv_start_time;
    TextView tv_end_time;
    MapView mMapView;

    private final Map<LatLng, String> describes = new HashMap<>();
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_map;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        title.setText("报事地图");
        custom_title_back.setOnClickListener(v -> finish());
        tv_start_time.setText(day.format(new Date(System.currentTimeMillis() - 7 * 86_400_000L)));
        tv_end_time.setText(day.format(new Date()));
        tv_start_time.setOnClickListener(v -> pick(tv_start_time));
        tv_end_time.setOnClickListener(v -> pick(tv_end_time));
        mMapView.getMap().setOnMarkerClickListener(marker -> {
            ToastUtils.showShort(this, describes.get(marker.getPosition()));
            return true;
        });
        load();
    }

    private void pick(final TextView date) {
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(this, (view, year, month, dayOfMonth) -> {
            date.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            load();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void load() {
        SortedMap<String, String> map = new TreeMap<>();
        map.put("sessionId", AppKeyConfig.getQualityKey(this));
        map.put("userId", MyApplication.getUserId_2());
        map.put("orgId", CommonlyUtils.getUserInfo(this).getLeftOrgId());
        map.put("startTime", tv_start_time.getText().toString());
        map.put("endTime", tv_end_time.getText().toString());
        new MapActivityImpl(this).getMapPoint(map, this);
    }

    @Override
    public void getMapPointOnNext(MapPointBean baseEntry) {
        mMapView.getMap().clear();
        describes.clear();
        if (baseEntry.getList() == null) {
            return;
        }
        LatLng last = null;
        for (MapPointBean.ListBean point : baseEntry.getList()) {
            if (TextUtils.isEmpty(point.getLat()) || TextUtils.isEmpty(point.getLnt())) {
                continue;
            }
            last = new LatLng(Double.parseDouble(point.getLat()), Double.parseDouble(point.getLnt()));
            describes.put(last, point.getDescribe());
            mMapView.getMap().addOverlay(new MarkerOptions().position(last).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_qu)));
        }
        if (last != null) {
            mMapView.getMap().setMapStatus(MapStatusUpdateFactory.newLatLngZoom(last, 16));
        }
    }

    @Override
    public void getMapPointOnError(String code, String message) {
        ToastUtils.showShort(this, message);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }
}
