/*
 * Checks NoteSet, an editable map from object ids to note blobs stored as a git tree. It covers
 * writing notes to a commit and reading them back, splitting 300 notes into a fan-out tree whose
 * buckets load only when used, shrinking back to a single leaf after removals, and keeping
 * non-note tree entries. The shared inserter writes objects and the reader reads them; each write
 * ends with a flush before the tree is opened again.
 */
package unnamed;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.internal.storage.dfs.DfsRepositoryDescription;
import org.eclipse.jgit.internal.storage.dfs.InMemoryRepository;
import org.eclipse.jgit.lib.*;
import org.eclipse.jgit.notes.Note;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.treewalk.CanonicalTreeParser;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.junit.Test;

public class NoteSetTest {
	private final Repository db = new InMemoryRepository(new DfsRepositoryDescription());
	private final ObjectInserter ins = db.newObjectInserter();
	/**
	 * The reader and the inserter come from the same repository, so objects are readable right
	 * after the inserter flushes.
	 */
	private final ObjectReader rd = db.newObjectReader();

	/** Key whose first byte is i % 256. */
	private static ObjectId k(int i) {
		// The last word i keeps keys that share a first byte apart; for example k(7) and k(263)
		// both start with 07.
		return new ObjectId(i << 24, 0, 0, 0, i);
	}

	private String text(NoteSet m, int i) throws Exception {
		return new String(m.getData(k(i), 100), UTF_8);
	}

	private static List<ObjectId> ids(NoteSet m) {
		List<ObjectId> l = new ArrayList<>();
		for (Note n : m)
			l.add(n.copy());
		return l;
	}

	@Test
	public void roundTripThroughCommit() throws Exception {
		NoteSet m = NoteSet.empty();
		m.set(k(2), "two", ins);
		m.set(k(1), "one", ins);
		m.set(k(3), "three", ins);
		// k(3) is removed before the tree is written, so the commit stores only two notes.
		m.remove(k(3));
		CommitBuilder cb = new CommitBuilder();
		cb.setTreeId(m.resolveId(ins));
		PersonIdent who = new PersonIdent("a", "a@b");
		cb.setAuthor(who);
		cb.setCommitter(who);
		ObjectId c = ins.insert(cb);
		ins.flush();

		NoteSet r = NoteSet.fromCommit(rd, new RevWalk(rd).parseCommit(c));
		assertEquals("one", text(r, 1));
		assertEquals("two", text(r, 2));
		// The id of a note's data is the same blob id that getId returns.
		assertEquals(r.getId(k(2)), r.getNote(k(2)).getData());
		assertTrue(r.contains(k(1)));
		assertFalse(r.contains(k(3)));
		assertNull(r.getData(k(3), 100));
		// Iteration follows key order, so k(1) comes before k(2) even though k(2) was set first.
		assertEquals(List.of(k(1), k(2)), ids(r));
		r.remove(k(1));
		r.remove(k(2));
		assertEquals(List.of(), ids(r));
	}

	@Test
	public void manyNotesFanOutLoadLazilyAndCompact() throws Exception {
		NoteSet m = NoteSet.empty();
		// With 300 keys, every first byte from 00 to ff occurs at least once, so the written root
		// has exactly 256 subtrees named by two hex digits.
		for (int i = 0; i < 300; i++)
			m.set(k(i), "n" + i, ins);
		ObjectId t = m.resolveId(ins);
		ins.flush();
		CanonicalTreeParser p = new CanonicalTreeParser(null, rd, t);
		for (int i = 0; i < 256; i++, p.next(1)) {
			assertEquals(String.format("%02x", i), p.getEntryPathString());
			assertEquals(FileMode.TREE, p.getEntryFileMode());
		}
		assertTrue(p.eof());

		// Opening reads only the root, so bucket 7 stays unloaded until a lookup, and after all
		// reads it is a LeafBucket.
		NoteSet r = NoteSet.open(rd, t);
		FanOutBucket root = (FanOutBucket) r.getTree();
		assertTrue(root.getBucket(7) instanceof FanOutBucket.UnloadedBucket);
		for (int i = 0; i < 300; i++)
			assertEquals("n" + i, text(r, i));
		assertTrue(root.getBucket(7) instanceof LeafBucket);
		List<ObjectId> all = ids(r);
		assertEquals(300, all.size());
		for (int i = 1; i < 300; i++)
			assertTrue(all.get(i - 1).compareTo(all.get(i)) < 0);

		NoteSet again = NoteSet.open(rd, t);
		// Removing k(299) down to k(100) leaves 100 notes, and the root collapses from fan-out to
		// one leaf even before writing.
		for (int i = 299; i >= 100; i--)
			again.remove(k(i));
		assertTrue(again.getTree() instanceof LeafBucket);
		ObjectId t3 = again.resolveId(ins);
		ins.flush();
		NoteSet back = NoteSet.open(rd, t3);
		assertTrue(back.getTree() instanceof LeafBucket);
		assertEquals(100, ids(back).size());
		assertEquals("n99", text(back, 99));
		assertFalse(back.contains(k(100)));
	}

	@Test
	public void nonNoteFileSurvivesReadAndWrite() throws Exception {
		ObjectId blob = ins.insert(Constants.OBJ_BLOB, Constants.encode("x"));
		TreeFormatter f = new TreeFormatter();
		// An entry named by k(1)'s hex counts as a note; "readme" does not, but it must be kept.
		f.append(k(1).name(), FileMode.REGULAR_FILE, blob);
		f.append("readme", FileMode.REGULAR_FILE, blob);
		ObjectId t = ins.insert(f);
		ins.flush();

		NoteSet m = NoteSet.open(rd, t);
		assertEquals(List.of(k(1)), ids(m));
		m.set(k(2), "two", ins);
		ObjectId t2 = m.resolveId(ins);
		ins.flush();
		// After a new note is added and the tree rewritten, readme still points at the same blob.
		TreeWalk w = TreeWalk.forPath(rd, "readme", t2);
		assertEquals(blob, w.getObjectId(0));
		NoteSet r = NoteSet.open(rd, t2);
		assertEquals(List.of(k(1), k(2)), ids(r));
		assertEquals("x", text(r, 1));
	}
}
