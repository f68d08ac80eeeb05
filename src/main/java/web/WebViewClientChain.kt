/*
 * Passes HybridView page, resource, JavaScript dialog, console and file-chooser callbacks along a
 * singly linked chain of handlers. Each handler keeps a reference to the next one, and every
 * default method forwards its arguments unchanged to that next handler. Subclasses override only
 * the callbacks they handle; an override that does not forward stops the event there. At the tail,
 * Boolean callbacks yield false, except onJsPrompt, which yields true. Response-returning
 * callbacks yield null at the tail.
 */
package web

import android.graphics.Bitmap
import android.net.Uri
import com.didi.onehybrid.api.wrapper.IConsoleMessage
import ra.HybridView
import web.hybrid.FileChooserParams
import web.hybrid.JsPromptResult
import web.hybrid.JsResult
import web.hybrid.RenderProcessGoneDetail
import web.hybrid.ValueCallback
import web.hybrid.WebResourceError
import web.hybrid.WebResourceRequest
import web.hybrid.WebResourceResponse2

/**
 * HybridView 响应链
 * 增加了可以追加响应链的方法
 */
abstract class WebViewClientChain {

    /**
     * Exposed as a plain field so Java subclasses can read it directly; null marks the tail of the
     * chain.
     */
    @JvmField
    protected var next: WebViewClientChain? = null

    private val TAG = "FunctionItem"

    /**
     * Unlike setNext, this accepts null, so it can also cut the chain after this handler.
     */
    fun setNextNullable(next: WebViewClientChain?) {
        this.next = next
    }

    fun setNext(next: WebViewClientChain) {
        this.next = next
    }


    fun getNext(): WebViewClientChain? {
        return next
    }


    // ---------------- WebViewClient 相关函数 ----------------


    open fun onRenderProcessGone(view: HybridView?, detail: RenderProcessGoneDetail): Boolean {
        // Any handler that returns without calling next keeps later handlers from seeing the
        // event; false is used only when the chain runs out.
        return next?.onRenderProcessGone(view, detail) ?:false
    }

    open fun onReceivedTitle(view: HybridView?, title: String?) {
        next?.onReceivedTitle(view, title)
    }

    open fun onLoadResource(view: HybridView?, url: String?) {
        next?.onLoadResource(view, url)
    }

    open fun onReceivedHttpError(view: HybridView?, request: WebResourceRequest, errorResponse: WebResourceResponse2) {
        next?.onReceivedHttpError(view,request,errorResponse)
    }

    open fun shouldOverrideUrlLoading(view: HybridView?, url: String?): Boolean {
       // A true from any handler reaches the caller unchanged, because each default step returns
       // whatever the rest of the chain returned.
       return next?.shouldOverrideUrlLoading(view,url) ?:false
    }

    open fun shouldOverrideUrlLoadingRequest(view: HybridView?, request: WebResourceRequest): Boolean{
        return next?.shouldOverrideUrlLoadingRequest(view,request) ?: false
    }

    open fun onProgressChanged(view: HybridView?, newProgress: Int) {
       next?.onProgressChanged(view,newProgress)
    }


    open fun shouldInterceptRequest(view: HybridView?, request: WebResourceRequest?): WebResourceResponse2? {
        // A null here means no handler down the chain supplied a response for the request.
        return next?.shouldInterceptRequest(view, request)
    }

    open fun shouldInterceptRequestUrl(view: HybridView?, url: String?): WebResourceResponse2? {
        return next?.shouldInterceptRequestUrl(view, url)
    }

    open fun onJsAlert(view: HybridView?, url: String?, message: String?, result: JsResult): Boolean {
       return next?.onJsAlert(view,url,message,result) ?:false
    }

    open fun onJsConfirm(view: HybridView?, url: String?, message: String?, result: JsResult): Boolean {
        return next?.onJsConfirm(view,url,message,result) ?:false
    }

    open fun onJsPrompt(view: HybridView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
        // An empty remainder yields true here, whereas every other Boolean callback falls back to
        // false.
        return next?.onJsPrompt(view,url,message,defaultValue,result) ?:true
    }

   open fun onReceivedError(
        view: HybridView?, errorCode: Int,
        description: String?, failingUrl: String?
    ) {
        next?.onReceivedError(view,errorCode,description,failingUrl)
    }

    open fun onReceivedResourceError(view: HybridView?, request: WebResourceRequest, error: WebResourceError) {
        next?.onReceivedResourceError(view,request,error)
    }

    open fun onPageStarted(view: HybridView?, url: String?, favicon: Bitmap?) {
       next?.onPageStarted(view,url,favicon)
    }

    open fun onPageFinished(view: HybridView?, url: String?) {
       next?.onPageFinished(view,url)
    }

    open fun onConsoleMessage(iConsoleMessage: IConsoleMessage?): Boolean {
       return next?.onConsoleMessage(iConsoleMessage) ?:false
    }


    open fun openFileChooser(callback: ValueCallback<Uri>, acceptType: String?, capture: String?) {
        next?.openFileChooser(callback,acceptType,capture)
    }

    open fun onShowFileChooser(
        webView: HybridView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        // With no handler left, false is returned and filePathCallback is left untouched.
        return next?.onShowFileChooser(webView,filePathCallback,fileChooserParams) ?:false
    }
}
