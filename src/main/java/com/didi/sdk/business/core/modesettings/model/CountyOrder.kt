/*
 * Holds the county-order entry's visibility and its optional title and class name, all fixed at
 * construction.
 */
package com.didi.sdk.business.core.modesettings.model

/**
 * The county-order entry: whether it shows, its title and the page it opens.
 */
class CountyOrder {
    class CountyRegion(val isVisible: Boolean, val info: Info?)

    class Info(val title: String?, val className: String?)
}
