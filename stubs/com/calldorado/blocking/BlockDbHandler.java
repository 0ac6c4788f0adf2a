// Stand-in for the caller-ID SDK's blocked-numbers database (com.calldorado.blocking): numbers
// stored with their country code in an SQLite table.
package com.calldorado.blocking;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class BlockDbHandler extends SQLiteOpenHelper {

    private static BlockDbHandler instance;

    private BlockDbHandler(Context context) {
        super(context, "cdo_blocked_numbers.db", null, 1);
    }

    public static synchronized BlockDbHandler hSr(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new BlockDbHandler(app);
            instance.app = app;
        }
        return instance;
    }

    private Context app;

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE blocked (prefix TEXT NOT NULL, number TEXT NOT NULL, PRIMARY KEY (prefix, number))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Blocks a number given as country code and number without it. */
    public void add(String prefix, String number) {
        ContentValues values = new ContentValues();
        values.put("prefix", prefix == null ? "" : prefix);
        values.put("number", number);
        getWritableDatabase().insertWithOnConflict("blocked", null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /** Whether the number is blocked. */
    public boolean hSr(String prefix, String number) {
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT 1 FROM blocked WHERE prefix = ? AND number = ?",
                new String[]{prefix == null ? "" : prefix, number == null ? "" : number})) {
            return c.moveToFirst();
        }
    }
}
