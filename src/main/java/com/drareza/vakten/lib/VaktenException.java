package com.drareza.vakten.lib;

/** Thrown by the library when one of its operations can't be made or run. */
public class VaktenException extends Exception {
    public VaktenException(String message) {
        super(message);
    }
}
