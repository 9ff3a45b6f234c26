/*
 * Gets an image Uri from the camera or the gallery, optionally runs it through a square crop, and
 * passes the final Uri to the listener. Each start method records any output Uri it needs in a
 * field and then launches an activity with its own request code. The host forwards
 * onActivityResult, which routes by that code: a camera or gallery result goes to backUri, which
 * either crops or delivers, and a crop result delivers mCropUri. setCameraListen must be called
 * before any result arrives, because results reach the listener without a null check.
 */
package cn.calnovo.yy.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import cn.calnovo.yy.dialog.ActionSheetDialog;

/**
 * Takes a photo or picks one from the gallery, optionally crops it to a square, and hands the
 * image Uri to the listener. The activity forwards its onActivityResult here.
 */
public class CameraHelper {

    /**
     * Each flow has its own request code, so onActivityResult can tell the three results apart;
     * any other code is ignored.
     */
    private static final int REQUEST_CAMERA = 0x101;
    private static final int REQUEST_GALLERY = 0x102;
    private static final int REQUEST_CROP = 0x103;

    private final Activity mActivity;
    private boolean mCrop;
    private CameraListen mCameraListen;
    /**
     * Output file of the last camera launch, read back when the camera result arrives, since that
     * result carries its file only through this field.
     */
    private Uri mCameraUri;
    private Uri mCropUri;

    public interface CameraListen {
        void onBackBitmapUri(Uri uri);
    }

    public CameraHelper(Activity activity) {
        mActivity = activity;
    }

    public void setCrop(boolean crop) {
        mCrop = crop;
    }

    public void setCameraListen(CameraListen cameraListen) {
        mCameraListen = cameraListen;
    }

    /**
     * 拍照，照片写到 FileStorage 的新文件
     */
    public void openCamera() {
        // The camera writes its photo to this new file; onActivityResult later passes that same
        // Uri on.
        mCameraUri = Uri.fromFile(new FileStorage().createIconFile());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
        mActivity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * 选择来源：拍照或从相册选择
     */
    public void choose() {
        ActionSheetDialog.newInstance()
                .addSheetItem("拍照", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick() {
                        openCamera();
                    }
                })
                .addSheetItem("从相册选择", new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick() {
                        openGallery();
                    }
                })
                .show(mActivity.getFragmentManager(), "");
    }

    /**
     * 从相册选择
     */
    public void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result returns quietly, and the listener is not called.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                backUri(mCameraUri);
                break;
            case REQUEST_GALLERY:
                // A gallery pick returns the chosen image's Uri in the result intent's data.
                backUri(data.getData());
                break;
            case REQUEST_CROP:
                mCameraListen.onBackBitmapUri(mCropUri);
                break;
            default:
                break;
        }
    }

    private void backUri(Uri uri) {
        if (mCrop) {
            // With crop on, the listener only hears about the cropped file, after REQUEST_CROP
            // returns.
            crop(uri);
        } else {
            mCameraListen.onBackBitmapUri(uri);
        }
    }

    /**
     * 裁剪为正方形，输出到新文件
     */
    private void crop(Uri uri) {
        // Each crop writes to a fresh file, and its Uri is kept for the REQUEST_CROP result.
        mCropUri = Uri.fromFile(new FileStorage().createIconFile());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // Lets the crop activity read the source image.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("scale", true);
        // The crop is written to EXTRA_OUTPUT as a 300 by 300, 1:1 JPEG rather than returned in
        // the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        mActivity.startActivityForResult(intent, REQUEST_CROP);
    }
}
