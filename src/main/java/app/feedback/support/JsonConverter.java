/*
 * Recursively converts between org.json trees and plain Map and List structures. toMap and toList
 * walk a JSONObject or JSONArray into a HashMap or LinkedList. toJsonObject and toJsonArray walk
 * the other way, and each pair recurses into the other for nested containers. toJsonString wraps
 * toJsonObject for serialization and returns fixed strings for null and empty maps.
 */
package app.feedback.support;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts between org.json values and plain maps and lists. Only String, Integer, Long, Float,
 * Double, Boolean and nested objects or arrays are kept. Any other value, such as
 * JSONObject.NULL, is silently dropped.
 */
public class JsonConverter {

    public static List<Object> toList(JSONArray jsonArray) {
        // A LinkedList keeps the array order, but index lookups on the result walk the list from
        // one end.
        List<Object> list = new LinkedList<>();
        int size = jsonArray.length();
        for (int i = 0; i < size; i++) {
            // Each element is read in its own try, so an element whose read throws is skipped and
            // the rest still convert, which can shift the positions of later elements.
            try {
                Object value = jsonArray.get(i);
                if (value instanceof String) {
                    list.add(value);
                    continue;
                } else if (value instanceof Integer) {
                    list.add(value);
                    continue;
                } else if (value instanceof Long) {
                    list.add(value);
                    continue;
                } else if (value instanceof Float) {
                    list.add(value);
                    continue;
                } else if (value instanceof Double || value instanceof Boolean) {
                    list.add(value);
                    continue;
                } else if (value instanceof JSONObject) {
                    list.add(toMap((JSONObject) value));
                    continue;
                } else if (value instanceof JSONArray) {
                    list.add(toList((JSONArray) value));
                    continue;
                }
            } catch (Exception ignore) {

            }
        }
        return list;
    }

    public static String toJsonString(Map<String, Object> customInfo) {
        // Null returns an empty string, and so does any failure while converting, so callers
        // cannot tell the two apart. An empty map returns "{}".
        if (customInfo == null) {
            return "";
        }
        if (customInfo.size() == 0) {
            return "{}";
        }
        try {
            JSONObject jsonObject = toJsonObject(customInfo);
            return jsonObject.toString();
        } catch (Throwable throwable) {
            return "";
        }
    }

    public static Map<String, Object> toMap(JSONObject jsonObject) {
        Map<String, Object> map = new HashMap<>();
        // The result is a HashMap, so the key order of the source object is not kept.
        Iterator<String> iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            try {
                String key = iterator.next();
                Object value = jsonObject.get(key);
                // A JSON null value matches no branch, so its key is absent from the result rather
                // than mapped to null.
                if (value instanceof String) {
                    map.put(key, value);
                    continue;
                } else if (value instanceof Integer) {
                    map.put(key, value);
                    continue;
                } else if (value instanceof Long) {
                    map.put(key, value);
                    continue;
                } else if (value instanceof Float) {
                    map.put(key, value);
                    continue;
                } else if (value instanceof Double || value instanceof Boolean) {
                    map.put(key, value);
                    continue;
                } else if (value instanceof JSONObject) {
                    map.put(key, toMap((JSONObject) value));
                    continue;
                } else if (value instanceof JSONArray) {
                    map.put(key, toList((JSONArray) value));
                    continue;
                }
            } catch (Exception ignore) {

            }
        }
        return map;
    }

    public static JSONObject toJsonObject(Map<String, Object> map) {
        JSONObject jsonObject = new JSONObject();
        // A null key or a non-finite Double such as NaN makes JSONObject.put throw. The catch then
        // drops only that entry and the loop continues.
        Set<String> keys = map.keySet();
        for (String key : keys) {
            try {
                Object value = map.get(key);
                if (value instanceof String) {
                    jsonObject.put(key, value);
                    continue;
                } else if (value instanceof Integer) {
                    jsonObject.put(key, value);
                    continue;
                } else if (value instanceof Long) {
                    jsonObject.put(key, value);
                    continue;
                } else if (value instanceof Float) {
                    jsonObject.put(key, value);
                    continue;
                } else if (value instanceof Double || value instanceof Boolean) {
                    jsonObject.put(key, value);
                    continue;
                } else if (value instanceof Map) {
                    // Nested maps and lists are cast raw and converted recursively, with the same
                    // type filtering at every level.
                    jsonObject.put(key, toJsonObject((Map) value));
                    continue;
                } else if (value instanceof List) {
                    jsonObject.put(key, toJsonArray((List) value));
                    continue;
                }
            } catch (Exception ignore) {

            }
        }
        return jsonObject;
    }

    public static JSONArray toJsonArray(List<Object> list) {
        JSONArray jsonArray = new JSONArray();
        // Unlike the other three walks, this loop has no try. A null list, or a list that contains
        // itself, ends in an exception or a stack overflow; toJsonString catches that as a
        // Throwable.
        for (Object value : list) {
            // Null and unsupported elements are skipped, so the list ["a", 1, null, new Object()]
            // becomes ["a",1].
            if (value instanceof String) {
                jsonArray.put(value);
                continue;
            } else if (value instanceof Integer) {
                jsonArray.put(value);
                continue;
            } else if (value instanceof Long) {
                jsonArray.put(value);
                continue;
            } else if (value instanceof Float) {
                jsonArray.put(value);
                continue;
            } else if (value instanceof Double || value instanceof Boolean) {
                jsonArray.put(value);
                continue;
            } else if (value instanceof Map) {
                jsonArray.put(toJsonObject((Map) value));
                continue;
            } else if (value instanceof List) {
                jsonArray.put(toJsonArray((List) value));
                continue;
            }
        }
        return jsonArray;
    }

}
