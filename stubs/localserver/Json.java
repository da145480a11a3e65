// Local stand-in for the app's remote APIs, for runs and tests on this machine:
// small JSON helpers (Gson tree building and null-safe reading) shared by the server classes.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class Json {
    /** No serializeNulls: a JsonNull member is left out of the output, like an absent key. */
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private Json() {}

    /** Builds an object from key/value pairs; null values are skipped (the key is not sent). */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            JsonElement v = tree(kv[i + 1]);
            if (v != null) o.add((String) kv[i], v);
        }
        return o;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object x : items) {
            JsonElement e = tree(x);
            if (e != null) a.add(e);
        }
        return a;
    }

    static JsonElement tree(Object v) {
        if (v == null || v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        if (v instanceof Collection<?> c) return arr(c);
        throw new IllegalArgumentException("not JSON: " + v.getClass());
    }

    /** Value at a path of object keys, or null when absent or JSON null. */
    static JsonElement at(JsonElement e, String... path) {
        for (String p : path) {
            if (e == null || !e.isJsonObject()) return null;
            e = e.getAsJsonObject().get(p);
        }
        return e == null || e.isJsonNull() ? null : e;
    }

    static JsonObject objAt(JsonElement e, String... path) {
        JsonElement v = at(e, path);
        return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
    }

    static JsonArray arrAt(JsonElement e, String... path) {
        JsonElement v = at(e, path);
        return v != null && v.isJsonArray() ? v.getAsJsonArray() : null;
    }

    static String str(JsonElement e, String... path) {
        JsonElement v = at(e, path);
        return v != null && v.isJsonPrimitive() ? v.getAsString() : null;
    }

    static Double num(JsonElement e, String... path) {
        JsonElement v = at(e, path);
        if (v == null || !v.isJsonPrimitive()) return null;
        try {
            return v.getAsDouble();
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    static double num(JsonElement e, String key, double fallback) {
        Double d = num(e, key);
        return d == null ? fallback : d;
    }

    static boolean bool(JsonElement e, String... path) {
        JsonElement v = at(e, path);
        return v != null && v.isJsonPrimitive() && v.getAsJsonPrimitive().isBoolean() && v.getAsBoolean();
    }

    static List<String> strings(JsonElement e, String... path) {
        List<String> out = new ArrayList<>();
        JsonArray a = arrAt(e, path);
        if (a != null) for (JsonElement x : a) if (x.isJsonPrimitive()) out.add(x.getAsString());
        return out;
    }

    static double round(double v, int decimals) {
        double f = Math.pow(10, decimals);
        return Math.round(v * f) / f;
    }
}
