// Stand-in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only: builds
// the in-memory BoxStore from the model and the registered entities.
package io.objectbox;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoxStoreBuilder {
    private final byte[] model;
    private final Map<Class<?>, EntityInfo<?>> entities = new LinkedHashMap<>();
    private Object context;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public <T> void entity(EntityInfo<T> entityInfo) {
        entities.put(entityInfo.getEntityClass(), entityInfo);
    }

    /** The Android context the store belongs to; nothing is written to disk by this stand-in. */
    public BoxStoreBuilder androidContext(Object context) {
        this.context = context;
        return this;
    }

    public BoxStore build() {
        return new BoxStore(model, entities);
    }
}
