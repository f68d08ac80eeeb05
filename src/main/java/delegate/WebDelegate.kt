/*
 * The loading page calls back through these two hooks: progress, and the finished view.
 */
package delegate

import ra.HybridView

/**
 * The page's owner, told about loading.
 */
interface WebDelegate {
    fun onLoadingProgress()
    fun onLoadFinished(view: HybridView?)
}
