// Stand-in for com.google.firebase.database.DatabaseError (firebase-database, not served): only the member
// the app calls.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public RuntimeException toException() {
        return new RuntimeException(message);
    }
}
