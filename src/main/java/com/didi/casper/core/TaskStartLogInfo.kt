/*
 * Function object that maps an optional card model to its task id as text.
 */
package com.didi.casper.core

import com.didi.casper.core.business.model.CACasperCardModel

internal object TaskStartLogInfo : (CACasperCardModel?) -> String {
    /**
     * A null card or null id gives the string "null" rather than throwing.
     */
    override operator fun invoke(card: CACasperCardModel?): String = card?.taskId.toString()
}
