package validation;

/** Checks on what the user typed. */
public final class InputValidator {
    private InputValidator() {
    }

    public static boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
