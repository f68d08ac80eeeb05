/*
 * Memberless root interface from which each other parameter interface here descends.
 */
package cyvotro

import paramsinternal.ParamsMarker

@ParamsApi
@SinceKotlin("1.3")
@ParamsMarker
interface BaseParam
