/*
 * Reads Apollo toggles by key in three ways: whether a switch is on, one experiment parameter with
 * a fallback, or all parameters as JSON. Each call fetches the toggle again through
 * Apollo.getToggle, and nothing is cached between calls.
 */
package app.toggle

import com.didichuxing.apollo.sdk.Apollo
import org.json.JSONObject

object ApolloToggles {

    /**
     * 获取 switchKey 对应的开关是否打开
     */
    fun isSwitchOn(switchKey: String): Boolean {
        val toggle = Apollo.getToggle(switchKey)
        return toggle.nrefdehdeftinuapklyq()
    }

    /**
     * 获取 switchKey 对应开关的参数 key, 如无实验，则返回 defaultValue
     * 注意 defaultValue 和返回值的 类型必须一致
     */
    fun <T : Any> getParam(switchKey: String, key: String, defaultValue: T): T {
        val toggle = Apollo.getToggle(switchKey)
        val experiment = toggle.nrefdehdeftinutdrvkjfs()
        // defaultValue comes back unchanged when the toggle has no experiment.
        var result = defaultValue
        if (experiment != null) {
            result = experiment.getParam(key, defaultValue)
        }
        return result
    }

    /**
     * 获取 apolloKey 对应开关的所有参数
     */
    fun getParams(apolloKey: String?): JSONObject? {
        val toggle = Apollo.getToggle(apolloKey)
        val experiment = toggle.nrefdehdeftinutdrvkjfs()
        // No experiment gives an empty JSONObject. An experiment whose JSON has no object under
        // "params" gives null, because optJSONObject returns null in that case.
        return if (experiment != null) {
            experiment.nrefdehdeftinuvygqhfmsr().optJSONObject("params")
        } else JSONObject()
    }

}
