/*
 * Stores the appconfig reply as JSON text under the "appconfig" key of the "config" preferences
 * and reads it back as a map, so single settings can be looked up by key.
 */
package cn.calnovo.yy.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import java.util.HashMap;
import java.util.Map;

/**
 * The appconfig reply, kept as JSON text in "config"/"appconfig".
 */
public class ConfigUtil {

    public static void save(Map map) {
        SharePreUtil.getPreferences("config").putString("appconfig", JSON.toJSONString(map));
    }

    /**
     * 保存的配置，未保存时为空 Map
     */
    public static Map<String, Object> getConfigMap() {
        Map<String, Object> map = JSON.parseObject(SharePreUtil.getPreferences("config").getString("appconfig"),
                new TypeReference<HashMap<String, Object>>() {
                });
        // A null parse result becomes an empty map, so callers such as getRefundMsg can call get
        // without a null check.
        return map == null ? new HashMap<String, Object>() : map;
    }

    /**
     * 押金说明
     */
    public static String getRefundMsg() {
        return MapUtil.getString(getConfigMap().get("refundMsg"));
    }
}
