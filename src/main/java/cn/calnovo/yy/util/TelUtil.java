/*
 * Shows a confirm dialog with the configured service number and, on confirm, opens the dialer with
 * that number.
 */
package cn.calnovo.yy.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.calnovo.yy.dialog.AlertDialog;

public class TelUtil {

    /**
     * 拨打客服电话（号码取自 App 配置 "tel"）
     */
    public static void telDialog400(final Activity activity) {
        // A missing "tel" entry becomes "", giving an empty number in both the message and the
        // dial URI.
        final String tel = MapUtil.getString(ConfigUtil.getConfigMap().get("tel"));
        AlertDialog.newInstance()
                .setTitle("联系客服")
                .setMessage("客服电话：" + tel)
                .setNegativeButton("取消", null)
                .setPositiveButton("呼叫", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL only fills in the dialer, so no call permission is needed.
                        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
                    }
                })
                .show(activity.getFragmentManager(), "tel");
    }
}
