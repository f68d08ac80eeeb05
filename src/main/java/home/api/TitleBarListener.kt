package home.api

/**
 * Receives the new title bar height each time it changes.
 */
interface TitleBarListener {
    /**
     *
     * @param height
     * titlebar改变高度
     */
    fun onTitleBarHeightChanged(height:Int)
}
