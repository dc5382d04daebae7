package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** Passes an upload body through before it is compressed; registered through ServiceLocator. */
public interface EventFilter {
    JSONObject filter(JSONObject body) throws JSONException;
}
