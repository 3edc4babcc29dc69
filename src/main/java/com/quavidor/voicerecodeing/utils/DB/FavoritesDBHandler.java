/*
 * Creates and versions the favourites database: one favorites table whose columns mirror a
 * recording's fields, keyed by songID. Raising DATABASE_VERSION drops the table and rebuilds it
 * empty. FavoritesOperations reads and writes through this helper and its public column names.
 */
package com.quavidor.voicerecodeing.utils.DB;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavoritesDBHandler extends SQLiteOpenHelper {
    public static final String TABLE_SONGS = "favorites";
    /**
     * INTEGER PRIMARY KEY, so inserting a songID already in the table fails instead of adding a
     * second row.
     */
    public static final String COLUMN_ID = "songID";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_CREATE_DATE = "createDate";
    public static final String COLUMN_END_DURATION ="endDuration";
    public static final String COLUMN_START_DURATION ="startDuration";
    public static final String COLUMN_LOCKED="locked";
    public static final String COLUMN_FAV="favourite";
    public static final String COLUMN_FILE_SIZE="fileSize";
    public static final String COLUMN_CATEGORY="category";
    public static final String COLUMN_SUBTITLE="subtitle";
    public static final String COLUMN_PATH="songpath";
    private static final String DATABASE_NAME = "favorites.db";
    private static final int DATABASE_VERSION = 2;
    /**
     * startDuration is LONG here, while the recordings table stores it as TEXT.
     */
    private static final String TABLE_CREATE = "CREATE TABLE " + TABLE_SONGS + " (" +
            COLUMN_ID + " INTEGER PRIMARY KEY, " +
            COLUMN_TITLE + " TEXT, " +
            COLUMN_CREATE_DATE + " LONG, " +
            COLUMN_END_DURATION + " LONG, " +
            COLUMN_START_DURATION + " LONG, " +
            COLUMN_LOCKED + " INTEGER, " +
            COLUMN_FAV + " INTEGER, " +
            COLUMN_FILE_SIZE + " TEXT, " +
            COLUMN_CATEGORY + " TEXT, " +
            COLUMN_SUBTITLE + " TEXT, " +
            COLUMN_PATH + " TEXT " +
            " )";
    public FavoritesDBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(TABLE_CREATE);
    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every favourite is lost on upgrade, because the table is recreated empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SONGS);
        db.execSQL(TABLE_CREATE );
    }
}
