/*
 * Builds the ObjectBox model bytes for the single GroupEntity entity and returns a BoxStoreBuilder
 * with GroupEntity_ registered, from which callers configure and build the store. The entity and
 * property ids set here must pair with those in GroupEntity_ and GroupEntityCursor.
 */
package com.dp.contact_manager.data.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

/**
 * Builder for creating BoxStore instances.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Register the GroupEntity entity with its cursor factory
        builder.entity(GroupEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(1, 5266489892835478969L);
        // Index and relation ids are zero because the model declares neither.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        buildEntityGroupEntity(modelBuilder);

        return modelBuilder.build();
    }

    private static void buildEntityGroupEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("GroupEntity");
        // The last property id, 5 with its uid, matches contactIds, the highest property added
        // below.
        entityBuilder.id(1, 5266489892835478969L).lastPropertyId(5, 1294487076539510506L);

        // id - native ID property (long)
        entityBuilder.property("id", 6)
                .id(1, 6110472448060655515L)
                .flags(1);

        // name - String
        entityBuilder.property("name", 9)
                .id(2, 1065720062261266885L);

        // note - String
        entityBuilder.property("note", 9)
                .id(3, 9055183980409166790L);

        // photo - String
        entityBuilder.property("photo", 9)
                .id(4, 2428155199119640526L);

        // contactIds - List<String>
        entityBuilder.property("contactIds", 30)
                .id(5, 1294487076539510506L)
                .flags(2);

        // Closes the entity so that getModel can call build.
        entityBuilder.entityDone();
    }
}
