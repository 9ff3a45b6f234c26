/*
 * Exercises the real-name auth screen in its two forms, ID card and student, plus the result
 * panels chosen from the logged-in user's authtype and cstate. open logs in the given user JSON
 * and, when isShow is true, passes isShow "1", which lets the stored state decide the panel. Forms
 * are validated field by field before anything is sent. The student form first uploads its photo
 * and then sends the returned URL.
 */
package cn.calnovo.yy.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;

import org.junit.Test;

import java.io.*;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;

import static cn.calnovo.yy.ui.MainActivityTest.p;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class RealNameActivityTest extends AppTest {
  private static boolean shown(Activity a, int id) {
    return a.findViewById(id).isShown();
  }

  private RealNameActivity open(String user, boolean isShow) {
    login(user);
    Intent i = new Intent(app, RealNameActivity.class);
    // Only the presence of the extra is varied; panelsAndOtherWays shows that without it a failed
    // state does not show the failure panel.
    if (isShow) i.putExtra("isShow", "1");
    return start(RealNameActivity.class, i);
  }

  @Test
  public void idCardSent() {
    RealNameActivity a = open("{}", false);
    type(a, R.id.et_real_name, "Li");
    type(a, R.id.et_real_cert, "110");
    click(a, R.id.btn_commit);
    assertEquals("Li,110,", p("UserService.userauth", "name", "idcard"));
    assertTrue(shown(a, R.id.layout_stu_success));
    // After a successful submit, back leads to the map screen, unlike the unsubmitted case in
    // emptyFieldsRefusedOneAtATime where back just finishes.
    click(a, R.id.iv_back);
    assertEquals(MainActivity.class, nextScreen());
  }

  @Test
  public void emptyFieldsRefusedOneAtATime() {
    RealNameActivity a = open("{}", false);
    int[] ids = {R.id.et_real_name, R.id.et_real_cert, R.id.et_real_name_stu, R.id.et_real_cert_stu,
        R.id.et_school_stu, R.id.et_number_stu, 0};
    String[] msgs = {"姓名", "身份证号码", "姓名", "身份证号码", "学校名称", "学号", "上传学生证照片"};
    for (int i = 0; i < ids.length; i++) {
      // The student form's fields are reached only after switching tabs, which also hides the
      // other panel.
      if (i == 2) {
        click(a, R.id.tv_select_stu);
        assertTrue(shown(a, R.id.layout_stu) && !shown(a, R.id.layout_zhima));
      }
      click(a, R.id.btn_commit);
      // Each submit names only the first empty field, so filling one field per round moves the
      // message on to the next.
      assertTrue(toast().endsWith(msgs[i]));
      if (ids[i] != 0) type(a, ids[i], "x");
    }
    assertTrue(calls.isEmpty());
    click(a, R.id.iv_back);
    assertTrue(a.isFinishing());
    assertNull(nextScreen());
  }

  @Test
  public void studentPhotoUploadedThenSent() throws Exception {
    ok("upload", "'http://i/1.jpg'");
    RealNameActivity a = open("{}", false);
    click(a, R.id.tv_select_stu);
    int[] ids = {R.id.et_real_name_stu, R.id.et_real_cert_stu, R.id.et_school_stu, R.id.et_number_stu};
    // Gives each field a distinct letter, a to d, so the order of values in the collegeAuth
    // request can be checked.
    for (int i = 0; i < 4; i++) type(a, ids[i], "abcd".substring(i, i + 1));
    click(a, R.id.tv_add_stu_photo);
    // The second item of the photo chooser opens the gallery pick, and its ACTION_PICK intent is
    // then awaited as a result.
    click(((ViewGroup) dialog(a, "").getView().findViewById(R.id.layout_items)).getChildAt(1));
    Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    File png = new File(app.getFilesDir(), "s.png");
    try (OutputStream out = new FileOutputStream(png)) {
      // An 8 by 8 PNG written to app storage gives the activity a real image to decode from the
      // returned Uri.
      Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    assertTrue(shown(a, R.id.iv_stu_photo));
    click(a, R.id.btn_commit);
    // The upload goes to folder icon first, and its reply string becomes the img value of
    // collegeAuth.
    assertEquals("icon,", p("upload", "folder"));
    assertEquals("a,b,c,d,http://i/1.jpg,", p("UserService.collegeAuth", "name", "idcard", "college", "colnum", "img"));
    assertTrue(shown(a, R.id.layout_stu_success));
  }

  @Test
  public void unreadableStudentPhotoNotSent() throws Exception {
    RealNameActivity a = open("{}", false);
    click(a, R.id.tv_select_stu);
    for (int id : new int[]{R.id.et_real_name_stu, R.id.et_real_cert_stu, R.id.et_school_stu, R.id.et_number_stu}) type(a, id, "x");
    // The Uri names a file that does not exist, so decoding fails and submit reports the read
    // failure without calling any service.
    UserInfoActivityTest.pick(a, R.id.tv_add_stu_photo, Uri.fromFile(new File(app.getCacheDir(), "gone.png")));
    click(a, R.id.btn_commit);
    assertTrue(calls.isEmpty());
    assertEquals("照片读取失败，请重新选择", toast());
  }

  @Test
  public void panelsAndOtherWays() {
    // authtype 3 with cstate 0 shows the success panel, authtype 2 does not, and cstate 2 shows
    // the failure panel only when isShow is passed.
    RealNameActivity a = open("{'authtype':'3','cstate':'0'}", true);
    assertTrue(shown(a, R.id.layout_stu_success) && !shown(a, R.id.layout_stu_failure));
    click(a, R.id.tv_pay_deposit);
    assertEquals(RechargeActivity.class, nextScreen());
    assertTrue(a.isFinishing());
    assertFalse(shown(open("{'authtype':'2','cstate':'0'}", true), R.id.layout_stu_success));
    assertFalse(shown(open("{'authtype':'3','cstate':'2'}", false), R.id.layout_stu_failure));
    a = open("{'authtype':'3','cstate':'2'}", true);
    assertTrue(shown(a, R.id.layout_stu_failure) && !shown(a, R.id.layout_stu_success));
    // Redoing auth from the failure panel returns to the student form.
    click(a, R.id.tv_re_real_name);
    assertTrue(shown(a, R.id.layout_stu) && !shown(a, R.id.layout_stu_failure));
    click(a, R.id.tv_tel);
    assertNotNull(dialog(a, "tel"));
    click(a, R.id.tv_real_other);
    assertEquals(RealOtherActivity.class, nextScreen());
    assertTrue(a.isFinishing());
  }
}
