/*
 * Attaches a drawable to one side of a TextView or resizes one already there. Setters give the
 * drawable bounds before setCompoundDrawables, which needs them to draw it; Res variants resolve
 * an id via getDrawableRes. Size variants rebound an existing slot in place via dpToPx and reapply
 * all four slots.
 */
package com.didi.sdk.tools.utils.ktx

import android.graphics.drawable.Drawable
import android.widget.TextView

fun TextView.setRightDrawableWithSize(drawable: Drawable?, width:Int, height:Int,padding:Int=0){
    // Bounds here are raw pixels, unlike the Size helpers which take dp; a null drawable just
    // clears the slot.
    drawable?.setBounds(0,0,width,height)
    // Passing null for the other slots removes any left, top or bottom drawable already set.
    this.setCompoundDrawables(null, null, drawable, null)
    // Padding is always written, so the default 0 resets an earlier gap.
    this.compoundDrawablePadding = padding
}

fun TextView.setRightDrawable(drawable: Drawable?,padding:Int=0){
    drawable?.setBounds(0,0,drawable.intrinsicWidth,drawable.intrinsicHeight)
    this.setCompoundDrawables(null, null, drawable, null)
    this.compoundDrawablePadding = padding
}

fun TextView.setRightDrawableResWithSize(resId: Int, width:Int, height:Int,padding:Int=0){
    this.setRightDrawableWithSize(getDrawableRes(resId), width, height,padding)
}

fun TextView.setRightDrawableRes(resId: Int,padding:Int=0){
    this.setRightDrawable(getDrawableRes(resId),padding)
}

fun TextView.setRightDrawableSize(width: Float, height: Float = width) {
    // Only the right slot is rebounded and an empty slot stays empty; height defaults to width, so
    // setRightDrawableSize(16f) gives a 16dp square.
    this.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2]?.apply {
        setBounds(0, 0, width.dpToPx(), height.dpToPx())
    }, compoundDrawables[3])
}

fun TextView.setLeftDrawableWithSize(drawable: Drawable?, width:Int, height:Int,padding:Int=0){
    drawable?.setBounds(0,0,width,height)
    this.setCompoundDrawables(drawable, null, null, null)
    this.compoundDrawablePadding = padding
}

fun TextView.setLeftDrawable(drawable: Drawable?,padding:Int=0){
    drawable?.setBounds(0,0,drawable.intrinsicWidth,drawable.intrinsicHeight)
    this.setCompoundDrawables(drawable, null, null, null)
    this.compoundDrawablePadding = padding
}

fun TextView.setLeftDrawableResWithSize(resId: Int, width:Int, height:Int,padding:Int=0){
    this.setLeftDrawableWithSize(getDrawableRes(resId), width, height,padding)
}

fun TextView.setLeftDrawableRes(resId: Int,padding:Int=0){
    this.setLeftDrawable(getDrawableRes(resId),padding)
}

fun TextView.setLeftDrawableSize(width: Float, height: Float = width) {
    this.setCompoundDrawables(compoundDrawables[0]?.apply {
        setBounds(0, 0, width.dpToPx(), height.dpToPx())
    }, compoundDrawables[1], compoundDrawables[2], compoundDrawables[3])
}

/**
 * Uses relative slots, where index 2 is the end side, right in left-to-right layouts.
 */
fun TextView.setEndDrawableSize(width: Float, height: Float = width) {
    this.setCompoundDrawablesRelative(
        compoundDrawablesRelative[0], compoundDrawablesRelative[1], compoundDrawablesRelative[2]?.apply {
            setBounds(0, 0, width.dpToPx(), height.dpToPx())
        }, compoundDrawablesRelative[3])
}

fun TextView.setStartDrawableSize(width: Float, height: Float = width) {
    this.setCompoundDrawablesRelative(
        compoundDrawablesRelative[0]?.apply {
            setBounds(0, 0, width.dpToPx(), height.dpToPx())
        }, compoundDrawablesRelative[1], compoundDrawablesRelative[2], compoundDrawablesRelative[3])
}
