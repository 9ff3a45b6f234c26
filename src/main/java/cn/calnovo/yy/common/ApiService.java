/*
 * Wraps the backend's module-style API as static methods. Each method builds a parameter map whose
 * "module" entry names the server operation, adds its own arguments, and sends the map through
 * OkHttp3Utils to one of four endpoints under URI. The endpoint is chosen by HTTP verb and by
 * whether the call belongs to the "open" paths meant for logged-out use. Every request, uploads
 * included, carries a Cookie header built from the token saved in the "config" preferences.
 * Replies go to the caller's ResultCallback; PostHttpCallback is the shared one, which wraps the
 * request in a loading dialog and sorts the JSON reply by its state code.
 */
package cn.calnovo.yy.common;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.calnovo.yy.AppManager;
import cn.calnovo.yy.ui.MainActivity;
import cn.calnovo.yy.util.LogUtil;
import cn.calnovo.yy.util.MapUtil;
import cn.calnovo.yy.util.OkHttp3Utils;
import cn.calnovo.yy.util.SharePreUtil;
import cn.calnovo.yy.util.T;
import cn.calnovo.yy.util.UserUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.File;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class ApiService {

    /**
     * The api.uri system property overrides the base address. The endpoint constants are built
     * from it when the class loads, so setting the property later has no effect on them; uploadImg
     * reads URI on each call.
     */
    public final static String URI = System.getProperty("api.uri", "https://api.rideapp.example");

    //api get 接口
    private final static String GET = URI + "/get";

    //api 未登录的 get 接口
    private final static String OGET = URI + "/open/get";

    //api post 接口
    private final static String POST = URI + "/post";

    //api 未登录的 post 接口
    private final static String OPOST = URI + "/open/post";

    /**
     * get请求
     *
     * @param uri
     * @param param
     * @param httpCallback
     */
    private static void get(final String uri, final Map<String, String> param, OkHttp3Utils.ResultCallback httpCallback) {
        // The token is read from preferences on every call rather than cached, so a token stored
        // after login is used by the very next request.
        OkHttp3Utils
                .getInstance()
                .addHeads("Cookie", "agent=And; token=" + SharePreUtil.getPreferences("config").getString("token"))
                .get(uri, param, httpCallback);
    }

    /**
     * post请求
     *
     * @param uri
     * @param param
     * @param httpCallback
     */
    private static void post(final String uri, final Map<String, String> param, OkHttp3Utils.ResultCallback httpCallback) {
        // Mirrors get: the Cookie always carries agent=And plus the current token, even on the
        // open endpoints.
        OkHttp3Utils
                .getInstance()
                .addHeads("Cookie", "agent=And; token=" + SharePreUtil.getPreferences("config").getString("token"))
                .post(uri, param, httpCallback);
    }

    /***
     * 带 Cookie 的请求头参数
     * @return
     */
    private static Map<String, String> getHttpParams() {
        // Returns a new map holding only the Cookie header, built the same way as in get and post.
        Map<String, String> params = new HashMap<>();
        params.put("Cookie", "agent=And; token=" + SharePreUtil.getPreferences("config").getString("token"));
        return params;
    }

    /***
     * URL 编码
     */
    private static String encode(String strIn) {
        // Tries explicit UTF-8 first. If that throws, it falls back to the one-argument overload,
        // which uses the platform default charset. Example: "a b" becomes "a+b".
        try {
            return URLEncoder.encode(strIn, "UTF-8");
        } catch (Exception e) {
            return URLEncoder.encode(strIn);
        }
    }

    /**
     * 登录
     *
     * @param tel
     * @param code
     * @param inviteid
     * @param httpCallback
     */
    public static void loginBytel(final String tel, final String code, final String inviteid, OkHttp3Utils.ResultCallback httpCallback) {
        // Login uses the open POST endpoint. inviteid is put in the map as given, null included.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.loginBytel");
        params.put("tel", tel);
        params.put("code", code);
        params.put("inviteid", inviteid);
        post(OPOST, params, httpCallback);
    }

    /**
     * 获取TOKEN
     *
     * @param httpCallback
     */
    public static void getToken(OkHttp3Utils.ResultCallback httpCallback) {
        // Fetches a code token without login. sendCodeByToken takes a c_token of this kind
        // together with the phone number.
        Map<String, String> params = new HashMap<>();
        params.put("module", "CodeService.getToken");
        get(OGET, params, httpCallback);
    }

    /**
     * 使用TOKEN 拿验证码
     *
     * @param tel
     * @param c_token
     * @param httpCallback
     */
    public static void sendCodeByToken(final String tel, final String c_token, OkHttp3Utils.ResultCallback httpCallback) {
        // The phone number and token go as query values on the open GET endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("module", "CodeService.sendCodeByToken");
        params.put("tel", tel);
        params.put("c_token", c_token);
        get(OGET, params, httpCallback);
    }

    /**
     * 登录状态检测
     */
    public static void userstate(OkHttp3Utils.ResultCallback httpCallback){
        // Sends nothing but the module name on the logged-in GET endpoint, so the Cookie token is
        // the only account data in the request. With PostHttpCallback, a 503 reply leads to the
        // logout path.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.userstate");
        get(GET, params, httpCallback);
    }


    /**
     * 头像上传
     * @param icon
     * @param httpCallback
     */
    public static  void setIcon(String icon,OkHttp3Utils.ResultCallback httpCallback){
        // icon is sent as a plain form string; binary image data goes through uploadImg instead.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.setIcon");
        params.put("icon", icon);
        post(POST, params, httpCallback);
    }

    /**
     * 获取个人信息
     * @param httpCallback
     */
    public static void userinfo( OkHttp3Utils.ResultCallback httpCallback){
        // A logged-in GET whose only parameter is the module name.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.userinfo");
        get(GET, params, httpCallback);
    }


    /**
     * 个人积分
     * @param httpCallback
     */
    public static void myPoint(OkHttp3Utils.ResultCallback httpCallback){
        // Same shape as userinfo, naming a different module.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.myPoint");
        get(GET, params, httpCallback);
    }

    /**
     * 实名认证
     * @param idcard
     * @param name
     * @param httpCallback
     */
    public static void userauth(String idcard,String name,OkHttp3Utils.ResultCallback httpCallback){
        // The ID number and name are posted as given, with no local format check.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.userauth");
        params.put("idcard", idcard);
        params.put("name", name);
        post(POST, params, httpCallback);
    }

    /**
     * 学生认证
     * @param idcard
     * @param name
     * @param college
     * @param colnum
     * @param img
     * @param httpCallback
     */
    public static  void collegeAuth(String idcard,String name,String college,String colnum,String img,OkHttp3Utils.ResultCallback httpCallback){
        // Same shape as companyAuth but with the keys college, colnum and img. img is a string
        // value, not a File.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.collegeAuth");
        params.put("idcard", idcard);
        params.put("name", name);
        params.put("college", college);
        params.put("colnum", colnum);
        params.put("img", img);
        post(POST, params, httpCallback);
    }

    /**
     * 员工认证
     * @param idcard
     * @param name
     * @param company
     * @param comnum
     * @param comimg
     * @param httpCallback
     */
    public static void companyAuth(String idcard,String name,String company,String comnum,String comimg,OkHttp3Utils.ResultCallback httpCallback){
        // The keys differ from collegeAuth (company, comnum, comimg), so the two maps cannot share
        // one builder without renaming fields.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.companyAuth");
        params.put("idcard", idcard);
        params.put("name", name);
        params.put("company", company);
        params.put("comnum", comnum);
        params.put("comimg", comimg);
        post(POST, params, httpCallback);
    }

    /**
     * 交押金
     * @param ptype
     * @param httpCallback
     */
    public static void createPayDeposit(String ptype,OkHttp3Utils.ResultCallback httpCallback){
        // ptype is passed through unchanged; the shown code sets no limit on its values.
        Map<String, String> params = new HashMap<>();
        params.put("module", "PayService.createPayDeposit");
        params.put("ptype", ptype);
        post(POST, params, httpCallback);
    }

    /**
     * 充值
     * @param ptype
     * @param price
     * @param httpCallback
     */
    public static void createPayBalance(String ptype,String price,OkHttp3Utils.ResultCallback httpCallback){
        // price travels as a string, so its formatting is left to the caller.
        Map<String, String> params = new HashMap<>();
        params.put("module", "PayService.createPayBalance");
        params.put("ptype", ptype);
        params.put("price", price);
        post(POST, params, httpCallback);
    }

    /**
     * 押金退回申请
     * @param httpCallback
     */
    public static void refund(OkHttp3Utils.ResultCallback httpCallback){
        // Only the module name is sent; the account is carried by the Cookie token.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.refund");
        post(POST, params, httpCallback);
    }

    /**
     * 余额记录
     * @param httpCallback
     */
    public static void acclog(OkHttp3Utils.ResultCallback httpCallback){
        // A logged-in GET, unlike most account calls here, which use POST.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.acclog");
        get(GET, params, httpCallback);
    }

    /**
     * 支付接口
     * @param ptype
     * @param httpCallback
     */
    public static void createPayOrder(String ptype,OkHttp3Utils.ResultCallback httpCallback){
        // Unlike createPayBalance, no amount is sent: only the payment type goes with the token.
        Map<String, String> params = new HashMap<>();
        params.put("module", "PayService.createPayOrder");
        params.put("ptype", ptype);
        post(POST, params, httpCallback);
    }

    /**
     * 获取热点站点信息
     * @param lng
     * @param lat
     * @param stype
     * @param httpCallback
     */
    public static void arroundSite(String lng,String lat,String stype,OkHttp3Utils.ResultCallback httpCallback){
        // Coordinates go as strings under lng and lat. The open GET endpoint lets this run before
        // login.
        Map<String, String> params = new HashMap<>();
        params.put("module", "SiteService.arroundSite");
        params.put("lng", lng);
        params.put("lat", lat);
        params.put("stype", stype);
        get(OGET, params, httpCallback);
    }

    /**
     * 获取周边车辆信息
     * @param lng
     * @param lat
     * @param httpCallback
     */
    public static void arroundBike(String lng,String lat,OkHttp3Utils.ResultCallback httpCallback){
        // Same open GET as arroundSite, without the stype filter.
        Map<String, String> params = new HashMap<>();
        params.put("module", "SiteService.arroundBike");
        params.put("lng", lng);
        params.put("lat", lat);
        get(OGET, params, httpCallback);
    }

    /**
     * 返回车辆信息
     * @param sid
     * @param lng
     * @param lat
     * @param httpCallback
     */
    public static  void getYBikeBysid(String sid,String lng,String lat,OkHttp3Utils.ResultCallback httpCallback){
        // Longitude is sent under the key lon here, not lng as in the SiteService calls. Keep that
        // key if the map is refactored.
        Map<String, String> params = new HashMap<>();
        params.put("module", "BikeService.getYBikeBysid");
        params.put("sid", sid);
        params.put("lon", lng);
        params.put("lat", lat);
        get(OGET, params, httpCallback);
    }

    /**
     * 获取附近车辆信息
     * @param lng
     * @param lat
     * @param httpCallback
     */
    public static  void getYBikeByLat(String lng,String lat,OkHttp3Utils.ResultCallback httpCallback){
        // Takes lng before lat, and also sends longitude under lon.
        Map<String, String> params = new HashMap<>();
        params.put("module", "BikeService.getYBikeByLat");
        params.put("lon", lng);
        params.put("lat", lat);
        get(OGET, params, httpCallback);
    }

    /**
     * 获取站点车辆列表
     * @param sid
     * @param httpCallback
     */
    public static void getBikeBysid(String sid,OkHttp3Utils.ResultCallback httpCallback){
        // Only the site id is sent, on the open GET endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("module", "BikeService.getBikeBysid");
        params.put("sid", sid);
        get(OGET, params, httpCallback);
    }

    /**
     * 下单
     * @param sid
     * @param bid
     * @param deviceid
     * @param httpCallback
     */
    public static void createOrder(String sid,String bid,String deviceid,OkHttp3Utils.ResultCallback httpCallback){
        // Creating an order needs the token endpoint. sid, bid and deviceid are all sent even if
        // null.
        Map<String, String> params = new HashMap<>();
        params.put("module", "BikeService.createOrder");
        params.put("sid", sid);
        params.put("bid", bid);
        params.put("deviceid", deviceid);
        post(POST, params, httpCallback);
    }

    /**
     * 当前订单
     * @param httpCallback
     */
    public static void orderInfo(OkHttp3Utils.ResultCallback httpCallback){
        // A read-only query, yet it is sent as POST to the token endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("module", "BikeService.orderInfo");
        post(POST, params, httpCallback);
    }

    /**
     * 操作车辆
     * @param op
     * @param httpCallback
     */
    public static void opratebike(String op,OkHttp3Utils.ResultCallback httpCallback){
        // op is not checked here; whatever string the caller passes reaches the server.
        Map<String, String> params = new HashMap<>();
        params.put("module", "BikeService.opratebike");
        params.put("op", op);
        post(POST, params, httpCallback);
    }

    /***
     * 还车
     * @param ble
     * @param rsid
     * @param cid
     * @param lat
     * @param lng
     * @param httpCallback
     */
    public static void returnBike(String ble,String rsid,String cid,String lat,String lng,OkHttp3Utils.ResultCallback httpCallback){
        // This call uses the key lng, not lon, for longitude. ble, rsid and cid are passed through
        // as strings.
        Map<String, String> params = new HashMap<>();
        params.put("module", "BikeService.returnBike");
        params.put("ble", ble);
        params.put("rsid", rsid);
        params.put("cid", cid);
        params.put("lat", lat);
        params.put("lng", lng);
        post(POST, params, httpCallback);
    }

    /**
     * 还车计算价格
     * @param rsid
     * @param lat
     * @param lng
     * @param httpCallback
     */
    public static void orderPrice(String rsid,String lat,String lng,OkHttp3Utils.ResultCallback httpCallback){
        // Takes the same rsid, lat and lng as returnBike, so a price can be fetched with the same
        // values before the return call.
        Map<String, String> params = new HashMap<>();
        params.put("module", "BikeService.orderPrice");
        params.put("rsid", rsid);
        params.put("lat", lat);
        params.put("lng", lng);
        post(POST, params, httpCallback);
    }

    /**
     * 订单列表
     * @param httpCallback
     */
    public static void orderList(OkHttp3Utils.ResultCallback httpCallback){
        // A POST with only the module name, like orderInfo.
        Map<String, String> params = new HashMap<>();
        params.put("module", "BikeService.orderList");
        post(POST, params, httpCallback);
    }

    /**
     * 意见反馈
     * @param tel
     * @param title
     * @param des
     * @param httpCallback
     */
    public static void feedback(String tel,String title,String des,OkHttp3Utils.ResultCallback httpCallback){
        // This overload posts to the open endpoint, so it works without login. The des and img
        // overload below posts to the token endpoint under the same module name.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.feedback");
        params.put("tel", tel);
        params.put("title", title);
        params.put("des", des);
        post(OPOST, params, httpCallback);
    }

    /**
     * 找车响铃
     * @param deviceid
     * @param httpCallback
     */
    public static void findbike(String deviceid,OkHttp3Utils.ResultCallback httpCallback){
        // deviceid is the only argument.
        Map<String, String> params = new HashMap<>();
        params.put("module", "BikeService.findbike");
        params.put("deviceid", deviceid);
        post(POST, params, httpCallback);
    }

    /**
     * 用户反馈
     * @param des
     * @param img
     * @param httpCallback
     */
    public static void feedback(String des,String img,OkHttp3Utils.ResultCallback httpCallback){
        // The logged-in feedback variant, with an image string in place of tel and title.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.feedback");
        params.put("des", des);
        params.put("img", img);
        post(POST, params, httpCallback);
    }

    /**
     * 故障报修
     * @param deviceid
     * @param des
     * @param img
     * @param ids
     * @param httpCallback
     */
    public static void faultRepair(String deviceid,String des,String img,String ids,OkHttp3Utils.ResultCallback httpCallback){
        // Fault reports reuse the UserService.feedback module. They differ from plain feedback
        // only by the extra deviceid and ids fields.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.feedback");
        params.put("deviceid", deviceid);
        params.put("des", des);
        params.put("img", img);
        params.put("ids", ids);
        post(POST, params, httpCallback);
    }

    /***
     * 获取反馈配置
     * @param httpCallback
     */
    public static void feedcfg(OkHttp3Utils.ResultCallback httpCallback){
        // Sent as POST to the token endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.feedcfg");
        post(POST, params, httpCallback);
    }

    /**
     * 分享免费骑
     * @param httpCallback
     */
    public static void shareAct(OkHttp3Utils.ResultCallback httpCallback){
        // The server module is shareActCallback, not the method name.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.shareActCallback");
        post(POST, params, httpCallback);
    }

    /**
     * 首页消息
     * @param httpCallback
     */
    public static void pushmsg(OkHttp3Utils.ResultCallback httpCallback){
        // Only the module name is sent, by POST to the token endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.pushmsg");
        post(POST, params, httpCallback);
    }


    /**
     * 活动列表
     * @param httpCallback
     */
    public static void aclist(OkHttp3Utils.ResultCallback httpCallback){
        // The method is aclist but the module is actlist. It uses the open POST endpoint, so the
        // list loads while logged out.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.actlist");
        post(OPOST, params, httpCallback);
    }


    /**
     * 扫码开锁
     * @param code
     * @param httpCallback
     */
    public static void scanCode(String code,OkHttp3Utils.ResultCallback httpCallback){
        // The scanned code string is posted unchanged; no parsing happens on the client.
        Map<String, String> params = new HashMap<>();
        params.put("module", "BikeService.scanCode");
        params.put("code", code);
        post(POST, params, httpCallback);
    }

    /**
     * 邀请好友列表
     * @param httpCallback
     */
    public static void inviteinfo(OkHttp3Utils.ResultCallback httpCallback){
        // Only the module name is sent, by POST to the token endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.inviteinfo");
        post(POST, params, httpCallback);
    }

    /**
     * VIP详情
     * @param httpCallback
     */
    public static  void vipList(OkHttp3Utils.ResultCallback httpCallback){
        // The open GET lets the VIP list load before login.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.vipList");
        get(OGET, params, httpCallback);
    }

    /**
     * 购买会员
     * @param ptype
     * @param vipid
     * @param httpCallback
     */
    public static void createPayVip(String ptype,String vipid,OkHttp3Utils.ResultCallback httpCallback){
        // Sends both the payment type and the chosen VIP id.
        Map<String, String> params = new HashMap<>();
        params.put("module", "PayService.createPayVip");
        params.put("ptype", ptype);
        params.put("vipid", vipid);
        post(POST, params, httpCallback);
    }

    /**
     * 优惠券列表（我要骑，优惠券使用）
     * @param state
     * @param httpCallback
     */
    public static void myCoupon(String state,OkHttp3Utils.ResultCallback httpCallback){
        // state is passed through as the server's filter value.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.myCoupon");
        params.put("state", state);
        post(POST, params, httpCallback);
    }

    /**
     * 分享获取优惠券
     * @param type
     * @param httpCallback
     */
    public static  void getCoupon(String type,OkHttp3Utils.ResultCallback httpCallback){
        // type is passed through as given.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.getCoupon");
        params.put("type", type);
        post(POST, params, httpCallback);
    }

    /**
     * App 配置
     * @param httpCallback
     */
    public  static  void appconfig(OkHttp3Utils.ResultCallback httpCallback){
        // An open GET, so it can run before any token exists.
        Map<String, String> params = new HashMap<>();
        params.put("module", "UserService.appconfig");
        get(OGET, params, httpCallback);
    }

    /**
     * 支付参数
     *
     * @param httpCallback
     */
    public static void payParams(OkHttp3Utils.ResultCallback httpCallback){
        // Only the module name is sent, by POST to the token endpoint.
        Map<String, String> params = new HashMap<>();
        params.put("module", "PayService.payParams");
        post(POST, params, httpCallback);
    }


    /**
     * 上传图片
     *
     * @param folder
     * @param file
     * @param httpCallback
     */
    public static void uploadImg(String folder, File file, OkHttp3Utils.ResultCallback httpCallback) {
        // Skips the module scheme: the target folder goes in the query string, and the file goes
        // to OkHttp3Utils.upload. The Cookie header is added as in get and post.
        OkHttp3Utils.getInstance()
                .addHeads("Cookie", "agent=And; token=" + SharePreUtil.getPreferences("config").getString("token"))
                .upload(URI + "/upload?folder=" + folder, file, httpCallback);
    }


    /**
     * http 请求结果
     */
    public static abstract class PostHttpCallback extends OkHttp3Utils.ResultCallback {
        /**
         * Whether the loading dialog is used; fixed when the callback is constructed.
         */
        private boolean isShow;
        /**
         * Built only when a current activity exists and isShow is true, so it may stay null; each
         * use checks for that.
         */
        private QMUITipDialog tipDialog;
        /**
         * The activity in front when the callback was created. Toasts and the logout redirect use
         * it even if the user has moved on by the time the reply comes.
         */
        private Context mContext;

        /**
         * Defaults to showing the loading dialog.
         */
        public PostHttpCallback() {
            this(true);
        }

        /**
         * Create the callback while the activity that should host the dialog is current, since the
         * context is captured here and not when the reply arrives. isShow must not be null,
         * because it is unboxed into the boolean field.
         */
        public PostHttpCallback(Boolean isShow) {
            this.isShow = isShow;
            this.mContext = AppManager.getAppManager().currentActivity();

            if (mContext != null && isShow) {
                tipDialog = new QMUITipDialog.Builder(mContext)
                        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                        .create();
            }
        }

        /**
         * Shows the dialog only if it is not already showing. Any exception from show() is printed
         * and swallowed, so the request still goes ahead.
         */
        @Override
        public void onPreStart() {
            super.onPreStart();
            try {
                if (isShow && tipDialog != null && !tipDialog.isShowing()) {
                    tipDialog.show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Pairs with onPreStart; the isShowing check skips cancelling a dialog that never
         * appeared.
         */
        @Override
        public void onFinish() {
            super.onFinish();
            try {
                if (isShow && tipDialog != null && tipDialog.isShowing()) {
                    tipDialog.cancel();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Transport failures reach subclasses as onFailure(0, ""). Status 0 with an empty message
         * therefore marks a failure with no server reply, and no toast is shown on this path.
         */
        @Override
        public void onError(Call call, Exception e) {
            onFailure(0, "");
        }

        @Override
        public void onResponse(String response) {
            // An empty or null body is dropped silently: no hook runs and no toast appears.
            if (!TextUtils.isEmpty(response)) {
                try {
                    // Parses the reply as a map expected to hold state, msg and data. A body that
                    // is not a JSON object throws and ends in the data-error toast.
                    Map<String, Object> map = JSON.parseObject(response, new TypeReference<HashMap<String, Object>>() {
                    });
                    LogUtil.log(map);

                    // A missing state reads as "", which matches no case below and ends in the
                    // network toast.
                    String state = MapUtil.getString(map.get("state"));

                    // Maps the string code to a small int, with -1 left for unknown codes.
                    // Example: state "503" gives key 2, and "200" stays -1 and falls to the
                    // default branch.
                    int key = -1;
                    switch (state) {
                        case "000": {         // OK 成功
                            key = 0;
                            break;
                        }
                        case "001": {       // 业务错误
                            key = 1;
                            break;
                        }
                        case "503": {         // 未登录
                            key = 2;
                            break;
                        }
                        case "500": {         // 请求失败
                            key = 3;
                            break;
                        }
                    }

                    switch (key) {
                        case 0: {
                            // data is handed over as the parsed value, so onSuccess must cast it
                            // itself. A non-empty msg is toasted only after onSuccess returns.
                            onSuccess(map.get("data"));

                            String msg = MapUtil.getString(map.get("msg"));
                            if (!TextUtils.isEmpty(msg)) {
                                T.showToastShort(mContext, msg);
                            }
                            break;
                        }
                        case 1: {
                            // onError(String) runs only when the server sent a non-empty msg. A
                            // "001" reply without msg reaches no hook at all.
                            String msg = MapUtil.getString(map.get("msg"));
                            if (!TextUtils.isEmpty(msg)) {
                                T.showToastShort(mContext, msg);
                                onError(msg);

                            }
                            break;
                        }
                        case 2: {
                            // Acts only while UserUtil reports a login: it then logs out and opens
                            // MainActivity if a context was captured. No subclass hook fires on
                            // 503.
                            if (UserUtil.isLogin()) {
                                UserUtil.logout();

                                if (mContext != null) {
                                    mContext.startActivity(new Intent(mContext, MainActivity.class));
                                }
                            }
                            break;
                        }
                        case 3: {
                            // A "500" reply and unknown states show the same toast, and neither
                            // calls a failure hook.
                            T.showToastShort(mContext, "连接异常，请检查网络...");
                            break;
                        }
                        default: {
                            T.showToastShort(mContext, "连接异常，请检查网络...");
                            break;
                        }
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from the subclass's onSuccess ends here, so an
                    // error thrown inside onSuccess shows as this data toast.
                    T.showToastShort(mContext, "数据异常，请检查网络...");
                }
            }
        }

        /**
         * Empty hook that subclasses can override; it is reached only through onError(Call,
         * Exception).
         */
        public void onFailure(int statusCode, String strMsg) {
        }

        /**
         * Called only for "001" replies that carry a message, after the toast.
         */
        public void onError(String msg) {

        }

        /**
         * The one hook subclasses must implement. It receives map.get("data"), which is null if
         * the server leaves it out.
         */
        public abstract void onSuccess(Object data);
    }
}
