/*
 * Stores user-defined category labels in a one-table SQLite file of id and name, and returns them
 * after a fixed list of built-in categories. Labels are added with insertLabel, renamed by id or
 * by old name, and deleted by id or by name. Raising DATABASE_VERSION drops and recreates the
 * table, so saved labels do not survive an upgrade. onConfigure applies a size cap to every
 * connection the helper opens.
 */
package com.quavidor.voicerecodeing.utils.DB.Category;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "spinnerCategory.db";
    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_NAME = "labels";
    /**
     * Declared INTEGER PRIMARY KEY in onCreate, so SQLite assigns the id itself when insertLabel
     * leaves it out.
     */
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_NAME = "name";

    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes.
     */
    private static final int MAX_DB_SIZE = 10 * 1024 * 1024;


    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_NAME + "("
                + COLUMN_ID + " INTEGER PRIMARY KEY," + COLUMN_NAME
                + " TEXT" + ")");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every saved label is discarded here; only the built-in names in getAllLabels remain
        // afterwards.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db); // Recreate the table after dropping it
    }

    // Inserts a user-defined category label
    public void insertLabel(String label) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(COLUMN_NAME, label);
        // The name column has no unique constraint, so inserting the same label twice makes two
        // rows and getAllLabels lists it twice.
        db.insert(TABLE_NAME, null, contentValues);
    }

    public void updateCategoryName(int labelId, String name) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);

        // Define a where clause to specify the label to update
        String whereClause = COLUMN_ID + "=?";
        String[] whereArgs = { String.valueOf(labelId) };

        // Update the label in the database
        db.update(TABLE_NAME, values, whereClause, whereArgs);

        // Closing the helper's connection is harmless for later calls, because the next
        // getWritableDatabase reopens it.
        db.close();
    }

    public void updateFileName(String name,String oldName){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_NAME, name);

        // Matches on the name text, so every row holding oldName is renamed, duplicates included.
        db.update(TABLE_NAME,values,"name =? ",new String[]{oldName});
    }

    /**
     * Example: setAll true and a table holding "Work" gives [All, Conversation, Meeting,
     * Important, Phone, Work]; with setAll false the first entry is "Select Category" instead.
     */
    public ArrayList<String> getAllLabels(boolean setAll) {
        ArrayList<String> labels = new ArrayList<>();
        if(setAll) {
            labels.add("All");
        }else {
            labels.add("Select Category");
        }
        labels.add("Conversation");
        labels.add("Meeting");
        labels.add("Important");
        labels.add("Phone");
        String selectQuery = "SELECT  * FROM " + TABLE_NAME;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);

        if (c.moveToFirst()) {
            do {
                // Column 1 is the name, because onCreate defines id first and name second.
                labels.add(c.getString(1));
            } while (c.moveToNext());
        }
        c.close();
        return labels;
    }



    public boolean deleteItem(int rowId) {
        SQLiteDatabase db = this.getWritableDatabase();
        // rowId is an int, so concatenating it needs no quoting; the result is true when at least
        // one row was removed.
        return db.delete(TABLE_NAME, COLUMN_ID + "=" + Integer.toString(rowId), null) > 0;
    }
    public int delete_byName(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Returns the count of removed rows, which can exceed one when the same label was stored
        // twice.
        return db.delete(TABLE_NAME, COLUMN_NAME + "=?", new String[] { name });
    }





    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Writes that would grow the file beyond 10 MB fail with a database-full error.
        db.setMaximumSize(MAX_DB_SIZE);
    }


}
