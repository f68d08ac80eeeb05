// Stand-in for the map SDK's marker icon: nrefdehdeftinuapklyq gives its bitmap.
package com.didi.map.outer.model;

import android.content.Context;
import android.graphics.Bitmap;

public class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap nrefdehdeftinuapklyq(Context context) {
        return bitmap;
    }
}
