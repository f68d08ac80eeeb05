/*
 * Maps prompt audio file names to raw resource ids, so a caller holding a file name can find the
 * bundled sound. The table is filled once by a static initializer when the class loads. getSoundId
 * looks names up in it and returns -1 for any name not in the table. isEnabled returns true
 * unconditionally.
 */
package app.dorvonix;

import com.didichuxing.security.model.carface.R;

import java.util.HashMap;
import java.util.Map;

public class VoicePrompts {
  /**
   * Keys are full file names with the .mp3 suffix, so callers must pass "dorvonix_good.mp3" rather
   * than the bare resource name.
   */
  public static final Map<String, Integer> SOUND_IDS = new HashMap<>();

  static {
    // Each key is the resource name plus the .mp3 suffix. Adding a sound needs both a raw resource
    // and an entry here, since lookups never derive an id from the name itself.
    SOUND_IDS.put("car_guide_closedoubleflash.mp3", R.raw.car_guide_closedoubleflash);
    SOUND_IDS.put("dorvonix_car_guide_normal.mp3", R.raw.dorvonix_car_guide_normal);
    SOUND_IDS.put("dorvonix_car_guide_random.mp3", R.raw.dorvonix_car_guide_random);
    SOUND_IDS.put("dorvonix_car_incomplete.mp3", R.raw.dorvonix_car_incomplete);
    SOUND_IDS.put("dorvonix_chetouchewei_guide.mp3", R.raw.dorvonix_chetouchewei_guide);
    SOUND_IDS.put("dorvonix_click_to_focus.mp3", R.raw.dorvonix_click_to_focus);
    SOUND_IDS.put("dorvonix_focusing_not_move.mp3", R.raw.dorvonix_focusing_not_move);
    SOUND_IDS.put("dorvonix_good.mp3", R.raw.dorvonix_good);
    SOUND_IDS.put("dorvonix_good_stay_still.mp3", R.raw.dorvonix_good_stay_still);
    SOUND_IDS.put("dorvonix_high_light.mp3", R.raw.dorvonix_high_light);
    SOUND_IDS.put("dorvonix_keep_light.mp3", R.raw.dorvonix_keep_light);
    SOUND_IDS.put("dorvonix_low_light.mp3", R.raw.dorvonix_low_light);
    SOUND_IDS.put("dorvonix_no_car.mp3", R.raw.dorvonix_no_car);
    SOUND_IDS.put("dorvonix_not_detect_plate.mp3", R.raw.dorvonix_not_detect_plate);
    SOUND_IDS.put("dorvonix_plate_incomplete.mp3", R.raw.dorvonix_plate_incomplete);
    SOUND_IDS.put("dorvonix_plate_unsharpness.mp3", R.raw.dorvonix_plate_unsharpness);
    SOUND_IDS.put("dorvonix_recording.mp3", R.raw.dorvonix_recording);
    SOUND_IDS.put("dorvonix_shoot_failed.mp3", R.raw.dorvonix_shoot_failed);
    SOUND_IDS.put("dorvonix_shoot_front.mp3", R.raw.dorvonix_shoot_front);
    SOUND_IDS.put("dorvonix_shoot_rear.mp3", R.raw.dorvonix_shoot_rear);
    SOUND_IDS.put("dorvonix_too_brigtness.mp3", R.raw.dorvonix_too_brigtness);
    SOUND_IDS.put("dorvonix_too_close.mp3", R.raw.dorvonix_too_close);
    SOUND_IDS.put("dorvonix_too_far.mp3", R.raw.dorvonix_too_far);
    SOUND_IDS.put("dorvonix_verify.mp3", R.raw.dorvonix_verify);
    SOUND_IDS.put("dorvonix_verify_video.mp3", R.raw.dorvonix_verify_video);
  }

  // Returns -1 when no raw resource is mapped to the file name
  public static int getSoundId(String filename) {
    // A null file name is looked up like any other key: HashMap allows it, and with no null key
    // stored the result is -1. For example, "dorvonix_good" without its suffix also gives -1.
    Integer id = SOUND_IDS.get(filename);
    return id == null ? -1 : id;
  }

  /**
   * Returns true on every call and reads no state.
   */
  public static boolean isEnabled() {
    return true;
  }
}
