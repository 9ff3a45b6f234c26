/*
 * One screen holds two verification forms. selectForm swaps between the id-card form and the
 * student form and records the active one in mIsStu. commit reads that flag to choose a path. The
 * id-card path sends a name and an id number to userauth. The student path needs a photo from
 * CameraHelper, saves it as a JPEG and uploads it, then sends the returned address with the other
 * fields to collegeAuth. Either success shows the success panel and sets mIsSuccess, which changes
 * where the back arrow leads.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.calnovo.yy.R;
import cn.calnovo.yy.common.ApiService;
import cn.calnovo.yy.support.BaseActivity;
import cn.calnovo.yy.util.BitmapUtil;
import cn.calnovo.yy.util.CameraHelper;
import cn.calnovo.yy.util.MapUtil;
import cn.calnovo.yy.util.T;
import cn.calnovo.yy.util.TelUtil;
import cn.calnovo.yy.util.UserUtil;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;

/**
 * Real-name check with two forms: id card (userauth) and student (photo uploaded, then
 * collegeAuth). Success and failure panels as in RealOtherActivity.
 */
public class RealNameActivity extends BaseActivity {
    @BindView(R.id.tv_select_zhima)
    TextView mTvSelectZhima;
    @BindView(R.id.tv_select_stu)
    TextView mTvSelectStu;
    @BindView(R.id.layout_zhima)
    LinearLayout mLayoutZhima;
    @BindView(R.id.layout_stu)
    ScrollView mLayoutStu;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.et_real_cert)
    EditText mEtRealCert;
    @BindView(R.id.et_real_name_stu)
    EditText mEtRealNameStu;
    @BindView(R.id.et_real_cert_stu)
    EditText mEtRealCertStu;
    @BindView(R.id.et_school_stu)
    EditText mEtSchoolStu;
    @BindView(R.id.et_number_stu)
    EditText mEtNumberStu;
    @BindView(R.id.tv_add_stu_photo)
    TextView mTvAddStuPhoto;
    @BindView(R.id.iv_stu_photo)
    ImageView mIvStuPhoto;
    @BindView(R.id.layout_stu_success)
    LinearLayout mLayoutStuSuccess;
    @BindView(R.id.layout_stu_failure)
    LinearLayout mLayoutStuFailure;
    @BindView(R.id.tv_tel)
    TextView mTvTel;
    @BindView(R.id.tv_real_other)
    TextView mTvRealOther;

    /**
     * Created in onCreate. The chosen image arrives through its listener, and activity results are
     * forwarded to it.
     */
    private CameraHelper mCameraHelper;
    /**
     * 认证提交成功后，返回去首页
     */
    private boolean mIsSuccess = false;
    /**
     * true: 学生认证表单，false: 身份证表单
     */
    private boolean mIsStu = false;
    /**
     * Set by the camera listener; commitStu refuses to submit without it.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Underlines the text of the phone link.
        mTvTel.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The two tabs get their listeners here rather than through annotations.
        mTvSelectZhima.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectForm(false);
            }
        });
        mTvSelectStu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectForm(true);
            }
        });

        Intent intent = getIntent();
        // Without "isShow" set to "1", both panels stay as laid out, and commit uses the id-card
        // path until the student tab is chosen.
        if (intent != null) {
            // 学生认证（authtype "3"）通过 cstate "0" 显示成功面板，未通过 cstate "2" 显示失败面板
            if ("1".equals(intent.getStringExtra("isShow"))) {
                // Any other authtype or cstate leaves both panels untouched.
                if ("3".equals(MapUtil.getString(UserUtil.getUserMap().get("authtype"))) && "0".equals(MapUtil.getString(UserUtil.getUserMap().get("cstate")))) {
                    mLayoutStuSuccess.setVisibility(View.VISIBLE);
                } else if ("3".equals(MapUtil.getString(UserUtil.getUserMap().get("authtype"))) && "2".equals(MapUtil.getString(UserUtil.getUserMap().get("cstate")))) {
                    mLayoutStuFailure.setVisibility(View.VISIBLE);
                }
            }
        }

        // 拍照配置
        mCameraHelper = new CameraHelper(this);
        // No crop step, so the picked image is used as it is.
        mCameraHelper.setCrop(false);
        mCameraHelper.setCameraListen(new CameraHelper.CameraListen() {
            @Override
            public void onBackBitmapUri(Uri uri) {
                // Each new pick replaces the stored uri, so only the latest photo is uploaded.
                imageUri = uri;
                Glide.with(RealNameActivity.this).load(uri).into(mIvStuPhoto);
                mTvAddStuPhoto.setVisibility(View.GONE);
                mIvStuPhoto.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 切换身份证 / 学生表单
     */
    private void selectForm(boolean isStu) {
        mIsStu = isStu;
        mLayoutZhima.setVisibility(isStu ? View.GONE : View.VISIBLE);
        mLayoutStu.setVisibility(isStu ? View.VISIBLE : View.GONE);
        // The active tab gets the darker of the two colours.
        mTvSelectZhima.setTextColor(isStu ? 0xFF999999 : 0xFF333333);
        mTvSelectStu.setTextColor(isStu ? 0xFF333333 : 0xFF999999);
    }

    @OnClick(R.id.iv_back)
    public void clickCancel() {
        // After a successful submit, back opens MainActivity instead of returning to the previous
        // screen.
        if (mIsSuccess) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            onBackPressed();
        }
    }

    @OnClick(R.id.tv_add_stu_photo)
    public void addPhoto() {
        mCameraHelper.choose();
    }

    @OnClick(R.id.iv_stu_photo)
    public void lookPhoto() {
        // Tapping the preview opens the chooser again, so the photo can be replaced.
        addPhoto();
    }

    @OnClick(R.id.tv_tel)
    public void tel() {
        TelUtil.telDialog400(this);
    }

    @OnClick(R.id.tv_real_other)
    public void clickRealOther() {
        // The other screen opens first, then this one goes back.
        startActivity(new Intent(this, RealOtherActivity.class));
        onBackPressed();
    }

    /**
     * 失败面板：回到学生表单重新填写
     */
    @OnClick(R.id.tv_re_real_name)
    public void reRealName() {
        mLayoutStuFailure.setVisibility(View.GONE);
        // The failure panel leads back to the student form with the earlier input still in place.
        selectForm(true);
    }

    @OnClick(R.id.tv_pay_deposit)
    public void payDeposit() {
        // The recharge screen opens first, then this one goes back.
        startActivity(new Intent(this, RechargeActivity.class));
        onBackPressed();
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // The flag set by selectForm decides which form's fields are read.
        if (mIsStu) {
            commitStu();
            return;
        }
        // The name is checked before the id number; the first empty field shows its toast and
        // stops the submit.
        final String name = mEtRealName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            T.showToastShort(this, "请输入您的姓名");
            return;
        }
        final String cert = mEtRealCert.getText().toString().trim();
        if (TextUtils.isEmpty(cert)) {
            T.showToastShort(this, "请输入您的身份证号码");
            return;
        }
        // The id number comes before the name in this call.
        ApiService.userauth(cert, name, new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                // The id-card path shows the same success panel as the student path.
                mLayoutStuSuccess.setVisibility(View.VISIBLE);
                mIsSuccess = true;
            }
        });
    }

    private void commitStu() {
        // Fields are checked in this order: name, id number, school, student number, then the
        // photo.
        final String name = mEtRealNameStu.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            T.showToastShort(this, "请输入您的姓名");
            return;
        }
        final String cert = mEtRealCertStu.getText().toString().trim();
        if (TextUtils.isEmpty(cert)) {
            T.showToastShort(this, "请输入您的身份证号码");
            return;
        }
        final String school = mEtSchoolStu.getText().toString().trim();
        if (TextUtils.isEmpty(school)) {
            T.showToastShort(this, "请输入您的学校名称");
            return;
        }
        final String number = mEtNumberStu.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            T.showToastShort(this, "请输入您的学号");
            return;
        }
        if (null == imageUri) {
            T.showToastShort(this, "请上传学生证照片");
            return;
        }

        // A null file ends the submit without a toast.
        File fileImg = BitmapUtil.saveJpeg(this, imageUri);
        if (fileImg == null) return;
        // 先上传照片，再用返回的图片地址提交学生认证
        ApiService.uploadImg("icon", fileImg, new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                // The upload answer, turned into a string, is the image address sent with the
                // student data.
                ApiService.collegeAuth(cert, name, school, number, MapUtil.getString(object), new ApiService.PostHttpCallback() {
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
        // Forwarded before super, so a camera or gallery result reaches the helper's listener.
        mCameraHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
