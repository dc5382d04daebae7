package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.treewalk.CanonicalTreeParser;

/** Reads one level of a notes tree into a bucket. */
public final class NoteMapLoader {
	private NoteMapLoader() {
	}

	/**
	 * Reads the tree {@code treeId} whose path holds {@code prefix}. Entries
	 * named by the remaining hex digits of an id are notes (a
	 * {@link LeafBucket}); subtrees named by two hex digits make a
	 * {@link FanOutBucket} whose children are read when first used. Whichever
	 * kind comes first decides; every other entry is kept as a non-note.
	 */
	public static NoteBucket load(AbbreviatedObjectId prefix, ObjectId treeId,
			ObjectReader reader) throws IOException {
		int prefixLen = prefix.length();
		NoteBucket r = new LeafBucket(prefixLen);
		FanOutBucket fanOut = null;
		boolean leaf = false;
		NonNoteEntry first = null, last = null;
		CanonicalTreeParser p = new CanonicalTreeParser(null, reader, treeId);
		for (; !p.eof(); p.next(1)) {
			String name = p.getEntryPathString();
			if (!leaf && p.getEntryFileMode() == FileMode.TREE && isHex(name, 2)) {
				if (fanOut == null)
					r = fanOut = new FanOutBucket(prefixLen);
				fanOut.setUnloaded(Integer.parseInt(name, 16), p.getEntryObjectId());
			} else if (fanOut == null && isHex(name, Constants.OBJECT_ID_STRING_LENGTH - prefixLen)) {
				leaf = true;
				r = r.put(new Note(ObjectId.fromString(prefix.name() + name), p.getEntryObjectId()));
			} else {
				byte[] n = new byte[p.getNameLength()];
				p.getName(n, 0);
				NonNoteEntry e = new NonNoteEntry(n, p.getEntryFileMode(), p.getEntryObjectId());
				if (last == null)
					first = e;
				else
					last.next = e;
				last = e;
			}
		}
		r.nonNotes = first;
		return r;
	}

	private static boolean isHex(String s, int len) {
		if (s.length() != len)
			return false;
		for (int i = 0; i < len; i++)
			if ("0123456789abcdef".indexOf(s.charAt(i)) < 0)
				return false;
		return true;
	}
}
