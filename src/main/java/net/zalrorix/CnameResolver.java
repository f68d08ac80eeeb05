/*
 * Takes a URL, keeps only its host, and asks one DNS server for that host's CNAME through
 * DnsClient. It returns "" when input is missing or the URL has no host, and otherwise returns
 * DnsClient's cname, which is also "" when no name was decoded.
 */
package net.zalrorix;

import android.text.TextUtils;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * 提供接口，实现域名的CNAME查找。
 * 默认采用的DNS是114
 */
public class CnameResolver {

    public static String resolveCname(String recordVal, String dns) {
        if (TextUtils.isEmpty(recordVal)) {
            return "";
        }
        if (TextUtils.isEmpty(dns)) {
            dns = "114.114.114.114";
        }
        // Only the first server in a comma-separated list is ever queried.
        if (dns.contains(",")) {
            String[] strArray = dns.split(",");
            dns = strArray[0];
        }
        String host = "";
        try {
            // recordVal must be a full URL. A bare host name without a protocol throws
            // MalformedURLException, which leaves host empty and returns "".
            host = new URL(recordVal).getHost();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(host)) {
            return "";
        }
        DnsClient dnsClient = new DnsClient(host, dns);
        dnsClient.query();
        return dnsClient.getCname();
    }

}
