// Stand-in for the caller-ID SDK's search result (com.calldorado.search.Search), written from its
// callers: the looked-up caller's number, name and spam verdict.
package com.calldorado.search;

import android.content.Context;

public class Search {

    private final String number;
    private final String name;
    private final String fallbackName;
    private final boolean spam;

    public Search(String number, String name, String fallbackName, boolean spam) {
        this.number = number;
        this.name = name;
        this.fallbackName = fallbackName;
        this.spam = spam;
    }

    /** The caller's name as found. */
    public String nmA() { return name; }

    /** Whether the caller is reported as spam. */
    public boolean RI9() { return spam; }

    /** Whether the search found a name at all. */
    public boolean szP() { return name != null && !name.isEmpty(); }

    /** The name to use when the search found none (e.g. a business or place name). */
    public String F1g() { return fallbackName; }

    /** The searched number. */
    public String DAG(Context context) { return number; }
}
