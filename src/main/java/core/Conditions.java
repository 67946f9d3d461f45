package core;

/** Holder of the Condition type: a test that something holds, answered by check(). */
public final class Conditions {
    private Conditions() {
    }

    public interface Condition {
        boolean check();
    }
}
