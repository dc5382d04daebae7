/*
 * Reads the JSON object stored as an APK's ZIP comment and returns either its channel as ApkInfo
 * or all its entries as a string map. Both public methods go through readBlock, so a missing
 * comment or any failure to read or parse gives null from either.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipFile;

/**
 * Reads the block that packaging writes into an APK file: the ZIP comment holds a JSON object
 * of string values, its channel under the key {@value #CHANNEL_KEY}.
 */
public final class ApkFileParser {

    public static final String CHANNEL_KEY = "channel";

    private ApkFileParser() {
    }

    @Nullable
    public static ApkInfo readInfo(@NonNull File apk) {
        JSONObject block = readBlock(apk);
        // A block without the channel key still gives an ApkInfo, whose channel is then null.
        return block == null ? null : new ApkInfo(block.optString(CHANNEL_KEY, null));
    }

    @Nullable
    public static Map<String, String> readValues(@NonNull File apk) {
        JSONObject block = readBlock(apk);
        if (block == null) {
            return null;
        }
        Map<String, String> values = new HashMap<>();
        for (Iterator<String> keys = block.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns a non-string value into its text, so a number 1 becomes "1".
            values.put(key, block.optString(key));
        }
        return values;
    }

    @Nullable
    private static JSONObject readBlock(File apk) {
        try (ZipFile zip = new ZipFile(apk)) {
            String comment = zip.getComment();
            return comment == null ? null : new JSONObject(comment);
        } catch (Exception e) {
            return null;
        }
    }
}
