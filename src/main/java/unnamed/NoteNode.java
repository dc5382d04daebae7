package unnamed;

import java.io.IOException;
import java.util.Iterator;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.notes.Note;

/** A node of a notes tree: a loaded bucket or a subtree not read yet. */
public abstract class NoteNode {
	public abstract Note get(AnyObjectId key, ObjectReader reader)
			throws IOException;

	public abstract Iterator<Note> iterator(AnyObjectId prefix,
			ObjectReader reader) throws IOException;

	public abstract int size(AnyObjectId prefix, ObjectReader reader)
			throws IOException;

	/** Sets (or with a null {@code noteData} removes) a note; null when the node became empty. */
	public abstract NoteBucket update(AnyObjectId noteId, AnyObjectId noteData,
			ObjectReader reader) throws IOException;

	public abstract ObjectId writeTree(ObjectInserter inserter)
			throws IOException;

	public abstract ObjectId computeId();
}
