/*
 * Describes the GroupEntity schema to ObjectBox: its name, entity id 1, five properties with their
 * ordinals and ids, which property is the id, how to read an object's id and how to create its
 * cursor. The store reaches all of this through the EntityInfo methods, which only return the
 * static fields. MyObjectBox registers __INSTANCE, and GroupEntityCursor hands the same instance
 * to its superclass.
 */
package com.dp.contact_manager.data.db;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.List;

/**
 * Meta class for GroupEntity.
 */
public final class GroupEntity_ implements EntityInfo<GroupEntity> {

    public static final String __DB_NAME = "GroupEntity";
    public static final int __ENTITY_ID = 1;
    public static final String __ENTITY_NAME = "GroupEntity";
    public static final Class<GroupEntity> __ENTITY_CLASS = GroupEntity.class;
    public static final CursorFactory<GroupEntity> __CURSOR_FACTORY = new GroupEntityCursor.Factory();

    static final GroupEntityIdGetter __ID_GETTER = new GroupEntityIdGetter();
    /**
     * This must stay above the property fields, because their initializers pass __INSTANCE as the
     * owning entity.
     */
    public static final GroupEntity_ __INSTANCE = new GroupEntity_();

    /**
     * The arguments are ordinal, property id, type, name, an id-property flag that only this
     * property sets, and the db name. Ids 1 to 5 must match the property ids in MyObjectBox.
     */
    public static final Property<GroupEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<GroupEntity> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<GroupEntity> note = new Property<>(__INSTANCE, 2, 3, String.class, "note");
    public static final Property<GroupEntity> photo = new Property<>(__INSTANCE, 3, 4, String.class, "photo");
    public static final Property<GroupEntity> contactIds = new Property<>(__INSTANCE, 4, 5, List.class, "contactIds");

    /**
     * The array is ordered by ordinal, 0 to 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<GroupEntity>[] __ALL_PROPERTIES = new Property[]{id, name, note, photo, contactIds};
    public static final Property<GroupEntity> __ID_PROPERTY = id;

    @Override
    public Class<GroupEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<GroupEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<GroupEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<GroupEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<GroupEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    static final class GroupEntityIdGetter implements IdGetter<GroupEntity> {
        @Override
        public long getId(GroupEntity object) {
            return object.getId();
        }
    }
}
