/*
 * Checks that BlobConfig parses git-config text into values that sit on top of an optional base
 * Config. The text can come from raw bytes, from a blob id, or from a path looked up in a commit
 * or tree of an in-memory repository. Parsing happens in the constructor, so bad text and missing
 * paths fail there and not at lookup time.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.internal.storage.dfs.*;
import org.eclipse.jgit.lib.*;
import org.eclipse.jgit.revwalk.RevWalk;
import org.junit.Test;

public class BlobConfigTest {
	private final Repository repo = new InMemoryRepository(new DfsRepositoryDescription("t"));

	private static byte[] utf8(String s) {
		return s.getBytes(StandardCharsets.UTF_8);
	}

	@Test
	public void readsBytesOverBaseAndSkipsBom() throws Exception {
		Config base = new Config();
		base.setString("core", null, "base", "yes");
		// The blob text supplies the a.s section, and the core.base lookup below falls through to
		// the base config because the text does not define it.
		BlobConfig c = new BlobConfig(base, utf8("[a \"s\"]\n\tn = 3\n\tt = é\n"));
		assertEquals(3, c.getInt("a", "s", "n", 0));
		assertEquals("é", c.getString("a", "s", "t"));
		assertEquals("yes", c.getString("core", null, "base"));
		byte[] text = utf8("[a]\n\tt = é\n");
		byte[] bom = new byte[text.length + 3];
		// These three bytes are the UTF-8 byte order mark, placed before the text so that reading
		// t as "é" proves the mark is skipped.
		bom[0] = (byte) 0xEF; bom[1] = (byte) 0xBB; bom[2] = (byte) 0xBF;
		System.arraycopy(text, 0, bom, 3, text.length);
		assertEquals("é", new BlobConfig(null, bom).getString("a", null, "t"));
	}

	@Test(expected = ConfigInvalidException.class)
	public void invalidTextThrows() throws Exception {
		// The section header "[a" is never closed, so the constructor itself must throw.
		new BlobConfig(null, utf8("[a\n"));
	}

	@Test
	public void readsBlobIdAndPathInCommitOrTree() throws Exception {
		ObjectId blob, tree, commit;
		// Builds blob, then a tree holding it as dir/cfg, then a commit on that tree, and flushes
		// so each lookup below can read them.
		try (ObjectInserter ins = repo.newObjectInserter()) {
			blob = ins.insert(Constants.OBJ_BLOB, utf8("[x]\n\ty = 7\n"));
			TreeFormatter sub = new TreeFormatter();
			sub.append("cfg", FileMode.REGULAR_FILE, blob);
			TreeFormatter root = new TreeFormatter();
			root.append("dir", FileMode.TREE, ins.insert(sub));
			tree = ins.insert(root);
			CommitBuilder cb = new CommitBuilder();
			cb.setTreeId(tree);
			PersonIdent p = new PersonIdent("a", "a@b");
			cb.setAuthor(p);
			cb.setCommitter(p);
			commit = ins.insert(cb);
			ins.flush();
		}
		assertEquals(7, new BlobConfig(null, repo, blob).getInt("x", "y", 0));
		// The commit id plus path is resolved through the commit's tree, one directory at a time,
		// down to the blob.
		assertEquals(7, new BlobConfig(null, repo, commit, "dir/cfg").getInt("x", "y", 0));
		try (RevWalk rw = new RevWalk(repo)) {
			assertEquals(7, new BlobConfig(null, repo, rw.parseCommit(commit), "dir/cfg").getInt("x", "y", 0));
			assertEquals(7, new BlobConfig(null, repo, rw.parseTree(tree), "dir/cfg").getInt("x", "y", 0));
		}
		// A path with no entry raises FileNotFoundException, and its message names the full
		// requested path.
		try {
			new BlobConfig(null, repo, commit, "dir/nope");
			fail();
		} catch (FileNotFoundException e) {
			assertEquals("Path not found: dir/nope", e.getMessage());
		}
	}
}
