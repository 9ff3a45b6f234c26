/*
 * Lets the user pick a bike return point near the device and return the bike there. loadPoints
 * calls locate first, which sets mLat and mLng, and then asks the server for points around that
 * position. Each reply refills mPoints, which the pager adapter, the map markers and showPoint all
 * read by index, so pages and markers are rebuilt from the same rows after every reply. Tapping a
 * marker selects its page, and selecting a page moves the map to that point. The return button on
 * a page goes through orderPrice, then a confirm dialog, then returnBike, and sends the device
 * position at the moment of the tap.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.dialog.AlertDialog;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.MapUtil;
import cn.calnovo.yy.util.T;
import cn.calnovo.yy.util.TelUtil;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Return points around the device (arroundSite) as pager pages; a page's button prices the ride
 * (orderPrice), and after confirmation returns the bike (returnBike).
 */
public class ReturnCarPointActivity extends BaseActivity {
    @BindView(R.id.map)
    MapView mMapView;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.rl_car_point_not)
    RelativeLayout mRlCarPointNot;
    @BindView(R.id.tv_site)
    TextView mTvSite;
    @BindView(R.id.tv_again)
    TextView mTvAgain;

    private AMap mAMap;
    /**
     * Rows of the last arroundSite reply, cleared and refilled on each reply; page index, marker
     * object and showPoint position all refer to entries of this one list.
     */
    private List<Map<String, Object>> mPoints = new ArrayList<>();
    private PointAdapter mAdapter;
    /**
     * Device position from the last successful locate: the centre of the search, the origin of
     * each page's distance label, and the position sent for pricing and returning; both stay 0
     * until a locate succeeds.
     */
    private double mLat;
    private double mLng;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_car_point);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // The MapView gets onCreate with the saved state before getMap is used; the lifecycle
        // overrides below forward onResume, onPause, onSaveInstanceState and onDestroy to it in
        // the same way.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // A marker's object is its row from mPoints, so indexOf gives the matching page;
                // returning true marks the click as handled, so the map skips its own default
                // marker handling.
                mViewPager.setCurrentItem(mPoints.indexOf(marker.getObject()));
                return true;
            }
        });

        mAdapter = new PointAdapter();
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the label and the camera on the point of whatever page was swiped or
                // tapped to.
                showPoint(position);
            }
        });
        mTvAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry from the no-points panel runs the whole locate-then-fetch path again.
                loadPoints();
            }
        });
        loadPoints();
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
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        // 在 super 解绑（置空 mMapView）之前销毁地图
        mMapView.onDestroy();
        super.onDestroy();
    }

    /**
     * 读取设备位置并把地图移到那里；没有位置时返回 false
     */
    private boolean locate() {
        Location location = MainActivity.lastLocation(this);
        if (location == null) {
            T.showToastShort(this, "无法获取当前位置");
            return false;
        }
        mLat = location.getLatitude();
        mLng = location.getLongitude();
        // Zoom 16 is set only here; showPoint moves the camera without changing the zoom.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLat, mLng), 16));
        return true;
    }

    /**
     * 设备附近的还车点
     */
    private void loadPoints() {
        if (!locate()) {
            showNoPoint();
            return;
        }
        // Longitude is passed before latitude; String.valueOf gives plain decimal text, e.g.
        // 31.2304 becomes "31.2304".
        ApiService.arroundSite(String.valueOf(mLng), String.valueOf(mLat), "2", new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                // The list is refilled and the adapter notified before anything reads it again;
                // because getItemPosition returns POSITION_NONE, every page is rebuilt from the
                // new rows.
                mPoints.clear();
                mPoints.addAll((List<Map<String, Object>>) object);
                mAdapter.notifyDataSetChanged();
                // Old markers are removed on every reply, empty or not, so no marker keeps a row
                // that is no longer in mPoints.
                mAMap.clear();
                if (mPoints.isEmpty()) {
                    showNoPoint();
                    return;
                }
                for (Map<String, Object> map : mPoints) {
                    Marker marker = mAMap.addMarker(new MarkerOptions().position(
                            new LatLng(MainActivity.toDouble(map.get("lat")), MainActivity.toDouble(map.get("lng")))));
                    // The row is stored on the marker so the marker click listener can map it back
                    // to a page index.
                    marker.setObject(map);
                }
                mRlCarPointNot.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
                // When the pager is already on page 0, setCurrentItem(0) does not fire
                // onPageSelected, so showPoint(0) is called directly to set the label and camera
                // for the first point.
                mViewPager.setCurrentItem(0);
                showPoint(0);
            }
        });
    }

    private void showNoPoint() {
        // Clearing the name stops the previous point's name from staying visible while the empty
        // panel is shown.
        mTvSite.setText("");
        mViewPager.setVisibility(View.GONE);
        mRlCarPointNot.setVisibility(View.VISIBLE);
    }

    /**
     * 当前页的还车点：名称，地图移到该点
     */
    private void showPoint(int position) {
        // The position is inside mPoints: the page listener fires only for existing pages, and
        // loadPoints calls this only after its empty check.
        Map<String, Object> map = mPoints.get(position);
        mTvSite.setText(MapUtil.getString(map.get("name")));
        mAMap.moveCamera(CameraUpdateFactory.newLatLng(
                new LatLng(MainActivity.toDouble(map.get("lat")), MainActivity.toDouble(map.get("lng")))));
    }

    /**
     * 先计算价格，确认后还车，回到首页
     */
    private void returnCar(Map<String, Object> map) {
        // The sid field of the chosen row is sent as rsid to both orderPrice and returnBike.
        final String rsid = MapUtil.getString(map.get("sid"));
        // lat and lng are copied when the button is tapped, so pricing and the later returnBike
        // send the same position even if locate runs in between.
        final String lat = String.valueOf(mLat);
        final String lng = String.valueOf(mLng);
        ApiService.orderPrice(rsid, lat, lng, new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                Map<String, Object> price = (Map<String, Object>) object;
                // The price field of the price reply fills the confirm message; returnBike is sent
                // only from the positive button.
                AlertDialog.newInstance()
                        .setTitle("确认还车")
                        .setMessage("本次骑行费用：¥" + MapUtil.getStringDouble(price.get("price")))
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认还车", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ApiService.returnBike("", rsid, "", lat, lng, new ApiService.PostHttpCallback() {
                                    @Override
                                    public void onSuccess(Object object) {
                                        // After a successful return, MainActivity is started and
                                        // this screen is finished, so Back does not come back
                                        // here.
                                        startActivity(new Intent(ReturnCarPointActivity.this, MainActivity.class));
                                        finish();
                                    }
                                });
                            }
                        })
                        .show(getFragmentManager(), "returnCar");
            }
        });
    }

    @OnClick(R.id.iv_location)
    public void clickLocation() {
        // Recentres on the device and updates mLat and mLng without reloading points, so existing
        // distance labels keep the earlier origin until the next reload.
        locate();
    }

    @OnClick(R.id.iv_tel)
    public void clickTel() {
        TelUtil.telDialog400(this);
    }

    @OnClick(R.id.rl_feedback)
    public void clickFeedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }

    @OnClick(R.id.tv_back)
    public void clickBack() {
        onBackPressed();
    }

    class PointAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The count is read straight from mPoints, so it matches the rows after every
            // notifyDataSetChanged.
            return mPoints.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own view, the one returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The row is captured per page, so its return button always acts on this page's point,
            // whichever page is current later.
            final Map<String, Object> map = mPoints.get(position);
            // The distance label uses mLat and mLng as they are when the page is built.
            View view = LayoutInflater.from(ReturnCarPointActivity.this)
                    .inflate(R.layout.item_return_point, container, false);
            ((TextView) view.findViewById(R.id.tv_point_name)).setText(MapUtil.getString(map.get("name")));
            ((TextView) view.findViewById(R.id.tv_point_distance)).setText(MainActivity.distance(mLat, mLng,
                    MainActivity.toDouble(map.get("lat")), MainActivity.toDouble(map.get("lng"))));
            view.findViewById(R.id.tv_return).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnCar(map);
                }
            });
            // The pager expects instantiateItem to add the page view to the container itself.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added for this page.
            container.removeView((View) object);
        }

        /**
         * 重新加载后所有页都重建
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
