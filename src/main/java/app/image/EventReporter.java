/*
 * Defines string event ids and sends each event through EventUploader as a map with a single
 * entry.
 */
package app.image;

import com.didi.safety.god.http.EventUploader;

import java.util.HashMap;
import java.util.Map;

public class EventReporter {

    /**
     * All ids share the 1010 prefix and are distinct. They are not in numeric order, since 101030
     * is declared after 101037.
     */
    public static final String EVENT_START = "101001";

    public static final String EVENT_INIT = "101002";

    public static final String EVENT_PREVIEW = "101010";

    public static final String EVENT_CAPTURE = "101012";

    public static final String EVENT_UPLOAD = "101013";

    public static final String EVENT_CODE_101020 = "101020";

    public static final String EVENT_CODE_101021 = "101021";

    public static final String EVENT_ANALYZE = "101022";

    public static final String EVENT_FRAME = "101023";

    public static final String EVENT_FACE_DETECT = "101024";

    public static final String EVENT_RESULT = "101032";

    public static final String EVENT_ERROR = "101033";

    public static final String EVENT_DESC = "101034";

    public static final String EVENT_ACTION = "101036";

    public static final String EVENT_HOST_CHECK = "101037";

    public static final String EVENT_CAMERA_OPEN = "101030";

    public static final String EVENT_SRC_CHECK = "101040";

    public static final String EVENT_CALLBACK = "101041";

    public static final String EVENT_PACKAGE_CHECK = "101042";

    public static final String EVENT_VERSION = "101051";

    /**
     * Builds a new map on every call with only the "eventid" entry. A null event is stored as-is,
     * because HashMap accepts null values.
     */
    public static void reportEvent(String event) {
        Map<String, Object> param = new HashMap<>();
        param.put("eventid", event);
        EventUploader.upload(param);
    }
}
