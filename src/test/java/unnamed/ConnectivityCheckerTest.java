/*
 * Checks JGit's ConnectivityChecker the way a receiving side uses it. A pack holding only chosen
 * objects is written from src, parsed into dst, and checked for a command that creates
 * refs/heads/master at the commit. The fields blob, tree and commit hold the ids from the latest
 * commit() call, and receiveAndCheck reads them, so commit() must run first.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.*;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.internal.storage.dfs.*;
import org.eclipse.jgit.internal.storage.pack.PackWriter;
import org.eclipse.jgit.lib.*;
import org.eclipse.jgit.revwalk.*;
import org.eclipse.jgit.transport.*;
import org.eclipse.jgit.transport.ConnectivityChecker.ConnectivityCheckInfo;
import org.junit.Test;

public class ConnectivityCheckerTest {
	private final Repository src = new InMemoryRepository(new DfsRepositoryDescription("src"));
	private final Repository dst = new InMemoryRepository(new DfsRepositoryDescription("dst"));
	/**
	 * These are overwritten by each commit() call, and the command in receiveAndCheck always
	 * targets commit.
	 */
	private ObjectId blob, tree, commit;

	/**
	 * The blob and tree content is fixed, so calling this on either repository gives the same blob
	 * and tree ids.
	 */
	private void commit(Repository repo) throws Exception {
		try (ObjectInserter ins = repo.newObjectInserter()) {
			blob = ins.insert(Constants.OBJ_BLOB, Constants.encode("x"));
			TreeFormatter t = new TreeFormatter();
			t.append("f", FileMode.REGULAR_FILE, blob);
			tree = ins.insert(t);
			CommitBuilder cb = new CommitBuilder();
			cb.setTreeId(tree);
			PersonIdent p = new PersonIdent("a", "a@b");
			cb.setAuthor(p);
			cb.setCommitter(p);
			commit = ins.insert(cb);
			ins.flush();
		}
	}

	// sends a pack of the given objects and checks it as ReceivePack would
	private void receiveAndCheck(boolean checkObjects, ObjectId... ids) throws Exception {
		// The pack is built in memory from src and then fed to dst's parser, so only the listed
		// ids travel.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try (RevWalk rw = new RevWalk(src); PackWriter pw = new PackWriter(src)) {
			List<RevObject> objs = new ArrayList<>();
			for (ObjectId id : ids)
				objs.add(rw.parseAny(id));
			// Passing an explicit object iterator packs just these objects, not everything
			// reachable from them, which lets a test leave the tree out.
			pw.preparePack(objs.iterator());
			pw.writePack(NullProgressMonitor.INSTANCE, NullProgressMonitor.INSTANCE, out);
		}
		try (ObjectInserter ins = dst.newObjectInserter(); RevWalk walk = new RevWalk(dst)) {
			PackParser parser = ins.newPackParser(new ByteArrayInputStream(out.toByteArray()));
			// The parser records the ids of new and base objects, which the checker uses to tell
			// what the pack brought in.
			parser.setNeedNewObjectIds(true);
			parser.setNeedBaseObjectIds(true);
			parser.parse(NullProgressMonitor.INSTANCE);
			ins.flush();
			ConnectivityCheckInfo info = new ConnectivityCheckInfo();
			info.setRepository(dst);
			info.setParser(parser);
			// The flag decides whether objects reachable from the new tip must also have arrived
			// in the pack, or only need to exist in dst.
			info.setCheckObjects(checkObjects);
			info.setWalk(walk);
			info.setCommands(List.of(new ReceiveCommand(ObjectId.zeroId(), commit, "refs/heads/master")));
			// The empty set means the receiving side names no objects as already had.
			new ConnectivityChecker().checkConnectivity(info, new HashSet<>(), NullProgressMonitor.INSTANCE);
		}
	}

	@Test
	public void completePackPasses() throws Exception {
		commit(src);
		receiveAndCheck(true, commit, tree, blob);
		// After flush, the parsed blob is readable from dst.
		assertTrue(dst.getObjectDatabase().has(blob));
	}

	@Test
	public void treeMissingFromPackFailsWhenObjectsAreChecked() throws Exception {
		commit(dst); // the tree and blob are in the repository, but not in the pack
		commit(src);
		receiveAndCheck(false, commit); // unchecked: reachable blobs only need to exist
		try {
			// With checking on, the tree is reachable from the commit but absent from the pack, so
			// it is reported missing even though dst stores it.
			receiveAndCheck(true, commit);
			fail();
		} catch (MissingObjectException e) {
			assertEquals(tree, e.getObjectId());
		}
	}
}
