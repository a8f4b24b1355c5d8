package com.example.module_commonlib.eventbusbean;

/**
 * Tells whether a search found nothing.
 */
public class SearchEmptyEvent {
    private boolean empty;

    public SearchEmptyEvent(boolean empty) {
        this.empty = empty;
    }

    public boolean isEmpty() {
        return empty;
    }
}
