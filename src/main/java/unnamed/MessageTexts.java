package unnamed;

/**
 * The project's own message texts.
 */
public class MessageTexts {
	private static final MessageTexts INSTANCE = new MessageTexts();

	/**
	 * @return the message texts
	 */
	public static MessageTexts get() {
		return INSTANCE;
	}

	/** A path is missing in a tree; {0} is the path. */
	public final String pathNotFound = "Path not found: {0}";

	/** Title of the connectivity check's progress task. */
	public final String connectivityTaskTitle = "Checking connectivity";
}
