// Stand-in for ObjectBox (io.objectbox), whose JVM native library is served for x86-64 only. The
// generated cursor hands each entity's values over in collect calls; here they are gathered by
// property id into one row, which the store keeps in memory when the put completes.
package io.objectbox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Cursor<T> {
    protected static final int PUT_FLAG_FIRST = 1;
    protected static final int PUT_FLAG_COMPLETE = 1 << 1;

    protected final Transaction tx;
    protected final long cursor;
    protected final EntityInfo<T> entityInfo;
    protected final BoxStore boxStore;

    private Map<Integer, Object> row = new HashMap<>();

    protected Cursor(Transaction tx, long cursor, EntityInfo<T> entityInfo, BoxStore boxStore) {
        this.tx = tx;
        this.cursor = cursor;
        this.entityInfo = entityInfo;
        this.boxStore = boxStore;
    }

    public abstract long getId(T entity);

    public abstract long put(T entity);

    /** A property id of 0 skips that value. */
    protected long collectStringList(long cursor, long keyIfComplete, int flags, int idStringList,
                                     List<String> stringList) {
        start(flags);
        if (idStringList != 0) row.put(idStringList, new ArrayList<>(stringList));
        return complete(keyIfComplete, flags);
    }

    /** Three strings, a byte array, three longs, three ints, a float and a double. */
    protected long collect313311(long cursor, long keyIfComplete, int flags,
                                 int idStr1, String valueStr1, int idStr2, String valueStr2,
                                 int idStr3, String valueStr3, int idBA1, byte[] valueBA1,
                                 int idLong1, long valueLong1, int idLong2, long valueLong2,
                                 int idLong3, long valueLong3,
                                 int idInt1, int valueInt1, int idInt2, int valueInt2,
                                 int idInt3, int valueInt3,
                                 int idFloat1, float valueFloat1, int idDouble1, double valueDouble1) {
        start(flags);
        collect(idStr1, valueStr1);
        collect(idStr2, valueStr2);
        collect(idStr3, valueStr3);
        collect(idBA1, valueBA1 != null ? valueBA1.clone() : null);
        collect(idLong1, valueLong1);
        collect(idLong2, valueLong2);
        collect(idLong3, valueLong3);
        collect(idInt1, valueInt1);
        collect(idInt2, valueInt2);
        collect(idInt3, valueInt3);
        collect(idFloat1, valueFloat1);
        collect(idDouble1, valueDouble1);
        return complete(keyIfComplete, flags);
    }

    private void collect(int propertyId, Object value) {
        if (propertyId != 0) row.put(propertyId, value);
    }

    private void start(int flags) {
        if ((flags & PUT_FLAG_FIRST) != 0) row = new HashMap<>();
    }

    /** Stores the row under keyIfComplete, or a new id when it is 0, and returns that id. */
    private long complete(long keyIfComplete, int flags) {
        if ((flags & PUT_FLAG_COMPLETE) == 0) return 0;
        long id = boxStore.table(entityInfo).store(keyIfComplete, row);
        row = new HashMap<>();
        return id;
    }
}
