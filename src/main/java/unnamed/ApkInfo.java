package unnamed;

import androidx.annotation.Nullable;

/** The channel that packaging wrote into an APK file. */
public final class ApkInfo {

    private final String channel;

    public ApkInfo(@Nullable String channel) {
        this.channel = channel;
    }

    @Nullable
    public String getChannel() {
        return channel;
    }
}
