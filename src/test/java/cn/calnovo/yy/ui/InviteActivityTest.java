/*
 * Checks the invite screen: the code and count from inviteinfo, copying the code on long click,
 * sharing to two chat apps only once each is installed, and the coupon and back buttons. share()
 * clears the recorded calls first, so call() only sees what that click sent.
 */
package cn.calnovo.yy.ui;

import android.content.*;
import android.content.pm.*;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class InviteActivityTest extends AppTest {
  private InviteActivity open() {
    login("{}");
    ok("UserService.inviteinfo", "{'code':'AB12','count':3,'url':'http://u/i'}");
    return start(InviteActivity.class);
  }

  private Intent share(InviteActivity a, int id) {
    calls.clear();
    click(a, id);
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void codeShownAndCopied() {
    InviteActivity a = open();
    // The two texts are joined: code "AB12" and count 3 shown as "已邀请 3 人".
    assertEquals("AB12已邀请 3 人", text(a, R.id.tv_invite_code) + text(a, R.id.tv_invite_conut));
    a.findViewById(R.id.tv_invite_code).performLongClick();
    ClipboardManager cm = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("AB12", cm.getPrimaryClip().getItemAt(0).getText());
  }

  @Test
  public void sharesSentWhenTheAppIsThere() throws Exception {
    InviteActivity a = open();
    // Makes startActivity fail for intents that nothing resolves, so with no apps installed no
    // share intent is started.
    shadowOf(app).checkActivities(true);
    assertNull(share(a, R.id.tv_share_weixin));
    assertEquals("您的手机没有安装微信", toast());
    assertNull(share(a, R.id.tv_share_qq));
    assertEquals("您的手机没有安装QQ", toast());
    // A share that never left the app must not report shareActCallback.
    assertNull(call("UserService.shareActCallback"));

    ShadowPackageManager pm = shadowOf(app.getPackageManager());
    // Installs a package signed with the value of the SDK's WX_APP_SIGNATURE field, plus its entry
    // activity.
    Field f = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
    f.setAccessible(true);
    PackageInfo wx = new PackageInfo();
    wx.packageName = "com.tencent.mm";
    wx.signatures = new Signature[]{new Signature((String) f.get(null))};
    pm.installPackage(wx);
    pm.addActivityIfNotPresent(new ComponentName(wx.packageName, "com.tencent.mm.plugin.base.stub.WXEntryActivity"));
    int[] ids = {R.id.tv_share_weixin, R.id.tv_share_pengyou};
    for (int scene = 0; scene < 2; scene++) {
      Intent i = share(a, ids[scene]);
      assertEquals("http://u/i", i.getStringExtra("_wxwebpageobject_webpageUrl"));
      // Scene follows the button order: tv_share_weixin sends 0 and tv_share_pengyou sends 1.
      assertEquals(scene, i.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
      assertNotNull(call("UserService.shareActCallback"));
    }

    ComponentName qq = new ComponentName("com.tencent.mobileqq", "Q");
    IntentFilter send = new IntentFilter(Intent.ACTION_SEND, "text/plain");
    send.addCategory(Intent.CATEGORY_DEFAULT);
    pm.addActivityIfNotPresent(qq);
    // Both buttons must send a text intent aimed at the package of the activity with this SEND
    // filter, carrying the code and the URL.
    pm.addIntentFilterForActivity(qq, send);
    for (int id : new int[]{R.id.tv_share_qq, R.id.tv_share_kongjian}) {
      Intent i = share(a, id);
      assertEquals(qq.getPackageName(), i.getPackage());
      assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).contains("AB12 http://u/i"));
      assertNotNull(call("UserService.shareActCallback"));
    }
  }

  @Test
  public void couponsAndBack() {
    InviteActivity a = open();
    click(a, R.id.tv_offer);
    // tv_offer opens CouponActivity, and tv_back finishes the screen.
    assertEquals(CouponActivity.class, nextScreen());
    click(a, R.id.tv_back);
    assertTrue(a.isFinishing());
  }
}
