/*
 * Reads and writes the login state kept in two preference files: isLogin only checks for a
 * non-empty token, and logout blanks every key the setters write. checkJump stores the latest user
 * state and, before an action may go on, sends the current screen to the identity or deposit
 * screen when a flag is not "1".
 */
package cn.calnovo.yy.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

import cn.calnovo.yy.AppManager;
import cn.calnovo.yy.ui.RealNameActivity;
import cn.calnovo.yy.ui.RechargeActivity;

/**
 * The logged-in user: token in "config"/"token"; user map, VIP texts and points in "user".
 */
public class UserUtil {

    public static boolean isLogin() {
        return !TextUtils.isEmpty(SharePreUtil.getPreferences("config").getString("token"));
    }

    public static void saveToken(String token) {
        SharePreUtil.getPreferences("config").putString("token", token);
    }

    /**
     * 退出登录：清除 token 和用户信息
     */
    public static void logout() {
        // Keys are blanked rather than removed; because the getters default to "" and false, this
        // reads the same as never set.
        saveToken("");
        SharePreUtil user = SharePreUtil.getPreferences("user");
        user.putString("user", "");
        user.putBoolean("vip", false);
        user.putString("vipInfo", "");
        user.putString("vipDisc", "");
        user.putString("point", "");
    }

    public static void saveUser(Map map) {
        SharePreUtil.getPreferences("user").putString("user", JSON.toJSONString(map));
    }

    /**
     * 保存的用户信息，没有时为空 Map
     */
    public static Map<String, Object> getUserMap() {
        // When nothing is saved, or after logout, the stored text is ""; the null check turns a
        // null parse result into a fresh empty map.
        Map<String, Object> map = JSON.parseObject(SharePreUtil.getPreferences("user").getString("user"),
                new TypeReference<HashMap<String, Object>>() {
                });
        return map == null ? new HashMap<String, Object>() : map;
    }

    /**
     * 保存用户状态并检查：未实名（authstate 不是 "1"）去实名认证，checkDeposit 时未交押金（dstate 不是
     * "1"）去交押金。都满足才返回 true。
     */
    public static boolean checkJump(Map userstate, boolean checkDeposit) {
        // Saved first, so the state is stored even when the method returns false.
        saveUser(userstate);
        Activity activity = AppManager.getAppManager().currentActivity();
        // Compared as text, so an integer 1 and the string "1" both pass; identity is checked
        // before deposit, so a user missing both only sees the identity screen.
        if (!"1".equals(MapUtil.getString(userstate.get("authstate")))) {
            Intent intent = new Intent(activity, RealNameActivity.class);
            intent.putExtra("isShow", "1");
            activity.startActivity(intent);
            return false;
        }
        // Example: authstate "1" with dstate "0" returns false and opens RechargeActivity when
        // checkDeposit is true, but returns true when it is false.
        if (checkDeposit && !"1".equals(MapUtil.getString(userstate.get("dstate")))) {
            activity.startActivity(new Intent(activity, RechargeActivity.class));
            return false;
        }
        return true;
    }

    public static void setVip(boolean vip) {
        SharePreUtil.getPreferences("user").putBoolean("vip", vip);
    }

    public static boolean isVip() {
        return SharePreUtil.getPreferences("user").getBoolean("vip");
    }

    public static void setVipInfo(String info) {
        SharePreUtil.getPreferences("user").putString("vipInfo", info);
    }

    public static String getVipInfo() {
        return SharePreUtil.getPreferences("user").getString("vipInfo");
    }

    public static void setVipDisc(String disc) {
        SharePreUtil.getPreferences("user").putString("vipDisc", disc);
    }

    public static String getVipDisc() {
        return SharePreUtil.getPreferences("user").getString("vipDisc");
    }

    public static void setPoint(String point) {
        SharePreUtil.getPreferences("user").putString("point", point);
    }

    public static String getPoint() {
        return SharePreUtil.getPreferences("user").getString("point");
    }
}
