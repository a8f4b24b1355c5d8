package com.example.module_loglib.log;

/**
 * Argument checks used by the log printers.
 */
final class Preconditions {

    private Preconditions() {
    }

    static <T> T checkNotNull(T reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
