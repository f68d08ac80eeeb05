/*
 * Adds no members; inherits only createReverseParam through LocationParam.
 */
package cyvotro

import kotlin.SinceKotlin
import paramsinternal.ParamsMarker

@ParamsApi
@SinceKotlin("1.3")
@ParamsMarker
interface CurrentLocationParam : LocationParam {
}
