// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database, not served): only the
// members the app calls; see FirebaseDatabase.
package com.google.firebase.database;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** onDataChange comes once with the current value, then on every change. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.add(new FirebaseDatabase.Registration(path, listener));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.registrations.removeIf(r -> r.listener == listener && r.path.equals(path));
    }
}
