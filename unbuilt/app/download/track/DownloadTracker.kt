/*
 * Builds Track objects tagged with a fixed source type and SDK version, then reports start and
 * result events for them. Callers get a Track from createTrack and pass it to reportStart and
 * reportResult. Each report attaches an extra map carrying the download manager's environment
 * value under "o_xenv". buildParams returns the same kind of map for callers to use, with an
 * optional package type added.
 */
package app.download.track

import android.text.TextUtils
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.DownloadMgr
import java.util.HashMap
import tracker.Track
import trackmodel.TrackParams

internal object DownloadTracker {
	/**
	 * 创建埋点对象
	 */
	internal fun createTrack(
		moduleName: String? = null,
		moduleVersion: String? = null,
		resource: String? = null
	): Track {
		return Track(
			TrackParams().apply {
				sourceType = "Offline"
				sdkVersion = "1.9.4"
				// Null or empty values are skipped, so the TrackParams default for that field
				// stays in place.
				if (!TextUtils.isEmpty(moduleName)) {
					// this@apply is needed because the parameter shadows the property of the same
					// name.
					this@apply.moduleName = moduleName
				}
				if (!TextUtils.isEmpty(moduleVersion)) {
					this@apply.moduleVersion = moduleVersion
				}
				if (!TextUtils.isEmpty(resource)) {
					this@apply.resource = resource
				}
			}
		)
	}

	/**
	 * 上报结果
	 */
	internal fun reportResult(
		track: Track,
		indicator: EngineItem.CommonIndicator,
		success: Boolean,
		errorMsg: String = "",
		errorCode: Int = 0
	) {
		// The environment value is read from the DownloadMgr singleton at each report rather than
		// cached.
		val extParams = HashMap<String, Any>().apply {
			put(
				"o_xenv",
				DownloadMgr.Companion.getInstance().getXEnv()
			)
		}
		track.reportResult(indicator, success, errorMsg, errorCode, extParams)
	}

	/**
	 * 上报开始
	 */
	internal fun reportStart(
		track: Track,
		indicator: EngineItem.CommonIndicator
	) {
		val extParams = HashMap<String, Any>().apply {
			put(
				"o_xenv",
				DownloadMgr.Companion.getInstance().getXEnv()
			)
		}
		track.reportStart(indicator, extParams)
	}

	/**
	 * 构造通用的外部参数
	 */
	internal fun buildParams(pkgType: String?): HashMap<String, Any> {
		val extParams = HashMap<String, Any>()
		if (!TextUtils.isEmpty(pkgType)) {
			// The !! cannot throw here, because isEmpty returning false has already ruled out
			// null.
			extParams["o_pkgtype"] = pkgType!!
		}
		extParams["o_xenv"] =
			DownloadMgr.Companion.getInstance().getXEnv()
		return extParams
	}
}
