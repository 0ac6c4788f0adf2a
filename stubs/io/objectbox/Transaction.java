// Stand-in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only: the
// transaction a cursor writes in. Writes go straight to the in-memory store.
package io.objectbox;

public class Transaction {
    private final BoxStore store;

    Transaction(BoxStore store) {
        this.store = store;
    }

    public BoxStore getStore() {
        return store;
    }
}
