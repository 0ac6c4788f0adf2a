// Stand-in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only: reads
// an entity's id.
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
