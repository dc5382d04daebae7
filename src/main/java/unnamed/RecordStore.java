/*
 * Process-wide map from session id to cache record, usable from several threads at once.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The cache records of the sessions, by session id. */
public final class RecordStore {
    private static final RecordStore INSTANCE = new RecordStore();

    private final Map<String, CacheRecord> records = new ConcurrentHashMap<>();

    private RecordStore() {
    }

    public static RecordStore getInstance() {
        return INSTANCE;
    }

    public void put(CacheRecord record) {
        // A record whose id is already stored replaces the old one; a null id throws, since
        // ConcurrentHashMap takes no null keys.
        records.put(record.id, record);
    }

    public CacheRecord find(String id) {
        return records.get(id);
    }
}
