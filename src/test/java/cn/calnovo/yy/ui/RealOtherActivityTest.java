/*
 * Checks the company auth screen. It validates its four fields and then the photo, and only then
 * uploads the photo and sends companyAuth with the uploaded path. Validation runs in field order
 * and treats a single space as empty, and an unreadable photo stops the submit before the upload.
 */
package cn.calnovo.yy.ui;

import android.net.Uri;
import android.view.View;

import org.junit.Test;

import java.io.File;
import java.util.Map;

import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;

import static org.junit.Assert.*;

public class RealOtherActivityTest extends AppTest {
    @Test
    public void companyAuth() throws Exception {
        RealOtherActivity a = start(RealOtherActivity.class);
        int[] ids = {R.id.et_real_name_stu, R.id.et_real_cert_stu, R.id.et_school_stu, R.id.et_number_stu};
        String[] msg = {"请输入您的姓名", "请输入您的证件号码", "请输入您的单位名称", "请输入您的工号"};
        for (int i = 0; i < 4; i++) {
            // A lone space is still refused, so the check trims before testing for empty. Each
            // field gets "v" plus its index once its message is confirmed.
            type(a, ids[i], " ");
            click(a, R.id.btn_commit);
            assertEquals(msg[i], toast());
            type(a, ids[i], "v" + i);
        }
        click(a, R.id.btn_commit);
        assertEquals("请上传证件照片", toast());
        UserInfoActivityTest.pick(a, R.id.tv_add_stu_photo);
        assertEquals(View.VISIBLE, a.findViewById(R.id.iv_stu_photo).getVisibility());
        ok("upload", "\"/c.jpg\"");
        click(a, R.id.btn_commit);
        // The extra settle lets the upload reply reach the companyAuth request before the request
        // is read.
        settle();
        Map<String, String> c = call("UserService.companyAuth");
        // The fields map to name, idcard, company and comnum, and the upload reply "/c.jpg"
        // becomes comimg.
        assertEquals("v0 v1 v2 v3 /c.jpg", c.get("name") + " " + c.get("idcard") + " " + c.get("company") + " " + c.get("comnum") + " " + c.get("comimg"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_stu_success).getVisibility());
    }

    @Test
    public void unreadablePhotoNotSent() throws Exception {
        RealOtherActivity a = start(RealOtherActivity.class);
        int[] ids = {R.id.et_real_name_stu, R.id.et_real_cert_stu, R.id.et_school_stu, R.id.et_number_stu};
        for (int id : ids) type(a, id, "v");
        UserInfoActivityTest.pick(a, R.id.tv_add_stu_photo, Uri.fromFile(new File(app.getCacheDir(), "gone.png")));
        click(a, R.id.btn_commit);
        // Neither upload nor companyAuth may run when the picked file cannot be read.
        assertNull(call("upload"));
        assertNull(call("UserService.companyAuth"));
        assertEquals("照片读取失败，请重新选择", toast());
    }
}
