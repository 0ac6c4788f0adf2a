// Stand-in for Android's contacts provider (authority com.android.contacts), which Robolectric
// lacks: raw contacts and their data rows in SQLite, with the URIs and columns the app and the
// SDK's number look-up use. Each raw contact is its own aggregate contact. Tests and the start
// command register it with Robolectric.setupContentProvider(ContactsProvider2.class,
// ContactsContract.AUTHORITY).
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.PhoneLookup;
import android.telephony.PhoneNumberUtils;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.RawContacts;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Keeps raw contacts and data rows in an in-memory SQLite database, since the helper gets no file
 * name, so nothing outlives the provider, unlike Android's, which keeps a database file. target
 * turns each URI into a table and a selection, and every write that changes rows notifies the
 * whole authority.
 */
public class ContactsProvider2 extends ContentProvider {
    private static final int RAW_CONTACTS = 1;
    private static final int RAW_CONTACTS_ID = 2;
    private static final int RAW_CONTACTS_ID_DISPLAY_PHOTO = 3;
    private static final int DATA = 4;
    private static final int DATA_ID = 5;
    private static final int CONTACTS_ID = 6;
    private static final int CONTACTS_LOOKUP = 7;
    private static final int CONTACTS_LOOKUP_ID = 8;
    private static final int CONTACTS_ID_PHOTO = 9;
    private static final int PHONE_LOOKUP = 10;

    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        String authority = ContactsContract.AUTHORITY;
        MATCHER.addURI(authority, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(authority, "raw_contacts/#", RAW_CONTACTS_ID);
        MATCHER.addURI(authority, "raw_contacts/#/display_photo", RAW_CONTACTS_ID_DISPLAY_PHOTO);
        MATCHER.addURI(authority, "data", DATA);
        MATCHER.addURI(authority, "data/#", DATA_ID);
        MATCHER.addURI(authority, "contacts/#", CONTACTS_ID);
        MATCHER.addURI(authority, "contacts/lookup/*", CONTACTS_LOOKUP);
        MATCHER.addURI(authority, "contacts/lookup/*/#", CONTACTS_LOOKUP_ID);
        MATCHER.addURI(authority, "contacts/#/photo", CONTACTS_ID_PHOTO);
        MATCHER.addURI(authority, "phone_lookup/*", PHONE_LOOKUP);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), null, null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                        + " contact_id INTEGER, lookup TEXT, account_name TEXT, account_type TEXT,"
                        + " starred INTEGER NOT NULL DEFAULT 0, deleted INTEGER NOT NULL DEFAULT 0)");
                StringBuilder data = new StringBuilder("CREATE TABLE data (_id INTEGER PRIMARY KEY"
                        + " AUTOINCREMENT, raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL,"
                        + " is_primary INTEGER NOT NULL DEFAULT 0,"
                        + " is_super_primary INTEGER NOT NULL DEFAULT 0");
                for (int i = 1; i <= 14; i++) data.append(", data").append(i);
                data.append(", data15 BLOB)");
                db.execSQL(data.toString());
                // Contacts rows here carry only _id, lookup and starred, so asking contacts/# or a
                // lookup URI for other Contacts columns such as display_name fails in this stub,
                // though Android's provider serves them.
                db.execSQL("CREATE VIEW contacts AS SELECT contact_id AS _id, lookup, starred"
                        + " FROM raw_contacts WHERE deleted = 0");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        if (MATCHER.match(uri) == PHONE_LOOKUP) {
            return phoneLookup(uri.getLastPathSegment(), projection);
        }
        Target target = target(uri, selection, selectionArgs);
        Cursor cursor = helper.getReadableDatabase().query(target.table, projection, target.selection,
                target.args, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Uri result;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: {
                long id = db.insertOrThrow("raw_contacts", null, values);
                ContentValues aggregate = new ContentValues();
                aggregate.put("contact_id", id);
                // Lookup keys here are r followed by the raw contact id, so keys built the way
                // Android's provider builds them do not match in this stub.
                aggregate.put("lookup", "r" + id);
                db.update("raw_contacts", aggregate, "_id = ?", new String[]{String.valueOf(id)});
                result = ContentUris.withAppendedId(RawContacts.CONTENT_URI, id);
                break;
            }
            case DATA: {
                Long rawId = values.getAsLong(Data.RAW_CONTACT_ID);
                if (rawId == null || !exists(db, rawId)) {
                    throw new IllegalArgumentException("No raw contact for " + values);
                }
                long id = db.insertOrThrow("data", null, values);
                deriveDisplayNames(db, values, "_id = ?", new String[]{String.valueOf(id)});
                result = ContentUris.withAppendedId(Data.CONTENT_URI, id);
                break;
            }
            default:
                throw new IllegalArgumentException("Unknown URI " + uri);
        }
        notifyChange();
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Target target = target(uri, selection, selectionArgs);
        int count = db.update(target.table, values, target.selection, target.args);
        if (target.table.equals("data")) deriveDisplayNames(db, values, target.selection, target.args);
        if (count > 0) notifyChange();
        return count;
    }

    /** Deleting a raw contact removes its data rows too. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Target target = target(uri, selection, selectionArgs);
        // A raw contact and its data rows are removed outright in this stub, while Android's
        // provider sets deleted to 1 unless the caller is a sync adapter.
        if (target.table.equals("raw_contacts")) {
            String where = target.selection == null ? "" : " WHERE " + target.selection;
            db.delete("data", "raw_contact_id IN (SELECT _id FROM raw_contacts" + where + ")", target.args);
        }
        int count = db.delete(target.table, target.selection, target.args);
        if (count > 0) notifyChange();
        return count;
    }

    /** All operations of a batch succeed or none does. */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
            throws OperationApplicationException {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            ContentProviderResult[] results = super.applyBatch(operations);
            db.setTransactionSuccessful();
            return results;
        } finally {
            db.endTransaction();
        }
    }

    /** A raw contact's display photo, read from its photo data row. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // The display photo comes from the data15 blob of the photo row, and only reads are
        // allowed; Android's provider keeps data15 as a thumbnail, stores the full photo apart and
        // also accepts writes.
        if (MATCHER.match(uri) != RAW_CONTACTS_ID_DISPLAY_PHOTO || !"r".equals(mode)) {
            throw new FileNotFoundException("Cannot open " + uri + " in mode " + mode);
        }
        long rawId = Long.parseLong(uri.getPathSegments().get(1));
        byte[] photo = null;
        try (Cursor cursor = helper.getReadableDatabase().query("data", new String[]{Photo.PHOTO},
                "raw_contact_id = ? AND mimetype = ? AND data15 IS NOT NULL",
                new String[]{String.valueOf(rawId), Photo.CONTENT_ITEM_TYPE}, null, null, null)) {
            if (cursor.moveToFirst()) photo = cursor.getBlob(0);
        }
        if (photo == null) throw new FileNotFoundException("No photo for " + uri);
        try {
            File file = File.createTempFile("display_photo", ".jpg", getContext().getCacheDir());
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(photo);
            }
            ParcelFileDescriptor descriptor =
                    ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            file.delete();
            return descriptor;
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
    }

    @Override
    public String getType(Uri uri) {
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
                return RawContacts.CONTENT_TYPE;
            case RAW_CONTACTS_ID:
                return RawContacts.CONTENT_ITEM_TYPE;
            case DATA:
                return Data.CONTENT_TYPE;
            case CONTACTS_ID:
            case CONTACTS_LOOKUP:
            case CONTACTS_LOOKUP_ID:
                return ContactsContract.Contacts.CONTENT_ITEM_TYPE;
            case RAW_CONTACTS_ID_DISPLAY_PHOTO:
                return "image/jpeg";
            default:
                return null;
        }
    }

    /**
     * The contacts holding a number that PhoneNumberUtils.compare finds equal to number, with the
     * columns _id (contact id), display_name, number and normalized_number.
     */
    private Cursor phoneLookup(String number, String[] projection) {
        String[] columns = projection != null ? projection : new String[]{
                PhoneLookup._ID, PhoneLookup.DISPLAY_NAME, PhoneLookup.NUMBER};
        MatrixCursor result = new MatrixCursor(columns);
        try (Cursor cursor = helper.getReadableDatabase().rawQuery("SELECT r.contact_id, p.data1, p.data4,"
                        + " (SELECT n.data1 FROM data n WHERE n.raw_contact_id = p.raw_contact_id"
                        + " AND n.mimetype = ?) FROM data p JOIN raw_contacts r ON r._id = p.raw_contact_id"
                        + " WHERE p.mimetype = ? AND r.deleted = 0",
                new String[]{StructuredName.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE})) {
            while (cursor.moveToNext()) {
                // Every phone row is checked with PhoneNumberUtils.compare, display_name is taken
                // from the raw contact's name row, and any projected column other than the four
                // handled is null.
                if (!PhoneNumberUtils.compare(getContext(), cursor.getString(1), number)) continue;
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    switch (columns[i]) {
                        case PhoneLookup._ID: row[i] = cursor.getLong(0); break;
                        case PhoneLookup.NUMBER: row[i] = cursor.getString(1); break;
                        case PhoneLookup.NORMALIZED_NUMBER: row[i] = cursor.getString(2); break;
                        case PhoneLookup.DISPLAY_NAME: row[i] = cursor.getString(3); break;
                        default: row[i] = null;
                    }
                }
                result.addRow(row);
            }
        }
        return result;
    }

    private static final String[] NAME_PARTS = {StructuredName.PREFIX, StructuredName.GIVEN_NAME,
            StructuredName.MIDDLE_NAME, StructuredName.FAMILY_NAME, StructuredName.SUFFIX};

    /**
     * As Android's provider does, name rows written with name parts but no display name get one
     * made of their parts.
     */
    private static void deriveDisplayNames(SQLiteDatabase db, ContentValues values, String selection,
                                           String[] selectionArgs) {
        boolean hasParts = false;
        for (String part : NAME_PARTS) hasParts |= values.containsKey(part);
        // In this stub only name parts lead to a display name, joined by spaces in
        // prefix-to-suffix order; Android's provider also splits a written display name into
        // parts, which is not done here.
        if (!hasParts || values.containsKey(StructuredName.DISPLAY_NAME)) return;
        String[] columns = new String[NAME_PARTS.length + 1];
        columns[0] = Data._ID;
        System.arraycopy(NAME_PARTS, 0, columns, 1, NAME_PARTS.length);
        try (Cursor cursor = db.query("data", columns, withId(Data.MIMETYPE, selection),
                withArg(StructuredName.CONTENT_ITEM_TYPE, selectionArgs), null, null, null)) {
            while (cursor.moveToNext()) {
                StringBuilder name = new StringBuilder();
                for (int i = 1; i < columns.length; i++) {
                    String part = cursor.getString(i);
                    if (part == null || part.trim().isEmpty()) continue;
                    name.append(name.length() > 0 ? " " : "").append(part.trim());
                }
                ContentValues derived = new ContentValues();
                derived.put(StructuredName.DISPLAY_NAME, name.length() > 0 ? name.toString() : null);
                db.update("data", derived, "_id = ?", new String[]{cursor.getString(0)});
            }
        }
    }

    private boolean exists(SQLiteDatabase db, long rawId) {
        try (Cursor cursor = db.query("raw_contacts", new String[]{"_id"}, "_id = ?",
                new String[]{String.valueOf(rawId)}, null, null, null)) {
            return cursor.moveToFirst();
        }
    }

    private void notifyChange() {
        getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
    }

    /** The table a URI names, with the URI's id or lookup key added to the selection. */
    private static Target target(Uri uri, String selection, String[] selectionArgs) {
        int match = MATCHER.match(uri);
        switch (match) {
            case RAW_CONTACTS:
                return new Target("raw_contacts", selection, selectionArgs);
            case DATA:
                return new Target("data", selection, selectionArgs);
            case RAW_CONTACTS_ID:
            case DATA_ID:
                return new Target(match == DATA_ID ? "data" : "raw_contacts", withId("_id", selection),
                        withArg(ContentUris.parseId(uri), selectionArgs));
        }
        if (match == CONTACTS_ID_PHOTO) {
            return new Target("data", "mimetype = ? AND raw_contact_id IN"
                    + " (SELECT _id FROM raw_contacts WHERE contact_id = ?)"
                    + (selection == null || selection.isEmpty() ? "" : " AND (" + selection + ")"),
                    withArg(Photo.CONTENT_ITEM_TYPE, withArg(uri.getPathSegments().get(1), selectionArgs)));
        }
        if (match == CONTACTS_ID) {
            return new Target("contacts", withId("_id", selection),
                    withArg(ContentUris.parseId(uri), selectionArgs));
        }
        if ((match == CONTACTS_LOOKUP || match == CONTACTS_LOOKUP_ID)) {
            return new Target("contacts", withId("lookup", selection),
                    withArg(uri.getPathSegments().get(2), selectionArgs));
        }
        throw new IllegalArgumentException("Unknown URI " + uri);
    }

    private static final class Target {
        final String table;
        final String selection;
        final String[] args;

        Target(String table, String selection, String[] args) {
            this.table = table;
            this.selection = selection;
            this.args = args;
        }
    }

    private static String withId(String column, String selection) {
        return column + " = ?" + (selection == null || selection.isEmpty() ? "" : " AND (" + selection + ")");
    }

    private static String[] withArg(Object value, String[] selectionArgs) {
        int extra = selectionArgs == null ? 0 : selectionArgs.length;
        String[] args = new String[extra + 1];
        args[0] = String.valueOf(value);
        if (extra > 0) System.arraycopy(selectionArgs, 0, args, 1, extra);
        return args;
    }
}
