/*
 * Keeps a tree of notes keyed by object id, reading and writing it through JGit. Every factory
 * fills noteTree before returning. applyEdit swaps in the bucket that update returns, and
 * resolveId writes the current bucket out as a tree. Lookups call noteTree.get, and contains and
 * getData build on getId.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.MutableObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevTree;

public class NoteSet implements Iterable<Note> {
	private final ObjectReader reader;

	/**
	 * Root bucket; applyEdit reassigns it, and it is never null once a factory has returned.
	 */
	private NoteBucket noteTree;

	private NoteSet(ObjectReader reader) {
		this.reader = reader;
	}

	/**
	 * Removes the decoded prefix only when ref starts with it; otherwise ref comes back unchanged.
	 */
	public static String stripPrefix(String ref) {
		if(ref.startsWith(StringCipher.decode("")))
			return ref.substring(StringCipher.decode("").length());
		return ref;
	}

	public static NoteSet fromTree(ObjectReader reader, RevTree tree)
			throws MissingObjectException, IncorrectObjectTypeException,
			CorruptObjectException, IOException {
		return open(reader, tree);
	}

	private void loadTree(ObjectId treeId) throws MissingObjectException,
			IncorrectObjectTypeException, CorruptObjectException, IOException {
		// NoteMapLoader builds the root bucket from treeId using this prefix.
		AbbreviatedObjectId prefix = AbbreviatedObjectId.fromString("");
		noteTree = NoteMapLoader.load(prefix, treeId, reader);
	}

	public static NoteSet open(ObjectReader reader, ObjectId treeId)
			throws MissingObjectException, IncorrectObjectTypeException,
			CorruptObjectException, IOException {
		NoteSet map = new NoteSet(reader);
		map.loadTree(treeId);
		return map;
	}

	public static NoteSet empty() {
		// A null reader is passed to every bucket call made on this set.
		NoteSet map = new NoteSet(null);
		map.noteTree = new LeafBucket(0);
		return map;
	}

	public static NoteSet wrap(NoteBucket leaf, ObjectReader reader) {
		NoteSet map = new NoteSet(reader);
		map.noteTree = leaf;
		return map;
	}

	public static NoteSet fromCommit(ObjectReader reader, RevCommit commit)
			throws MissingObjectException, IncorrectObjectTypeException,
			CorruptObjectException, IOException {
		return fromTree(reader, commit.getTree());
	}

	public void applyEdit(AnyObjectId key, ObjectId noteId) throws IOException {
		NoteBucket newTree = noteTree.update(key, noteId, reader);
		// When update yields null, the fresh leaf keeps the old root's nonNotes, so this must read
		// noteTree before it is reassigned below.
		if (newTree == null) { // start with an empty note tree
			newTree = new LeafBucket(0);
			newTree.nonNotes = noteTree.nonNotes;
		}

		noteTree = newTree;
	}

	public ObjectId resolveId(ObjectInserter inserter) throws IOException {
		return noteTree.writeTree(inserter);
	}

	public void remove(AnyObjectId key) throws IOException {
		applyEdit(key, null);
	}

	public void set(AnyObjectId key, String noteData, ObjectInserter inserter)
			throws IOException {
		ObjectId noteBlobId = null;
		// A null noteData leaves noteBlobId null, so the edit deletes the note just as remove
		// does.
		if (noteData != null)
			noteBlobId = inserter.insert(Constants.OBJ_BLOB,
					Constants.encode(noteData));
		applyEdit(key, noteBlobId);
	}

	@Override
	public Iterator<Note> iterator() {
		// iterator cannot throw checked exceptions, so a read failure surfaces as a
		// RuntimeException.
		try {
			return noteTree.iterator(new MutableObjectId(), reader);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Returns null when key has no note; contains relies on that.
	 */
	public ObjectId getId(AnyObjectId key) throws IOException {
		Note note = noteTree.get(key, reader);
		return (note == null ? null : note.getData());
	}

	public Note getNote(AnyObjectId key) throws IOException {
		return noteTree.get(key, reader);
	}

	public boolean contains(AnyObjectId key) throws IOException {
		return getId(key) != null;
	}

	public NoteBucket getTree() {
		return noteTree;
	}

	public byte[] getData(AnyObjectId key, int sizeLimit)
			throws LargeObjectException, MissingObjectException, IOException {
		ObjectId objectId = getId(key);
		// Returns null when key has no note; otherwise getCachedBytes throws LargeObjectException
		// if the blob exceeds sizeLimit.
		return (objectId != null) ? reader.open(objectId)
				.getCachedBytes(sizeLimit) : null;
	}
}
