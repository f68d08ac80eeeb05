/*
 * Collects request parameters, signs them with a salted hash and turns them into a URL query
 * string. Query parameters go to params and body fields to bodyParams, both sorted by key.
 * computeSign merges params into bodyParams and hashes the result. buildQuery calls it, adds the
 * result as the sign parameter and then encodes params.
 */
package request.sign;

import android.text.TextUtils;

import data.SignSalt;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

import storage.StorageKeys;

public class SignedRequest {

    public static final String KOP_BUILDER = "KOPBuilder";
    // 平台信息
    public static final String OS_TYPE = "osType";
    public static final String MOBILE_TYPE = "mobileType";
    public static final String OS_VERSION = "osVersion";
    public static final String APP_VERSION = "appVersion";
    public static final String APP_KEY = "appKey";
    public static final String SIGN = "sign";
    public static final String TTID = "ttid";

    public static final String API = "api";
    public static final String API_VERSION = "apiVersion";
    public static final String TOKEN = "token";
    public static final String TIMESTAMP = "timestamp";
    public static final String HW_ID = "hwId";

    /**
     * TreeMaps keep keys sorted, which fixes the order in which computeSign concatenates entries
     * and buildQuery writes them.
     */
    public Map<String, String> params = new TreeMap<>();
    public Map<String, String> bodyParams = new TreeMap<>();

    public static Map<String, String> toBodyMap(Object obj) {
        Map<String, String> map = new TreeMap<>();

        if (obj == null) {
            return map;
        }

        // getFields lists only public fields, inherited ones included, so non-public fields of the
        // body never reach the map.
        Field[] fields = obj.getClass().getFields();

        for (Field field : fields) {
            field.setAccessible(true);

            int mod = field.getModifiers();
            if ((mod & Modifier.STATIC) > 0) {
                continue;
            }

            try {
                Object value = field.get(obj);

                // Fields whose names begin with "$" are left out, and null values are omitted
                // rather than written as "null".
                if (field.getName().startsWith("$")) {
                    continue;
                }

                if (value != null) {
                    map.put(field.getName(), String.valueOf(value));
                }
            } catch (Exception e) {
                StringBuilder log = new StringBuilder();
                log.append("parseBodyEntryMap error,").append(e.getMessage());
            }
        }

        return map;
    }

    public void addParam(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // 参数值为空时，修正为 -1，避免后端出现 null 值情况
        if (TextUtils.isEmpty(value)) {
            value = "-1";
        }
        params.put(key, value);
    }

    public void addBody(Object body) {
        if (body == null) {
            return;
        }

        bodyParams.putAll(toBodyMap(body));
    }

    public void addBodyParam(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }

        // 参数值为空时，修正为 -1，避免后端出现 null 值情况
        if (TextUtils.isEmpty(value)) {
            value = "-1";
        }
        bodyParams.put(key, value);
    }

    // 签名计算逻辑：params/bodyParams 结合后，前后加盐拼接，字符串转成二进制数据后计算的摘要值
    public final String computeSign() {
        // Query params overwrite body entries with the same key, and the merged entries stay in
        // bodyParams after this call.
        bodyParams.putAll(params);

        StringBuilder signText = new StringBuilder(SignSalt.getSalt());

        // Keys and values are joined with no separators, so params {a=1, b=2} with no body give
        // salt + "a1b2" + salt.
        for (Map.Entry<String, String> entry : bodyParams.entrySet()) {
            signText.append(entry.getKey());
            signText.append(entry.getValue());
        }
        signText.append(SignSalt.getSalt());

        try {
            byte[] signBytes = signText.toString().getBytes("UTF-8");
            return StorageKeys.hash(signBytes);
        } catch (UnsupportedEncodingException e) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty result goes through addParam in buildQuery, so a failed hash is sent as
        // sign=-1.
        return "";
    }

    public String buildQuery() {
        if (params == null || params.isEmpty()) {
            return "";
        }

        // 计算签名，更新参数. The sign of an earlier call is dropped first, so it is not signed.
        params.remove(SIGN);
        String sign = computeSign();
        addParam(SIGN, sign);

        // 参数 encode，构造 query string
        StringBuilder queryBuilder = new StringBuilder();

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String value = "";
            try {
                value = URLEncoder.encode(entry.getValue(), "UTF-8");
            } catch (Exception e) {
                StringBuilder log = new StringBuilder();
                log.append("buildUrl encode error, e = ").append(e.getMessage());
            }

            // Keys are written unencoded and values URL-encoded, so {a=1, b=x y} with sign s gives
            // "a=1&b=x+y&sign=s"; a value that fails encoding is sent empty.
            queryBuilder.append(entry.getKey()).append("=").append(value).append("&");
        }
        String query = queryBuilder.toString();
        // params holds at least the sign here, so the string is never empty and this cut only
        // drops the trailing '&'.
        return query.substring(0, query.length() - 1);
    }
}
