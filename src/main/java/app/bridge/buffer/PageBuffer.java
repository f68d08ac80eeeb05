/*
 * Holds a Page array and an int count, both public and mutable.
 */
package app.bridge.buffer;

import app.page.Page;
import app.config.PageConfig;

public class PageBuffer {

    public int count = 0;
    /**
     * Length comes from PageConfig.pageCount at construction, and every slot starts null.
     */
    public Page[] pages = new Page[PageConfig.pageCount];
}
