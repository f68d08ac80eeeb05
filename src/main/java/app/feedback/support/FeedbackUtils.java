/*
 * Android-side helpers for the feedback feature: byte-size formatting, checking a WebView's URL
 * against a fixed list of allowed domains, reading the platform SDK level and showing short
 * toasts. validateWebViewUrl passes the view's original URL to isAllowedHost. isAllowedHost
 * rebuilds the domain list through loadDomainWhitelist on every call and matches the URL's host
 * against it, overwriting the static domainWhitelist field each time.
 */
package app.feedback.support;

import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.Toast;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

import java.math.BigDecimal;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

/**
 * 调用会涉及到Android的API
 */
public class FeedbackUtils {

    /**
     * Null until loadDomainWhitelist first runs, then replaced by a new list on every call to it.
     */
    public static List<String> domainWhitelist;

    /**
     * @param size 以字节为单位
     */
    public static String formatSize(long size) {
        double bytes = size;
        double kb = bytes / 1024;
        // Sizes under 1024 bytes, and negative sizes, return the raw count, e.g. 512 gives "512B".
        if (kb < 1) {
            return size + "B";
        }
        // A larger unit is used only once the value in it reaches 1. For example, 1536 bytes gives
        // kb 1.5 and mb below 1, so the result is "1.50KB".
        double mb = bytes / (1024 * 1024);
        if (mb < 1) {
            return formatDecimal(kb) + "KB";
        }
        double gb = bytes / (1024 * 1024 * 1024);
        if (gb < 1) {
            return formatDecimal(mb) + "MB";
        }
        return formatDecimal(gb) + "GB";
    }

    public static String formatDecimal(double val) {
        // The BigDecimal is built from the double's string form, so 2.675 stays exactly 2.675 and
        // rounds half up to "2.68" rather than carrying binary error.
        return new BigDecimal(val + "").setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static boolean isAllowedHost(String url) {
        List<String> domainWhitelist = loadDomainWhitelist();
        // The URL is parsed inside the loop, once for each listed domain. A null URL, a parse
        // failure or an empty host returns false at the first domain, without trying the others.
        for (String domain : domainWhitelist) {
            try {
                URI uri = new URI(url);
                if (uri.getScheme() == null) {
                    url = "http://" + url;
                    uri = new URI(url);
                }
                String host = uri.getHost();
                if (TextUtils.isEmpty(host)) {
                    return false;
                }
                domain = domain.toLowerCase();
                host = host.toLowerCase();
                // This matches the domain itself or any subdomain of it. The leading dot keeps
                // "notride.example" from matching "ride.example".
                if (host.endsWith("." + domain) || host.equals(domain)) {
                    return true;
                }
            } catch (Exception ignore) {
                return false;
            }
        }
        return false;
    }

    /**
     * Builds a new list on each call and also stores it in domainWhitelist, so the field always
     * reflects the most recent call.
     */
    public static List<String> loadDomainWhitelist() {
        domainWhitelist = new ArrayList<>();
        domainWhitelist.add("carforum.example");
        domainWhitelist.add("cmbchina.com");
        domainWhitelist.add("shared.bikeshare.example");
        domainWhitelist.add("short.example");
        domainWhitelist.add("food.example");
        domainWhitelist.add("ride.example");
        domainWhitelist.add("carpool.example");
        domainWhitelist.add("travel.example");
        domainWhitelist.add("transit.example");
        domainWhitelist.add("devportal.example");
        domainWhitelist.add("wallet.example");
        domainWhitelist.add("autos.example");
        domainWhitelist.add("commerce.example");
        domainWhitelist.add("cdn.example");
        domainWhitelist.add("cab.example");
        domainWhitelist.add("assets.hail.example");
        domainWhitelist.add("tollpass.example");
        domainWhitelist.add("graph.qq.com");
        domainWhitelist.add("apps.techcorp.example");
        domainWhitelist.add("quickcab.example");
        domainWhitelist.add("partner.bikeshare.example");
        domainWhitelist.add("partner.bikeshare.example");
        domainWhitelist.add("test-shared.bikeshare.example");
        domainWhitelist.add("render-pre.alipay.com");
        domainWhitelist.add("render.alipay.com");
        domainWhitelist.add("research.example");
        domainWhitelist.add("link.ride.example");
        domainWhitelist.add("beta.techcorp.example");
        domainWhitelist.add("hail.example");
        domainWhitelist.add("payhub.example");
        domainWhitelist.add("carservice.example");
        domainWhitelist.add("techcorp.example");
        domainWhitelist.add("sample.example");
        domainWhitelist.add("shuttle.example");
        domainWhitelist.add("insure.example");
        domainWhitelist.add("zmxy.com.cn");
        return domainWhitelist;
    }

    public static boolean validateWebViewUrl(WebView webView) {
        if (webView == null) {
            FeedbackLog.logInfo("validateUrl:false");
            return false;
        }
        // getOriginalUrl may return null, for instance before a page has loaded. isAllowedHost
        // then fails inside its try and returns false.
        String url = webView.getOriginalUrl();
        FeedbackLog.logInfo("validateUrl:" + url);
        if (isAllowedHost(url)) {
            FeedbackLog.logInfo("validateUrl:true");
            return true;
        }
        FeedbackLog.logInfo("validateUrl:false");
        return false;
    }

    public static void showToast(String text) {
        // Uses the application object as the context, so no Activity is needed. The caller must be
        // on a thread with a Looper, such as the main thread.
        Toast.makeText(SwarmUtil.getApplication(), text, Toast.LENGTH_SHORT).show();
    }

}
