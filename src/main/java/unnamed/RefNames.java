package unnamed;

import org.eclipse.jgit.lib.Constants;

/**
 * Helpers for ref names.
 */
public final class RefNames {
	private RefNames() {
	}

	/**
	 * @param name
	 *            a ref name, with or without the leading {@code refs/}
	 * @return the name starting with {@code refs/}
	 */
	public static String fullName(String name) {
		return name.startsWith(Constants.R_REFS) ? name : Constants.R_REFS + name;
	}
}
