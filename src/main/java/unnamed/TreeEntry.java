package unnamed;

import java.io.IOException;

import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.treewalk.CanonicalTreeParser;

/**
 * A cursor over the entries of a tree. Its name is the entry's full path,
 * starting with the prefix the cursor was made with; after
 * {@link #descend(ObjectReader)} it walks the subtree and then goes on with
 * the entries after it.
 */
public class TreeEntry implements RawBuffer {
	private CanonicalTreeParser parser;

	/**
	 * @param prefix
	 *            path of the tree, put before the names of its entries
	 * @param reader
	 *            reader to load the tree with
	 * @param treeId
	 *            id of the tree
	 * @throws IOException
	 *             the tree cannot be read
	 */
	public TreeEntry(byte[] prefix, ObjectReader reader, AnyObjectId treeId)
			throws IOException {
		parser = new CanonicalTreeParser(prefix, reader, treeId);
	}

	@Override
	public byte[] getNameBytes() {
		return parser.getEntryPathBuffer();
	}

	@Override
	public int getNameLength() {
		return parser.getEntryPathLength();
	}

	/**
	 * @return raw file mode of the entry
	 */
	public int getMode() {
		return parser.getEntryRawMode();
	}

	/**
	 * @return object id of the entry
	 */
	public ObjectId getId() {
		return parser.getEntryObjectId();
	}

	/**
	 * @return whether all entries, those of entered subtrees too, are passed
	 */
	public boolean isDone() {
		return parser.eof();
	}

	/**
	 * Move to the next entry, leaving finished subtrees.
	 *
	 * @return this cursor
	 */
	public TreeEntry next() {
		parser = parser.next();
		return this;
	}

	/**
	 * Move into the subtree that the current entry names.
	 *
	 * @param reader
	 *            reader to load the subtree with
	 * @return this cursor, on the subtree's first entry
	 * @throws IOException
	 *             the subtree cannot be read
	 */
	public TreeEntry descend(ObjectReader reader) throws IOException {
		parser = parser.createSubtreeIterator(reader);
		return parser.eof() ? next() : this;
	}
}
