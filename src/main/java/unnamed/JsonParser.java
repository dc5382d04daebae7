package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Parses one cached event into event objects: an event holding an array of sub-events gives each of them. */
public final class JsonParser {
    static final String EVENTS = "events";

    private JsonParser() {
    }

    /** @throws JSONException when the sub-events are not an array of objects */
    public static List<Object> parse(JSONObject event) throws JSONException {
        List<Object> result = new ArrayList<>();
        if (!event.has(EVENTS)) {
            result.add(event);
            return result;
        }
        JSONArray events = event.getJSONArray(EVENTS);
        for (int i = 0; i < events.length(); i++) {
            result.add(events.getJSONObject(i));
        }
        return result;
    }
}
