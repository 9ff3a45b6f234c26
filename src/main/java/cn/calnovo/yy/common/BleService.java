package cn.calnovo.yy.common;

/**
 * Text commands to the lock over the connection of BleScan.mbleManager.
 */
public class BleService {

    // 查询锁状态，锁以 "177:<状态串>" 回复
    public static void getState() {
        BleScan.mbleManager.write("state");
    }

    public static void register() {
        BleScan.mbleManager.write("register");
    }

    public static void login() {
        BleScan.mbleManager.write("login");
    }

    // 开锁
    public static void start() {
        BleScan.mbleManager.write("start");
    }

    public static void alert() {
        BleScan.mbleManager.write("alert");
    }
}
