/*
 * Plain immutable holders in which every text field and the button may be null.
 */
package model

/**
 * Detection rows with an optional button.
 */
class DetectionData {
    class Button(val text: String?, val link: String?)

    class DetectionItem(val type: Int, val title: String?, val subtitle: String?, val button: Button?)
}
