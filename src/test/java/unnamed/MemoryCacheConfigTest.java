/*
 * Checks the cache size defaults of MemoryCacheConfig, its clamping of negative values, and how
 * apply(Config) reads sizes, where the external size is capped at a quarter of the JVM's maximum
 * memory.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.eclipse.jgit.lib.Config;
import org.junit.Test;

public class MemoryCacheConfigTest {
	/**
	 * This is the ceiling apply puts on the external size: the maximum heap divided by 4.
	 */
	private static final long QUARTER = Runtime.getRuntime().maxMemory() / 4;

	@Test
	public void defaultsAndClamping() {
		MemoryCacheConfig c = new MemoryCacheConfig();
		assertEquals(10 << 20, c.getMemorySize());
		assertEquals(50 << 20, c.getExternalSize());
		assertEquals(0, c.getInternalSize());
		// The setters return the config, so the calls chain, and each negative value is stored as
		// 0.
		c.setMemorySize(-1).setExternalSize(-2).setInternalSize(-3);
		assertEquals(0, c.getMemorySize() + c.getExternalSize() + c.getInternalSize());
	}

	@Test
	public void applyWithoutValuesKeepsSizesAndCapsExternal() {
		// An empty Config has no values, so apply keeps the memory and internal sizes but still
		// caps the external size.
		MemoryCacheConfig c = new MemoryCacheConfig().setInternalSize(5).apply(new Config());
		assertEquals(10 << 20, c.getMemorySize());
		assertEquals(Math.min(50 << 20, QUARTER), c.getExternalSize());
		assertEquals(5, c.getInternalSize());
	}

	@Test
	public void hiddenNamesAreEmptySoOneValueSetsAllSizes() {
		Config config = new Config();
		// Section, subsection and name are all empty here, so this one entry answers every size
		// lookup. Since 2047m is 2047 << 20 = 2146435072, it still fits an int.
		config.setString("", "", "", "2047m");
		MemoryCacheConfig c = new MemoryCacheConfig().apply(config);
		assertEquals(2047 << 20, c.getMemorySize());
		assertEquals(2047 << 20, c.getInternalSize());
		// the external size is capped at a quarter of the JVM's maximum memory
		assertEquals(Math.min(2047L << 20, QUARTER), c.getExternalSize());
	}
}
