package app.ads;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The user's white and black lists of numbers, each kept as country prefix plus the number
 * without it, in one SQLite table.
 */
public class WhitelistDb extends SQLiteOpenHelper {

    private static final String TABLE = "listed_numbers";
    private static WhitelistDb instance;
    private final Context appContext;

    private WhitelistDb(Context context) {
        super(context, "cdo_whitelist.db", null, 1);
        this.appContext = context;
    }

    public static synchronized WhitelistDb getInstance(Context context) {
        Context app = context.getApplicationContext();
        // A call with a different application context rebuilds the helper, so it always holds the
        // context it was last given.
        if (instance == null || instance.appContext != app) {
            instance = new WhitelistDb(app);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The (prefix, number) key lets a number sit on only one of the two lists at a time.
        db.execSQL("CREATE TABLE " + TABLE + " (prefix TEXT NOT NULL, number TEXT NOT NULL,"
                + " blacklisted INTEGER NOT NULL, PRIMARY KEY (prefix, number))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Puts a number on the whitelist (blacklisted false) or the blacklist (true). */
    public void add(String prefix, String number, boolean blacklisted) {
        ContentValues values = new ContentValues();
        // A null prefix is stored as an empty string to fit the NOT NULL column; contains maps
        // null the same way so lookups still match.
        values.put("prefix", prefix == null ? "" : prefix);
        values.put("number", number);
        values.put("blacklisted", blacklisted ? 1 : 0);
        // REPLACE moves a number already listed to the other list instead of failing on the
        // primary key.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * With notWhitelisted true: whether the number is NOT on the whitelist. With false: whether
     * it is on the blacklist.
     */
    public boolean contains(Context context, String prefix, String number, boolean notWhitelisted) {
        // A null number counts as neither whitelisted nor blacklisted.
        if (number == null) {
            return notWhitelisted;
        }
        try (Cursor c = getReadableDatabase().rawQuery(
                "SELECT 1 FROM " + TABLE + " WHERE prefix = ? AND number = ? AND blacklisted = ?",
                new String[]{prefix == null ? "" : prefix, number, notWhitelisted ? "0" : "1"})) {
            boolean listed = c.moveToFirst();
            return notWhitelisted ? !listed : listed;
        }
    }
}
