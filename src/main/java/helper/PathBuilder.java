package helper;

/**
 * Joins a memo path from its folder-and-name prefix, timestamp and extension.
 */
public final class PathBuilder {
    private PathBuilder() {
    }

    public static String build(StringBuilder prefix, String timestamp, String extension) {
        return prefix.append(timestamp).append(extension).toString();
    }
}
