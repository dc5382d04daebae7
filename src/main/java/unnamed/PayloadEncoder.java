/*
 * Defines three ways to turn a map from long keys to JSON arrays of events into compressed bytes;
 * each encoder also has a key and a list of filter names, taken from the current rule
 * configuration or from defaults. The parsed encoder expands each event through JsonParser.parse
 * into one flat array under a header built from the current record. The extended encoder makes one
 * session per key whose record is found and can pass the result through an EventFilter. The simple
 * encoder copies events unchanged. Each encode logs and returns null when an exception escapes its
 * main block.
 */
package unnamed;

import com.bytedance.apm6.dd.cc.ff.b;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public interface PayloadEncoder {

    String getKey();

    List<String> getFilterNames();

    byte[] encode(HashMap<Long, JSONArray> data);

    final class ParsedPayloadEncoder implements PayloadEncoder {
        @Override
        public final String getKey() {
            return StringDecoder.decode("");
        }

        @Override
        public final List<String> getFilterNames() {
            // Reads the rule configuration on every call, so a new configuration takes effect on
            // the next call without rebuilding the encoder.
            UploadConfig cfg = UploadConfig.getInstance();
            RuleConfig ruleConfig = cfg.ruleConfig;
            // Falls back to the default list when there is no rule configuration or its parsed
            // list is empty, so an empty rule list does not override the defaults.
            return ruleConfig == null || CollectionUtils.isEmpty(ruleConfig.parsedFilters) ? cfg.defaultParsedFilters : cfg.ruleConfig.parsedFilters;
        }

        @Override
        public final byte[] encode(HashMap<Long, JSONArray> data) {
            try {
                JSONObject payload = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                // HashMap key order is unspecified, so events from different keys land in the
                // output array in no fixed order.
                for (Long key : data.keySet()) {
                    JSONArray jsonArrayTmp = data.get(key);
                    if (jsonArrayTmp != null) {
                        for (int i = 0; i < jsonArrayTmp.length(); i++) {
                            // The try wraps each element, so one element that fails to parse is
                            // logged and dropped while the rest are still encoded.
                            try {
                                List<Object> eventObjects = JsonParser.parse(jsonArrayTmp.getJSONObject(i));
                                if (!CollectionUtils.isEmpty(eventObjects)) {
                                    for (Object eventObject : eventObjects) {
                                        jsonArray.put(eventObject);
                                        if (DebugFlag.isEnabled()) {
                                            DebugLogger.debug(LogTag.TAG, StringDecoder.decode("") + eventObject);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // 忽略掉部分解析异常
                                DebugLogger.error(LogTag.TAG, StringDecoder.decode(""), e);
                            }
                        }
                    }
                }
                if (DebugFlag.isEnabled()) {
                    DebugLogger.debug(LogTag.TAG, StringDecoder.decode("") + jsonArray);
                }
                // The header always comes from the record for the current id, not from the map's
                // keys, so all events share one header.
                CacheRecord record = RecordStore.getInstance().find(String.valueOf(RecordUtils.currentId()));
                JSONObject header = RecordUtils.toHeader(record);
                payload.put(StringDecoder.decode(""), header);
                payload.put(StringDecoder.decode(""), jsonArray);
                return Compressor.compress(payload.toString());
            } catch (Exception e) {
                DebugLogger.error(LogTag.TAG, StringDecoder.decode(""), e);
            }
            // Null signals failure, and callers must check for it before using the bytes.
            return null;
        }
    }

    final class ExtendedPayloadEncoder implements PayloadEncoder {
        @Override
        public final String getKey() {
            return StringDecoder.decode("");
        }

        @Override
        public final List<String> getFilterNames() {
            UploadConfig cfg = UploadConfig.getInstance();
            RuleConfig ruleConfig = cfg.ruleConfig;
            return ruleConfig == null || CollectionUtils.isEmpty(ruleConfig.extendedFilters) ? cfg.defaultExtendedFilters : cfg.ruleConfig.extendedFilters;
        }

        @Override
        public final byte[] encode(HashMap<Long, JSONArray> data) {
            try {
                JSONArray sessions = new JSONArray();
                for (Long key : data.keySet()) {
                    // Each key is looked up as its decimal string; for example, key 42 becomes
                    // "42".
                    CacheRecord record = RecordStore.getInstance().find(String.valueOf(key));
                    if (record == null) {
                        if (DebugFlag.isEnabled()) {
                            DebugLogger.warn(LogTag.TAG, StringDecoder.decode("") + key);
                        }
                        // A key with no record is skipped, and its events are left out of the
                        // body.
                        continue;
                    }
                    JSONObject session = new JSONObject();
                    session.put(StringDecoder.decode(""), data.get(key));
                    session.put(StringDecoder.decode(""), RecordUtils.toHeader(record));
                    sessions.put(session);
                }
                b.huren anrCli = null;
                if (anrCli != null) {
                    JSONArray anrData = anrCli.huren().huren();
                    if (anrData.length() > 0) {
                        CacheRecord record = RecordStore.getInstance().find(String.valueOf(RecordUtils.currentId()));
                        if (record != null) {
                            JSONObject session = new JSONObject();
                            session.put(StringDecoder.decode(""), anrData);
                            session.put(StringDecoder.decode(""), RecordUtils.toHeader(record));
                            sessions.put(session);
                        }
                    }
                }
                JSONObject body = new JSONObject();
                body.put(StringDecoder.decode(""), sessions);
                if (DebugFlag.isEnabled()) {
                    DebugLogger.debug(LogTag.TAG, StringDecoder.decode("") + body);
                }
                // The filter runs only when a service is registered, and the object it returns
                // replaces the body before compression.
                EventFilter eventFilter = ServiceLocator.get(EventFilter.class);
                if (eventFilter != null) {
                    body = eventFilter.filter(body);
                }
                return Compressor.compress(body.toString());


            } catch (Exception e) {
                DebugLogger.error(LogTag.TAG, StringDecoder.decode(""), e);
            }
            return null;
        }
    }

    final class SimplePayloadEncoder implements PayloadEncoder {
        @Override
        public final String getKey() {
            return StringDecoder.decode("");
        }

        @Override
        public final List<String> getFilterNames() {
            UploadConfig cfg = UploadConfig.getInstance();
            RuleConfig ruleConfig = cfg.ruleConfig;
            // Applies the same fallback rule as the parsed encoder, this time to the simple filter
            // lists.
            return ruleConfig == null || CollectionUtils.isEmpty(ruleConfig.simpleFilters) ? cfg.defaultSimpleFilters : cfg.ruleConfig.simpleFilters;
        }

        @Override
        public final byte[] encode(HashMap<Long, JSONArray> data) {
            try {
                JSONObject payload = new JSONObject();
                JSONArray jsonArray = new JSONArray();
                for (Long key : data.keySet()) {
                    JSONArray jsonArrayTmp = data.get(key);
                    if (jsonArrayTmp != null) {
                        for (int i = 0; i < jsonArrayTmp.length(); i++) {
                            // Elements are copied as they are, without going through JsonParser as
                            // the parsed encoder does.
                            jsonArray.put(jsonArrayTmp.get(i));
                        }
                    }
                }
                CacheRecord record = RecordStore.getInstance().find(String.valueOf(RecordUtils.currentId()));
                JSONObject header = RecordUtils.toHeader(record);
                payload.put(StringDecoder.decode(""), header);
                payload.put(StringDecoder.decode(""), jsonArray);
                return Compressor.compress(payload.toString());
            } catch (Exception e) {
                DebugLogger.error(LogTag.TAG, StringDecoder.decode(""), e);
            }
            return null;
        }
    }
}
