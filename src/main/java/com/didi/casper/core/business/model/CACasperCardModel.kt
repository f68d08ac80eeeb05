package com.didi.casper.core.business.model

/**
 * A dynamic card, known by the task that renders it.
 */
class CACasperCardModel(val taskId: String?)
