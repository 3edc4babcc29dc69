/*
 * Creates and opens a local SQLite database file with one items table, where each row holds an
 * auto-numbered id, a text name and two integer columns for locked and favourite state. The
 * platform helper calls onCreate only when the file does not exist yet.
 */
package com.quavidor.voicerecodeing.utils.DB.Lock;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "item_status.db";
    /**
     * Raising this number makes the helper call onUpgrade on an existing file instead of onCreate.
     */
    private static final int DATABASE_VERSION = 2;
    public static final String TABLE_ITEMS = "items";
    public static final String COLUMN_ID = "id";
    private static final String COLUMN_ITEM_NAME = "item_name";
    public static final String COLUMN_LOCKED = "locked";
    public static final String COLUMN_FAV = "favourite";

    /**
     * Only the name column constant is private, so callers can refer to id, locked and favourite
     * by constant but not to the name.
     */
    private static final String CREATE_TABLE_ITEMS = "CREATE TABLE " + TABLE_ITEMS + " ("
            + COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + COLUMN_ITEM_NAME + " TEXT,"
            + COLUMN_LOCKED + " INTEGER,"+ COLUMN_FAV +" INTEGER)";

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_TABLE_ITEMS);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
