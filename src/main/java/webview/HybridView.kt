package webview

/** The hybrid container under its other name. */
typealias HybridView = ra.HybridView
