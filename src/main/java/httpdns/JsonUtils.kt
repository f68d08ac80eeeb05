/*
 * Wraps one shared Gson instance for previewing string sets and for parsing JSON into maps and
 * lists. The parse helpers catch parsing exceptions and return a new empty collection instead of
 * throwing.
 */
package httpdns

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.HashMap

object JsonUtils {

    @JvmStatic
    val gson = Gson()

    /**
     * Serializes the set, or only its first [num] entries followed by the total count when it is larger.
     */
    @JvmStatic
    fun Set<String>.toJsonPreview(num: Int): String {
        return if (this.size <= num) {
            gson.toJson(this)
        } else {
            // Takes the first entries in the set's iteration order, e.g. a set of five with num 2
            // gives "top2=["a","b"] ... 共5个".
            val previewList = this.toList().subList(0, num)
            "top$num=${gson.toJson(previewList)} ... 共${this.size}个"
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJsonMap(string: String?): HashMap<String, T> {
        return try {
            val type = object : TypeToken<HashMap<String, T>>() {}.type
            // A null or empty input is passed to Gson as null.
            Gson().fromJson<HashMap<String, T>>(string.takeIf { !TextUtils.isEmpty(string) }, type)
        } catch (e: Exception) {
            HashMap()
        }
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> fromJsonList(string: String?, type: Type): List<T> {
        return try {
            Gson().fromJson<List<T>>(string.takeIf { !TextUtils.isEmpty(string) }, type)
        } catch (e: Exception) {
            e.printStackTrace()
            // Failures are printed and the caller gets an empty list.
            ArrayList()
        }
    }
}
