/*
 * Declares the view contract for the recommend-passenger prompt. The presenter parameter is
 * nullable, so it can be cleared. The view is shown or hidden, given plain text for a duration,
 * filled from RecommendPsgResponse.Data, or dismissed.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgPresenter

interface IRecommendPsgView : BaseView {

    fun setPresenter(presenter: RecommendPsgPresenter?)

    /**
     * 显示／隐藏 推荐乘客语
     */
    fun setViewVisible(visibleValue: Int)

    /**
     * 展示纯文本，持续 contentShowDuration
     */
    fun showRecommendText(showText: String?, contentShowDuration: Int)

    fun setRecommendInfo(info: RecommendPsgResponse.Data)

    fun dismiss()
}
