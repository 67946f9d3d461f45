// Stand-in for com.google.firebase.database.DataSnapshot (firebase-database, not served): the app reads
// nothing of it; it holds the feed's JSON text.
package com.google.firebase.database;

public class DataSnapshot {
    final String json;

    DataSnapshot(String json) {
        this.json = json;
    }
}
