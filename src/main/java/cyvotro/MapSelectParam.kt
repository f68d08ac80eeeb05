/*
 * Memberless interface extending BaseParam, available only from Kotlin API version 1.3.
 */
package cyvotro

import kotlin.SinceKotlin
import paramsinternal.ParamsMarker

@ParamsApi
@SinceKotlin("1.3")
@ParamsMarker
interface MapSelectParam : BaseParam
