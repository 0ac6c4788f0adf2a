/*
 * Writes GroupEntity objects into an ObjectBox store through a native cursor handle. put makes two
 * collect calls for one record: the first, flagged PUT_FLAG_FIRST, carries only the contactIds
 * string list, and the second, flagged PUT_FLAG_COMPLETE, carries the id and the three string
 * properties. The second call returns the stored id, which is copied back onto the entity.
 * Property ids are read from GroupEntity_ once, when the class loads, and the nested Factory lets
 * the store create this cursor for each transaction.
 */
package com.dp.contact_manager.data.db;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.List;

/**
 * Cursor implementation for GroupEntity entity.
 */
public final class GroupEntityCursor extends Cursor<GroupEntity> {

    private final static GroupEntity_.GroupEntityIdGetter ID_GETTER = GroupEntity_.__ID_GETTER;

    /**
     * Passing 0 instead of one of these ids tells a collect call to write nothing for that slot.
     */
    private final static int __ID_name = GroupEntity_.name.id;
    private final static int __ID_note = GroupEntity_.note.id;
    private final static int __ID_photo = GroupEntity_.photo.id;
    private final static int __ID_contactIds = GroupEntity_.contactIds.id;

    public GroupEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GroupEntity_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(GroupEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(GroupEntity entity) {
        List<String> contactIds = entity.getContactIds();
        // A null list maps to id 0, so no list value is stored; the same applies to the null
        // strings below.
        int __id5 = contactIds != null ? __ID_contactIds : 0;

        // Collect string list first
        collectStringList(cursor, 0, PUT_FLAG_FIRST, __id5, contactIds);

        String name = entity.getName();
        int __id = name != null ? __ID_name : 0;
        String note = entity.getNote();
        int __id2 = note != null ? __ID_note : 0;
        String photo = entity.getPhoto();
        int __id3 = photo != null ? __ID_photo : 0;

        // Collect other properties and handle auto-increment ID
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __id, name, __id2, note, __id3, photo,
                0, null, 0, 0L, 0, 0L,
                0, 0L, 0, 0, 0,
                0, 0, 0, 0, 0.0F, 0, 0.0);
        
        // Set the newly generated ID on the entity
        entity.setId(id);
        return id;
    }

    static final class Factory implements CursorFactory<GroupEntity> {
        @Override
        public Cursor<GroupEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new GroupEntityCursor(tx, cursor, boxStore);
        }
    }
}
