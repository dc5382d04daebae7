/*
 * Checks three payload encoders on Android under Robolectric. Each encoder takes a map from
 * session id to event arrays and returns gzipped JSON. The Before method puts cached records for
 * the NOW and OLD sessions into the shared RecordStore. The After method resets the filter
 * registration, the debug flag and the rule config, so singleton state does not leak between
 * tests. Log checks read ShadowLog under LogTag.TAG.
 */
package unnamed;

import static org.junit.Assert.*;

import android.util.Log;
import java.io.ByteArrayInputStream;
import java.util.*;
import java.util.zip.GZIPInputStream;
import org.json.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PayloadEncoderTest {
    /**
     * NOW and OLD have cached records, which the extended encoder turns into headers; any other
     * session id has no record.
     */
    static final long NOW = RecordUtils.currentId(), OLD = NOW - 1000;

    @Before
    public void records() {
        // Each record is keyed by the session id as a decimal string and carries a v value, 2 for
        // NOW and 1 for OLD.
        RecordStore.getInstance().put(new CacheRecord("" + NOW, Map.of("v", 2)));
        RecordStore.getInstance().put(new CacheRecord("" + OLD, Map.of("v", 1)));
    }

    @After
    public void reset() {
        // Registering null clears any filter a test added.
        ServiceLocator.register(EventFilter.class, null);
        DebugFlag.setEnabled(false);
        UploadConfig.getInstance().ruleConfig = null;
    }

    static HashMap<Long, JSONArray> data(String now, String old) throws JSONException {
        HashMap<Long, JSONArray> d = new HashMap<>();
        d.put(NOW, new JSONArray(now));
        d.put(OLD, new JSONArray(old));
        return d;
    }

    // the payload's keys are hidden strings, all "": a later put replaces an earlier one
    static JSONArray gunzipOnlyKey(byte[] gz) throws Exception {
        // The test gunzips the payload, decodes it as UTF-8, and requires exactly one top-level
        // key.
        JSONObject o = new JSONObject(new String(new GZIPInputStream(new ByteArrayInputStream(gz)).readAllBytes(), "UTF-8"));
        assertEquals(1, o.length());
        return o.getJSONArray("");
    }

    /**
     * The values are sorted so that HashMap order and encoder order cannot change the result, for
     * example "[1, 2, 3]".
     */
    static String values(JSONArray a, String key) throws JSONException {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(a.getJSONObject(i).getString(key));
        Collections.sort(l);
        return l.toString();
    }

    @Test
    public void simplePayloadHoldsAllEventsAndNoHeader() throws Exception {
        // The simple encoder flattens the events of both sessions into one array.
        byte[] gz = new PayloadEncoder.SimplePayloadEncoder().encode(data("[{\"n\":1},{\"n\":2}]", "[{\"n\":3}]"));
        assertEquals("[1, 2, 3]", values(gunzipOnlyKey(gz), "n"));
    }

    @Test
    public void parsedPayloadSplitsSubEventsAndSkipsUnparsable() throws Exception {
        DebugFlag.setEnabled(true);
        // An object with an "events" array is replaced by its sub-events. {"events":5} is not an
        // array, so it is skipped and logged once as an error carrying a JSONException.
        byte[] gz = new PayloadEncoder.ParsedPayloadEncoder().encode(
                data("[{\"n\":1},{\"events\":[{\"n\":2},{\"n\":3}]}]", "[{\"n\":4},{\"events\":5}]"));
        assertEquals("[1, 2, 3, 4]", values(gunzipOnlyKey(gz), "n"));
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(LogTag.TAG);
        assertEquals(1, logs.stream().filter(l -> l.type == Log.ERROR && l.throwable instanceof JSONException).count());
        assertEquals(5, logs.stream().filter(l -> l.type == Log.DEBUG).count());
    }

    @Test
    public void extendedPayloadKeepsOnlyHeadersOfRecordedSessions() throws Exception {
        DebugFlag.setEnabled(true);
        HashMap<Long, JSONArray> d = data("[{\"n\":1}]", "[{\"n\":2}]");
        // Session 7 has no record, so it is left out, and a warning whose message is "7" is
        // logged.
        d.put(7L, new JSONArray("[{\"n\":3}]"));
        JSONArray sessions = gunzipOnlyKey(new PayloadEncoder.ExtendedPayloadEncoder().encode(d));
        // each session's header replaced its events under the same key ""
        JSONArray headers = new JSONArray();
        // Each session object has one key whose value is its header, and these are collected for
        // the checks.
        for (int i = 0; i < sessions.length(); i++) headers.put(onlyKey(sessions.getJSONObject(i)));
        assertEquals("[" + OLD + ", " + NOW + "]", values(headers, "session_id"));
        assertEquals("[1, 2]", values(headers, "v"));
        assertTrue(ShadowLog.getLogsForTag(LogTag.TAG).stream().anyMatch(l -> l.type == Log.WARN && l.msg.equals("7")));
    }

    static JSONObject onlyKey(JSONObject session) throws JSONException {
        assertEquals(1, session.length());
        return session.getJSONObject("");
    }

    @Test
    public void extendedPayloadGoesThroughRegisteredFilter() throws Exception {
        // The registered filter gets the whole body and its result becomes the payload; the body
        // holds two sessions, so the output is {"kept":2}.
        ServiceLocator.register(EventFilter.class, body -> new JSONObject().put("kept", body.getJSONArray("").length()));
        byte[] gz = new PayloadEncoder.ExtendedPayloadEncoder().encode(data("[]", "[]"));
        assertEquals("{\"kept\":2}", new String(new GZIPInputStream(new ByteArrayInputStream(gz)).readAllBytes(), "UTF-8"));
    }

    @Test
    public void ruleFiltersWinOverDefaultsOnlyWhenGiven() {
        UploadConfig cfg = UploadConfig.getInstance();
        PayloadEncoder p = new PayloadEncoder.ParsedPayloadEncoder(), e = new PayloadEncoder.ExtendedPayloadEncoder(),
                s = new PayloadEncoder.SimplePayloadEncoder();
        // With no rule config, the parsed encoder returns the default list object itself.
        assertSame(cfg.defaultParsedFilters, p.getFilterNames());
        RuleConfig rule = new RuleConfig();
        // An empty extendedFilters list still falls back to the defaults, while a non-empty
        // simpleFilters list is used as given.
        rule.extendedFilters = new ArrayList<>();
        rule.simpleFilters = List.of("s");
        cfg.ruleConfig = rule;
        assertSame(cfg.defaultParsedFilters, p.getFilterNames());
        assertSame(cfg.defaultExtendedFilters, e.getFilterNames());
        assertSame(rule.simpleFilters, s.getFilterNames());
        // All three encoders use an empty key.
        assertEquals("", p.getKey() + e.getKey() + s.getKey());
    }
}
