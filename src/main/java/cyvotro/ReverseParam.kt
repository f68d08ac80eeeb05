/*
 * Memberless BaseParam subtype, used as the return type of createReverseParam.
 */
package cyvotro

import kotlin.SinceKotlin
import paramsinternal.ParamsMarker

@ParamsApi
@SinceKotlin("1.3")
@ParamsMarker
interface ReverseParam : BaseParam
