/*
 * Parses a JSON string into an instance of the given class using Gson.
 */
package app.events;

import com.google.gson.Gson;

public class JsonUtils {
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return new Gson().fromJson(json, classOfT);
    }
}
