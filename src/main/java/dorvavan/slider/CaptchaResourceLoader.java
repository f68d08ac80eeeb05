/*
 * Serves captcha page files to a WebView from the app's bundled assets instead of the network.
 * interceptRequest normalizes a matching URL and picks a MIME type from its extension. It then
 * returns bytes from a static cache or, on a miss, reads them from assets through readStream and
 * caches them. A URL it cannot serve gives null, so the WebView fetches it itself.
 */
package dorvavan.slider;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class CaptchaResourceLoader {

    /**
     * Extension to MIME type table filled by the constructor; any extension not listed here makes
     * getMimeType return null.
     */
    public Map<String, String> mimeTypes = new HashMap<>();

    /**
     * Static, so every instance shares it until clearCache; keys are URLs with the query removed.
     */
    public static Map<String, byte[]> resourceCache = new HashMap<>();

    public CaptchaResourceLoader() {
        mimeTypes.put("html", "text/html");
        mimeTypes.put("js", "application/javascript");
        mimeTypes.put("css", "text/css");
        mimeTypes.put("ico", "image/x-icon");
    }

    public static void clearCache() {
        resourceCache.clear();
    }

    public final String getMimeType(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String suffix = MimeTypeMap.getFileExtensionFromUrl(url);
        return mimeTypes.get(suffix);
    }

    public final byte[] readStream(InputStream inputStream) throws Exception {
        if (inputStream == null) {
            return null;
        }

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        // Copies in chunks of up to 1024 bytes until read returns -1; the stream stays open for
        // the caller to close.
        while ((len = inputStream.read(buf, 0, buf.length)) != -1) {
            outputStream.write(buf, 0, len);
        }
        outputStream.flush();
        return outputStream.toByteArray();
    }

    /**
     * 返回null则表示让系统自己去处理
     */
    public WebResourceResponse interceptRequest(Context context, String url) {
        // 拦截验证码H5资源
        if (url.startsWith("https://verify-assets.cdn.example")) {
            // 以文件后缀名来获取mimetype
            int qp = url.indexOf('?');
            // Dropping the query lets "index.html?v=2" and "index.html" share one cache key and
            // one asset name.
            if (qp >= 0) {
                url = url.substring(0, qp);
            }

            // 先获取mimetype,如果获取不到,直接使用系统的
            if (url.endsWith("/captcha")) {
                // 默认返回index.html
                url = url.substring(0, url.length() - 8) + "/index.html";
            }

            String mimeType = getMimeType(url);

            byte[] resData = resourceCache.get(url);
            // Without a MIME type no asset is read, so unlisted file types are never cached and
            // fall through to return null.
            if (resData == null && !TextUtils.isEmpty(mimeType)) {
                // The prefix checked above is 33 characters, so a URL ending in "/js/a.js" opens
                // asset "security_hm_verify/js/a.js".
                String assertPath = "security_hm_verify" + url.substring(33);
                InputStream inputStream = null;
                try {
                    inputStream = context.getAssets().open(assertPath);
                    byte[] data = readStream(inputStream);
                    if (data != null && data.length > 0) {
                        resourceCache.put(url, data);
                        resData = data;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                    } catch (Throwable e) {
                    }
                }
            }

            if (resData != null) {
                InputStream is = new ByteArrayInputStream(resData);
                return new WebResourceResponse(mimeType, "UTF-8", is);
            }
        }
        return null;
    }
}
