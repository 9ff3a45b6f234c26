/*
 * Runs a screen where the user enters a name, a certificate number, a unit name and a work number,
 * attaches a photo, and submits them. Its binding class wires the views and click handlers through
 * the @BindView and @OnClick annotations. A photo chosen through CameraHelper reaches the listener
 * set in onCreate, which stores its Uri in imageUri. commit requires that Uri, writes the photo to
 * a new file, uploads it, and passes the upload result and the four texts to
 * ApiService.companyAuth. A successful submit shows the success layout and sets mIsSuccess, which
 * changes what the back control does.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class RealOtherActivity extends BaseActivity {

    @BindView(R.id.tv_add_stu_photo)
    TextView mTvAddStuPhoto;
    @BindView(R.id.iv_stu_photo)
    ImageView mIvStuPhoto;
    @BindView(R.id.et_real_name_stu)
    EditText mEtRealNameStu;
    @BindView(R.id.et_real_cert_stu)
    EditText mEtRealCertStu;
    @BindView(R.id.et_school_stu)
    EditText mEtSchoolStu;
    @BindView(R.id.et_number_stu)
    EditText mEtNumberStu;
    @BindView(R.id.layout_stu_success)
    LinearLayout mLayoutStuSuccess;
    @BindView(R.id.layout_stu_failure)
    LinearLayout mLayoutStuFailure;
    @BindView(R.id.tv_tel)
    TextView mTvTel;

    /**
     * Created in onCreate and used by addPhoto and onActivityResult, so it is set for any click or
     * result that arrives after creation.
     */
    private CameraHelper mCameraHelper;
    /**
     * Set to true only after companyAuth succeeds in commit; the isShow path in onCreate shows the
     * success layout without setting it.
     */
    private boolean mIsSuccess = false;
    /**
     * Latest photo Uri from the camera listener; it is null until one is chosen, and commit
     * refuses to submit while it is null.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_other);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        mTvTel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        Intent intent = getIntent();
        if (intent != null) {
            // Status layouts appear only when the launching intent carries isShow equal to "1" and
            // the user map's authtype is "2". cstate "0" then shows the success layout, "2" shows
            // the failure layout, and any other value shows neither. The constant-first equals
            // calls return false on a null value instead of throwing.
            if ("1".equals(intent.getStringExtra("isShow"))) {
                if ("2".equals(MapUtil.getString(UserUtil.getUserMap().get("authtype"))) && "0".equals(MapUtil.getString(UserUtil.getUserMap().get("cstate")))) {
                    mLayoutStuSuccess.setVisibility(View.VISIBLE);
                } else if ("2".equals(MapUtil.getString(UserUtil.getUserMap().get("authtype"))) && "2".equals(MapUtil.getString(UserUtil.getUserMap().get("cstate")))) {
                    mLayoutStuFailure.setVisibility(View.VISIBLE);
                }
            }
        }

        // 拍照配置
        mCameraHelper = new CameraHelper(this);
        mCameraHelper.setCrop(false);

        // Each new photo replaces imageUri and the preview, and hides the add prompt so the image
        // view takes its place; a later pick overwrites the earlier one.
        mCameraHelper.setCameraListen(new CameraHelper.CameraListen() {
            @Override
            public void onBackBitmapUri(Uri uri) {
                imageUri = uri;
                Glide.with(RealOtherActivity.this).load(uri).into(mIvStuPhoto);
                mTvAddStuPhoto.setVisibility(View.GONE);
                mIvStuPhoto.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void clickBack() {
        // After a successful submit, the back control opens MainActivity instead of returning;
        // this call does not finish the current activity.
        if (mIsSuccess) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            onBackPressed();
        }
    }

    @OnClick(R.id.tv_add_stu_photo)
    public void addPhoto() {
        // Offers camera and gallery as two sheet items; either item hands off to CameraHelper, and
        // its result comes back through onActivityResult.
        ActionSheetDialog.newInstance()
                .addSheetItem("拍照", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick() {
                        mCameraHelper.openCamera();
                    }
                })
                .addSheetItem("从相册选择", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick() {
                        mCameraHelper.openGallery();
                    }
                })
                .show(getFragmentManager(), "");
    }

    @OnClick(R.id.iv_stu_photo)
    public void lookPhoto() {
        // Tapping the preview reopens the same picker, so the photo can be replaced.
        addPhoto();
    }

    @OnClick(R.id.tv_tel)
    public void tel() {
        TelUtil.telDialog400(this);
    }

    @OnClick(R.id.tv_re_real_name)
    public void reRealName() {
        // Starts the other screen first and then leaves this one through onBackPressed, so this
        // screen does not stay beneath it.
        startActivity(new Intent(this, RealNameActivity.class));
        onBackPressed();
    }

    @OnClick(R.id.tv_pay_deposit)
    public void payDeposit() {
        startActivity(new Intent(this, RechargeActivity.class));
        onBackPressed();
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // Checks the fields in order, trimmed: name, certificate, unit and number, then the photo.
        // The first empty one shows its own toast and stops the method, so each tap shows one
        // message at most. For example, a name of three spaces trims to empty and fails the first
        // check.
        final String name = mEtRealNameStu.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            T.showToastShort(this, "请输入您的姓名");
            return;
        }
        final String cert = mEtRealCertStu.getText().toString().trim();
        if (TextUtils.isEmpty(cert)) {
            T.showToastShort(this, "请输入您的证件号码");
            return;
        }
        final String school = mEtSchoolStu.getText().toString().trim();
        if (TextUtils.isEmpty(school)) {
            T.showToastShort(this, "请输入您的单位名称");
            return;
        }
        final String number = mEtNumberStu.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            T.showToastShort(this, "请输入您的工号");
            return;
        }
        if (null == imageUri) {
            T.showToastShort(this, "请上传证件照片");
            return;
        }

        // Re-encodes the photo as JPEG at quality 100 into a new file. If reading or writing
        // fails, the user is told and nothing is uploaded.
        File fileImg = new FileStorage().createIconFile();
        try {
            Bitmap bitmap = BitmapUtil.getBitmapFormUri(this, imageUri);
            try (FileOutputStream fos = new FileOutputStream(fileImg)) {
                assert bitmap != null;
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw new IOException("photo not written");
            }
        } catch (Exception e) {
            e.printStackTrace();
            T.showToastShort(this, "照片读取失败，请重新选择");
            return;
        }
        // The upload result, converted with MapUtil.getString, becomes the last argument to
        // companyAuth. The second request starts only after the upload reports success, and only
        // the success of that second request changes the screen.
        ApiService.uploadImg("icon", fileImg, new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                ApiService.companyAuth(cert, name, school, number, MapUtil.getString(object), new ApiService.PostHttpCallback() {
                    @Override
                    public void onSuccess(Object object) {
                        mLayoutStuSuccess.setVisibility(View.VISIBLE);
                        mIsSuccess = true;
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // CameraHelper gets the result before the base class, because the pickers opened in
        // addPhoto report back through this method.
        mCameraHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
