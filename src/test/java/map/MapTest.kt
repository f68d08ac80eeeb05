/*
 * Tests the map helpers under Robolectric: marker overlay offsets, route snapping, distance
 * checks, the place picker, navigation stop and bridge logging. It also covers the PoiUtil,
 * GeoUtil and SensingUtil helpers, NetHelper against a MockWebServer, and Route equality and toll
 * labels. placeDriverAt is the shared way to set the device position: it writes a last known GPS
 * fix on the shadow LocationManager. Every test that reads the position after that call sees that
 * point. Some tests change global state, such as the default Locale and DialogManager's current
 * controller, and leave it changed.
 */
package map

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.ArrayAdapter
import org.robolectric.RuntimeEnvironment
import app.map.marker.MarkerOverlay
import app.route2.Route
import app.route2.RouteStep
import com.didi.map.outer.map.DidiMapExt
import com.didi.map.outer.map.MapView
import com.didi.map.outer.model.LatLng
import com.didi.map.outer.model.Marker
import com.didi.map.outer.model.MarkerOptions
import com.didi.map.sug.business.data.POI
import com.didi.map.sug.business.view.SugSearchActivity
import com.didi.nav.driving.sdk.navi.SelfNaviActivity
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.map.SugSearchDistanceHelper.DistanceChecker
import com.sdk.poibase.model.RpcPoi
import com.sdk.poibase.model.RpcPoiBaseInfo
import contract.BridgeContract
import distance.DistanceResultListener
import driver.api.DriverApi
import map.poi.GeoUtil
import map.poi.PoiUtil
import map.poi.SensingUtil
import navi.engine.VecRouteBinder
import navi.route.NetHelper
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.util.Locale
import java.util.ServiceLoader

/** Gives the device a last known position there (as the location SDK reads it); the address tests use it too. */
fun placeDriverAt(lat: Double, lng: Double) {
    val locationManager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
    shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
        latitude = lat
        longitude = lng
        time = System.currentTimeMillis()
    })
}

@RunWith(RobolectricTestRunner::class)
class MapTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Builds an RpcPoi whose base info holds the given coordinates and display name; the name may
     * be null.
     */
    private fun poi(lat: Double, lng: Double, name: String?) = RpcPoi().apply {
        base_info = RpcPoiBaseInfo().also { it.lat = lat; it.lng = lng; it.displayname = name }
    }

    @Test
    fun viewShownAsOneMarkerMovedHiddenAndRemoved() {
        // A 400×800 layout puts the map's centre at (200, 400), which the offsets below depend on.
        val mapView = MapView(context).apply { layout(0, 0, 400, 800) }
        // A 40×20 icon puts its centre 20 pixels in from the left and 10 down from the top.
        val view = View(context).apply { minimumWidth = 40; minimumHeight = 20 }
        val overlay = MarkerOverlay()
        overlay.showMarker(Marker(mapView.map, MarkerOptions().position(LatLng(0.001, 0.002))), mapView, view, null)
        val marker = overlay.marker
        assertEquals(listOf(marker), mapView.map.markers)
        // The overlay gives its marker z-index 98.
        assertEquals(98f, marker.options.zIndex)
        assertEquals(40f, overlay.getIconWidth(context))
        // The map's centre is (200, 400) at 100000 pixels a degree; the icon's centre is on the point.
        assertEquals(400.0 - 20, overlay.getXOffset(mapView), 0.0)
        // Latitude 0.001 lies 100 pixels above the centre, so 400 − 100 = 300, less half the icon
        // height of 10.
        assertEquals(300.0 - 10, overlay.getYOffset(mapView), 0.0)
        // The point returned by nrefdehdeftinuowhui() is the one the overlay reads as its anchor:
        // the 3 shows up in anchor.x, and the 4 is added to the Y offset.
        marker.nrefdehdeftinuowhui().set(3f, 4f)
        assertEquals(3f, overlay.anchor.x)
        assertEquals(300.0 - 10 + 4, overlay.getYOffset(mapView), 0.0)

        // A second showMarker moves the existing marker instead of adding one; at (0, 0) the X
        // offset is 200 − 20 plus the anchor's 3.
        overlay.showMarker(Marker(mapView.map, MarkerOptions().position(LatLng(0.0, 0.0))), mapView, view, null)
        assertSame(marker, overlay.marker)
        assertEquals(1, mapView.map.markers.size)
        assertEquals(200.0 - 20 + 3, overlay.getXOffset(mapView), 0.0)
        overlay.hideMarker()
        assertFalse(marker.isVisible)
        overlay.show()
        assertTrue(marker.isVisible)
        // Removal clears the marker from the map and from the overlay; after that the offsets fall
        // back to 0.
        overlay.removeMarker(mapView)
        assertTrue(mapView.map.markers.isEmpty())
        assertNull(overlay.marker)
        assertEquals(0.0, overlay.getXOffset(mapView), 0.0)
    }

    @Test
    fun locationSnapsOntoTheSetRoute() {
        val binder = VecRouteBinder()
        // The route is one eastward segment along the equator, from longitude 0 to 0.01.
        binder.setRoute(arrayListOf(0.0 to 0.0, 0.0 to 0.01).mapTo(ArrayList()) { (lat, lng) ->
            DidiMapExt.Mercator().apply { latitude = lat; longitude = lng }
        })
        // A point about 11 m north of the segment's midpoint snaps onto it: segment index 0,
        // longitude 0.005, heading 90° (east), and 0.5 of the way along.
        val bound = binder.bindPos(LatLng(0.0001, 0.005), 0f, 5f, 10f, 1L)
        assertTrue(bound.bindOk)
        assertEquals(0, bound.index)
        assertEquals(0.0, bound.pos.latitude, 1e-9)
        assertEquals(0.005, bound.pos.longitude, 1e-9)
        assertEquals(90f, bound.heading, 0.01f)
        assertEquals(0.5f, bound.offsetRate, 0.001f)

        // 0.01° of latitude is about 1.1 km off the route, so binding fails with index −1 and
        // offset rate 0.
        val far = binder.bindPos(LatLng(0.01, 0.005), 0f, 5f, 10f, 2L)
        assertFalse(far.bindOk)
        assertEquals(-1, far.index)
        assertEquals(0f, far.offsetRate)
    }

    @Test
    fun distanceCheckPassesNearPlacesAndDismissesTheDialog() {
        // The check passes when the distance is within PoiUtil's limit for type 0, which is 50 m
        // by the assertions in poiHelpersBreakLinesByLocaleAndMatchPlaces.
        val checker = DistanceChecker { context, distance, _ -> PoiUtil.isDistanceWithin(distance.toDouble(), 0, context) }
        val results = ArrayList<Boolean>()
        val listener = object : DistanceResultListener {
            override fun onResult(passed: Boolean) { results += passed }
        }
        var dismissed = 0
        DialogManager.getInstance().current = DialogServiceProvider.DialogController { dismissed++ }
        // No position has been set yet, so this first check records false.
        checker.check(context, POI("gate", 30.0, 120.0), listener)
        // 0.0003° of longitude at latitude 30 is about 29 m, inside 50 m, so the next check
        // passes; "tower", 0.01° north, is about 1.1 km away and fails.
        placeDriverAt(30.0, 120.0003)
        DialogManager.getInstance().current = DialogServiceProvider.DialogController { dismissed++ }
        checker.check(context, POI("gate", 30.0, 120.0), listener)
        checker.check(context, POI("tower", 30.01, 120.0), listener)
        assertEquals(listOf(false, true, false), results)
        assertEquals(2, dismissed)
        // The checker keeps the last place it checked as toLocation.
        assertEquals(LatLng(30.01, 120.0), checker.toLocation)
    }

    @Test
    fun suggestionPageHookChecksThePickedPlace() {
        val controller = Robolectric.buildActivity(SugSearchActivity::class.java).create()
        val page = controller.get()
        // The places are added after create(), so the adapter must be told the data changed before
        // its rows can be clicked.
        page.places += listOf(POI("far", 31.0, 120.0), POI("near", 30.0, 120.0))
        (page.list.adapter as ArrayAdapter<*>).notifyDataSetChanged()
        // The driver is about 10 m from "near" and about 111 km from "far".
        placeDriverAt(30.0, 120.0001)
        // Picking the far place leaves the page open; picking the near one finishes it, with that
        // place's name under EXTRA_PICKED.
        page.list.performItemClick(null, 0, 0)
        assertFalse(page.isFinishing)
        page.list.performItemClick(null, 1, 1)
        assertTrue(page.isFinishing)
        assertEquals("near", shadowOf(page).resultIntent.getStringExtra(SugSearchActivity.EXTRA_PICKED))
    }

    @Test
    fun selfNavigationStopsAndPanelRecordsReachTheLog() {
        val navi = Robolectric.buildActivity(SelfNaviActivity::class.java).create().get()
        DriverApi.stopSelfNavi()
        assertTrue(navi.isFinishing)

        // single() requires exactly one BridgeContract registered with ServiceLoader; record
        // writes its second argument to the Android log under the tag given as its first.
        ServiceLoader.load(BridgeContract::class.java).single().record("panel", "shown")
        assertEquals("shown", ShadowLog.getLogsForTag("panel").single().msg)
    }

    @Test
    fun poiHelpersBreakLinesByLocaleAndMatchPlaces() {
        // lines is an out-parameter: breakLineByLocale writes the number of lines it produced into
        // lines[0].
        val lines = IntArray(1)
        Locale.setDefault(Locale.US)
        // In US English the text is broken at a space, keeping the space at the end of the first
        // line; a 27-character name with no space is cut to its first 20 characters plus "...".
        assertEquals("Central Park West \nAvenue 12", PoiUtil.breakLineByLocale("Central Park West Avenue 12", lines))
        assertEquals(2, lines[0])
        assertEquals("NoSpacesAtAllInThisL...", PoiUtil.breakLineByLocale("NoSpacesAtAllInThisLongName", lines))
        Locale.setDefault(Locale.SIMPLIFIED_CHINESE)
        val chinese = "一二三四五六七八九十甲乙丙丁戊己庚辛壬癸子丑寅卯辰"
        // In Chinese a line holds ten characters; the 25-character name gets two full lines and
        // "..." for the rest.
        assertEquals("一二三四五六七八九十\n甲乙丙丁戊己庚辛壬癸...", PoiUtil.breakLineByLocale(chinese, lines))
        // The bracketed part moves whole to the second line, although the first line has room for
        // ten characters.
        assertEquals("一二三四五六七八九\n(十)", PoiUtil.breakLineByLocale("一二三四五六七八九(十)", lines))
        // Empty input gives empty output and a line count of 0.
        assertEquals("", PoiUtil.breakLineByLocale("", lines))
        assertEquals(0, lines[0])

        val gate = poi(30.0, 120.0, "Gate")
        // containsSamePoi needs equal coordinates and equal names, and empty names never count as
        // equal; containsLocation compares coordinates only.
        assertTrue(PoiUtil.containsSamePoi(listOf(poi(30.0, 120.0, "Gate")), gate))
        assertFalse(PoiUtil.containsSamePoi(listOf(poi(30.0, 120.0, "Tower")), gate))
        assertFalse(PoiUtil.containsSamePoi(listOf(poi(30.0, 120.0, "")), poi(30.0, 120.0, "")))
        assertTrue(PoiUtil.containsLocation(listOf(poi(30.0, 120.0, "Tower")), gate))
        assertFalse("a place without base info matches none", PoiUtil.containsLocation(listOf(RpcPoi()), gate))
        assertFalse(GeoUtil.isSameCoordinate(poi(0.0, 0.0, "a"), poi(0.0, 0.0, "a")))
        val near = poi(30.000005, 120.0, "Near")
        // The returned value is the list element itself: "Near" is about 0.6 m away and "Far"
        // about 11 km.
        assertSame(near, PoiUtil.findNearestPoi(listOf(poi(30.1, 120.0, "Far"), near), com.didi.common.map.model.LatLng(30.0, 120.0)))
        // The arguments go longitude then latitude: 0.001° of latitude is about 111.2 m.
        assertEquals(111.2, GeoUtil.calculateDistance(120.0, 30.0, 120.0, 30.001), 0.1)

        // For type 0 the limit of 50 m is inclusive; a negative distance or a null context fails.
        assertTrue(PoiUtil.isDistanceWithin(50.0, 0, context))
        assertFalse(PoiUtil.isDistanceWithin(51.0, 0, context))
        assertFalse(PoiUtil.isDistanceWithin(-1.0, 0, context))
        assertFalse(PoiUtil.isDistanceWithin(1.0, 0, null))

        val map = com.didi.common.map.Map()
        // A new map has no centre coordinate; after moveCamera the centre comes back as the camera
        // target, tagged "gcj02".
        assertEquals(null, PoiUtil.getMapCenterCoord(map).latLng)
        for (center in listOf(com.didi.common.map.model.LatLng(30.0, 120.0), com.didi.common.map.model.LatLng(31.5, 121.2))) {
            map.moveCamera(com.didi.common.map.model.CameraPosition(center))
            assertEquals(center to "gcj02", PoiUtil.getMapCenterCoord(map).run { latLng to coordType })
        }
    }

    @Test
    fun sensingRangeDependsOnTheType() {
        // At 80 m a destination check fails and a sync-departure check passes; an unknown type, a
        // negative distance or a null context always fails.
        assertFalse(SensingUtil.isWithinSensingRange(80.0, 0, context, SensingUtil.DESTINATION_SENSING_TYPE))
        assertTrue(SensingUtil.isWithinSensingRange(80.0, 0, context, SensingUtil.SYNC_DEPARTURE_SENSING_TYPE))
        assertFalse(SensingUtil.isWithinSensingRange(80.0, 0, context, "other"))
        assertFalse(SensingUtil.isWithinSensingRange(-1.0, 0, context, SensingUtil.SYNC_DEPARTURE_SENSING_TYPE))
        assertFalse(SensingUtil.isWithinSensingRange(1.0, 0, null, SensingUtil.SYNC_DEPARTURE_SENSING_TYPE))
    }

    @Test
    fun netHelperFetchesAndPostsBytes() {
        // The server answers in queue order: the GET gets "route", the POST gets "saved", and the
        // third request's 500 must make fetchBytes throw IOException.
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("route"))
            server.enqueue(MockResponse().setBody("saved"))
            server.enqueue(MockResponse().setResponseCode(500))
            assertEquals("route", String(NetHelper.fetchBytes(server.url("/route").toString())))
            assertEquals("saved", String(NetHelper.postBytes(server.url("/save").toString(), "abc".toByteArray())))
            // takeRequest returns requests in arrival order, so the GET comes first and then the
            // POST with its body.
            assertEquals("GET", server.takeRequest().method)
            assertEquals("abc", server.takeRequest().body.readUtf8())
            try {
                NetHelper.fetchBytes(server.url("/broken").toString())
                fail()
            } catch (expected: java.io.IOException) {
            }
        }
    }

    @Test
    fun routesEqualByNamesAndStepKeysAndLabelTheirTolls() {
        // Every route gets the id "r1", and each key becomes a step with that key; a null key
        // becomes a null step.
        fun route(vararg keys: String?) = Route().apply {
            id = "r1"
            steps = keys.mapTo(ArrayList()) { key -> key?.let { RouteStep().apply { this.key = it } } }
        }
        assertEquals(route("a", "b"), route("a", "b"))
        assertEquals(route("a", null), route("a", null))
        assertFalse(route("a", "b") == route("a", "c"))
        assertFalse(route("a") == route("a", "b"))
        assertEquals(route("a"), Route().apply { id = "r1" })
        // A different note makes two routes unequal even when their steps match.
        assertFalse(route("a") == route("a").apply { note = "detour" })
        assertFalse(Route().equals(null))

        val route = Route()
        // TOLL_FULL and TOLL_PARTIAL each give a fixed label; TOLL_NONE gives an empty one.
        route.setTollType(Route.TOLL_FULL)
        assertEquals("\u5168\u8def\u6bb5\u6536\u8d39", route.tollDescription)
        route.setTollType(Route.TOLL_PARTIAL)
        assertEquals("\u90e8\u5206\u8def\u6bb5\u6536\u8d39", route.tollDescription)
        route.setTollType(Route.TOLL_NONE)
        assertEquals("", route.tollDescription)
    }
}
