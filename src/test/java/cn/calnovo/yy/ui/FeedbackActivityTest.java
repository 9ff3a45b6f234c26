/*
 * Checks the feedback screen: empty text is refused locally, and text is trimmed and sent with an
 * empty image. A chosen photo is uploaded before the feedback call, which carries the path the
 * upload returned. An unreadable photo stops submission before any request is made.
 */
package cn.calnovo.yy.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import cn.calnovo.yy.dialog.ActionSheetDialog;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class FeedbackActivityTest extends AppTest {
    @Test
    public void textSentAndEmptyRefused() {
        FeedbackActivity a = start(FeedbackActivity.class);
        click(a, R.id.btn_commit);
        assertEquals("请输入反馈内容", toast());
        assertTrue(calls.isEmpty());
        // Surrounding spaces are trimmed before sending, so the server gets "slow".
        type(a, R.id.et_content, " slow ");
        click(a, R.id.btn_commit);
        assertEquals("slow", call("UserService.feedback").get("des"));
        assertEquals("", call("UserService.feedback").get("img"));
        assertEquals("感谢您的反馈", toast());
        assertTrue(a.isFinishing());
    }

    @Test
    public void photoUploadedThenSent() throws Exception {
        // A real 4x4 PNG in the cache directory, so the app can read the picked image.
        File f = new File(app.getCacheDir(), "p.png");
        FileOutputStream o = new FileOutputStream(f);
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        o.close();
        ok("upload", "\"icon/p.jpg\"");
        FeedbackActivity a = start(FeedbackActivity.class);
        click(a, R.id.tv_add_photo);
        ActionSheetDialog d = dialog(a, "");
        // Clicks the action sheet's second item, which must start ACTION_PICK.
        click(((ViewGroup) d.getView().findViewById(R.id.layout_items)).getChildAt(1));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_photo).getVisibility());
        type(a, R.id.et_content, "bad");
        click(a, R.id.btn_commit);
        // The upload is the first call, and its reply data "icon/p.jpg" becomes the feedback's img
        // field.
        assertEquals("upload", calls.get(0).get("module"));
        assertEquals("icon/p.jpg", call("UserService.feedback").get("img"));
    }

    @Test
    public void unreadablePhotoNotSent() throws Exception {
        FeedbackActivity a = start(FeedbackActivity.class);
        // A URI to a file that does not exist, chosen through UserInfoActivityTest.pick.
        UserInfoActivityTest.pick(a, R.id.tv_add_photo, Uri.fromFile(new File(app.getCacheDir(), "gone.png")));
        type(a, R.id.et_content, "bad");
        click(a, R.id.btn_commit);
        // Neither an upload nor a feedback call is sent; only the toast tells the user.
        assertTrue(calls.isEmpty());
        assertEquals("照片读取失败，请重新选择", toast());
    }
}
