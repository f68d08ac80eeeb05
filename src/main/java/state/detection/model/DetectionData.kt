/*
 * Plain holders for a detection row: its id, title, subtitle and an optional detail text.
 */
package state.detection.model

/**
 * Detection rows whose button brings the app forward.
 */
class DetectionData {
    class Detail(val text: String?)

    class DetectionItem(val itemId: Int, val title: String?, val subtitle: String?, val detail: Detail?)
}
