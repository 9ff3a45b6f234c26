/*
 * Reads images from a content Uri at a reduced size and writes them out as JPEG files.
 * getBitmapFormUri decodes twice: once for the size only, then again with a power-of-two sample
 * factor. saveJpeg uses that decode and writes the result into a new FileStorage file.
 */
package cn.calnovo.yy.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {

    private static final int MAX_SIZE = 800;

    /**
     * 读取图片，按 2 的倍数缩小到长边不超过约 800px
     */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions, so the stream is closed and reopened for the
        // real decode.
        options.inJustDecodeBounds = true;
        InputStream in = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(in, null, options);
        in.close();

        int size = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        // The factor doubles until the long side fits, e.g. 3000 px: 1 gives 3000, 2 gives 1500, 4
        // gives 750 and the loop stops, so the image decodes at 750 px; a size of 0 leaves the
        // factor at 1.
        while (size / sample > MAX_SIZE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        in = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
        in.close();
        return bitmap;
    }

    /**
     * 把选中的照片压成 JPEG 存到 FileStorage 的新文件；读写失败时提示用户并返回 null
     */
    public static File saveJpeg(Context context, Uri uri) {
        File file = new FileStorage().createIconFile();
        try {
            Bitmap bitmap = getBitmapFormUri(context, uri);
            try (FileOutputStream fos = new FileOutputStream(file)) {
                // A failed compress is turned into an exception, so that case also ends in the
                // catch below, which shows the toast and returns null.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw new IOException("photo not written");
            }
        } catch (Exception e) {
            e.printStackTrace();
            T.showToastShort(context, "照片读取失败，请重新选择");
            return null;
        }
        return file;
    }
}
