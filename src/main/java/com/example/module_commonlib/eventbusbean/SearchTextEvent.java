package com.example.module_commonlib.eventbusbean;

/**
 * Posted with the text to search for.
 */
public class SearchTextEvent {
    private String searchStr;

    public SearchTextEvent(String searchStr) {
        this.searchStr = searchStr;
    }

    public String getSearchStr() {
        return searchStr;
    }
}
