/*
 * The default factory; it builds a plain Widget with the given dim setting.
 */
package widgets

import android.content.Context

class DefaultWidgetFactory : WidgetFactory {
    override fun createWidget(context: Context, dimEnable: Boolean): Widget = Widget(context, dimEnable)
}
