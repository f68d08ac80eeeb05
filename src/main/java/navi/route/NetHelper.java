/*
 * Wraps NetUtil's GET and POST calls so callers get just the response body bytes, or null when
 * NetUtil returns no response.
 */
package navi.route;

import com.didi.hawaii.net.NetUtil;

public class NetHelper {

    /**
     * Exceptions from NetUtil pass straight to the caller.
     */
    public static byte[] fetchBytes(String strUrl) throws Exception {
        NetUtil.NetResponse response = NetUtil.doGet(strUrl);
        if (response == null) {
            return null;
        } else {
            return response.bytResponse;
        }
    }

    public static byte[] postBytes(String url, byte[] content) throws Exception {
        NetUtil.NetResponse response = NetUtil.doPost(url, content);
        if (response == null) {
            return null;
        } else {
            return response.bytResponse;
        }
    }

}
