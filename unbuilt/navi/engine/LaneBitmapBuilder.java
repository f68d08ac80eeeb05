/*
 * Builds one horizontal lane-guidance strip image from a guidance hint's per-lane strings.
 * buildLaneBitmap checks the hint and turns its letter, suffix and code strings into char arrays.
 * buildLaneBitmaps then names each lane's image through laneImageName and loads it, using generic
 * images when a specific one is missing. mergeBitmaps draws the lane images left to right with the
 * divider image between them. fallbackCount is reset by each buildLaneBitmap call and counts lanes
 * that got a generic image. laneHeight is overwritten by every merge.
 */
package navi.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.annotation.NonNull;

import com.didi.hawaii.log.HWLog;

import map.listener.NavigationGlobal;

import assets.BitmapLoader;

import imaging.ImageUtils;

import guide.GuideHint;

public class LaneBitmapBuilder {

    /**
     * Width of the divider image, or 0 when it could not be loaded, so the merge then leaves no
     * gap between lanes.
     */
    public final int dividerWidth;
    public final Bitmap dividerBitmap;
    public final Context context;
    /**
     * Number of lanes in the current build that ended on the generic lane_d image; read it through
     * getFallbackCount after buildLaneBitmap.
     */
    public int fallbackCount = 0;

    /**
     * Starts as 44 dp in pixels and is replaced by the first lane image's height on each
     * successful merge.
     */
    public int laneHeight;

    /**
     * Loads the divider once for all builds; with no divider, the merge draws lanes edge to edge.
     */
    public LaneBitmapBuilder(@NonNull Context context) {
        this.context = context;
        laneHeight = dpToPx(context, 44);
        Bitmap dbmp = BitmapLoader.loadBitmap(context, "lane_dividingline_hard.png", false);
        if (dbmp != null) {
            dividerBitmap = ImageUtils.copyBitmap(dbmp);
            dividerWidth = dividerBitmap.getWidth();
        } else {
            dividerBitmap = null;
            dividerWidth = 0;
        }
    }

    /**
     * Returns null when the hint is null, when letters or suffixes are missing or empty, when
     * their lengths differ, or when merging throws.
     */
    public Bitmap buildLaneBitmap(GuideHint guideHint) {
        // Reset before the checks, so a rejected hint reports 0 fallbacks.
        fallbackCount = 0;
        if (guideHint == null || guideHint.laneLetters == null || guideHint.laneLetters.length() == 0 ||
                guideHint.laneSuffixes == null || guideHint.laneSuffixes.length() == 0) {
            HWLog.nrefdehdeftinugmblnsly("nv", "configLaneBitmap return null");
            return null;
        }

        int lanesNum = guideHint.laneLetters.length();
        if (guideHint.laneSuffixes.length() != lanesNum) {
            HWLog.nrefdehdeftinugmblnsly("nv", "configLaneBitmap return null, !=length ");
            return null;
        }

        char laneLetters[] = guideHint.laneLetters.toCharArray();
        char laneSuffixes[] = new char[]{};
        if (guideHint.laneSuffixes != null && guideHint.laneSuffixes.length() > 0) {
            laneSuffixes = guideHint.laneSuffixes.toCharArray();
        }
        // Without lane codes the array is empty, and buildLaneBitmaps treats every lane as type
        // '0'.
        char laneTypes[] = guideHint.laneCodes == null ? new char[]{} : guideHint.laneCodes.toCharArray();
        // buildLaneBitmaps may rewrite entries of laneSuffixes; the array comes from toCharArray,
        // so the hint's string stays unchanged.
        Bitmap[] laneBitmaps = buildLaneBitmaps(laneLetters, laneSuffixes, laneTypes);
        try {
            return mergeBitmaps(laneBitmaps);
        } catch (Exception e) {
            HWLog.nrefdehdeftinugmblnsly("nv",
                    "configLaneBitmap return null, Exception:" + e.getMessage());
            return null;
        }
    }

    public int getFallbackCount() {
        return fallbackCount;
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel, e.g. 44 dp at density 2.625 gives
     * 115.5 + 0.5, which becomes 116.
     */
    public final int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5F);
    }

    /**
     * Returns one slot per lane, or null if letters or suffixes are null or differ in length;
     * types may be shorter than letters. The suffix array is changed in place for code '2', '3'
     * and '4' lanes.
     */
    public Bitmap[] buildLaneBitmaps(char[] letters, char[] suffixes, char[] types) {
        if (letters == null || suffixes == null || suffixes.length != letters.length) {
            return null;
        }
        Bitmap[] bitmaps = new Bitmap[letters.length];
        for (int i = 0; i < letters.length; i++) {
            boolean addBus = false;
            // A lane without a type code is drawn as an ordinary lane.
            char type = i < types.length ? types[i] : '0';
            try {
                // Code '1' only marks the lane for the bus fallback. '2' forces the suffix to '0'
                // or '1' from the global gray setting. '3' and '4' turn any suffix other than '0'
                // into '1', so their image names end in 0 or 1.
                switch (type) {
                    case '1'://公交
                        addBus = true;
                        break;
                    case '2'://hov
                        if (NavigationGlobal.getShowLaneHovGray()) {
                            suffixes[i] = '0';
                        } else {
                            suffixes[i] = '1';
                        }
                        break;
                    case '3'://潮汐
                    case '4'://可变网
                        if (suffixes[i] != '0') {
                            suffixes[i] = '1';
                        }
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String imageName = laneImageName(letters[i], suffixes[i], type);
            // A computed name that is already the generic image counts as a fallback before
            // loading.
            if (imageName.equals("lane_d.png")) {
                fallbackCount++;
            }
            bitmaps[i] = BitmapLoader.loadBitmap(context, imageName, false);
            if (bitmaps[i] != null) {
                bitmaps[i] = ImageUtils.copyBitmap(bitmaps[i]);
            } else {
                // Bus lanes fall back to the generic bus image without counting; other lanes fall
                // back to lane_d.png and count.
                if (addBus) {
                    bitmaps[i] = BitmapLoader.loadBitmap(context, "lane_d_bus.png", false);
                } else {
                    bitmaps[i] = BitmapLoader.loadBitmap(context, "lane_d.png", false);
                    fallbackCount++;
                }
                // The fallback can also fail, leaving a null slot; mergeBitmaps skips it, unless
                // it is slot 0.
                if (bitmaps[i] != null) {
                    bitmaps[i] = ImageUtils.copyBitmap(bitmaps[i]);
                }
            }
        }
        return bitmaps;
    }

    /**
     * Codes '2' to '5' build the name from the suffix alone and ignore the letter, e.g. type '2'
     * with suffix '1' gives lane_1_hov.png. Codes '1', '0' and any unknown code use the letter,
     * adding the suffix only when it is not '0'. So 'A','0','0' gives lane_a.png and 'A','B','1'
     * gives lane_a_b_bus.png.
     */
    public final String laneImageName(char ch, char subChar, char laneType) {
        StringBuilder sb = new StringBuilder("lane_");
        switch (laneType) {
            case '2':
                sb.append(String.valueOf(subChar).toLowerCase()).append("_hov.png");
                break;
            case '3':
                sb.append(String.valueOf(subChar).toLowerCase()).append("_tide.png");
                break;
            case '4':
                sb.append(String.valueOf(subChar).toLowerCase()).append("_variable.png");
                break;
            case '5':
                sb.append(String.valueOf(subChar).toLowerCase()).append("_bicycle.png");
                break;
            case '1'://公交
                sb.append(String.valueOf(ch).toLowerCase());
                if (subChar == '0') {
                    sb.append("_bus.png");
                } else {
                    sb.append("_").append(String.valueOf(subChar).toLowerCase()).append("_bus.png");
                }
                break;
            case '0':
            default:
                sb.append(String.valueOf(ch).toLowerCase());
                if (subChar == '0') {
                    sb.append(".png");
                } else {
                    sb.append("_").append(String.valueOf(subChar).toLowerCase()).append(".png");
                }
                break;
        }
        return sb.toString();
    }


    /**
     * Returns null when there is no first image, since its height sizes the strip. Exceptions from
     * bitmap creation reach buildLaneBitmap, which catches them.
     */
    public final Bitmap mergeBitmaps(Bitmap[] bitmaps) {
        if (bitmaps == null || bitmaps.length < 1 || bitmaps[0] == null) {
            HWLog.nrefdehdeftinugmblnsly("nv", "mergePics return null");
            return null;
        }

        int bitmapCount = bitmaps.length;

        // All lanes are drawn at y 0 on a canvas this tall, so any part of a taller later image
        // below this height is not drawn.
        int laneHeight = bitmaps[0].getHeight();
        this.laneHeight = laneHeight;

        // One divider is reserved between every pair of slots, null slots included. Three lanes 40
        // px wide with a 4 px divider give 4*2 + 120 = 128 px.
        int lineWidth = dividerWidth * (bitmapCount - 1);
        int laneWidth = 0;
        for (Bitmap bitmap : bitmaps) {
            if (bitmap != null) {
                laneWidth = laneWidth + bitmap.getWidth();
            }
        }
        Bitmap ret = Bitmap.createBitmap(lineWidth + laneWidth, laneHeight, Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(ret);

        int curLen = 0;
        for (int i = 0; i < bitmapCount; i++) {
            // A null slot adds neither width nor a divider here, though a divider was reserved for
            // it, so the unused width stays transparent at the right edge.
            if (bitmaps[i] == null) {
                continue;
            }
            cv.drawBitmap(bitmaps[i], curLen, 0, null);
            curLen += bitmaps[i].getWidth();

            // No divider follows the last slot, matching the count reserved above.
            if (i == bitmapCount - 1) {
                continue;
            }
            if (dividerBitmap != null) {
                cv.drawBitmap(dividerBitmap, curLen, 0, null);
            }
            curLen += dividerWidth;
        }
        cv.save();
        cv.restore();
        return ret;
    }

}
