/*
 * Declares the view contract for a recommend-passenger card: a RecommendPsgCardPresenter is bound
 * to the view, and the view shows a popup built from a RecommendPsgPopupViewBean, with a nullable
 * Context.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.view

import android.content.Context
import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgPopupViewBean
import com.peltelin.driver.order_serving.serving.component.recommendpsg.presenter.RecommendPsgCardPresenter

interface IRecommendPsgCardView : BaseView {

    fun bindPresenter(presenter: RecommendPsgCardPresenter)

    fun showPopup(context: Context?, info: RecommendPsgPopupViewBean)
}
