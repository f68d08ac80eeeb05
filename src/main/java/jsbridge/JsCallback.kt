package jsbridge

/**
 * The web page's callback handed to an exported method.
 */
interface JsCallback
