// Stand-in for the caller-ID SDK's contact model (com.calldorado.search.data_models.Contact): one
// row of the device's contacts, as ContactApi reads it.
package com.calldorado.search.data_models;

public class Contact {

    private final long id;
    private final String name;

    public Contact(long id, String name) {
        this.id = id;
        this.name = name;
    }

    /** Display name. */
    public String Qmq() { return name; }

    /** Contact id in the contacts provider. */
    public long hSr() { return id; }
}
