/*
 * Wraps the favourites database with insert, query and delete methods keyed by recording id or
 * file path. Each public method calls open() first, which stores the helper's writable connection
 * in the database field, and calls close() when done; close() only logs, so the helper keeps that
 * connection for the next open(). The read methods turn every matching row into an ItemList with
 * fixed lock and favourite values of 0, and getUnlockedFavorites keeps only rows whose locked
 * value compares equal to '0'.
 */
package com.quavidor.voicerecodeing.utils.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quavidor.voicerecodeing.models.ItemList;

import java.util.ArrayList;
import java.util.Date;

public class FavoritesOperations {


    public static final String TAG = "Favorites Database";

    private static final String[] allColumns = {FavoritesDBHandler.COLUMN_ID, FavoritesDBHandler.COLUMN_TITLE, FavoritesDBHandler.COLUMN_SUBTITLE, FavoritesDBHandler.COLUMN_PATH, FavoritesDBHandler.COLUMN_CREATE_DATE, FavoritesDBHandler.COLUMN_END_DURATION};
    /**
     * Set by open(); every method calls open() before touching it.
     */
    SQLiteDatabase database;
    SQLiteOpenHelper dbHandler;

    public FavoritesOperations(Context context)
    {
        dbHandler = new FavoritesDBHandler(context);
    }

    public void open()
    {
        Log.i (TAG, " Database Opened");
        // The helper caches its connection, so repeated open() calls reuse the same database.
        database = dbHandler.getWritableDatabase();
    }

    public void close()
    {
        // Logs only; the connection from open() stays open in the helper.
        Log.i(TAG, "Database Closed");
    }

    public void addSongFav(ItemList recording)
    {
        open();

        ContentValues values = new ContentValues();
        values.put(FavoritesDBHandler.COLUMN_TITLE, recording.getFilename());
        values.put(FavoritesDBHandler.COLUMN_FILE_SIZE, recording.getFielsize());
        values.put(FavoritesDBHandler.COLUMN_PATH, recording.getPath());
        values.put(FavoritesDBHandler.COLUMN_CREATE_DATE,recording.getCreatedDate());
        values.put(FavoritesDBHandler.COLUMN_END_DURATION,recording.getEndingduration());
        values.put(FavoritesDBHandler.COLUMN_START_DURATION,recording.getStartingduration());
        // The favourite row reuses the recording's id as songID, so adding the same recording
        // twice fails on the primary key and insert returns -1 without throwing.
        values.put(FavoritesDBHandler.COLUMN_ID, recording.getId());
        // Category is not written here, so it stays null for favourites added this way.
        values.put(FavoritesDBHandler.COLUMN_LOCKED, recording.isLocked());

        database.insert(FavoritesDBHandler.TABLE_SONGS, null, values);
        close();
    }
    public void addSongCategory(ItemList recording,String category)
    {
        open();

        ContentValues values = new ContentValues();
        values.put(FavoritesDBHandler.COLUMN_TITLE, recording.getFilename());
        values.put(FavoritesDBHandler.COLUMN_FILE_SIZE, recording.getFielsize());
        values.put(FavoritesDBHandler.COLUMN_PATH, recording.getPath());
        values.put(FavoritesDBHandler.COLUMN_CREATE_DATE,recording.getCreatedDate());
        values.put(FavoritesDBHandler.COLUMN_END_DURATION,recording.getEndingduration());
        values.put(FavoritesDBHandler.COLUMN_CATEGORY,category);
        values.put(FavoritesDBHandler.COLUMN_START_DURATION,recording.getStartingduration());
        // No locked value is written, so it stays null and getUnlockedFavorites, which matches
        // locked='0', leaves this row out.
        values.put(FavoritesDBHandler.COLUMN_ID, recording.getId());

        database.insert(FavoritesDBHandler.TABLE_SONGS, null, values);
        close();
    }

    public ArrayList<ItemList> getAllFavorites()
    {
        open();
        ArrayList<ItemList> favorites = new ArrayList<ItemList> ();
        // try-with-resources closes the cursor even when building an ItemList throws.
        try (Cursor cursor = database.rawQuery("select * from favorites",null))
        {
            Date date= new Date();
            if(cursor.getCount() > 0)
            {
                // A fresh cursor starts before the first row, so moveToNext visits every row, the
                // first one included.
                while(cursor.moveToNext())
                {
                    ItemList f = new ItemList(
                            cursor.getString(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_START_DURATION)),
                            cursor.getString(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_TITLE)),
                            cursor.getLong(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_CREATE_DATE)),
                            cursor.getString(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_PATH)),
                            cursor.getLong(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_END_DURATION)),
                            cursor.getString(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_FILE_SIZE)),
                            false,
                            cursor.getInt(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_ID)),date,
                            0,0
                    );
                    favorites.add(f);
                }
            }

            close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return favorites;
    }
    public ArrayList<ItemList> getUnlockedFavorites() {
        open();

        ArrayList<ItemList> favorites = new ArrayList<>();
        // Execute the query directly without using parameterized query
        try (Cursor cursor = database.rawQuery("select * from favorites WHERE locked='0'",null)) {
            Date date = new Date();

            if (cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    ItemList f = new ItemList(
                            cursor.getString(cursor.getColumnIndexOrThrow(FavoritesDBHandler.COLUMN_START_DURATION)),
                            cursor.getString(cursor.getColumnIndexOrThrow(FavoritesDBHandler.COLUMN_TITLE)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(FavoritesDBHandler.COLUMN_CREATE_DATE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(FavoritesDBHandler.COLUMN_PATH)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(FavoritesDBHandler.COLUMN_END_DURATION)),
                            cursor.getString(cursor.getColumnIndexOrThrow(FavoritesDBHandler.COLUMN_FILE_SIZE)),
                            false,
                            cursor.getInt(cursor.getColumnIndexOrThrow(FavoritesDBHandler.COLUMN_ID)),
                            date,
                            0,
                            0
                    );
                    favorites.add(f);
                }
            }
            close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return favorites;
    }





    public ArrayList<ItemList> getFavorites(String pathCompare)
    {
        open();
        ArrayList<ItemList> favorites = new ArrayList<ItemList> ();
        // An exact string match on the stored path, so the same file given with a different path
        // form finds nothing.
        try (Cursor cursor = database.rawQuery("select * from favorites WHERE songpath= ?", new String[]{pathCompare}))
        {
            Date date= new Date();
            if(cursor.getCount() > 0)
            {
                while(cursor.moveToNext())
                {
                    ItemList f = new ItemList(
                            cursor.getString(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_START_DURATION)),
                            cursor.getString(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_TITLE)),
                            cursor.getLong(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_CREATE_DATE)),
                            cursor.getString(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_PATH)),
                            cursor.getLong(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_END_DURATION)),
                            cursor.getString(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_FILE_SIZE)),
                            false,
                            cursor.getInt(cursor.getColumnIndex(FavoritesDBHandler.COLUMN_ID)),date,
                            0,0
                    );
                    favorites.add(f);
                }
            }
            close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return favorites;
    }
    public void removeSong(String path)
    {
        open();
        String where = "songpath" + "=?";
        String[] whereArgs = new String[] { path };

        // Removes every favourite stored under that path.
        database.delete(FavoritesDBHandler.TABLE_SONGS, where, whereArgs);

        close();

    }

    /**
     * Returns true only when at least one row was removed.
     */
    public boolean itemDelete(String songId)
    {
        boolean didDelete = false;
        open();
        // songId arrives as text; the INTEGER affinity of songID turns a numeric string such as
        // "42" into 42 before comparing.
        String where = "songID" + "=?";
        String[] whereArgs = new String[] { songId };
        int delete =  database.delete(FavoritesDBHandler.TABLE_SONGS, where, whereArgs);
        close();
        if(delete>0){
            didDelete = true;
        }
        return didDelete;
    }
}
