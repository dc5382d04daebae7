package unnamed;

import java.io.IOException;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.internal.storage.reftree.RefTree;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.revwalk.RevTree;
import org.eclipse.jgit.treewalk.TreeWalk;

public class RefTreeHelper {
	private static final byte[] ROOT_PATH = ByteCodec.encode(StringTable.get(""));
	private static final byte[] STRIPPED_PREFIX = ByteCodec.encode(StringTable.get(""));
	private static final int BUFFER_SIZE = 1024 * 10;

	private RefTreeHelper() {
	}

	public static class Result {
		public final ObjectId id;
		public final RefMap<Ref> refMap;
		public final RefMap<Ref> symbolicRefs;

		public Result(ObjectId id, RefMap<Ref> refMap, RefMap<Ref> symbolicRefs) {
			this.id = id;
			this.refMap = refMap;
			this.symbolicRefs = symbolicRefs;
		}
	}

	private static boolean endsWithPeeled(RawBuffer entryName) {
		int nameLen = entryName.getNameLength();
		byte[] name = entryName.getNameBytes();
		return nameLen > 2 && name[nameLen - 2] == ' ' && name[nameLen - 1] == '^';
	}

	private static TreeEntry findEntry(ObjectReader reader, NoteKey root, String prefix)
			throws IOException {
		RevTree tree = readRootTree(reader, root);
		if (prefix.isEmpty()) {
			return new TreeEntry(ROOT_PATH, reader, tree);
		}
		TreeWalk tw = TreeWalk.forPath(reader, RefTree.refPath(RefNames.fullName(prefix)), tree);
		if (tw == null || !tw.next()) {
			return null;
		}
		ObjectId id = tw.getObjectId(0);
		return new TreeEntry(ByteCodec.encode(prefix), reader, id);
	}

	private static String entryName(TreeEntry entry, boolean peeled) {
		byte[] nameBuff = entry.getNameBytes();
		int nameLen = entry.getNameLength();
		if (peeled) {
			nameLen -= 2;
		}
		int nameBegin = 0;
		if (ByteStrings.commonPrefix(nameBuff, nameBegin, STRIPPED_PREFIX) > 0) {
			nameBegin += 7;
		}
		return ByteStrings.decode(nameBuff, nameBegin, nameLen);
	}

	private static RevTree readRootTree(ObjectReader reader, NoteKey root) throws IOException {
		try (ObjectLookup lookup = new ObjectLookup(reader)) {
			return lookup.readTree(root);
		}
	}

	public static Result readRefs(Repository repo, @Nullable Ref refTree, String prefix,
								  boolean includeSymbolic) throws IOException {
		RefMap.RefMapBuilder<Ref> allResolved = new RefMap.RefMapBuilder<>();
		RefMap.RefMapBuilder<Ref> allRefs = new RefMap.RefMapBuilder<>();

		ObjectId identity;
		if (refTree == null || refTree.getObjectId() == null) {
			identity = ObjectId.zeroId();
		} else {
			try (ObjectReader reader = repo.openReader()) {
				identity = refTree.getObjectId();
				collect(reader, identity, prefix, includeSymbolic, allResolved, allRefs);
			}
		}

		RefMap<Ref> refMap = allResolved.build();

		for (int i = 0; i < allRefs.size(); ) {
			Ref oldRef = allRefs.get(i);
			Ref newRef = resolve(oldRef, 0, refMap);
			if (newRef != null) {
				allRefs.set(i, newRef);
				i++;
			} else {
				allRefs.remove(i);
				int i2 = refMap.indexOf(oldRef.getName());
				if (i2 >= 0) {
					refMap = refMap.without(i2);
				}
			}
		}

		return new Result(identity, refMap, allRefs.build());
	}

	private static Ref resolve(Ref ref, int depth, RefMap<Ref> resolved) throws IOException {
		if (!ref.isSymbolic()) {
			return ref;
		}

		if (5 <= depth) {
			// symbolic chain too deep
			return null;
		}

		Ref dst = ref.getTarget();
		dst = resolved.get(dst.getName());
		if (dst == null) {
			return ref;
		}
		dst = resolve(dst, depth + 1, resolved);
		if (dst == null) {
			return null;
		}
		return new SymbolicRef(ref.getName(), dst);
	}

	private static void applyPeeled(RefMap.RefMapBuilder<Ref> all, TreeEntry currentEntry) {
		String refName = entryName(currentEntry, true);
		for (int i = all.size() - 1; i >= 0; i--) {
			Ref ref = all.get(i);
			int c = ref.getName().compareTo(refName);
			if (c == 0) {
				all.set(i, new IdRef.PackedRef(Ref.Storage.PACKED, ref.getName(), ref.getObjectId(),
						currentEntry.getId()));
				break;
			} else if (c < 0) {
				break;
			}
		}
	}

	private static Ref refFor(ObjectReader reader, int mode, TreeEntry currentEntry)
			throws IOException {
		// 57344 is the gitlink mode, 40960 the symlink mode
		if (mode == 57344) {
			String refName = entryName(currentEntry, false);
			ObjectId id = currentEntry.getId();
			return new IdRef.ObjectRef(Ref.Storage.PACKED, refName, id);
		} else if (mode == 40960) {
			ObjectId linkId = currentEntry.getId();
			byte[] buffer = reader.open(linkId, 3)
					.read(BUFFER_SIZE);
			String linkText = ByteStrings.decode(buffer);
			Ref link = new IdRef.NewRef(Ref.Storage.NEW, linkText, null);
			String refName = entryName(currentEntry, false);
			return new SymbolicRef(refName, link);
		}
		return null;
	}

	private static void collect(ObjectReader reader, NoteKey root, String prefix,
								boolean includeSymbolic, RefMap.RefMapBuilder<Ref> allResolved,
								RefMap.RefMapBuilder<Ref> allRefs) throws IncorrectObjectTypeException, IOException {
		TreeEntry subtree = findEntry(reader, root, prefix);
		if (subtree == null) {
			return;
		}

		for (TreeEntry currentEntry = subtree; !currentEntry.isDone(); ) {
			int mode = currentEntry.getMode();
			// 16384 is the tree mode
			if (mode == 16384) {
				if (includeSymbolic) {
					currentEntry = currentEntry.descend(reader);
				} else {
					currentEntry = currentEntry.next();
				}
				continue;
			}

			if (!endsWithPeeled(currentEntry)) {
				Ref ref = refFor(reader, mode, currentEntry);
				if (ref != null) {
					allResolved.add(ref);
					if (ref.isSymbolic()) {
						allRefs.add(ref);
					}
				}
			} else if (mode == 57344) {
				applyPeeled(allResolved, currentEntry);
			}

			currentEntry = currentEntry.next();
		}
	}
}
