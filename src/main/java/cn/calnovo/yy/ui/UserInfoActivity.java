/*
 * User profile screen. Each resume reloads the profile from ApiService, stores the VIP state and
 * points through UserUtil, fills in the riding statistics and draws the avatar as a circle. A new
 * avatar goes from the action sheet to CameraHelper (camera or gallery, with crop), which reports
 * back through onActivityResult and the listener; the image is written to a JPEG file, uploaded,
 * registered with setIcon, and the screen then reloads. Other buttons open further screens;
 * settings receives the isNoShowQuit extra only when this screen got it.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.dialog.ActionSheetDialog;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.BitmapUtil;
import cn.calnovo.yy.util.CameraHelper;
import cn.calnovo.yy.util.FileStorage;
import cn.calnovo.yy.util.MapUtil;
import cn.calnovo.yy.util.T;
import cn.calnovo.yy.util.TelUtil;
import cn.calnovo.yy.util.UserUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.iv_head)
    ImageView mIvHead;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_integral)
    TextView mTvIntegral;
    @BindView(R.id.tv_total_riding)
    TextView mTvTotalRiding;
    @BindView(R.id.tv_saving_carbon)
    TextView mTvSavingCarbon;
    @BindView(R.id.tv_saving_fare)
    TextView mTvSavingFare;

    private CameraHelper mCameraHelper;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        mCameraHelper = new CameraHelper(this);
        // With crop turned on, the uri given to the listener is expected to be the cropped result.
        mCameraHelper.setCrop(true);
        mCameraHelper.setCameraListen(new CameraHelper.CameraListen() {
            @Override
            public void onBackBitmapUri(Uri uri) {
                // Every pick writes to a fresh file from FileStorage before it is uploaded.
                final File imageFile = new FileStorage().createIconFile();
                try {
                    Bitmap bitmap = BitmapUtil.getBitmapFormUri(UserInfoActivity.this, uri);
                    try (FileOutputStream out = new FileOutputStream(imageFile)) {
                        // compress returning false is turned into an exception so that a failed
                        // write takes the same toast-and-return path as a failed read.
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) throw new IOException("photo not written");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    T.showToastShort(UserInfoActivity.this, "照片读取失败，请重新选择");
                    return;
                }
                // Three calls in a chain: the upload result is passed to setIcon, and only after
                // setIcon succeeds does updateUi fetch the new avatar.
                ApiService.uploadImg("icon", imageFile, new ApiService.PostHttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        ApiService.setIcon(MapUtil.getString(object), new ApiService.PostHttpCallback() {
                            @Override
                            public void onSuccess(Object object) {
                                updateUi();
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUi();
    }

    private void updateUi() {
        ApiService.userinfo(new ApiService.PostHttpCallback(false) {
            @Override
            public void onSuccess(Object object) {
                Map<String, Object> map = (Map<String, Object>) object;
                // VIP only when the field is exactly the string "true"; any other value, including
                // a missing one, counts as non-VIP.
                UserUtil.setVip("true".equals(MapUtil.getString(map.get("vipstate"))));
                if (UserUtil.isVip()) {
                    // outtime must have at least ten characters, and only the first ten are shown
                    // as the expiry.
                    UserUtil.setVipInfo(MapUtil.getString(map.get("des")) + "VIP会员，有效期至" + MapUtil.getString(map.get("outtime")).substring(0, 10));
                    UserUtil.setVipDisc("您已经是" + MapUtil.getString(map.get("des")) + "VIP会员  享受 " + MapUtil.getString(map.get("vip")) + " 折优惠");
                } else {
                    // Non-VIP users get both texts cleared, so an old VIP state does not linger in
                    // UserUtil.
                    UserUtil.setVipInfo("");
                    UserUtil.setVipDisc("");
                }
                UserUtil.setPoint(MapUtil.getString(map.get("point")));
                mTvTotalRiding.setText(MapUtil.getString(map.get("totalkeep")));
                mTvSavingCarbon.setText(MapUtil.getString(map.get("savec")));
                mTvSavingFare.setText(MapUtil.getString(map.get("savem")));

                // The server returns only a path, which is appended to a fixed host; the default
                // head image is shown while loading and on error.
                Glide.with(UserInfoActivity.this).load("http://api.rideshare.example" + MapUtil.getString(map.get("icon"))).asBitmap()
                        .centerCrop().placeholder(R.mipmap.icon_default_head).error(R.mipmap.icon_default_head).into(new BitmapImageViewTarget(mIvHead) {
                    @Override
                    protected void setResource(Bitmap resource) {

                        // setResource is overridden so the bitmap is drawn as a circular drawable
                        // instead of the square crop.
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        mIvHead.setImageDrawable(circularBitmapDrawable);
                    }
                });
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Reads the points from UserUtil rather than from the response, so it shows
                // whatever value was last stored there.
                mTvIntegral.setText("我的积分：" + UserUtil.getPoint());
            }
        });
        // Set at once from the cached user map, without waiting for the request.
        mTvTel.setText(MapUtil.getString(UserUtil.getUserMap().get("tel")));
    }

    /**
     * 修改头像
     */
    @OnClick(R.id.iv_head)
    public void clickHead() {
        ActionSheetDialog.newInstance().addSheetItem("拍照", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick() {
                mCameraHelper.openCamera();
            }
        }).addSheetItem("从相册选择", new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick() {
                mCameraHelper.openGallery();
            }
        }).show(getFragmentManager(), "");
    }

    @OnClick(R.id.tv_integral)
    public void clickPoint() {
        startActivity(new Intent(this, MyPointActivity.class));
    }

    @OnClick(R.id.tv_back)
    public void clickBack() {
        onBackPressed();
    }

    @OnClick(R.id.tv_stroke)
    public void clickStroke() {
        startActivity(new Intent(this, StrokeActivity.class));
    }

    @OnClick(R.id.tv_wallet)
    public void clickWallet() {
        startActivity(new Intent(this, MyWalletActivity.class));
    }

    @OnClick(R.id.tv_news)
    public void clickMessage() {
        startActivity(new Intent(this, MessageActivity.class));
    }

    @OnClick(R.id.tv_invite)
    public void clickInvite() {
        startActivity(new Intent(this, InviteActivity.class));
    }

    @OnClick(R.id.tv_setting)
    public void clickSetting() {
        Intent intent = getIntent();
        // The extra is forwarded only when present and non-empty; UseCarActivity sets it to "1".
        if (null != intent && !TextUtils.isEmpty(intent.getStringExtra("isNoShowQuit"))) {
            Intent settingIntent = new Intent(this, SettingActivity.class);
            settingIntent.putExtra("isNoShowQuit", "1");
            startActivity(settingIntent);
        } else {
            startActivity(new Intent(this, SettingActivity.class));
        }
    }

    @OnClick(R.id.tv_service)
    public void clickService() {
        TelUtil.telDialog400(this);
    }

    @OnClick({R.id.tv_member, R.id.tv_buy_member})
    public void clickBuyMember() {
        startActivity(new Intent(this, VipActivity.class));
    }

    @OnClick(R.id.tv_coupon)
    public void clickCoupon() {
        startActivity(new Intent(this, CouponActivity.class));
    }

    @OnClick(R.id.tv_shop)
    public void clickShop() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("webUrl", "https://shop.example/app/index.php? i=7&c=entry&m=ewei_shopv2&do=mobile" +
                "&r=merch&merchid=130&mid=259434");
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so that CameraHelper can handle its camera, gallery and crop results and
        // call the listener.
        mCameraHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
