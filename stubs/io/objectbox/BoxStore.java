// Stand-in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only: a store
// that keeps every entity type's rows in memory for the life of the process.
package io.objectbox;

import java.util.HashMap;
import java.util.Map;

public class BoxStore {
    private final byte[] model;
    private final Map<Class<?>, EntityInfo<?>> entities;
    private final Map<Class<?>, EntityTable<?>> tables = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();

    BoxStore(byte[] model, Map<Class<?>, EntityInfo<?>> entities) {
        this.model = model;
        this.entities = new HashMap<>(entities);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> Box<T> boxFor(Class<T> entityClass) {
        EntityInfo<T> info = (EntityInfo<T>) entities.get(entityClass);
        if (info == null) {
            throw new IllegalArgumentException(entityClass + " is not a known entity");
        }
        return (Box<T>) boxes.computeIfAbsent(entityClass, c -> new Box<>(this, info));
    }

    @SuppressWarnings("unchecked")
    synchronized <T> EntityTable<T> table(EntityInfo<T> info) {
        return (EntityTable<T>) tables.computeIfAbsent(info.getEntityClass(), c -> new EntityTable<>(info));
    }

    public byte[] getModel() {
        return model.clone();
    }
}
