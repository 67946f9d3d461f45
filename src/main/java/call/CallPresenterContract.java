package call;

/**
 * The presenter of one call, as the call screens use it.
 */
public interface CallPresenterContract {
}
