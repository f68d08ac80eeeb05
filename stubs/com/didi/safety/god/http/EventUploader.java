// Stand-in for the safety SDK's event upload: it logs each event and keeps it.
package com.didi.safety.god.http;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EventUploader {
    public static final List<Map<String, Object>> uploaded = new ArrayList<>();

    public static void upload(Map<String, Object> params) {
        Log.i("EventUploader", String.valueOf(params));
        uploaded.add(params);
    }
}
