package unnamed;

import java.io.IOException;
import java.util.Iterator;

import org.eclipse.jgit.errors.CorruptObjectException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.LargeObjectException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AbbreviatedObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevTree;

public class NoteSet implements Iterable<Note> {
	private final ObjectStore repository;

	private NoteBucket noteTree;

	private NoteSet(ObjectStore repo) {
		repository = repo;
	}

	public static String stripPrefix(String ref) {
		if(ref.startsWith(StringCipher.decode("")))
			return ref.substring(StringCipher.decode("").length());
		return ref;
	}

	public static NoteSet fromTree(ObjectStore repo, RevTree tree)
			throws MissingObjectException, IncorrectObjectTypeException,
			CorruptObjectException, IOException {
		return open(repo, tree);
	}

	private void loadTree(ObjectId treeId) throws MissingObjectException,
			IncorrectObjectTypeException, CorruptObjectException, IOException {
		AbbreviatedObjectId prefix = AbbreviatedObjectId.fromString("");
		noteTree = NoteMapLoader.load(prefix, treeId, repository);
	}

	public static NoteSet open(ObjectStore repo, ObjectId treeId)
			throws MissingObjectException, IncorrectObjectTypeException,
			CorruptObjectException, IOException {
		NoteSet map = new NoteSet(repo);
		map.loadTree(treeId);
		return map;
	}

	public static NoteSet empty() {
		NoteSet map = new NoteSet(null);
		map.noteTree = new LeafBucket(0);
		return map;
	}

	public static NoteSet wrap(NoteBucket leaf, ObjectStore repo) {
		NoteSet map = new NoteSet(repo);
		map.noteTree = leaf;
		return map;
	}

	public static NoteSet fromCommit(ObjectStore repo, RevCommit commit)
			throws MissingObjectException, IncorrectObjectTypeException,
			CorruptObjectException, IOException {
		return fromTree(repo, commit.getTree());
	}

	public void applyEdit(NoteKey key, ObjectId noteId) throws IOException {
		NoteBucket newTree = noteTree.set(key, noteId, repository);
		if (newTree == null) { // start with an empty note tree
			newTree = new LeafBucket(0);
			newTree.nonNotes = noteTree.nonNotes;
		}

		noteTree = newTree;
	}

	public ObjectId resolveId(NoteInserter inserter) throws IOException {
		return noteTree.writeTree(inserter);
	}

	public void remove(NoteKey key) throws IOException {
		applyEdit(key, null);
	}

	public void set(NoteKey key, String noteData, NoteInserter inserter)
			throws IOException {
		ObjectId noteBlobId = null;
		if (noteData != null)
			// 3 is the blob object type
			noteBlobId = inserter.insert(3,
					ByteCodec.encode(noteData));
		applyEdit(key, noteBlobId);
	}

	@Override
	public Iterator<Note> iterator() {
		try {
			return noteTree.iterator(new NoteFilter(), repository);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public ObjectId getId(NoteKey key) throws IOException {
		Note note = noteTree.getNote(key, repository);
		return (note == null ? null : note.getData());
	}

	public Note getNote(NoteKey key) throws IOException {
		return noteTree.getNote(key, repository);
	}

	public boolean contains(NoteKey key) throws IOException {
		return getId(key) != null;
	}

	public NoteBucket getTree() {
		return noteTree;
	}

	public byte[] getData(NoteKey key, int sizeLimit)
			throws LargeObjectException, MissingObjectException, IOException {
		ObjectId objectId = getId(key);
		return (objectId != null) ? repository.open(objectId)
				.getCachedBytes(sizeLimit) : null;
	}
}
