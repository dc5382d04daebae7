// Stand-in for JGit's org.eclipse.jgit.internal.storage.reftree.RefTree, which JGit 7 no longer has.
// Only the member the project calls, written from its caller (RefTreeHelper).
package org.eclipse.jgit.internal.storage.reftree;

/**
 * Where refs sit in a tree that stores them.
 */
public class RefTree {
	private RefTree() {
	}

	/**
	 * Path in the tree of a ref or of a ref name prefix. The tree's root
	 * stands for the empty path, so a ref's path is its name;
	 * {@code TreeWalk.forPath} ignores a trailing slash of a prefix.
	 *
	 * @param name
	 *            ref name or prefix
	 * @return path of the entry in the tree
	 */
	public static String refPath(String name) {
		return name;
	}
}
