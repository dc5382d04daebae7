/*
 * Reads refs stored as a git tree, where gitlink entries carry object ids and symlink entries hold
 * the names of symbolic targets. readRefs opens a reader and calls collect, which finds the prefix
 * subtree through findEntry and walks it in order. The walk turns entries into refs through refFor
 * and upgrades earlier refs with applyPeeled when their peeled entry appears. Afterwards readRefs
 * resolves each symbolic ref against the collected list through resolve, dropping chains that are
 * too deep.
 */
package unnamed;

import java.io.IOException;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.internal.storage.reftree.RefTree;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectIdRef;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.lib.RefDatabase;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.SymbolicRef;
import org.eclipse.jgit.revwalk.RevTree;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.util.RawParseUtils;
import org.eclipse.jgit.util.RefList;

public class RefTreeHelper {
	private static final byte[] ROOT_PATH = Constants.encode(StringTable.get(""));
	private static final byte[] STRIPPED_PREFIX = Constants.encode(StringTable.get(""));
	private static final int BUFFER_SIZE = 1024 * 10;

	private RefTreeHelper() {
	}

	/**
	 * Holds the tree id that was read, every ref kept, and a separate list of the symbolic refs
	 * with their resolved targets.
	 */
	public static class Result {
		public final ObjectId id;
		public final RefList<Ref> refMap;
		public final RefList<Ref> symbolicRefs;

		public Result(ObjectId id, RefList<Ref> refMap, RefList<Ref> symbolicRefs) {
			this.id = id;
			this.refMap = refMap;
			this.symbolicRefs = symbolicRefs;
		}
	}

	/**
	 * A name of at least three bytes ending in a space and a caret marks a peeled entry.
	 */
	private static boolean endsWithPeeled(RawBuffer entryName) {
		int nameLen = entryName.getNameLength();
		byte[] name = entryName.getNameBytes();
		return nameLen > 2 && name[nameLen - 2] == ' ' && name[nameLen - 1] == '^';
	}

	private static TreeEntry findEntry(ObjectReader reader, AnyObjectId root, String prefix)
			throws IOException {
		RevTree tree = readRootTree(reader, root);
		// An empty prefix selects the whole root tree, named by ROOT_PATH.
		if (prefix.isEmpty()) {
			return new TreeEntry(ROOT_PATH, reader, tree);
		}
		TreeWalk tw = TreeWalk.forPath(reader, RefTree.refPath(RefNames.fullName(prefix)), tree);
		// Returns null when the prefix path is absent or is not a tree, so collect adds nothing.
		if (tw == null || !tw.isSubtree()) {
			return null;
		}
		ObjectId id = tw.getObjectId(0);
		return new TreeEntry(Constants.encode(prefix), reader, id);
	}

	/**
	 * The peeled flag drops the two trailing marker bytes. The third argument to decode is an end
	 * offset, so for a 14-byte peeled name the decode stops at offset 12.
	 */
	private static String entryName(TreeEntry entry, boolean peeled) {
		byte[] nameBuff = entry.getNameBytes();
		int nameLen = entry.getNameLength();
		if (peeled) {
			nameLen -= 2;
		}
		int nameBegin = 0;
		// When the name begins with STRIPPED_PREFIX, decoding starts seven bytes in.
		if (RawParseUtils.match(nameBuff, nameBegin, STRIPPED_PREFIX) > 0) {
			nameBegin += 7;
		}
		return RawParseUtils.decode(nameBuff, nameBegin, nameLen);
	}

	/**
	 * The RevWalk is closed by try-with-resources as soon as the tree is parsed.
	 */
	private static RevTree readRootTree(ObjectReader reader, AnyObjectId root) throws IOException {
		try (RevWalk lookup = new RevWalk(reader)) {
			return lookup.parseTree(root);
		}
	}

	public static Result readRefs(Repository repo, @Nullable Ref refTree, String prefix,
								  boolean includeSymbolic) throws IOException {
		RefList.Builder<Ref> allResolved = new RefList.Builder<>();
		RefList.Builder<Ref> allRefs = new RefList.Builder<>();

		ObjectId identity;
		// A missing ref, or one with no object id, yields the zero id and empty lists without
		// opening a reader.
		if (refTree == null || refTree.getObjectId() == null) {
			identity = ObjectId.zeroId();
		} else {
			try (ObjectReader reader = repo.newObjectReader()) {
				identity = refTree.getObjectId();
				collect(reader, identity, prefix, includeSymbolic, allResolved, allRefs);
			}
		}

		// refMap includes unresolved symbolic refs; allRefs holds only the symbolic ones, to be
		// resolved below.
		RefList<Ref> refMap = allResolved.toRefList();

		// i advances only when a ref is kept, because removal shifts the next element into slot i.
		for (int i = 0; i < allRefs.size(); ) {
			Ref oldRef = allRefs.get(i);
			Ref newRef = resolve(oldRef, 0, refMap);
			if (newRef != null) {
				allRefs.set(i, newRef);
				i++;
			} else {
				// A chain that is too deep is dropped from both lists, so neither result keeps it.
				allRefs.remove(i);
				int i2 = refMap.find(oldRef.getName());
				if (i2 >= 0) {
					refMap = refMap.remove(i2);
				}
			}
		}

		return new Result(identity, refMap, allRefs.toRefList());
	}

	private static Ref resolve(Ref ref, int depth, RefList<Ref> resolved) throws IOException {
		if (!ref.isSymbolic()) {
			return ref;
		}

		// Returning null marks a chain longer than the RefDatabase limit; readRefs then removes
		// the ref.
		if (RefDatabase.MAX_SYMBOLIC_REF_DEPTH <= depth) {
			// symbolic chain too deep
			return null;
		}

		Ref dst = ref.getTarget();
		dst = resolved.get(dst.getName());
		// A target missing from the collected refs leaves the ref unchanged rather than failing.
		if (dst == null) {
			return ref;
		}
		// Resolves the target recursively one level deeper. For example, HEAD pointing to a plain
		// ref for a branch returns a new SymbolicRef whose target carries that branch's id.
		dst = resolve(dst, depth + 1, resolved);
		if (dst == null) {
			return null;
		}
		return new SymbolicRef(ref.getName(), dst);
	}

	private static void applyPeeled(RefList.Builder<Ref> all, TreeEntry currentEntry) {
		String refName = entryName(currentEntry, true);
		// Scans backwards and stops at the first name that sorts below refName, so a matching ref
		// earlier in the list is not reached.
		for (int i = all.size() - 1; i >= 0; i--) {
			Ref ref = all.get(i);
			int c = ref.getName().compareTo(refName);
			if (c == 0) {
				// Replaces the ref with a PeeledTag that keeps its own id and adds the peeled
				// entry's id.
				all.set(i, new ObjectIdRef.PeeledTag(Ref.Storage.PACKED, ref.getName(), ref.getObjectId(),
						currentEntry.getId()));
				break;
			} else if (c < 0) {
				break;
			}
		}
	}

	private static Ref refFor(ObjectReader reader, int mode, TreeEntry currentEntry)
			throws IOException {
		// A gitlink entry becomes a packed ref already marked as a non-tag, using the entry's id.
		if (mode == FileMode.TYPE_GITLINK) {
			String refName = entryName(currentEntry, false);
			ObjectId id = currentEntry.getId();
			return new ObjectIdRef.PeeledNonTag(Ref.Storage.PACKED, refName, id);
		} else if (mode == FileMode.TYPE_SYMLINK) {
			ObjectId linkId = currentEntry.getId();
			// The symlink blob is read through getCachedBytes with the 10240-byte BUFFER_SIZE
			// limit, and its text becomes the target name with no id.
			byte[] buffer = reader.open(linkId, Constants.OBJ_BLOB)
					.getCachedBytes(BUFFER_SIZE);
			String linkText = RawParseUtils.decode(buffer);
			Ref link = new ObjectIdRef.Unpeeled(Ref.Storage.NEW, linkText, null);
			String refName = entryName(currentEntry, false);
			return new SymbolicRef(refName, link);
		}
		// Entries of any other mode produce no ref.
		return null;
	}

	private static void collect(ObjectReader reader, AnyObjectId root, String prefix,
								boolean includeSymbolic, RefList.Builder<Ref> allResolved,
								RefList.Builder<Ref> allRefs) throws IncorrectObjectTypeException, IOException {
		TreeEntry subtree = findEntry(reader, root, prefix);
		if (subtree == null) {
			return;
		}

		// Tree entries are entered through descend instead of next, so nested ref paths are read
		// depth-first.
		for (TreeEntry currentEntry = subtree; !currentEntry.isDone(); ) {
			int mode = currentEntry.getMode();
			if (mode == FileMode.TYPE_TREE) {
				currentEntry = currentEntry.descend(reader);
				continue;
			}

			if (!endsWithPeeled(currentEntry)) {
				Ref ref = refFor(reader, mode, currentEntry);
				// Symbolic refs are skipped unless includeSymbolic is set; any that are kept also
				// go to allRefs for later resolution.
				if (ref != null && (includeSymbolic || !ref.isSymbolic())) {
					allResolved.add(ref);
					if (ref.isSymbolic()) {
						allRefs.add(ref);
					}
				}
			} else if (mode == FileMode.TYPE_GITLINK) {
				applyPeeled(allResolved, currentEntry);
			}

			currentEntry = currentEntry.next();
		}
	}
}
