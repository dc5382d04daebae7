/*
 * Keeps one level's notes in a sorted array searched by binary search, and writes them out as a
 * tree merged with the level's non-note entries. put and update return the bucket to use next:
 * this one, a FanOutBucket after a split, or null once the last note is removed.
 */
package unnamed;

import static org.eclipse.jgit.lib.Constants.OBJECT_ID_STRING_LENGTH;
import static org.eclipse.jgit.lib.FileMode.REGULAR_FILE;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.notes.Note;

/**
 * A bucket of at most 256 notes, kept sorted by id. Past that it splits into
 * a {@link FanOutBucket}.
 */
public class LeafBucket extends NoteBucket {
	private static final int MAX_SIZE = 256;

	private Note[] notes = new Note[4];

	private int cnt;

	public LeafBucket(int prefixLen) {
		super(prefixLen);
	}

	private int search(AnyObjectId id) {
		int low = 0;
		int high = cnt;
		while (low < high) {
			int mid = (low + high) >>> 1;
			int cmp = id.compareTo(notes[mid]);
			if (cmp < 0)
				high = mid;
			else if (cmp == 0)
				return mid;
			else
				low = mid + 1;
		}
		// Not found, so the insertion point is encoded: with notes A, C, E and id D the loop ends
		// at low 2, giving -3, which put turns back into index 2.
		return -(low + 1);
	}

	@Override
	public Note get(AnyObjectId key, ObjectReader reader) {
		int p = search(key);
		return 0 <= p ? notes[p] : null;
	}

	@Override
	public Iterator<Note> iterator(AnyObjectId prefix, ObjectReader reader) {
		// The prefix is ignored, so a leaf yields all of its notes in id order.
		return Arrays.asList(notes).subList(0, cnt).iterator();
	}

	@Override
	public int size(AnyObjectId prefix, ObjectReader reader) {
		return cnt;
	}

	@Override
	public NoteBucket update(AnyObjectId noteId, AnyObjectId noteData,
			ObjectReader reader) throws IOException {
		int p = search(noteId);
		if (0 <= p) {
			if (noteData != null) {
				notes[p] = new Note(notes[p], noteData.copy());
				return this;
			}
			System.arraycopy(notes, p + 1, notes, p, cnt - p - 1);
			// Clears the freed last slot after the rest has been shifted left.
			notes[--cnt] = null;
			return 0 < cnt ? this : null;
		}
		return noteData != null ? put(new Note(noteId, noteData.copy())) : this;
	}

	@Override
	public NoteBucket put(Note note) {
		int p = search(note);
		if (0 <= p) {
			notes[p] = note;
			return this;
		}
		// Splits only when full and when at least two more hex digits remain below this prefix; at
		// prefixLen 38 the leaf keeps growing past 256.
		if (MAX_SIZE <= cnt && prefixLen + 2 < OBJECT_ID_STRING_LENGTH)
			return split().put(note);
		if (cnt == notes.length)
			notes = Arrays.copyOf(notes, cnt * 2);
		p = -(p + 1);
		System.arraycopy(notes, p, notes, p + 1, cnt - p);
		notes[p] = note;
		cnt++;
		return this;
	}

	private FanOutBucket split() {
		FanOutBucket n = new FanOutBucket(prefixLen);
		for (int i = 0; i < cnt; i++)
			n.put(notes[i]);
		// The non-notes move to the new bucket so that they are still written.
		n.nonNotes = nonNotes;
		return n;
	}

	@Override
	public ObjectId writeTree(ObjectInserter inserter) throws IOException {
		return inserter.insert(build());
	}

	@Override
	public ObjectId computeId() {
		try (ObjectInserter.Formatter f = new ObjectInserter.Formatter()) {
			return f.idFor(build());
		}
	}

	private TreeFormatter build() {
		byte[] nameBuf = new byte[OBJECT_ID_STRING_LENGTH];
		// Entries are named by the id's digits after the prefix, for example 38 of the 40 digits
		// at prefixLen 2.
		int nameLen = OBJECT_ID_STRING_LENGTH - prefixLen;
		TreeFormatter fmt = new TreeFormatter(
				cnt * TreeFormatter.entrySize(REGULAR_FILE, nameLen));
		NonNoteEntry e = nonNotes;
		for (int i = 0; i < cnt; i++) {
			Note n = notes[i];
			n.copyTo(nameBuf, 0);
			// Non-notes that sort before this note are written first, which keeps the tree in path
			// order.
			while (e != null
					&& e.pathCompare(nameBuf, prefixLen, nameLen, REGULAR_FILE) < 0) {
				e.format(fmt);
				e = e.next;
			}
			fmt.append(nameBuf, prefixLen, nameLen, REGULAR_FILE, n.getData());
		}
		for (; e != null; e = e.next)
			e.format(fmt);
		return fmt;
	}
}
