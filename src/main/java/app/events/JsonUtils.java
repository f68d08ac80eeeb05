package app.events;

import com.google.gson.Gson;

public class JsonUtils {
    /**
     * Builds a new Gson per call, and null input yields null.
     */
    public static <T> T fromJson2(String json, Class<T> classOfT) {
        Gson gson = new Gson();
        T object = gson.fromJson(json, classOfT);
        return object;
    }
}
