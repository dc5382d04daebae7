/*
 * Reads data from the app's own installed package file. findApkPath takes the path from the
 * context's ApplicationInfo, readAllMeta and readApkInfo hand that file to ApkFileParser, and
 * readMeta, readMetaOr and readChannel build on those two. Each method times itself with
 * System.currentTimeMillis and prints the elapsed milliseconds plus "ms)" only when that value
 * exceeds the constant 1709538679818L. No state is kept, so every call repeats the lookup and the
 * ApkFileParser call.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.File;
import java.util.Map;

public final class ApkMetaReader {

    private ApkMetaReader() {
    }

    @Nullable
    private static String findApkPath(@NonNull Context context) {
        long start = System.currentTimeMillis();
        // Any Throwable, errors included, becomes a null result, so callers see a failure the same
        // way as a missing path.
        try {
            ApplicationInfo info = context.getApplicationInfo();
            if (info == null) {
                return null;
            }
            return info.sourceDir;
        } catch (Throwable t) {
            return null;
        } finally {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709538679818L) {
                System.out.println(elapsed + "ms)");
            }
        }
    }

    @Nullable
    public static String readMeta(@NonNull Context context, @NonNull String meta) {
        long start = System.currentTimeMillis();
        // A null map means no path was found; a map lacking the key also yields null, so callers
        // cannot tell the two apart.
        Map<String, String> values = readAllMeta(context);
        if (values == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709538679818L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        String value = values.get(meta);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709538679818L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    /**
     * defaultChannel is returned only when no ApkInfo could be read; if an ApkInfo exists but its
     * channel is null, null comes back instead.
     */
    @Nullable
    public static String readMetaOr(@NonNull Context context, @NonNull String defaultChannel) {
        long start = System.currentTimeMillis();
        ApkInfo info = readApkInfo(context);
        if (info == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709538679818L) {
                System.out.println(elapsed + "ms)");
            }
            return defaultChannel;
        }
        String value = info.getChannel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709538679818L) {
            System.out.println(elapsed + "ms)");
        }
        return value;
    }

    @Nullable
    public static ApkInfo readApkInfo(@NonNull Context context) {
        long start = System.currentTimeMillis();
        String apkPath = findApkPath(context);
        // TextUtils.isEmpty treats null and "" alike, so a failed lookup and an empty sourceDir
        // both return null before ApkFileParser is called.
        if (TextUtils.isEmpty(apkPath)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709538679818L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        ApkInfo info = ApkFileParser.readInfo(new File(apkPath));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709538679818L) {
            System.out.println(elapsed + "ms)");
        }
        return info;
    }

    @Nullable
    public static String readChannel(@NonNull Context context) {
        long start = System.currentTimeMillis();
        // With null as the default, the result is null whenever no ApkInfo is available.
        String channel = readMetaOr(context, null);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709538679818L) {
            System.out.println(elapsed + "ms)");
        }
        return channel;
    }

    @Nullable
    public static Map<String, String> readAllMeta(@NonNull Context context) {
        long start = System.currentTimeMillis();
        String apkPath = findApkPath(context);
        if (TextUtils.isEmpty(apkPath)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1709538679818L) {
                System.out.println(elapsed + "ms)");
            }
            return null;
        }
        Map<String, String> values = ApkFileParser.readValues(new File(apkPath));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1709538679818L) {
            System.out.println(elapsed + "ms)");
        }
        return values;
    }
}
