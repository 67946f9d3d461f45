// Stand-in for the app's REST backend (which can't be had): one area's paths.
package stubs.backend;

/** One area's paths; BackendServer registers each area with one line. */
public interface Routes {
    void register(Router router, Store store);
}
