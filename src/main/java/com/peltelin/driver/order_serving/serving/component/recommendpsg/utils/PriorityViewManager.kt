/*
 * Keeps one view per integer priority and switches which one is shown. showPriority hides the view
 * stored under currentPriority before showing the requested one. dismissView hides a single view
 * and posts an UpdateRecommendPsgCardEvent on the default EventBus. reset hides every stored view
 * and then empties the map.
 */
package com.peltelin.driver.order_serving.serving.component.recommendpsg.utils

import android.view.View
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.UpdateRecommendPsgCardEvent
import org.greenrobot.eventbus.EventBus
import java.util.HashMap

class PriorityViewManager {
    /**
     * Keyed by priority. Registering a second view under the same priority replaces the first
     * without changing its visibility.
     */
    private val viewMap: MutableMap<Int, View?> = HashMap()
    //当前展示的优先级
    private var currentPriority = Int.MAX_VALUE

    /**
     * 将视图存入Map
     * 优先级越高值越大，在展示时设置为VISIBLE
     * @param view
     * @param priority
     */
    fun recommendPsgpsgCard(view: View?, priority: Int) {
        if (view != null) {
            viewMap[priority] = view
        }
    }

    fun isVisible(priority: Int): Boolean {
        val view = viewMap[priority]
        return view != null && view.visibility == View.VISIBLE
    }

    fun reset() {
        hideAll()
        viewMap.clear()
    }

    fun dismissView(priority: Int) {
        val view = viewMap[priority]
        if (view != null && view.visibility == View.VISIBLE) {
            view.visibility = View.GONE
        }
        // The event is posted even when no view is stored for this priority or the view was
        // already hidden.
        val event = UpdateRecommendPsgCardEvent(true, priority)
        EventBus.getDefault().post(event)
    }

    fun hideAll() {
        for (view in viewMap.values) {
            if (view == null) {
                continue
            }
            view.visibility = View.GONE
        }
        // Int.MIN_VALUE is not one of the constants, so the next showPriority hides nothing before
        // it shows its view.
        currentPriority = Int.MIN_VALUE
    }

    fun removeView(priority: Int) {
        if (viewMap.containsKey(priority)) {
            viewMap.remove(priority)
        }
    }

    /**
     * 比指定优先级低的view中是否有显示的
     * @param priority
     * @return
     */
    fun hasVisibleBelow(priority: Int): Boolean {
        for ((key, value) in viewMap) {
            // Only strictly lower keys count: with views visible at 6 and 7, hasVisibleBelow(7) is
            // true and hasVisibleBelow(6) is false.
            if (key < priority && value?.visibility == View.VISIBLE) {
                return true
            }
        }
        return false
    }

    /**
     * 展示指定优先级，隐藏之前显示的
     * @param priority
     */
    fun showPriority(priority: Int) {
        // Unregistered priorities are ignored. For example, showPriority(6) then showPriority(7)
        // hides the card view, shows the drunk-report view and sets currentPriority to 7.
        if (viewMap.containsKey(priority)) {
            viewMap[currentPriority]?.visibility = View.GONE
            viewMap[priority]?.visibility = View.VISIBLE
            currentPriority = priority
        }
    }

    companion object {
        const val PRIORITY_VOICE_ASSISTANT = 1//语音助手
        const val PRIORITY_ARRIVE_STOP_OVER_POINT = 4//经停点
        const val PRIORITY_DRIVER_RECOMMEND_PASSENGER_HINT = 5//推荐乘客hint tips
        const val PRIORITY_DRIVER_RECOMMEND_PASSENGER_CARD = 6//推荐乘客卡片
        const val PRIORITY_DRUNK_REPORT = 7//醉酒上报页
        const val PRIORITY_DRUNK_WAKE = 8//唤醒页

        const val PRIORITY_SERIAL_CARD_HINT = 2
        const val PRIORITY_SCENE_CARD = 3//场景卡片
    }
}
