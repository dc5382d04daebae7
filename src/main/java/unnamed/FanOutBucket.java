/*
 * Stores notes in a 256-way fan-out node of an in-memory notes tree. The key byte at index
 * prefixLen >> 1 picks a child slot, and lookups, counts, iteration and updates are handed to that
 * child. A child is either a LeafBucket created at prefixLen + 2 on first insert, or an
 * UnloadedBucket placeholder that swaps itself for the real bucket from NoteMapLoader on first
 * access. The count field tracks occupied slots; it drives the size short-cut and the fold back
 * into a LeafBucket through compact after removals. buildTree writes children as two-hex-digit
 * tree entries merged in path order with the nonNotes list, either only hashing them or storing
 * them through an ObjectInserter.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.FileMode;
import org.eclipse.jgit.lib.MutableObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectInserter;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.TreeFormatter;
import org.eclipse.jgit.notes.Note;

/**
 * A node with 256 children, distributed on the key byte at
 * {@code prefixLen >> 1}.
 * <p>
 * Each of the 256 {@link #children} represents one of the possible next
 * 2 character values: 00, 01, ..., fe, ff.
 */
public class FanOutBucket extends NoteBucket {
	
	/**
	 * Lowercase hex digits that buildTree uses to turn a slot index into its two-character entry
	 * name; slot 0xa3 gives the name a3.
	 */
	private static final byte[] HEX_DIGITS = { '0', '1', '2', '3', '4', '5',
			'6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	
	/** Number of children that have been set. */
	private int count;
	
	/**
	 * Indexed by the key byte, and a null slot means no notes with that byte. Entries are loaded
	 * NoteBucket instances or UnloadedBucket placeholders.
	 */
	private final NoteNode[] children = new NoteNode[256];
	
	// ~Constructors
	// -------------------------------------------------------------------
	
	public FanOutBucket(int prefixLength) {
		super(prefixLength);
	}
	
	// ~Getters
	// -------------------------------------------------------------------
	
	private int bucketIndex(AnyObjectId node) {
		// prefixLen counts hex characters, so halving it gives the byte that holds the next two.
		// With prefixLen 4 the slot comes from byte 2, read unsigned as 0 to 255 so it indexes
		// children directly.
		return node.getByte(prefixLen >> 1);
	}
	
	private int treeSize() {
		// Sizes the TreeFormatter buffer in advance: each occupied slot is one tree entry with a
		// two-character name, plus the exact size of each non-note entry.
		int sz = count * TreeFormatter.entrySize(FileMode.TREE, 2);
		for (NonNoteEntry e = nonNotes; e != null; e = e.next)
			sz += e.treeEntrySize();
		return sz;
	}
	
	// ~Algorithms
	// -------------------------------------------------------------------
	
	@Override
	public Note get(AnyObjectId key, ObjectReader reader)
			throws IOException {
		// An empty slot means no note with this key exists here, so null is returned without using
		// the reader.
		NoteNode child = children[bucketIndex(key)];
		return child != null ? child.get(key, reader) : null;
	}
	
	/**
	 * Get number of {@link Note}s contained in that subtree.
	 * <p>
	 * For efficiency, counting stops once the total exceeds 256; a result
	 * above 256 only means "a lot of".
	 */
	@Override
	public int size(AnyObjectId prefix, ObjectReader reader)
			throws IOException {
		// With 192 or more occupied slots the bucket counts as large without loading any child,
		// and 257 is returned so that callers such as compact see a value above 256.
		if (192 <= count)
			return 257;
		
		MutableObjectId filter = new MutableObjectId();
		filter.fromObjectId(prefix);
		
		int s = 0;
		for (int i = 0; i < 256; i++) {
			NoteNode n = children[i];
			if (n != null) {
				// Writes this slot's byte into the filter at this level, so each child gets a
				// prefix that matches its own slot.
				filter.setByte(prefixLen >> 1, i);
				s += n.size(filter, reader);
				// Stops as soon as the running total passes 256, since callers only need to know
				// the bucket is too big to fold.
				if (256 < s)
					return s;
			}
		}
		return s;
	}
	
	@Override
	public Iterator<Note> iterator(AnyObjectId prefix, ObjectReader reader)
			throws IOException {
		MutableObjectId filter = new MutableObjectId();
		filter.fromObjectId(prefix);
		return new Iterator<Note>() {
			// Next slot to examine; it moves past a slot as soon as that slot yields an iterator
			// with elements.
			private int index;
			
			private Iterator<Note> curr;
			
			@Override
			public boolean hasNext() {
				if (curr != null && curr.hasNext())
					return true;
				while (index < children.length) {
					NoteNode n = children[index];
					if (n != null) {
						try {
							// The filter is shared across children, so the current slot byte must
							// be written before the child's iterator is created.
							filter.setByte(prefixLen >> 1, index);
							curr = n.iterator(filter, reader);
							if (curr.hasNext()) {
								index++;
								return true;
							}
						} catch (IOException err) {
							// hasNext cannot throw a checked exception, so a read failure while
							// opening a child iterator is rethrown as a RuntimeException.
							throw new RuntimeException(err);
						}
					}
					index++;
				}
				return false;
			}
			
			@Override
			public Note next() {
				// Calling hasNext first moves curr on to the next non-empty child once the current
				// one is used up.
				if (!hasNext())
					throw new NoSuchElementException();
				return curr.next();
			}
			
			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}
	
	@Override
	public NoteBucket put(Note note) {
		int index = bucketIndex(note);
		
		NoteBucket bucket = (NoteBucket) children[index];
		if (bucket == null) {
			// An empty slot gets a new LeafBucket one level (two hex characters) deeper. put may
			// return a different bucket, so its result is what gets stored.
			bucket = new LeafBucket(prefixLen + 2);
			children[index] = bucket.put(note);
			count++;
		} else {
			NoteBucket nb = bucket.put(note);
			// The slot is replaced only when the child returns a new bucket, for example a leaf
			// that grew into a fan-out.
			if (nb != bucket)
				children[index] = nb;
		}
		
		return this;
	}
	
	public void setUnloaded(int i, ObjectId id) {
		children[i] = new UnloadedBucket(id);
		count++;
	}
	
	@Override
	public NoteBucket update(AnyObjectId noteId, AnyObjectId newId, ObjectReader reader)
			throws IOException {
		int index = bucketIndex(noteId);
		NoteNode child = children[index];
		if (child == null) {
			// Removing a note (newId null) from an empty slot changes nothing.
			if (newId == null)
				return this;
			
			NoteBucket bucket = new LeafBucket(prefixLen + 2);
			children[index] = bucket.update(noteId, newId, reader);
			count++;
			return this;
		}
		
		NoteBucket nb = child.update(noteId, newId, reader);
		// A null result means the child is now empty. The slot is cleared, and a node with no
		// children left returns null so its parent clears it too; otherwise compact may fold the
		// remaining notes into a leaf.
		if (nb == null) {
			children[index] = null;
			if (--count == 0)
				return null;
			return compact(noteId, reader);
		} else if (nb != child)
			children[index] = nb;
		return this;
	}
	
	@Override
	public ObjectId computeId() {
		try (ObjectInserter.Formatter oi = new ObjectInserter.Formatter()) {
			// Hashes the tree without storing it. With markLoaded false each child supplies
			// computeId, so unloaded children give their known id without being read.
			return oi.idFor(buildTree(false, null));
		} catch (IOException err) {
			throw new RuntimeException(err);
		}
	}
	
	private TreeFormatter buildTree(boolean markLoaded, ObjectInserter w)
			throws IOException {
		// Buffer reused for the two-character entry name of each slot.
		byte[] tmp = new byte[2];
		TreeFormatter fmt = new TreeFormatter(treeSize());
		NonNoteEntry e = nonNotes;
		for (int i = 0; i < 256; i++) {
			NoteNode ch = children[i];
			if (ch != null) {
				tmp[0] = HEX_DIGITS[i >>> 4];
				tmp[1] = HEX_DIGITS[i & 15];
				// Tree entries must be in path order. nonNotes is walked once, in step with the
				// rising slot index, and any non-note entries that sort before this slot's name
				// are written first.
				while (e != null && e.pathCompare(tmp, 0, 2, FileMode.TREE) < 0) {
					e.format(fmt);
					e = e.next;
				}
				
				// When writing, children are stored recursively through w; otherwise only their
				// ids are computed.
				ObjectId id = markLoaded ? ch.writeTree(w) : ch.computeId();
				fmt.append(tmp, 0, 2, FileMode.TREE, id);
			}
		}
		
		// Non-note entries that sort after the last occupied slot are written at the end.
		while (e != null) {
			e.format(fmt);
			e = e.next;
		}
		
		return fmt;
	}
	
	public NoteBucket compact(AnyObjectId prefix, ObjectReader reader) throws IOException {
		NoteBucket compact;
		// Below 256 notes, every note is re-inserted into a LeafBucket at this same depth, which
		// also takes over the non-note entries; otherwise the fan-out is kept. Removing one note
		// from a fan-out of 200 leaves 199, so the result is a leaf.
		if (size(prefix, reader) < 256) {
			compact = new LeafBucket(prefixLen);
			for (Iterator<Note> it = iterator(prefix, reader); it.hasNext();)
				compact = compact.put(it.next());
			compact.nonNotes = nonNotes;
		} else
			compact = this;
		return compact;
	}
	
	@Override
	public ObjectId writeTree(ObjectInserter w) throws IOException {
		return w.insert(buildTree(true, w));
	}
	
	// ~Lazily loaded child
	// -------------------------------------------------------------------
	
	/**
	 * Child subtree known only by its tree id. It is loaded on first access
	 * and then replaces itself in the parent's children.
	 */
	public class UnloadedBucket extends NoteNode {
		/**
		 * Id of the tree holding this slot's subtree; computeId and writeTree return it as is
		 * because nothing below has been loaded or changed.
		 */
		private final ObjectId id;
		
		public UnloadedBucket(ObjectId objectId) {
			id = objectId;
		}
		
		private NoteBucket load(AnyObjectId noteId, ObjectReader reader)
				throws IOException {
			// The note id shortened to prefixLen + 2 hex characters is the path prefix of the
			// child subtree. The loaded bucket is stored in the slot chosen by the same id, so
			// later calls reach it directly.
			NoteBucket bucket = NoteMapLoader.load(noteId.abbreviate(FanOutBucket.this.prefixLen + 2), id,
					reader);
			children[bucketIndex(noteId)] = bucket;
			return bucket;
		}
		
		@Override
		public Note get(AnyObjectId noteId, ObjectReader reader)
				throws IOException {
			return load(noteId, reader).get(noteId, reader);
		}
		
		@Override
		public int size(AnyObjectId prefix, ObjectReader reader)
				throws IOException {
			return load(prefix, reader).size(prefix, reader);
		}
		
		@Override
		public Iterator<Note> iterator(AnyObjectId prefix, ObjectReader reader)
				throws IOException {
			return load(prefix, reader).iterator(prefix, reader);
		}
		
		@Override
		public NoteBucket update(AnyObjectId noteId, AnyObjectId newId, ObjectReader reader)
				throws IOException {
			return load(noteId, reader).update(noteId, newId, reader);
		}
		
		@Override
		public ObjectId computeId() {
			return id;
		}
		
		@Override
		public ObjectId writeTree(ObjectInserter w) {
			return id;
		}
	}
	
	// ~Helper Accessors
	// ------------------------------
	
	public NoteNode getBucket(int i) {
		return children[i];
	}
	
	/** Returns the child as a bucket, loading it first if it is still unloaded. */
	public static NoteBucket resolveNode(NoteNode v, AnyObjectId k, ObjectReader r)
			throws IOException {
		if (v == null)
			return null;
		// A placeholder is loaded through key k, and load stores the result in k's slot, so k must
		// fall in the slot the placeholder occupies.
		return v instanceof NoteBucket ? (NoteBucket) v : ((UnloadedBucket) v).load(k, r);
	}
	
	public void setBucket(int i, NoteBucket b) {
		// Counts the slot as set on every call, whatever the slot held before.
		children[i] = b;
		count++;
	}
}
