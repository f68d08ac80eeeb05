package app.abi

import android.content.Context
import android.os.Build
import android.text.TextUtils
import nativeload.NativeLoadConfig
import env.AppEnvironment

// 获取支持的 ABI 列表
fun getSupportedAbis(): Array<String> {
	// 优先使用 Build.SUPPORTED_ABIS
	val abis = Build.SUPPORTED_ABIS
	if (abis.isNotEmpty()) {
		return abis
	}

	// SUPPORTED_ABIS 为空时回退到 CPU_ABI 和 CPU_ABI2
	val abi2 = Build.CPU_ABI2
	if (!TextUtils.isEmpty(abi2)) {
		// CPU_ABI is listed first, so the primary ABI comes before CPU_ABI2.
		return arrayOf(Build.CPU_ABI, abi2)
	}

	return arrayOf(Build.CPU_ABI)
}

/**
 * 判断是否需要使用特定ABI的包
 *
 * @param minSdk 最低SDK版本
 * @param maxSdk 最高SDK版本
 * @param requireAbi 需要的ABI
 * @param context Context
 * @return 是否需要使用该ABI
 */
fun shouldLoadNative(minSdk: Int, maxSdk: Int, requireAbi: String, context: Context): Boolean {
	if (matchesSdkAndAbi(minSdk, maxSdk, requireAbi)) {
		// The exclusion check uses the ABI from AppEnvironment, not requireAbi.
		return NativeLoadConfig.isEnabled() && !NativeLoadConfig.getExcludedAbis()
				.contains(AppEnvironment.getAbi(context))
	}
	return false
}

/**
 * 判断当前SDK版本是否在范围内且设备支持指定的ABI
 */
fun matchesSdkAndAbi(minSdk: Int, maxSdk: Int, requireAbi: String): Boolean {
	val sdkc = Build.VERSION.SDK_INT
	// Both bounds are inclusive, so minSdk 21 with maxSdk 28 accepts SDK 21 through 28.
	return minSdk <= sdkc && maxSdk >= sdkc && getSupportedAbis().contains(requireAbi)
}
