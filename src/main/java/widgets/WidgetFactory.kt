package widgets

import android.content.Context

/**
 * Each createWidget call gets its own Context and dim flag.
 */
interface WidgetFactory
{
    /**
     * @param dimEnable whether dimming is enabled for the created widget
     */
    fun createWidget(context: Context, dimEnable: Boolean): Widget
}
