package msg.params

/**
 * A message-center load: the tab, refresh (0), append (1) or cache fallback (2), and the page.
 */
class Params(val tabType: Int, val refreshType: Int, val pageNumber: Int)
