/*
 * Checks manual bike ID entry on the scanner screen. The hint below the field changes with the
 * input length, the typed ID is trimmed before scanCode is sent, and the reply fills the codecar
 * dialog.
 */
package cn.calnovo.yy.ui;

import android.app.DialogFragment;
import android.widget.TextView;
import cn.calnovo.yy.AppTest;
import cn.calnovo.yy.R;
import org.junit.Test;
import static org.junit.Assert.*;

public class ScanActivityTest extends AppTest {
    @Test
    public void typedIdShowsCar() {
        ok("BikeService.scanCode", "{\"name\":\"Car A\",\"deviceid\":\"12345\",\"last_mileage\":\"40\"}");
        ScanActivity a = start(ScanActivity.class);
        click(a, R.id.tv_click_input);
        // Surrounding spaces are removed, so " 12345 " is sent as 12345.
        type(a, R.id.et_input_code, " 12345 ");
        click(a, R.id.btn_commit);
        assertEquals("12345", call("BikeService.scanCode").get("code"));
        DialogFragment d = dialog(a, "codecar");
        assertEquals("Car A", ((TextView) d.getView().findViewById(R.id.tv_car_name)).getText().toString());
    }

    @Test
    public void hintFollowsLengthAndEmptyRefused() {
        ScanActivity a = start(ScanActivity.class);
        // Lengths 1 through 9 keep the usual 4 to 9 digit hint, length 10 switches to the warning
        // about a wrong ID, and clearing the field restores the prompt.
        String[][] cases = {{"1", "车辆ID一般为4~9位的数字"}, {"123456789", "车辆ID一般为4~9位的数字"},
                {"1234567890", "温馨提示：如果输错车辆ID，将无法打开车锁"}, {"", "请在电动车上找到车辆ID号"}};
        for (String[] c : cases) {
            type(a, R.id.et_input_code, c[0]);
            // The input is passed as the assertion message, so a failing case names itself.
            assertEquals(c[0], c[1], text(a, R.id.tv_scan_message));
        }
        // Spaces alone count as empty, so no scanCode call is made.
        type(a, R.id.et_input_code, "  ");
        click(a, R.id.btn_commit);
        assertEquals("请输入车辆ID", toast());
        assertNull(call("BikeService.scanCode"));
    }
}
