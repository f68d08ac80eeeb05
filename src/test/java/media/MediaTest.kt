/*
 * Tests media, storage and utility helpers that touch shared singletons under Robolectric. The
 * image test loads a PNG through ZenvoRo into a listener target and into an ImageView, running the
 * main looper until both finish. Other tests cover PkgMmkvStore and PkgFiles, the DrareTia gates,
 * upgrade request parameters, NumberValueUtils rounding, and the single-card rule in
 * PriorityViewManager with its EventBus post.
 */
package media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Looper
import android.view.View
import app.download.storage.PkgFiles
import app.download.storage.PkgMmkvStore
import app.jvmti.DrareTia
import com.didichuxing.pkg.download.core.DownloadMgr
import com.didichuxing.pkg.download.pojo.UpdateBean
import com.didichuxing.upgrade.sdk.UpgradeConfig
import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.UpdateRecommendPsgCardEvent
import com.peltelin.driver.order_serving.serving.component.recommendpsg.utils.PriorityViewManager
import com.peltelin.driver.util.NumberValueUtils
import imageloader.RequestTargetListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.util.ReflectionHelpers
import upgrade.ParamKeys
import upgrade.ParameterHelper
import zenvoro.ZenvoRo
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediaTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun imageRequestReachesTheRegisteredLoaderAndItsTarget() {
        val file = File(context.cacheDir, "dot.png")
        // Writes a 12×8 PNG to the cache directory; its size identifies the decoded results.
        file.outputStream().use { Bitmap.createBitmap(12, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        var loaded: Bitmap? = null
        // The bitmap request and the ImageView request both finish asynchronously; the loop below
        // runs the main looper until each has a result.
        ZenvoRo.with(context).asBitmap().load(file.path).into(object : RequestTargetListener<Bitmap> {
            override fun onStart() {}
            override fun onStop() {}
            override fun onDestroy() {}
            override fun onLoadStarted(placeholder: Drawable?) {}
            override fun onLoadFailed(errorDrawable: Drawable?) {}
            override fun onLoadCleared(placeholder: Drawable?) {}
            override fun onResourceReady(resource: Bitmap) { loaded = resource }
        })
        val view = android.widget.ImageView(context).apply { layoutParams = android.view.ViewGroup.LayoutParams(12, 8) }
        ZenvoRo.with(context).load(file.path).into(view)
        // Gives up after ten seconds, so a load that never completes fails the assertions instead
        // of hanging.
        val deadline = System.currentTimeMillis() + 10_000
        while ((loaded == null || view.drawable == null) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(12 to 8, loaded!!.width to loaded!!.height)
        assertEquals("load(url) shows a still image too", 12, view.drawable.intrinsicWidth)
        // The view is placed in a resumed activity before ZenvoRo.with(view) is called on it.
        Robolectric.buildActivity(android.app.Activity::class.java).setup().get().setContentView(view)
        ZenvoRo.with(view).load(file.path).preload()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("a preload leaves the view's image", 12, view.drawable?.intrinsicWidth)
    }

    @Test
    fun packageInfoIsStoredListedAndRemoved() {
        DownloadMgr.init(context)
        // DownloadMgr is initialised with the context first, and PkgMmkvStore.init() must return
        // null here.
        assertNull(PkgMmkvStore.init())
        val map = UpdateBean.PkgsBean("map", "offline")
        PkgMmkvStore.putPkg(map)
        PkgMmkvStore.putPkg(UpdateBean.PkgsBean("voice", null))
        // Entries are keyed by name, so this put replaces map's "offline" entry with "tiles".
        PkgMmkvStore.putPkg(UpdateBean.PkgsBean("map", "tiles"))
        assertEquals("tiles", PkgMmkvStore.getPkg("map")!!.type)
        assertEquals(setOf("map", "voice"), PkgMmkvStore.getAllPkgs()!!.keys)
        // Removal goes by name: the bean still says "offline", yet it removes the stored "tiles"
        // entry.
        PkgMmkvStore.removePkg(map)
        assertNull(PkgMmkvStore.getPkg("map"))
        assertEquals(setOf("voice"), PkgMmkvStore.getAllPkgs()!!.keys)

        val temp = PkgFiles.getTempCacheDir(context)
        // A package zip lives at the temp folder, then type, then name, then pkgs.zip; with an
        // empty type, the package folder is just the name under the cache folder.
        assertEquals(File(temp, "tiles/map/pkgs.zip"), PkgFiles.getPkgZipFile(UpdateBean.PkgsBean("map", "tiles")))
        assertEquals(File(PkgFiles.getCacheDir(context), "voice"), PkgFiles.getPkgDir(UpdateBean.PkgsBean("voice", "")))
    }

    @Test
    fun jvmtiStaysOffOutsideItsGatesAndStopsItsListenerOnce() {
        // Even with an arm64 ABI and the nativeload property set, initCore must leave jvmTiEnable
        // false.
        ReflectionHelpers.setStaticField(Build::class.java, "SUPPORTED_ABIS", arrayOf("arm64-v8a"))
        System.setProperty("nativeload.enabled", "true")
        DrareTia.initCore(context)
        assertFalse(DrareTia.jvmTiEnable)

        DrareTia.addTiListener()
        DrareTia.stopTiListener()
        // The second stop must log "removed already" exactly once.
        DrareTia.stopTiListener()
        assertEquals(1, ShadowLog.getLogsForTag("jvmti").count { it.msg == "TiListener has been removed already!" })
    }

    @Test
    fun upgradeParametersHoldTheProvidersAndTheImmediateFlag() {
        UpgradeConfig.cityIdProvider = UpgradeConfig.IGetCityId { "1" }
        UpgradeConfig.uidProvider = UpgradeConfig.IGetUid { "u9" }
        UpgradeConfig.languageProvider = UpgradeConfig.IGetLanguage { "en-US" }
        UpgradeConfig.appVersion = "6.2.0"
        UpgradeConfig.channel = "store"
        // extraHeaders sets the city id to "2", which must win over the provider's "1".
        UpgradeConfig.extraHeaders = mapOf(ParamKeys.params_city_id to "2")
        val helper = ParameterHelper.getInstance()
        // Before init, the params carry no immediately flag.
        assertTrue(helper.getParams(true)[ParamKeys.params_immediately] == null)
        helper.init(context)
        val params = helper.getParams(true)
        assertEquals("2", params[ParamKeys.params_city_id])
        assertEquals("u9", params[ParamKeys.params_uid])
        assertEquals("en-US", params[ParamKeys.params_lang])
        assertEquals("6.2.0", params[ParamKeys.params_version])
        assertEquals("store", params[ParamKeys.params_channel])
        // After init the flag is "1" when getParams gets true and "0" when it gets false.
        assertEquals("1", params[ParamKeys.params_immediately])
        assertEquals("0", helper.getParams(false)[ParamKeys.params_immediately])
        assertNotNull(params[ParamKeys.params_oid])
    }

    @Test
    fun decimalsAddExactlyAndRoundHalfUp() {
        // 0.1 + 0.2 in plain doubles is not exactly 0.3, so this checks exact decimal addition;
        // divide rounds 0.666… half up to 0.67, and roundToScale turns 2.345 into 2.35.
        assertEquals(0.3, NumberValueUtils.add(0.1, 0.2), 0.0)
        assertEquals(0.67, NumberValueUtils.divide(2.0, 3.0, 2), 0.0)
        assertEquals(2.35, NumberValueUtils.roundToScale(2.345, 2), 0.0)
        // Text that is not a number converts to 0.
        assertEquals(0.0, NumberValueUtils.toDouble("abc"), 0.0)
        // fixDecimalPlaces pads "1.2" to "1.20" and cuts "1.239" to "1.23" without rounding;
        // trimTrailingZeros drops zeros after the point only, so "100" keeps its own.
        assertEquals("1.20", NumberValueUtils.fixDecimalPlaces("1.2", 2))
        assertEquals("1.23", NumberValueUtils.fixDecimalPlaces("1.239", 2))
        assertEquals("2", NumberValueUtils.trimTrailingZeros("2.000"))
        assertEquals("100", NumberValueUtils.trimTrailingZeros("100"))
    }

    /**
     * An EventBus subscriber that collects every UpdateRecommendPsgCardEvent posted while it is
     * registered.
     */
    class Dismissals {
        val events = ArrayList<UpdateRecommendPsgCardEvent>()

        @Subscribe
        fun onEvent(event: UpdateRecommendPsgCardEvent) {
            events += event
        }
    }

    @Test
    fun priorityManagerShowsOneCardAtATime() {
        val manager = PriorityViewManager()
        // Cards 1 to 3 are registered at priorities 1 to 3, all hidden at first.
        val cards = (1..3).map { View(context).apply { visibility = View.GONE } }
        cards.forEachIndexed { i, view -> manager.recommendPsgpsgCard(view, i + 1) }
        manager.showPriority(PriorityViewManager.PRIORITY_SCENE_CARD)
        manager.showPriority(PriorityViewManager.PRIORITY_VOICE_ASSISTANT)
        // Only card 1 is visible after both showPriority calls.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), cards.map { it.visibility })
        // showPriority(99) leaves card 1 showing, and nothing below priority 1 is visible.
        manager.showPriority(99)
        assertTrue(manager.isVisible(1))
        assertFalse(manager.hasVisibleBelow(1))

        val dismissals = Dismissals()
        // The subscriber is registered only around dismissView, so it captures that call's event
        // and no other.
        EventBus.getDefault().register(dismissals)
        manager.dismissView(1)
        EventBus.getDefault().unregister(dismissals)
        assertEquals(View.GONE, cards[0].visibility)
        // dismissView(1) hides card 1 and posts UpdateRecommendPsgCardEvent(true, 1).
        assertEquals(listOf(UpdateRecommendPsgCardEvent(true, 1)), dismissals.events)
    }
}
