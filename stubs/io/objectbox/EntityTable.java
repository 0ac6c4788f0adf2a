// Stand-in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only: the
// rows of one entity type, kept in memory by id. Reads build fresh entity objects from the stored
// values, so a change to a read entity is kept only when it is put again.
package io.objectbox;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class EntityTable<T> {
    private final EntityInfo<T> info;
    private final TreeMap<Long, Map<Integer, Object>> rows = new TreeMap<>();
    private long lastId = 0;

    EntityTable(EntityInfo<T> info) {
        this.info = info;
    }

    /** Id 0 means a new row and takes the next id. */
    synchronized long store(long id, Map<Integer, Object> values) {
        if (id == 0) {
            id = ++lastId;
        } else if (id > lastId) {
            lastId = id;
        }
        Map<Integer, Object> row = new HashMap<>(values);
        row.put(info.getIdProperty().id, id);
        rows.put(id, row);
        return id;
    }

    synchronized T read(long id) {
        Map<Integer, Object> row = rows.get(id);
        return row == null ? null : toEntity(row);
    }

    synchronized List<T> readAll() {
        List<T> all = new ArrayList<>();
        for (Map<Integer, Object> row : rows.values()) all.add(toEntity(row));
        return all;
    }

    synchronized boolean remove(long id) {
        return rows.remove(id) != null;
    }

    synchronized long count() {
        return rows.size();
    }

    private T toEntity(Map<Integer, Object> row) {
        try {
            Constructor<T> constructor = info.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            T entity = constructor.newInstance();
            for (Property<T> property : info.getAllProperties()) {
                if (!row.containsKey(property.id)) continue;
                Object value = row.get(property.id);
                if (value instanceof List) value = new ArrayList<>((List<?>) value);
                Field field = info.getEntityClass().getDeclaredField(property.name);
                field.setAccessible(true);
                field.set(entity, value);
            }
            return entity;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot read entity " + info.getEntityName(), e);
        }
    }
}
