/*
 * Holds one page number, starting at 1, that callers set and read.
 */
package msg.params

/**
 * The last page of a tab that held messages.
 */
class ParamsManager {

    private var page = 1

    fun setPage(page: Int) {
        this.page = page
    }

    fun getPage() = page
}
