/*
 * Describes a file-picking request and its round trip: createIntent builds the chooser Intent, and
 * parseResult turns the returned result code and Intent into URIs.
 */
package web.hybrid

import android.content.Intent
import android.net.Uri

interface FileChooserParams : ExtraProvider {
    /*
     * 文件选择模式
     * */
    fun getMode(): Int

    fun getTitle(): CharSequence?

    /*
     * 提示文件名
     * */
    fun getFilenameHint(): String?

    fun createIntent(): Intent?

    /*
       * 筛选文件类型
       * */
    fun getAcceptTypes(): Array<String?>?

    /*
     * 是否允许拍摄
     * */
    fun isCaptureEnabled(): Boolean

    /**
     * The array itself or any entry may be null.
     */
    fun parseResult(resultCode: Int, data: Intent?): Array<Uri?>?

}
