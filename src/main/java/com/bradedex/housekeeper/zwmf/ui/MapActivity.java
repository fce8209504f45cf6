/*
 * Shows a Baidu map centred on a point passed in the launching intent, marks it with an icon and a
 * text bubble, and opens the equipment detail screen when the marker is tapped. initView reads the
 * lat, lon and equipmentId extras and asks for a runtime permission. Once it is granted, it builds
 * the location client, the marker and the bubble. The location listener then feeds device fixes
 * into the map's my-location layer and, on the first fix, animates to the passed point. The
 * MapView's lifecycle is forwarded from onResume, onPause and onDestroy.
 */
package com.bradedex.housekeeper.zwmf.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.base.BasePresenter;
import com.bradedex.housekeeper.saas.report.bean.MapPointBean;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
import com.bradedex.housekeeper.zwmf.ui.equipment.OperationEquipmentDetailActivity;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

public class MapActivity extends BaseActivity {
    /**
     * Read from the intent with 0 as the default and forwarded as a string extra to the detail
     * screen.
     */
    int equipmentId;

    @Override
    protected void onBackward(View v) {
        super.onBackward(v);
        finish();
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_zwmf_map;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; this screen only talks to the map SDK.
        return null;
    }
    @BindView(R.id.mMapView)
    MapView mMapView;
    public LocationClient mLocationClient = null;
    /**
     * Created with the activity, but it receives fixes only after initMap registers it with the
     * client.
     */
    public BDLocationListener myListener = new MyLocationListener();
    /**
     * Stays null until the permission is granted; the listener checks it before each use.
     */
    private BaiduMap mBaiduMap = null;
    // 是否是第一次定位
    private boolean isFirstLoc = true;

    /**
     * The listener treats a value of exactly 0.0 as unset and shows the latest fix from latitudes
     * and longitudes instead.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    private double latitudes = 0.0;
    private double longitudes = 0.0;
    /**
     * Target coordinates as strings from the intent; they are parsed with Double.parseDouble, so
     * they must be numeric, and null makes the parse throw.
     */
    private String lat;
    private String lon;
    private LocationService locationService;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }
    @Override
    protected void onResume() {
        super.onResume();
        // mMapView is null until binding has run, so each lifecycle hook checks it first.
        if (mMapView != null) {
            mMapView.onResume();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }
    /**
     * 实现实位回调监听
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Null fixes are ignored.
            if (location == null) {
                return;
            }
            // The raw fix is stored even when the map is not ready yet.
            latitudes = location.getLatitude();
            longitudes = location.getLongitude();
            if (location != null && mBaiduMap != null) {

                // Comparing String.valueOf with "0.0" matches only positive zero. For example,
                // latitude 0.0 and a fix of 30.5 puts the dot at 30.5. The direction is always 10
                // degrees.
                MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(10)
                        .latitude(String.valueOf(latitude).equals("0.0") ? latitudes : latitude)
                        .longitude(String.valueOf(longitude).equals("0.0") ? longitudes : longitude).build();
                mBaiduMap.setMyLocationData(locData);
                // Only the first fix moves the camera, so later fixes update the dot without
                // pulling the view back. The camera goes to the intent's point at zoom 18, not to
                // the device fix.
                if (isFirstLoc) {
                    isFirstLoc = false;

                    LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
                    MapStatusUpdate msu = MapStatusUpdateFactory.newLatLngZoom(ll, 18.0f);
                    mBaiduMap.animateMapStatus(msu);
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }
    @Override
    protected void initView() {

        // The extras are read before the permission callback, which parses them.
        lat = getIntent().getStringExtra("lat");
        lon =  getIntent().getStringExtra("lon");
        equipmentId = getIntent().getIntExtra("equipmentId", 0);
        setTitle("地图");
        showBackwardViewIco(R.drawable.back_image);
        RxPermissions rxPermissions = new RxPermissions(this);
        // The map is set up only on a granted result. A denial shows a toast and leaves mBaiduMap
        // null, so the listener never touches the map.
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION).subscribe(aBoolean -> {
                    if (aBoolean) {
                        locationService = new LocationService(this);
                        // initMap must run first because it sets mBaiduMap, which the bubble,
                        // marker and click listener below use.
                        initMap();
                        LatLng ll = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));

                        TextView textView = new TextView(getApplicationContext());
                        textView.setBackgroundResource(R.drawable.circular_white_4);
                        textView.setPadding(15, 5, 15, 5);
                        textView.setGravity(Gravity.CENTER);
                        textView.setText(getIntent().getStringExtra("notice"));
                        // A negative y offset places the bubble above the target point rather than
                        // over the marker.
                        InfoWindow mInfoWindow = new InfoWindow(textView, ll, -80);
                        mBaiduMap.showInfoWindow(mInfoWindow);
                        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_qu);//设置图标
                        MarkerOptions options = new MarkerOptions().position(ll).icon(mCurrentMarker);
                        mBaiduMap.addOverlay(options);
                        // Any marker tap opens the detail screen. It copies the inspection, task
                        // and QR extras through, sends equipmentId as a string, and returns true
                        // to mark the tap handled.
                        mBaiduMap.setOnMarkerClickListener(marker -> {
                            Intent intent = new Intent(MapActivity.this, OperationEquipmentDetailActivity.class)
                                    .putExtra("isInspection", getIntent().getBooleanExtra("isInspection", false))
                                    .putExtra("taskId",getIntent().getStringExtra("taskId") )
                                    .putExtra("isShowQr", getIntent().getBooleanExtra("isShowQr",true))
                                    .putExtra("equipmentId", equipmentId+"");

                            // Exactly one of detail, code or equipmentCode is forwarded, in that
                            // priority; for example, an intent with both code and equipmentCode
                            // forwards only code.
                            if (getIntent().hasExtra("detail")){
                                intent.putExtra("detail", "detail");
                            }else  if (getIntent().hasExtra("code")){
                                intent.putExtra("code", getIntent().getStringExtra("code"));
                            }else {
                                intent.putExtra("equipmentCode", getIntent().getStringExtra("equipmentCode"));
                            }
                            startActivity(intent);
                            return true;
                        });;

                    } else {
                        onShowToast("请打开定位权限！");
                    }
                });

    }
    /**
     * Adds one marker per point, all with the same icon; each bean's lat and lnt strings must
     * parse as doubles.
     */
    private void makeMarker(List<MapPointBean.ListBean> overlayBeans) {

        for (MapPointBean.ListBean overlayBean : overlayBeans) {
            //经纬度
            LatLng latLng = new LatLng(Double.valueOf(overlayBean.getLat()), Double.valueOf(overlayBean.getLnt()));
            //图标
            BitmapDescriptor icon = BitmapDescriptorFactory
                    .fromResource(R.mipmap.ic_qu);
            OverlayOptions option = new MarkerOptions()
                    .position(latLng)
                    .icon(icon);
            mBaiduMap.addOverlay(option);
        }

    }

    /**
     * Requires locationService to exist already, for its default options, and mMapView to be
     * bound; start begins delivering fixes to myListener.
     */
    private void initMap() {
        mLocationClient = new LocationClient(getApplicationContext());
        LocationClientOption option = locationService.getDefaultLocationClientOption();
        mLocationClient.setLocOption(option);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        mLocationClient.start();
    }
}
