/*
 * Mutable request settings defaulting to enabled, maxCount 50 and zoom 18.
 */
package app.request;

/**
 * 请求服务配置类
 */
public class RequestConfig {

    public boolean enabled = true;
    public int maxCount = 50;
    public float zoomLevel = 18.0f;
}
