package adapter;

/**
 * Takes the deletions of the downloads list.
 */
public interface DeleteListener {
}
