/*
 * Read-only value holders in which texts, detail and link may be null, while ids, types and times
 * are always set.
 */
package model

/**
 * The state-detection page's results.
 */
class DetectionResult {
    class Detail(val text: String?)

    /** A message row: a tap asks to be notified. */
    class Item(val id: Int, val title: String?, val time: Long, val detail: Detail?)

    class Link(val text: String?, val url: String?)

    /** A detection row with an optional link. */
    class DetectionItem(val type: Int, val title: String?, val content: String?, val link: Link?)
}
