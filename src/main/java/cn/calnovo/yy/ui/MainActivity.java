/*
 * Runs the home map screen. Once location permission exists, location() reads the last known
 * position, centres the map and loads either red site markers from arroundSite or azure bike
 * markers from arroundBike, depending on the tab. Each marker carries its server map, and a click
 * opens either a site card that lists that site's bikes or a bike panel. Ordering a bike or
 * opening the scanner first passes checkUser, which requires login and a userstate check. onResume
 * sends a logged-in user with an active order straight to UseCarActivity, and pushmsg may show a
 * promotional image.
 */
package cn.calnovo.yy.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.dialog.AlertDialog;
import cn.calnovo.yy.dialog.CodeCarDialog;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.ConfigUtil;
import cn.calnovo.yy.util.MapUtil;
import cn.calnovo.yy.util.T;
import cn.calnovo.yy.util.TelUtil;
import cn.calnovo.yy.util.UserUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Home map. Shows bikes (arroundBike) or sites (arroundSite) around the device; a site marker
 * opens the site card with its bikes, a bike marker opens the bike panel.
 */
public class MainActivity extends BaseActivity implements AMap.OnMarkerClickListener {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.cardView)
    FrameLayout mCardView;
    @BindView(R.id.tv_site)
    TextView mTvSite;
    @BindView(R.id.tv_distance)
    TextView mTvDistance;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_red_dot)
    ImageView mIvRedDot;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.btn_into_point)
    LinearLayout mBtnIntoPoint;
    @BindView(R.id.iv_location)
    ImageView mIvLocation;
    @BindView(R.id.iv_tel)
    ImageView mIvTel;
    @BindView(R.id.iv_fault)
    ImageView mIvFault;
    @BindView(R.id.tv_recent_point)
    TextView mTvRecentPoint;
    @BindView(R.id.tv_car_tip)
    TextView mTvCarTip;
    @BindView(R.id.iv_post)
    ImageView mIvPost;
    @BindView(R.id.tv_tab_car)
    CheckBox mCbTabCar;
    @BindView(R.id.tv_tab_park)
    CheckBox mCbTabPark;
    @BindView(R.id.layout_car_info)
    RelativeLayout mLayoutCarInfo;
    @BindView(R.id.tv_car_id)
    TextView mTvCarId;
    @BindView(R.id.tv_car_distance)
    TextView mTvCarDistance;
    @BindView(R.id.tv_car_mileage)
    TextView mTvCarMileage;
    @BindView(R.id.tv_find_car)
    TextView mTvFindCar;

    /**
     * Taken from the map view in onCreate; all marker and camera calls go through it.
     */
    private AMap mAMap;
    /**
     * 关闭按钮，随消息图或卡片一起显示
     */
    private View mIvClose;
    /**
     * 设备位置
     */
    private double mLat;
    /**
     * Set together with mLat only by locate(); both stay 0 until a position is found, and every
     * distance text uses them as its origin.
     */
    private double mLng;
    /**
     * true: 站点标签，false: 车辆标签
     */
    private boolean mIsSite = true;
    /**
     * 最近一次加载的站点，供“最近站点”使用
     */
    private List<Map<String, Object>> mSites = new ArrayList<>();
    /**
     * 站点卡片里的车辆
     */
    private TextRowAdapter mAdapter;
    /**
     * Set by showSite from the site's "sid" and copied into the bike map by orderBike, so it
     * always refers to the card opened last.
     */
    private String mSiteId;
    /**
     * Link for the pushmsg image; stays null unless pushmsg returned a non-empty img.
     */
    private String mPostUrl;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        mMapView.onCreate(savedInstanceState);
        // The listener is set once here; every marker that loadMarkers adds later sends its clicks
        // to onMarkerClick.
        mAMap = mMapView.getMap();
        mAMap.setOnMarkerClickListener(this);
        // Fetched directly instead of through the binding; it appears with the post image or
        // either panel, and close() hides it.
        mIvClose = findViewById(R.id.iv_close);

        // A row shows name and deviceid, and a bike whose last_mileage reads 12 shows 可行驶12km; the
        // map is final so the row's click can pass it to orderBike.
        mAdapter = new TextRowAdapter(this, new TextRowAdapter.RowBinder() {
            @Override
            public void bind(TextRowAdapter.ViewHolder holder, final Map<String, Object> map) {
                holder.tvTitle.setText(MapUtil.getString(map.get("name")) + "  ID:" + MapUtil.getString(map.get("deviceid")));
                holder.tvValue.setText("可行驶" + MapUtil.getStringInt(map.get("last_mileage")) + "km");
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        orderBike(map);
                    }
                });
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);

        // 运行时申请定位权限，授权后再定位
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            location();
        } else {
            // Request code 1 is never checked: onRequestPermissionsResult calls location() for any
            // outcome.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
        }

        // Only a non-empty img makes the post image, red dot and close button visible, and only
        // then is the url kept for clickPost.
        ApiService.pushmsg(new ApiService.PostHttpCallback(false) {
            @Override
            public void onSuccess(Object object) {
                Map<String, Object> map = (Map<String, Object>) object;
                String img = MapUtil.getString(map.get("img"));
                if (!TextUtils.isEmpty(img)) {
                    mPostUrl = MapUtil.getString(map.get("url"));
                    Glide.with(MainActivity.this).load(img).into(mIvPost);
                    mIvPost.setVisibility(View.VISIBLE);
                    mIvRedDot.setVisibility(View.VISIBLE);
                    mIvClose.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // 有进行中的订单时直接进入用车页面
        if (UserUtil.isLogin()) {
            // Runs on every resume, including returns from other screens; a reply with an empty
            // deviceid means no active order and nothing happens.
            ApiService.orderInfo(new ApiService.PostHttpCallback(false) {
                @Override
                public void onSuccess(Object object) {
                    Map<String, Object> map = (Map<String, Object>) object;
                    if (!TextUtils.isEmpty(MapUtil.getString(map.get("deviceid")))) {
                        startActivity(new Intent(MainActivity.this, UseCarActivity.class));
                    }
                }
            });
        }
    }

    /**
     * Ignores which permissions were granted; lastLocation catches SecurityException, so a denial
     * ends in locate()'s no-location toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        location();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // 在 super 解绑（置空 mMapView）之前销毁地图
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 设备最近一次的位置：先 GPS，再网络
     */
    @SuppressLint("MissingPermission")
    static Location lastLocation(Context context) {
        // Tries GPS first, then network, returning the first non-null fix, or null when neither
        // gives one; a provider that throws SecurityException is skipped instead of ending the
        // search.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null) {
                    return location;
                }
            } catch (SecurityException e) {
                // 未授权（或仅粗略定位时的 GPS）
            }
        }
        return null;
    }

    /**
     * 两点距离文字，如 "350米"、"1.2公里"
     */
    static String distance(double lat1, double lng1, double lat2, double lng2) {
        // Straight-line metres between the points; 350.7 m gives 350米 because of the int cast, and
        // 1234 m gives 1.2公里 with one decimal.
        float m = AMapUtils.calculateLineDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
        return m < 1000 ? (int) m + "米" : String.format("%.1f公里", m / 1000);
    }

    /**
     * Values pass through their string form, so parseDouble throws NumberFormatException when that
     * string is not a number.
     */
    static double toDouble(Object o) {
        return Double.parseDouble(MapUtil.getString(o));
    }

    /**
     * 读取设备位置并把地图移到那里；没有位置时返回 false
     */
    private boolean locate() {
        // Returns false with a toast when no fix exists, which keeps location() from reloading
        // markers around the previous coordinates.
        Location location = lastLocation(this);
        if (location == null) {
            T.showToastShort(this, "无法获取当前位置");
            return false;
        }
        mLat = location.getLatitude();
        mLng = location.getLongitude();
        // mLat and mLng are stored before the camera moves, since the marker requests and distance
        // texts read them.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLat, mLng), 16));
        return true;
    }

    /**
     * 按当前标签加载站点或车辆标记
     */
    private void loadMarkers() {
        // Clearing first removes every marker, including those of the other tab, before the new
        // request is sent.
        mAMap.clear();
        if (mIsSite) {
            // Both requests take longitude first, then latitude, as strings.
            ApiService.arroundSite(String.valueOf(mLng), String.valueOf(mLat), "1", new ApiService.PostHttpCallback(false) {
                @Override
                public void onSuccess(Object object) {
                    // Replaces mSites so clickRecentPoint searches only the latest site load;
                    // sites give longitude under "lng".
                    mSites = (List<Map<String, Object>>) object;
                    for (Map<String, Object> map : mSites) {
                        addMarker(map, toDouble(map.get("lng")), BitmapDescriptorFactory.HUE_RED);
                    }
                }
            });
        } else {
            ApiService.arroundBike(String.valueOf(mLng), String.valueOf(mLat), new ApiService.PostHttpCallback(false) {
                @Override
                public void onSuccess(Object object) {
                    for (Map<String, Object> map : (List<Map<String, Object>>) object) {
                        // Bikes give longitude under "lon" and are not stored, so mSites keeps the
                        // last site load even on the bike tab.
                        addMarker(map, toDouble(map.get("lon")), BitmapDescriptorFactory.HUE_AZURE);
                    }
                }
            });
        }
    }

    /**
     * Latitude is always read from "lat", while the caller supplies longitude because sites and
     * bikes name that key differently.
     */
    private void addMarker(Map<String, Object> map, double lng, float hue) {
        Marker marker = mAMap.addMarker(new MarkerOptions()
                .position(new LatLng(toDouble(map.get("lat")), lng))
                .icon(BitmapDescriptorFactory.defaultMarker(hue)));
        // The server map rides on the marker so onMarkerClick can tell sites from bikes and fill
        // the panels without another request.
        marker.setObject(map);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Map<String, Object> map = (Map<String, Object>) marker.getObject();
        // 车辆有 deviceid，站点没有
        if (map.get("deviceid") != null) {
            showCar(map);
        } else {
            showSite(map);
        }
        // Returning true consumes the click, so the map's default marker handling does not run.
        return true;
    }

    /**
     * 站点卡片：名称、距离和站点车辆
     */
    private void showSite(Map<String, Object> map) {
        // The two panels are exclusive: showing the site card hides the bike panel, and showCar
        // does the reverse.
        mLayoutCarInfo.setVisibility(View.GONE);
        mCardView.setVisibility(View.VISIBLE);
        mIvClose.setVisibility(View.VISIBLE);
        mSiteId = MapUtil.getString(map.get("sid"));
        mTvSite.setText(MapUtil.getString(map.get("name")));
        mTvDistance.setText(distance(mLat, mLng, toDouble(map.get("lat")), toDouble(map.get("lng"))));
        mAdapter.setDatas(null);
        // The reply for mSiteId fills the list, and each of its rows orders through orderBike.
        ApiService.getBikeBysid(mSiteId, new ApiService.PostHttpCallback(false) {
            @Override
            public void onSuccess(Object object) {
                mAdapter.setDatas(object);
            }
        });
    }

    /**
     * 车辆信息面板
     */
    private void showCar(Map<String, Object> map) {
        mCardView.setVisibility(View.GONE);
        mLayoutCarInfo.setVisibility(View.VISIBLE);
        mIvClose.setVisibility(View.VISIBLE);
        mTvCarId.setText("ID:" + MapUtil.getString(map.get("deviceid")));
        // Distance runs from the device to the bike's lat and lon; a bike 820 m away shows 820米.
        mTvCarDistance.setText(distance(mLat, mLng, toDouble(map.get("lat")), toDouble(map.get("lon"))));
        mTvCarMileage.setText(MapUtil.getStringInt(map.get("last_mileage")) + "km");
    }

    /**
     * 登录、实名、押金都满足后执行 next；未登录去登录
     */
    private void checkUser(final Runnable next) {
        // A user who is not logged in is sent to PhoneRegisterActivity and next is dropped, not
        // run after login.
        if (!UserUtil.isLogin()) {
            startActivity(new Intent(this, PhoneRegisterActivity.class));
            return;
        }
        ApiService.userstate(new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                // next runs only when checkJump returns true for the userstate reply; any other
                // handling is left to checkJump.
                if (UserUtil.checkJump((Map<String, Object>) object, true)) {
                    next.run();
                }
            }
        });
    }

    /**
     * 站点卡片里选中的车辆，与扫码结果一样由 CodeCarDialog 下单
     */
    private void orderBike(final Map<String, Object> bike) {
        checkUser(new Runnable() {
            @Override
            public void run() {
                // Writes sid into the same map the list row holds, so the key stays there, then
                // hands that map to CodeCarDialog.
                bike.put("sid", mSiteId);
                CodeCarDialog.newInstance().setInfo(bike).show(getFragmentManager(), "codecar");
            }
        });
    }

    @OnClick(R.id.btn_into_point)
    public void clickIntoPoint() {
        checkUser(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(MainActivity.this, ScanActivity.class));
            }
        });
    }

    @OnClick(R.id.iv_location)
    public void location() {
        // Markers reload only after a successful fix, so a failed locate leaves the old markers in
        // place.
        if (locate()) {
            loadMarkers();
        }
    }

    @OnClick(R.id.iv_tel)
    public void clickTel() {
        TelUtil.telDialog400(this);
    }

    @OnClick(R.id.iv_fault)
    public void clickFault() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    /**
     * 已加载站点中离设备最近的一个
     */
    @OnClick(R.id.tv_recent_point)
    public void clickRecentPoint() {
        // mSites is filled only by a site load, so it is empty before the first reply or when no
        // sites came back.
        if (mSites.isEmpty()) {
            T.showToastShort(this, "附近暂无站点");
            return;
        }
        // A linear scan for the smallest straight-line distance from the device; nearest is set on
        // the first pass because any real distance is below Float.MAX_VALUE.
        Map<String, Object> nearest = null;
        float min = Float.MAX_VALUE;
        for (Map<String, Object> map : mSites) {
            float m = AMapUtils.calculateLineDistance(new LatLng(mLat, mLng),
                    new LatLng(toDouble(map.get("lat")), toDouble(map.get("lng"))));
            if (m < min) {
                min = m;
                nearest = map;
            }
        }
        // The camera moves without changing zoom, then the card opens just as a marker tap would
        // open it.
        mAMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(toDouble(nearest.get("lat")), toDouble(nearest.get("lng")))));
        showSite(nearest);
    }

    @OnClick(R.id.tv_car_tip)
    public void carTip() {
        // The message is the carTip entry from the config map.
        AlertDialog.newInstance()
                .setTitle("骑行须知")
                .setMessage(MapUtil.getString(ConfigUtil.getConfigMap().get("carTip")))
                .setPositiveButton("我知道了", null)
                .show(getFragmentManager(), "carTip");
    }

    @OnClick(R.id.iv_post)
    public void clickPost() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("webUrl", mPostUrl);
        startActivity(intent);
    }

    @OnClick(R.id.tv_tab_car)
    public void clickSelectCar(View view) {
        // 点击会切换 CheckBox 自身，两个都显式设置
        mIsSite = false;
        mCbTabCar.setChecked(true);
        mCbTabPark.setChecked(false);
        loadMarkers();
    }

    @OnClick(R.id.tv_tab_park)
    public void clickSelectPark(View view) {
        // mIsSite is set before loadMarkers, which reads it to choose between the site and bike
        // requests.
        mIsSite = true;
        mCbTabCar.setChecked(false);
        mCbTabPark.setChecked(true);
        loadMarkers();
    }

    @OnClick({R.id.tv_guide, R.id.iv_guide})
    public void clickGuide() {
        Intent intent = new Intent(this, WebActivity.class);
        // The guideUrl config entry opens in WebActivity through the same webUrl extra that
        // clickPost uses.
        intent.putExtra("webUrl", MapUtil.getString(ConfigUtil.getConfigMap().get("guideUrl")));
        startActivity(intent);
    }

    @OnClick(R.id.iv_user_info)
    public void clickUserinfo() {
        // A user who is not logged in goes to PhoneRegisterActivity, as in checkUser.
        if (UserUtil.isLogin()) {
            startActivity(new Intent(this, UserInfoActivity.class));
        } else {
            startActivity(new Intent(this, PhoneRegisterActivity.class));
        }
    }

    @OnClick(R.id.iv_vip)
    public void clickMessage() {
        startActivity(new Intent(this, MessageActivity.class));
    }

    @OnClick(R.id.iv_close)
    public void close() {
        // Hides every overlay at once, including the pushmsg image, which only onCreate shows
        // again.
        mIvPost.setVisibility(View.GONE);
        mCardView.setVisibility(View.GONE);
        mLayoutCarInfo.setVisibility(View.GONE);
        mIvClose.setVisibility(View.GONE);
    }
}
