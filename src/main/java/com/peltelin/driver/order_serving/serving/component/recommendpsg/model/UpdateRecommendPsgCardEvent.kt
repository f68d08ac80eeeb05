package com.peltelin.driver.order_serving.serving.component.recommendpsg.model

/**
 * Posted when a serving card of the given priority was dismissed or shown.
 */
data class UpdateRecommendPsgCardEvent(val dismissed: Boolean, val priority: Int)
