package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public final class RecordUtils {
    /** The current session is this run of the process; its id is the time it started. */
    private static final long CURRENT_ID = System.currentTimeMillis();

    private RecordUtils() {
    }

    public static long currentId() {
        return CURRENT_ID;
    }

    /** The header of a session: its record's values and its id; empty without a record. */
    public static JSONObject toHeader(CacheRecord record) throws JSONException {
        if (record == null) {
            return new JSONObject();
        }
        JSONObject header = new JSONObject(record.header);
        header.put("session_id", record.id);
        return header;
    }
}
