/*
 * Extends BaseParam with one abstract factory that takes a Boolean and returns a ReverseParam.
 */
package cyvotro

import kotlin.SinceKotlin
import paramsinternal.ParamsMarker

@ParamsApi
@SinceKotlin("1.3")
@ParamsMarker
interface LocationParam : BaseParam {

    @ParamsApi
    @ParamsMarker
    fun createReverseParam(booleanExpression: Boolean): ReverseParam
}
