/*
 * Shows a map with a marker at a car's position. onCreate forwards its saved state to the MapView,
 * reads the "lat" and "lon" string extras and, when both are non-empty, places a marker there and
 * jumps the camera to it; the lifecycle overrides pass resume, pause, save and destroy on to the
 * map view.
 */
package cn.calnovo.yy.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.support.BaseActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Map with a marker at the car in use. UseCarActivity passes "lat" and "lon" as strings.
 */
public class FindCarActivity extends BaseActivity {

    /**
     * Must receive each lifecycle call below, starting with onCreate(savedInstanceState) right
     * after the content view is bound.
     */
    @BindView(R.id.map)
    MapView mMapView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_car);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mMapView.onCreate(savedInstanceState);

        String lat = getIntent().getStringExtra("lat");
        String lon = getIntent().getStringExtra("lon");
        // UseCarActivity fills them from orderInfo; before that reply they are null.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lon)) {
            // Both strings must parse as doubles, since parseDouble throws on anything else;
            // "31.2" and "121.5" give a LatLng at latitude 31.2, longitude 121.5.
            LatLng latLng = new LatLng(Double.parseDouble(lat), Double.parseDouble(lon));
            AMap aMap = mMapView.getMap();
            aMap.addMarker(new MarkerOptions().position(latLng));
            // moveCamera jumps without animation to zoom 17, one step closer than the home map's
            // 16.
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 17));
        }
    }

    @OnClick(R.id.tv_back)
    public void clickBack() {
        finish();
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
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing after super puts the map's own state into the same bundle that onCreate later
        // passes back to mMapView.
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds and clears mMapView.
        mMapView.onDestroy();
        super.onDestroy();
    }
}
