/*
 * Collects a feedback text plus an optional photo and submits them. onCreate sets up a
 * CameraHelper whose callback records the picked image Uri and swaps the add-photo label for a
 * preview. commit validates the text, then either sends it at once or writes the image to a JPEG
 * file, uploads it and sends the text with the upload reply. send closes the screen on success,
 * and onActivityResult forwards every result to the helper, which is how the pick comes back.
 */
package cn.calnovo.yy.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.io.File;

/**
 * App feedback: a text and an optional photo. The photo is uploaded first and its upload result
 * goes with the text to feedback(des, img).
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.tv_add_photo)
    TextView mTvAddPhoto;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;

    /**
     * Owned by this activity; cropping is switched off in onCreate before any choose() call can
     * happen.
     */
    private CameraHelper mCameraHelper;
    /**
     * Set only by the camera callback; null sends the text without a photo.
     */
    private Uri imageUri;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        mCameraHelper = new CameraHelper(this);
        mCameraHelper.setCrop(false);
        // Each new pick overwrites imageUri, so only the latest photo is sent; hiding the label
        // and showing the preview moves further taps to lookPhoto.
        mCameraHelper.setCameraListen(new CameraHelper.CameraListen() {
            @Override
            public void onBackBitmapUri(Uri uri) {
                imageUri = uri;
                Glide.with(FeedbackActivity.this).load(uri).into(mIvPhoto);
                mTvAddPhoto.setVisibility(View.GONE);
                mIvPhoto.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick(R.id.tv_back)
    public void clickBack() {
        finish();
    }

    @OnClick(R.id.tv_add_photo)
    public void addPhoto() {
        mCameraHelper.choose();
    }

    /**
     * Tapping the preview opens the same picker, which replaces the chosen photo.
     */
    @OnClick(R.id.iv_photo)
    public void lookPhoto() {
        addPhoto();
    }

    @OnClick(R.id.btn_commit)
    public void commit() {
        // Trimmed first, so a text of only spaces counts as empty and is rejected with a toast.
        final String des = mEtContent.getText().toString().trim();
        if (TextUtils.isEmpty(des)) {
            T.showToastShort(this, "请输入反馈内容");
            return;
        }
        // Without a photo no upload happens and the image argument is an empty string.
        if (null == imageUri) {
            send(des, "");
            return;
        }
        // A null file ends commit here with no request sent from this method.
        File fileImg = BitmapUtil.saveJpeg(this, imageUri);
        if (fileImg == null) return;
        // des is final so the upload callback can use it; the string form of the upload reply
        // becomes the img argument of feedback.
        ApiService.uploadImg("icon", fileImg, new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                send(des, MapUtil.getString(object));
            }
        });
    }

    private void send(String des, String img) {
        // Shared by both branches of commit; the screen closes only in the success callback.
        ApiService.feedback(des, img, new ApiService.PostHttpCallback() {
            @Override
            public void onSuccess(Object object) {
                T.showToastShort(FeedbackActivity.this, "感谢您的反馈");
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the helper, whose listener set in onCreate delivers the picked Uri.
        mCameraHelper.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }
}
