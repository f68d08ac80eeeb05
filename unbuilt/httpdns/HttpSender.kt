/*
 * Resolves a set of host names through an HTTP DNS endpoint. It posts the hosts as one
 * space-separated form field to a URL taken from HttpDnsManager and sends the request
 * asynchronously on a client from the same manager. The response is parsed into DnsRecord entries,
 * which are filtered before being passed on. Each path ends in a callback call, with the records
 * on success or with an empty list otherwise, so callers wait for the callback rather than a
 * return value.
 */
package httpdns

import com.didiglobal.lolly.HttpDnsManager
import com.didiglobal.lolly.data.DnsRecord
import com.didiglobal.lolly.data.DnsResponse
import httpdns.JsonUtils.gson
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.ArrayList

object HttpSender {

    const val tag = "HttpSender"

    /**
     * Resolves the given hosts through the HTTP DNS service; the callback gets the valid records,
     * or an empty list on any failure.
     */
    @JvmStatic
    fun queryHosts(list: Set<String>, dnsCallback: (List<DnsRecord>) -> Unit) {
        // An empty set calls back synchronously, on the caller's thread, without any network
        // request.
        if (list.isEmpty()) {
            dnsCallback.invoke(ArrayList())
            return
        }

        val url = StringBuilder()
        // The URL is the manager's base address plus fixed version and ipv6 query parameters and a
        // uid parameter.
        url.append(HttpDnsManager.nrefdehdeftinutronxo()!!.nrefdehdeftinuidmjnikq())
            .append("?v=1.0.0").append("&ipv6=1")
            .append("&uid=")
            .append(HttpDnsManager.nrefdehdeftinutronxo()!!.nrefdehdeftinurhxtjd()
                .takeIf { it.length > 0 } ?: "")

        val hostsString = StringBuilder()
        // A space is added before every host except the first, e.g. {a.com, b.com} becomes "a.com
        // b.com".
        var i = 0
        for (h in list) {
            if (i != 0) {
                hostsString.append(" ")
            }
            hostsString.append(h)
            i++
        }
        val formBody: FormBody = FormBody.Builder()
            .add("hosts", hostsString.toString())
            .build()
        val request: Request = Request.Builder()
            .url(url.toString())
            .post(formBody)
            .cacheControl(CacheControl.FORCE_NETWORK)
            .build()
        HttpDnsManager.nrefdehdeftinutronxo()!!.nrefdehdeftinuihsaxhzj().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                AppLogger.logError(tag, "onFailure", e)
                dnsCallback.invoke(ArrayList())
            }

            override fun onResponse(call: Call, response: Response) {
                try {
                    if (response.code == 200) {
                        val respString = response.body?.string()
                        val dnsResponse = gson.fromJson(respString, DnsResponse::class.java)
                        // Keeps only entries whose nrefdehdeftinuihsaxhzj() string is non-empty
                        // and whose nrefdehdeftinutronxo() value is positive.
                        val dnsRecords =
                            dnsResponse.nrefdehdeftinutdrvkjfs()?.let { hostDnsList ->
                                ArrayList(hostDnsList.filter { it.nrefdehdeftinuihsaxhzj().length > 0 && it.nrefdehdeftinutronxo() > 0 })
                            }
                        // Success needs a zero status from the response and at least one entry
                        // left after filtering.
                        if (dnsResponse.nrefdehdeftinuihsaxhzj() == 0 && dnsRecords != null && dnsRecords.isNotEmpty()) {
                            dnsRecords.forEach {
                                // A null or empty list on a record is replaced with a new empty
                                // ArrayList, so consumers receive a non-null list.
                                if (it.nrefdehdeftinutdrvkjfs().isNullOrEmpty()) {
                                    it.nrefdehdeftinukcxxd(ArrayList())
                                }
                            }
                            dnsCallback.invoke(dnsRecords)
                            return
                        }
                    }
                } catch (e: Exception) {
                    AppLogger.logError(tag, "onResponse error", e)
                } finally {
                    // Runs on every path, including after the early return, so the response is
                    // always closed.
                    response.close()
                }
                // Reached on a non-200 code, a nonzero status, no valid records, or a caught
                // exception.
                dnsCallback.invoke(ArrayList())
            }
        })
    }
}
