package unnamed;

/**
 * The statistics listener that ad loaders and slots are handed; nothing here reports to it yet.
 */
public interface AdStatsListener {
}
