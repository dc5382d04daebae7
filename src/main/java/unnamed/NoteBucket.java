package unnamed;

import org.eclipse.jgit.notes.Note;

/** A loaded node of a notes tree, covering the ids that share its first {@link #prefixLen} hex digits. */
public abstract class NoteBucket extends NoteNode {
	/** Number of leading hex digits of the note ids that the path to this bucket holds. */
	final int prefixLen;

	/** Entries of this tree that are no notes, sorted by path. */
	NonNoteEntry nonNotes;

	NoteBucket(int prefixLen) {
		this.prefixLen = prefixLen;
	}

	/** Adds a note; returns the bucket that holds it now (this, or a new one after a split). */
	public abstract NoteBucket put(Note note);
}
