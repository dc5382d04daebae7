package unnamed;

/**
 * A name held as raw bytes: the first {@link #getNameLength()} bytes of
 * {@link #getNameBytes()}.
 */
public interface RawBuffer {
	/**
	 * @return buffer holding the name; may be longer than the name
	 */
	byte[] getNameBytes();

	/**
	 * @return number of bytes of the name in the buffer
	 */
	int getNameLength();
}
