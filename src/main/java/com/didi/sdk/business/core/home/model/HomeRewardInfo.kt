/*
 * Describes a reward banner: its activity id, title, content, and jump target with its type, all
 * nullable.
 */
package com.didi.sdk.business.core.home.model

class HomeRewardInfo {
    class Data {
        class Banner {
            var activityId: String? = null
            var jumpUrl: String? = null
            var jumpUrlType: String? = null
            var content: String? = null
            var title: String? = null
        }
    }
}
