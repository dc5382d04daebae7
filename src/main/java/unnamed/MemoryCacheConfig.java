/*
 * Holds three cache sizes in bytes and keeps each of them non-negative. The constructor seeds two
 * of them with defaults, and apply overwrites all three from a JGit Config, using each current
 * value as the fallback when a key is absent and capping the external size by the heap limit.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;

public class MemoryCacheConfig {

    public static final int ONE_KB = 1024;
    public static final int ONE_MB = ONE_KB * ONE_KB;

    private int externalSize;
    private int memorySize;
    private int internalSize;

    public MemoryCacheConfig() {
        // Defaults are 10 * 1,048,576 = 10,485,760 bytes here and 52,428,800 for the external
        // size; internalSize keeps the int default of 0.
        setMemorySize(10 * ONE_MB);
        setExternalSize(50 * ONE_MB);
    }

    public int getMemorySize() { return memorySize; }

    public MemoryCacheConfig apply(Config config) {
        setMemorySize(config.getInt(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), getMemorySize()));

        // 获取当前JVM的最大内存
        long maxMemory = Runtime.getRuntime().maxMemory();
        // Example: a 128 MB max heap caps the external size at 33,554,432 bytes, so a configured
        // 50 MB becomes 32 MB.
        long maxSize = Math.min(config.getLong(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), getExternalSize()), maxMemory / 4);
        // Taking the min with Integer.MAX_VALUE keeps the int cast from wrapping when the long
        // limit is larger.
        setExternalSize((int) Math.min(maxSize, Integer.MAX_VALUE));
        setInternalSize(config.getInt(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), getInternalSize()));
        return this;
    }

    public int getInternalSize() { return internalSize; }

    public MemoryCacheConfig setInternalSize(int internalSize) {
        // Negative input is clamped to 0, so the setters never store a negative size.
        this.internalSize = Math.max(0, internalSize);
        return this;
    }

    public MemoryCacheConfig setMemorySize(int memorySize) {
        this.memorySize = Math.max(0, memorySize);
        return this;
    }

    public int getExternalSize() {
        return externalSize;
    }

    public MemoryCacheConfig setExternalSize(int externalSize) {
        this.externalSize = Math.max(0, externalSize);
        return this;
    }

}
