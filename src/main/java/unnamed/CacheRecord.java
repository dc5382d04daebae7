package unnamed;

import java.util.Map;

/** What is kept of one session: its id and the values of its header. */
public final class CacheRecord {
    public final String id;
    public final Map<String, ?> header;

    public CacheRecord(String id, Map<String, ?> header) {
        this.id = id;
        this.header = header;
    }
}
