/*
 * Memberless LocationParam subtype, so it carries only createReverseParam from its parent.
 */
package cyvotro

import kotlin.SinceKotlin
import paramsinternal.ParamsMarker

@ParamsApi
@SinceKotlin("1.3")
@ParamsMarker
interface ReverseLocationParam : LocationParam {
}
