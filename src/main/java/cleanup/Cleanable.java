package cleanup;

/**
 * Something that drops what it holds when the module disconnects.
 */
public interface Cleanable {
    void clean();
}
