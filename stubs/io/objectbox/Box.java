// Stand-in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only: the
// box of one entity type. put goes through the entity's generated cursor, which assigns new ids.
package io.objectbox;

import java.util.List;

public class Box<T> {
    private final BoxStore store;
    private final EntityInfo<T> info;

    Box(BoxStore store, EntityInfo<T> info) {
        this.store = store;
        this.info = info;
    }

    public BoxStore getStore() {
        return store;
    }

    public Class<T> getEntityClass() {
        return info.getEntityClass();
    }

    /** Inserts (id 0) or overwrites the entity and returns its id, which is also set on it. */
    public long put(T entity) {
        Cursor<T> cursor = info.getCursorFactory().createCursor(new Transaction(store), 0, store);
        return cursor.put(entity);
    }

    /** Null when no entity has this id. */
    public T get(long id) {
        return store.table(info).read(id);
    }

    public List<T> getAll() {
        return store.table(info).readAll();
    }

    public long count() {
        return store.table(info).count();
    }

    public boolean remove(long id) {
        return store.table(info).remove(id);
    }

    public boolean remove(T entity) {
        return remove(info.getIdGetter().getId(entity));
    }
}
