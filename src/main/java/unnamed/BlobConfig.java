package unnamed;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.MessageFormat;

import org.eclipse.jgit.errors.ConfigInvalidException;
import org.eclipse.jgit.errors.IncorrectObjectTypeException;
import org.eclipse.jgit.errors.MissingObjectException;
import org.eclipse.jgit.lib.AnyObjectId;
import org.eclipse.jgit.lib.Config;
import org.eclipse.jgit.lib.Constants;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.ObjectReader;
import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.revwalk.RevCommit;
import org.eclipse.jgit.revwalk.RevTree;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.treewalk.TreeWalk;
import org.eclipse.jgit.util.RawParseUtils;

/**
 * A Git configuration read from a blob stored in a {@link Repository}.
 */
public class BlobConfig extends Config {

	private static AnyObjectId resolveTree(ObjectReader reader,
			AnyObjectId commitIsh)
			throws MissingObjectException, IncorrectObjectTypeException,
			IOException {
		if (commitIsh instanceof RevTree) {
			return commitIsh;
		}
		if ((commitIsh instanceof RevCommit)
				&& ((RevCommit) commitIsh).getTree() != null) {
			return ((RevCommit) commitIsh).getTree();
		}

		try (RevWalk w = new RevWalk(reader)) {
			return w.parseTree(commitIsh).getId();
		}
	}

	private static byte[] readObjectBytes(ObjectReader reader,
			AnyObjectId objectId) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		return reader.open(objectId, Constants.OBJ_BLOB).getCachedBytes(Integer.MAX_VALUE);
	}

	private static byte[] loadBlobBytes(Repository repo,
			AnyObjectId blobId) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		try (ObjectReader reader = repo.newObjectReader()) {
			return readObjectBytes(reader, blobId);
		}
	}

	private static byte[] readPathBytes(Repository repo,
			AnyObjectId treeish, String path) throws MissingObjectException,
			IncorrectObjectTypeException, IOException {
		try (ObjectReader reader = repo.newObjectReader()) {
			AnyObjectId tree = resolveTree(reader, treeish);
			TreeWalk w = TreeWalk.forPath(reader, path, tree);
			if (w == null) {
				throw new FileNotFoundException(
						MessageFormat.format(MessageTexts.get().pathNotFound, path));
			}
			ObjectId entid = w.getObjectId(0);

			return readObjectBytes(reader, entid);
		}
	}

	/**
	 * Create a configuration from a blob
	 *
	 * @param base
	 *            the base configuration file
	 * @param blobBytes
	 *            the bytes of the blob containing the configuration, must not
	 *            be {@code null}
	 * @throws ConfigInvalidException
	 *             thrown when the content of the blob was invalid configuration
	 *             file format
	 */
	public BlobConfig(Config base, byte[] blobBytes)
			throws ConfigInvalidException {
		super(base);

		String content;
		if (isUtf8(blobBytes)) {
			content = RawParseUtils.decode(StandardCharsets.UTF_8, blobBytes, 3,
					blobBytes.length);
		} else {
			content = RawParseUtils.decode(blobBytes);
		}
		fromText(content);
	}

	/**
	 * Create a configuration from a blob
	 *
	 * @param base
	 *            the base configuration file
	 * @param repository
	 *            repository to load the configuration from
	 * @param objectId
	 *            the ObjectId of a config file blob
	 * @throws IOException
	 *             the configuration cannot be read due to an error in the
	 *             repository
	 */
	public BlobConfig(Config base, Repository repository,
			AnyObjectId objectId) throws IOException, ConfigInvalidException {
		this(base, loadBlobBytes(repository, objectId));
	}

	/**
	 * Create a configuration from a path in a {@code commitish}'s tree.
	 *
	 * @param base
	 *            the base configuration file
	 * @param repository
	 *            repository to load the configuration from
	 * @param commitish
	 *            a commit or tree
	 * @param path
	 *            of the configuration file in the commitish
	 * @throws FileNotFoundException
	 *             there is no file at {@code path} in {@code commitish}
	 * @throws IOException
	 *             the configuration cannot be read due to an error in the
	 *             repository
	 */
	public BlobConfig(Config base, Repository repository,
			AnyObjectId commitish, String path) throws FileNotFoundException,
			IOException, ConfigInvalidException {
		this(base, readPathBytes(repository, commitish, path));
	}
}
