/*
 * Checks that RefTreeHelper.readRefs reads refs from a ref tree. In that tree, a gitlink entry
 * holds a ref's id, an entry whose name ends in " ^" holds the peeled id, and a symlink holds a
 * symbolic ref's target name. refTree writes such a tree and returns a ref pointing at it, and the
 * tests read it with and without symbolic refs and with a path prefix.
 */
package unnamed;

import static org.junit.Assert.*;

import org.eclipse.jgit.internal.storage.dfs.*;
import org.eclipse.jgit.lib.*;
import org.junit.Test;

public class RefTreeHelperTest {
	private final Repository repo = new InMemoryRepository(new DfsRepositoryDescription("t"));
	/**
	 * These ids are stored only as gitlink entries and need no matching objects in the repository.
	 */
	private final ObjectId c1 = ObjectId.fromString("1111111111111111111111111111111111111111");
	private final ObjectId t1 = ObjectId.fromString("2222222222222222222222222222222222222222");

	// HEAD -> refs/heads/master (c1), refs/tags/v1 (t1, peeled c1)
	private Ref refTree() throws Exception {
		try (ObjectInserter ins = repo.newObjectInserter()) {
			TreeFormatter heads = new TreeFormatter();
			heads.append("master", FileMode.GITLINK, c1);
			TreeFormatter tags = new TreeFormatter();
			tags.append("v1", FileMode.GITLINK, t1);
			// The entry named with " ^" after v1 stores v1's peeled id.
			tags.append("v1 ^", FileMode.GITLINK, c1);
			TreeFormatter refs = new TreeFormatter();
			refs.append("heads", FileMode.TREE, ins.insert(heads));
			refs.append("tags", FileMode.TREE, ins.insert(tags));
			TreeFormatter root = new TreeFormatter();
			// HEAD is a symlink whose blob holds the target ref name, which makes it a symbolic
			// ref.
			root.append("HEAD", FileMode.SYMLINK,
					ins.insert(Constants.OBJ_BLOB, Constants.encode("refs/heads/master")));
			root.append("refs", FileMode.TREE, ins.insert(refs));
			ObjectId id = ins.insert(root);
			ins.flush();
			// The returned ref points at the root tree id, which readRefs reports back as the
			// result id.
			return new ObjectIdRef.Unpeeled(Ref.Storage.LOOSE, "refs/txn", id);
		}
	}

	@Test
	public void readsRefsPeeledTagAndSymbolicRef() throws Exception {
		Ref tree = refTree();
		// the root's path prefix is a hidden string (empty): names are the paths in the tree
		RefTreeHelper.Result r = RefTreeHelper.readRefs(repo, tree, "", true);
		// The result id is the id of the ref tree that was read.
		assertEquals(tree.getObjectId(), r.id);
		// The three refs are master, v1 and HEAD; HEAD also appears in symbolicRefs.
		assertEquals(3, r.refMap.size());
		assertEquals(c1, r.refMap.get("refs/heads/master").getObjectId());
		Ref tag = r.refMap.get("refs/tags/v1");
		assertEquals(t1, tag.getObjectId());
		assertEquals(c1, tag.getPeeledObjectId());
		assertEquals(1, r.symbolicRefs.size());
		Ref head = r.symbolicRefs.get("HEAD");
		assertEquals("refs/heads/master", head.getTarget().getName());
		// HEAD resolves through master to c1.
		assertEquals(c1, head.getObjectId());
		// without includeSymbolic the nested refs stay and only the symbolic ref is left out
		r = RefTreeHelper.readRefs(repo, tree, "", false);
		// master and v1 remain, and v1 still carries its peeled id.
		assertEquals(2, r.refMap.size());
		assertEquals(c1, r.refMap.get("refs/tags/v1").getPeeledObjectId());
		assertNull(r.refMap.get("HEAD"));
		assertEquals(0, r.symbolicRefs.size());
	}

	@Test
	public void prefixReadsOnlyThatSubtree() throws Exception {
		// The prefix limits reading to the refs/tags subtree, so only v1 is found, and HEAD is
		// outside it.
		RefTreeHelper.Result r = RefTreeHelper.readRefs(repo, refTree(), "refs/tags/", true);
		assertEquals(1, r.refMap.size());
		assertEquals(c1, r.refMap.get("refs/tags/v1").getPeeledObjectId());
		assertEquals(0, r.symbolicRefs.size());
	}

	@Test
	public void refWithoutIdGivesZeroIdAndNoRefs() throws Exception {
		// A null ref and a ref with no object id both give the zero id and empty maps.
		for (Ref ref : new Ref[] { null, new ObjectIdRef.Unpeeled(Ref.Storage.NEW, "refs/txn", null) }) {
			RefTreeHelper.Result r = RefTreeHelper.readRefs(repo, ref, "", true);
			assertEquals(ObjectId.zeroId(), r.id);
			assertTrue(r.refMap.isEmpty() && r.symbolicRefs.isEmpty());
		}
	}
}
