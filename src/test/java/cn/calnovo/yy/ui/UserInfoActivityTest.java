/*
 * Tests the user centre screen: the user info reply filling the labels and the VIP text, each
 * entry opening its screen, and the avatar flow from gallery pick through crop, upload and setIcon
 * to a reload of the user info.
 */
package cn.calnovo.yy.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import cn.calnovo.yy.util.UserUtil;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends AppTest {
    /**
     * Writes a 4×4 PNG into the file so that a picked or cropped image has real content, and
     * returns its file Uri.
     */
    static Uri png(File f) throws Exception {
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(f));
        return Uri.fromFile(f);
    }

    /** Taps id, then the sheet's gallery row; returns the gallery request after the photo is picked. */
    static Intent pick(Activity a, int id) throws Exception {
        return pick(a, id, png(File.createTempFile("pic", ".png")));
    }

    /**
     * Taps the view, then the second row of the sheet (the gallery row), answers the gallery
     * request with RESULT_OK and the photo Uri, and settles so the screen can react.
     */
    static Intent pick(Activity a, int id, Uri photo) throws Exception {
        click(a, id);
        click(((ViewGroup) dialog(a, "").getView().findViewById(R.id.layout_items)).getChildAt(1));
        ShadowActivity s = shadowOf(a);
        Intent g = s.getNextStartedActivityForResult().intent;
        s.receiveResult(g, Activity.RESULT_OK, new Intent().setData(photo));
        settle();
        return g;
    }

    @Test
    public void infoShown() {
        login("{\"tel\":\"138\"}");
        ok("UserService.userinfo", "{\"vipstate\":\"true\",\"des\":\"月卡\",\"outtime\":\"2030-01-02 00:00\",\"vip\":\"8\",\"point\":\"12\",\"totalkeep\":\"3\",\"savec\":\"4\",\"savem\":\"5\"}");
        UserInfoActivity a = start(UserInfoActivity.class);
        assertEquals("138", text(a, R.id.tv_tel));
        // The points value is prefixed with 我的积分：, and the saving fare is taken from savem (5),
        // not savec.
        assertEquals("我的积分：12", text(a, R.id.tv_integral));
        assertEquals("3", text(a, R.id.tv_total_riding));
        assertEquals("5", text(a, R.id.tv_saving_fare));
        // The VIP text is des followed by VIP会员，有效期至 and only the date part of outtime, without
        // the time.
        assertEquals("月卡VIP会员，有效期至2030-01-02", UserUtil.getVipInfo());
    }

    @Test
    public void entries() {
        UserInfoActivity a = start(UserInfoActivity.class);
        // ids and to are paired by index: both member entries lead to VipActivity, and the shop
        // entry opens WebActivity.
        int[] ids = {R.id.tv_integral, R.id.tv_stroke, R.id.tv_wallet, R.id.tv_news, R.id.tv_invite, R.id.tv_setting, R.id.tv_member, R.id.tv_buy_member, R.id.tv_coupon, R.id.tv_shop};
        Class<?>[] to = {MyPointActivity.class, StrokeActivity.class, MyWalletActivity.class, MessageActivity.class, InviteActivity.class, SettingActivity.class, VipActivity.class, VipActivity.class, CouponActivity.class, WebActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            assertEquals(to[i], nextScreen());
        }
    }

    @Test
    public void avatar() throws Exception {
        login("{\"tel\":\"138\"}");
        UserInfoActivity a = start(UserInfoActivity.class);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick(a, R.id.iv_head).getData());
        // After the photo is picked, a crop request follows; a PNG is written at its EXTRA_OUTPUT
        // path so that the upload finds a file.
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        png(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // The upload reply's data is a JSON string holding the image path.
        ok("upload", "\"/i/a.jpg\"");
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        settle();
        // Two settle rounds give the chained upload, setIcon and userinfo calls time to arrive.
        settle();
        assertEquals("/i/a.jpg", call("UserService.setIcon").get("icon"));
        assertEquals("UserService.userinfo", calls.get(calls.size() - 1).get("module"));
    }
}
