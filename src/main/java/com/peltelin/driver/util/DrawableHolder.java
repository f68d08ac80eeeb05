/*
 * Mutable holder for one Drawable reference, which is null until assigned.
 */
package com.peltelin.driver.util;

import android.graphics.drawable.Drawable;

public class DrawableHolder {

    public Drawable drawable;
}
