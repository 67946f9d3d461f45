package strings;

/** Joins a base URL and a path in the given buffer. */
public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(StringBuilder buffer, String first, String second) {
        return buffer.append(first).append(second).toString();
    }
}
