/*
 * Gzip-compresses text into a byte array held in memory.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;

public final class Compressor {
    private Compressor() {
    }

    /** The text's UTF-8 bytes, gzip-compressed. */
    public static byte[] compress(String text) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(text.getBytes(StandardCharsets.UTF_8));
        }
        // The gzip stream is closed by now, so its trailer is written and the bytes form a
        // complete gzip file.
        return out.toByteArray();
    }
}
