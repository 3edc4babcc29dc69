/*
 * Keeps one row per saved recording (category, file name, path, creation time, durations, size,
 * and lock and favourite flags) and serves the app's queries and updates on them. Most lookups,
 * flag updates and deletes match on the filename column rather than the id, so the rename methods
 * must keep filename and filepath in step. getRecordingsByCategory turns rows into ItemList
 * objects filtered by lock state, and treats "All" as every category. Methods that close the
 * connection leave the next caller to reopen it through the helper.
 */
package com.quavidor.voicerecodeing.utils.DB.Category;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.quavidor.voicerecodeing.models.ItemList;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

public class RecordingDatabaseHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "recordingCategory_db";
    private static final int DATABASE_VERSION = 2;
    private static final String TABLE_NAME = "recordings";
    private static final String COLUMN_ID = "id";
    private static final String COLUMN_CATEGORY = "category";
    private static final String COLUMN_FILEPATH = "filepath";
    public static final String COLUMN_CREATE_DATE = "createDate";
    public static final String COLUMN_END_DURATION ="endDuration";
    public static final String COLUMN_START_DURATION ="startDuration";
    public static final String COLUMN_FILE_SIZE="fileSize";
    private static final String COLUMN_FILENAME="filename";
    public static final String COLUMN_LOCKED="locked";
    public static final String COLUMN_FAV="favourite";

    private static final int MAX_DB_SIZE = 10 * 1024 * 1024;



    /**
     * Reassigned from the helper by each method that uses it, so it carries no state between calls
     * apart from the last connection fetched.
     */
    SQLiteDatabase db;



    public RecordingDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // createDate and endDuration are declared LONG, which SQLite gives numeric affinity;
        // startDuration and fileSize are TEXT, and the favourite and locked flags hold integers.
        String createTableQuery = "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, " +
                COLUMN_CATEGORY + " TEXT, " +
                COLUMN_FILEPATH + " TEXT, " +
                COLUMN_CREATE_DATE + " LONG, " +
                COLUMN_END_DURATION + " LONG, " +
                COLUMN_START_DURATION + " TEXT, " +
                COLUMN_FILE_SIZE + " TEXT, " +
                COLUMN_FILENAME + " TEXT, " +
                COLUMN_FAV + " INTEGER, " +
                COLUMN_LOCKED + " INTEGER)";
        db.execSQL(createTableQuery);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Dropping the table removes every recording row; the audio files themselves are not
        // touched here.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
        onCreate(db);
    }


    public void addRecording(String category,  ItemList recording) {
        // A recording without a filename is not stored, so every row has a filename for the
        // filename-based lookups to match.
        if(recording.getFilename()!=null) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put(COLUMN_CATEGORY, category);
            values.put(COLUMN_FILENAME, recording.getFilename());
            values.put(COLUMN_FILEPATH, recording.getPath());     // audio file path
            values.put(COLUMN_CREATE_DATE, recording.getCreatedDate());        //created date on which it saved
            values.put(COLUMN_END_DURATION, recording.getEndingduration());
            values.put(COLUMN_FILEPATH, recording.getPath());
            // ContentValues binds a Boolean as 1 or 0, which is what getRecordingsByCategory later
            // compares with "1" or "0".
            values.put(COLUMN_LOCKED, recording.isLocked());
            values.put(COLUMN_FAV, recording.isFav());
            db.insert(TABLE_NAME, null, values);
        }

    }

    public boolean itemDelete(String fileName){
        boolean didDelete = false;
        db = this.getReadableDatabase();
        // Removes every row with that file name; the method reports true when at least one went.
        int delete = db.delete(TABLE_NAME,"filename=?",new String[]{fileName});
        if(delete>0){
            didDelete = true;
        }
        return didDelete ;
    }

    public boolean CheckIsDataAlreadyInDBorNot(String TableName, String dbfield, String fieldValue) {
        SQLiteDatabase db = this.getReadableDatabase();
        // TableName and dbfield are spliced into the SQL text and only fieldValue is bound, so
        // callers must pass real table and column names.
        String Query = "Select * from " + TableName + " where " + dbfield + " = ?";
        Cursor cursor = db.rawQuery(Query, new String[]{fieldValue});
        if (cursor.getCount() <= 0) {
            cursor.close();
            return false;
        }
        cursor.close();
        return true;
    }

    public boolean isFilenameExists(String filename) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor c = null;
        try {
            c = db.rawQuery("SELECT * FROM " + TABLE_NAME + " WHERE filename = ?", new String[]{filename});
            // The result is computed before the finally block runs, so closing the cursor and
            // database does not affect it.
            return c != null && c.getCount() > 0;
        } finally {
            if (c != null) {
                c.close();
            }
            // The helper reopens the database on the next get call after this close.
            db.close();
        }
    }
    public void updateItem(ItemList item) {
        db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        values.put(COLUMN_LOCKED, item.isLocked());
        // Only the locked flag changes; every row sharing the item's filename gets the same value.
        db.update(TABLE_NAME, values, COLUMN_FILENAME + " = ?",
                new String[]{(item.getFilename())});
    }
    public void updateItemFav(ItemList item) {
        db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        // Writes just the favourite flag, matched by filename like updateItem.
        values.put(COLUMN_FAV, item.isFav());
        db.update(TABLE_NAME, values, COLUMN_FILENAME + " = ?",
                new String[]{(item.getFilename())});
    }
    public void updateItemUnlock(ItemList item) {
        db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        // Clears the lock whatever the item's own flag says.
        values.put(COLUMN_LOCKED, 0);
        db.update(TABLE_NAME, values, COLUMN_FILENAME + " = ?",
                new String[]{(item.getFilename())});
    }
    public void updateCategory(String oldCategory, String newCategory){
        SQLiteDatabase db = this.getWritableDatabase();
        Log.e("AAA", "old category name: "+ oldCategory);
        ContentValues values = new ContentValues();
        values.put(COLUMN_CATEGORY, newCategory);

        // Define a where clause to specify the category to update
        String whereClause = COLUMN_CATEGORY + " = ?";
        String[] whereArgs = { oldCategory };

        // Update the matching recordings in the database
        db.update(TABLE_NAME, values, whereClause, whereArgs);

        db.close();
    }


    public void removeSong(String filename) {
        db = this.getWritableDatabase();
        // Same match as itemDelete, without reporting whether any row was removed.
        db.delete(TABLE_NAME,"filename=?", new String[]{filename});

    }

    public void updateCategoryName(int recordingId, String name) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_CATEGORY, name);

        // Define a where clause to specify the recording to update
        // Use placeholders in the where clause
        String whereClause = COLUMN_ID + "=?";

        // Pass the id as a String to the whereArgs array
        String[] whereArgs = { String.valueOf(recordingId) };

        // Update the recording in the database
        db.update(TABLE_NAME, values, whereClause, whereArgs);

        db.close();
    }


    public Cursor getAllDataByDateDescending() {
        SQLiteDatabase sqLiteDatabase=getWritableDatabase();
        String query = "SELECT * FROM " + TABLE_NAME + " ORDER BY " +
                COLUMN_CREATE_DATE + " DESC";
        // The caller owns the returned cursor and must close it; rows come newest first by
        // createDate.
        return sqLiteDatabase.rawQuery(query,null);
    }
    /**
     * Example: category "All" with locked false binds "0", reads rows by createDate ascending,
     * then reverses them, so the newest recording comes first.
     */
    public ArrayList<ItemList> getRecordingsByCategory(String category,boolean locked) {
        ArrayList<ItemList> recordingsList = new ArrayList<>();
        db = getReadableDatabase();
        String compareLockedValue;
        if(locked){
            compareLockedValue = "1";
        }
        else{
            compareLockedValue = "0";
        }
        Cursor cursor;
        // The comparison ignores case, so "all" also selects every category; "All" is the first
        // label DatabaseHandler.getAllLabels(true) returns.
        if(category.equalsIgnoreCase("All")){
            String query = "SELECT *, " + COLUMN_FILEPATH + " FROM " + TABLE_NAME +
                    " WHERE " + COLUMN_LOCKED + " = ?" + " ORDER BY " + COLUMN_CREATE_DATE + " ASC";
             cursor = db.rawQuery(query, new String[]{compareLockedValue});
        }
        else{
            String query = "SELECT *, " + COLUMN_FILEPATH + " FROM " + TABLE_NAME +
                    " WHERE " + COLUMN_CATEGORY + " = ?" +
                    " AND " + COLUMN_LOCKED + " = ?";
             // This branch has no ORDER BY, so the final list is just the reverse of whatever
             // order SQLite returns.
             cursor = db.rawQuery(query, new String[]{category,compareLockedValue});
        }

        try {
            if (cursor.moveToFirst()) {
                do {
                    // A fresh current time on each row, not a value read from the table.
                    Date date = new Date();

                    // The false and the trailing 0 are fixed arguments, not read from the row.
                    ItemList recording = new ItemList(
                            cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_START_DURATION)),
                            cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_FILENAME)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_CREATE_DATE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_FILEPATH)),
                            cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_END_DURATION)),
                            cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_FILE_SIZE)),
                          false,
                            cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID)),
                            date,
                            cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_LOCKED)),
                            0
                    );
                    recording.setCategory(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_CATEGORY)));
                    recordingsList.add(recording);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // A failure while reading leaves the rows read so far in the list, which is still
            // returned.
            e.printStackTrace();
        } finally {
            cursor.close();
        }
        // Reversing after the ascending query puts the newest recordings first for the "All" case.
        Collections.reverse(recordingsList);
        return recordingsList;
    }

    public Cursor getRecordingsInCategory(String category) {
        SQLiteDatabase db = getReadableDatabase();
        String[] whereArgs = {category};
        // The caller must close the returned cursor; it holds only id, filename, filepath and
        // category, sorted by filename.
        return db.query(TABLE_NAME, new String[]{COLUMN_ID, COLUMN_FILENAME, COLUMN_FILEPATH, COLUMN_CATEGORY},
                COLUMN_CATEGORY + "=?", whereArgs, null, null, COLUMN_FILENAME + " ASC");
    }
    public void updateFileName(String name,String oldName){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_FILENAME, name);

        // Renames every row with oldName and leaves filepath unchanged; updateFile below runs the
        // same update.
        db.update(TABLE_NAME, values, COLUMN_FILENAME + " =? ", new String[]{oldName});
    }
    public void updateFile (String name,String oldName){
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(COLUMN_FILENAME, name);
        db.update(TABLE_NAME,values,COLUMN_FILENAME +" =? ",new String[]{oldName});
    }
    public void renameFile(File oldFile, File newFile) {
        SQLiteDatabase db = getWritableDatabase();

        // Both updates share one transaction, so they commit together or not at all.
        db.beginTransaction(); // Begin a transaction for atomicity

        try {
            // Update the file path in the database
            String sqlUpdatePath = "UPDATE " + TABLE_NAME + " SET " + COLUMN_FILEPATH + " = ? WHERE " +
                    COLUMN_FILEPATH + " = ?";
            String sqlUpdateFileName = "UPDATE " + TABLE_NAME + " SET " + COLUMN_FILENAME + " = ? WHERE " +
                    COLUMN_FILENAME + " = ?";

            // Example: renaming /rec/a.m4a to /rec/b.m4a first swaps the exact path, then changes
            // filename a.m4a to b.m4a.
            db.execSQL(sqlUpdatePath, new Object[]{newFile.getPath(), oldFile.getPath()});
            // Matches on the bare name, so rows in other folders with the same file name are
            // renamed too.
            db.execSQL(sqlUpdateFileName, new Object[]{newFile.getName(), oldFile.getName()});

            db.setTransactionSuccessful(); // Commit the transaction if successful
        } catch (Exception e) {
            // On an exception setTransactionSuccessful is skipped, so endTransaction rolls back
            // both updates.
            e.printStackTrace();
        } finally {
            db.endTransaction(); // End the transaction
        }
        db.close();
    }
    public String getCategoryFromFileName(String fileName) {
        SQLiteDatabase db = getReadableDatabase();
        String[] columns = {COLUMN_CATEGORY};
        String selection = COLUMN_FILENAME + " = ?";
        String[] selectionArgs = {fileName};

        Cursor cursor = db.query(TABLE_NAME, columns, selection, selectionArgs, null, null, null);

        String category = null;
        // Only the first matching row is read if several recordings share the file name.
        if (cursor.moveToFirst()) {
            int categoryIndex = cursor.getColumnIndexOrThrow(COLUMN_CATEGORY);
            category = cursor.getString(categoryIndex);
        }

        cursor.close();

        // Returns "None" both when no row matches and when the stored category is null.
        return category != null ? category : "None";
    }

    public ArrayList<String> getAllFilesData() {
        SQLiteDatabase db = getReadableDatabase();
        ArrayList<String> recordingsList = new ArrayList<>();

        // Query to get all file names from the table
        String query = "SELECT " + COLUMN_FILENAME + " from "+TABLE_NAME;
        Cursor cursor = db.rawQuery(query, null);

        try {
            if (cursor.moveToFirst()) {
                do {
                    // Names are collected in table order and duplicates are kept.
                    String item = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_FILENAME));
                    recordingsList.add(item);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // After a read failure the names read so far are still returned, and the cursor is
            // still closed below.
            e.printStackTrace();
        }

        // Close the cursor
        cursor.close();

        return recordingsList;
    }






    @Override
    public void onConfigure(SQLiteDatabase db) {
        // Writes that would push this database past 10 MB fail with a database-full error.
        db.setMaximumSize(MAX_DB_SIZE);
    }

}
