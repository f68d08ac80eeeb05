/*
 * Declares the scene-card view contract: the presenter is set (nullable), visibility is switched
 * through an Int value, and card content arrives as SceneCardResponse.Data, which may be null.
 */
package com.peltelin.driver.order_serving.serving.component.scenecard.view

import com.didi.sdk.business.view.base.BaseView
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter

interface ISceneCardView : BaseView {

    fun setPresenter(presenter: SceneCardPresenter?)

    /**
     * 显示／隐藏 场景卡片
     */
    fun setViewVisible(visibleValue: Int)

    fun setSceneCardInfo(info: SceneCardResponse.Data?)

}
