/*
 * Receives updates about tasks keyed by order id; each method except onData takes that id and a
 * string, while onData gets a parameter map.
 */
package callback;

import java.util.Map;

public interface TaskCallback {
    void onResult(String orderId, String data);

    void onDetailedResult(String orderId, String data, String extra);

    void onStatus(String orderId, String status);

    void onProgress(String orderId, String progress);

    void onFinish(String orderId, String response);

    void onFailure(String orderId, String error);

    void onError(String orderId, String error);

    void onData(Map<String, Object> params);

    void onCancel(String orderId, String reason);
}
