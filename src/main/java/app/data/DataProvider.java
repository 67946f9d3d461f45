package app.data;

/**
 * Loads the engine's native libraries.
 */
public class DataProvider {
    public void load(String library) {
        System.loadLibrary(library);
    }
}
