package app.database;

import android.content.Context;

import app.data.DataProvider;

/**
 * Loads one native library of the engine through the shared provider.
 */
public class DatabaseLoader {
    public DataProvider dataProvider;

    public void fetch(Context context, String library) {
        dataProvider.load(library);
    }
}
