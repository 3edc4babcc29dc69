/*
 * Stores recording numbers in a one-table SQLite database and picks new numbers that do not clash
 * with audio files already in the configured recordings folder. Open must be called before the
 * query methods, because they all work through the db field it sets. GetUniQProjectNumber starts
 * one past the last row's id, or from zero on an empty table. It steps past each number whose
 * padded name matches an existing file and inserts the result. GetCurrentProjectNumber reads that
 * number back as a zero-padded string, and removeProjectNumber deletes it. File lookup goes
 * through MediaStore on Android P and later and through a plain directory listing before that.
 */
package com.quavidor.voicerecodeing.utils

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.content.Context
import android.os.Build
import android.provider.MediaStore.Audio.Media
import com.quavidor.voicerecodeing.R
import com.quavidor.voicerecodeing.extensions.config
import com.quavidor.voicerecodeing.helpers.getAudioFileContentUri
import com.simplemobiletools.commons.extensions.getIntValue
import com.simplemobiletools.commons.extensions.getStringValue
import com.simplemobiletools.commons.extensions.isAudioFast
import com.simplemobiletools.commons.extensions.queryCursor
import java.io.File

class Database internal constructor(var context: Context) :
    SQLiteOpenHelper(context, DATABASE_NAME, null, DATABASE_VERSION) {
    /**
     * Set only by Open. Methods that use db!! fail before then; those wrapped in try/catch return
     * their default value instead.
     */
    var db: SQLiteDatabase? = null

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(CREATE_TABLE)
    }

    fun Open(): SQLiteDatabase? {
        // The first use creates the file and runs onCreate, and a version mismatch runs onUpgrade
        // before the handle is returned.
        db = writableDatabase
        return db
    }

    fun Close() {
        db!!.close()
    }

    // Picks the next number after the last stored id that has no recording file yet, and stores it
    fun GetUniQProjectNumber(): Int {
        var projectNumber = 0
        try {
            // There is no ORDER BY, so the last row as returned is taken as the newest.
            val cursor = db!!.rawQuery("select * from recordinglist", null)
            println("===>select * from recordinglist==Counter==>" + cursor.count)
            if (cursor.count > 0) {
                cursor.moveToLast()
                // Column 0 is the autoincrement id, not RecordingNumber, so a last id of 4 gives a
                // first candidate of 5.
                projectNumber = cursor.getInt(0) + 1
                println("===>$projectNumber")
                while (true) {
                    // Each step rescans the folder, so candidate 5 with files for 005 and 006
                    // present ends at 7.
                    if (!checkIfFileExist(projectNumber))
                        break
                    else
                        projectNumber += 1
                }
            }else{
                // With no rows the search starts at 0, so the first free number counts up from
                // 000.
                while (true) {
                    if (!checkIfFileExist(projectNumber))
                        break
                    else
                        projectNumber += 1
                }
            }
            // The chosen number is stored even when file gaps pushed it past id + 1, so later
            // calls still start above the newest id.
            InserProjectNumber(projectNumber)
        } catch (e: Exception) {

        }
        // After an exception this returns whatever value the search had reached, possibly 0, and
        // it may not have been inserted.
        return projectNumber
    }

    /**
     * Returns true when some recording's name, minus its extension, equals the fileName string
     * resource followed by the number, ignoring case. Numbers below 1000 are padded to three
     * digits, so 7 becomes 007 and 1234 stays 1234.
     */
    private fun checkIfFileExist(number: Int): Boolean {
        val folderExists = File(context.config.saveRecordingsFolder).exists()
        if (folderExists){
            var files: ArrayList<File>? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                files = getMediaStoreRecordings()
                if(files.size>1)
                    // The newest-first order only changes the order of the search, not whether a
                    // match is found.
                    files.sortWith { first, second -> second.lastModified().compareTo(first.lastModified()) }
            } else {
                files = getLegacyRecordings()
                if(files.size>1)
                    files.sortWith { first, second -> second.lastModified().compareTo(first.lastModified()) }
            }

            if (files != null) {
                for (file in files){
                    var paddedNumber = ""
                    if (number < 1000) {
                        paddedNumber = String.format("%03d",  number)
                    } else {
                        paddedNumber = number.toString()
                    }
                    var fileName =   context.resources.getString(R.string.fileName)+paddedNumber
                    val  nameWithoutExtension = file.name.substring(0, file.name.lastIndexOf("."))
                    if(nameWithoutExtension.equals(fileName,true)){
                        return true
                    }
                }
            }
        }

        return false
    }


    /**
     * Lists MediaStore audio rows whose path lies under the recordings folder, newest first, and
     * keeps only entries whose size resolves to nonzero.
     */
    private fun getMediaStoreRecordings(): ArrayList<File> {
        val fileList = ArrayList<File>()
        val projection = arrayOf(
            Media._ID,
            Media.DATA,
            Media.DATE_ADDED,
            Media.SIZE
        )

        val selection = "${Media.DATA} like ?"
        // The trailing /% makes LIKE match any path below the folder, subfolders included.
        val selectionArgs = arrayOf("${context.config.saveRecordingsFolder}/%")
        val sortOrder = "${Media.DATE_ADDED} DESC"

        context.queryCursor(Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder, true) { cursor ->
            val id = cursor.getIntValue(Media._ID)

            val path = cursor.getStringValue(Media.DATA)

            var size = cursor.getIntValue(Media.SIZE)
            // Size falls back from the MediaStore column to the stream's available() count and
            // then to the file length. An entry is dropped only when all three give 0.
            if (size == 0) {
                size = getSizeFromUri(id.toLong())
            }

            val newSize = if (size == 0) {
                File(path).length().toInt()
            } else {
                size
            }

            if (newSize != 0) {
                fileList.add(File(path))
            }
        }

        return fileList
    }

    private fun getLegacyRecordings(): ArrayList<File> {
        val recordings = ArrayList<File>()

        // listFiles returns null when the folder is missing or unreadable, which yields an empty
        // list.
        val files = File(context.config.saveRecordingsFolder).listFiles() ?: return ArrayList()
        for (file in files.filter { it.isAudioFast() }) {
            val fileSize = file.length().toInt()
            if (fileSize != 0) {
                recordings.add(file)
            }
        }
        return recordings
    }

    private fun getSizeFromUri(id: Long): Int {
        val uri = getAudioFileContentUri(id)
        var size = 0
        try {
            val inputStream = context.contentResolver.openInputStream(uri)
            // available() is the number of bytes readable without blocking, not a guaranteed
            // total. Any failure leaves the size at 0.
            size = inputStream?.available() ?: 0
        } catch (ignored: Exception) {
        }

        return size
    }

    fun InserProjectNumber(projectNumber: Int) {
        try {
            // A null id lets AUTOINCREMENT assign the next id. The quoted number is stored as an
            // integer because of the column's INTEGER affinity.
            var sql =
                "INSERT INTO `recordinglist`(`id`,`RecordingNumber`) VALUES (null,'$projectNumber');"
            println("====>>>$sql")
            db!!.execSQL(sql)
        } catch (e: Exception) {
        }
    }

    fun removeProjectNumber(){
        try {
            // The padded text such as '007' is compared with an INTEGER column, so SQLite converts
            // it to 7 and every row holding 7 is deleted.
            val sql = "DELETE FROM `recordinglist` WHERE `RecordingNumber`='"+ GetCurrentProjectNumber()+"';"
            println("====>>>"+sql)
            db!!.execSQL(sql)
        }catch (e : Exception){
            e.printStackTrace()
        }

    }

    fun GetCurrentProjectNumber(): String {
        var lastNumber = 0
        var paddedNumber = ""
        val numbers = ArrayList<Int>()
        try {
            val cursor = db!!.rawQuery("select * from recordinglist", null)
            println("===>select * from recordinglist==Counter==>" + cursor.count)
            if (cursor.count > 0) {
                cursor.moveToLast()
                // Column 1 is RecordingNumber. An empty table or any failure leaves 0, returned as
                // 000.
                lastNumber = cursor.getInt(1)

                try {
                    numbers.add(lastNumber)
                    cursor.moveToFirst()
                    while (cursor.moveToNext()) {
                        numbers.add(cursor.getInt(1))
                    }
                    println("===***>$lastNumber")
                } catch (s: Exception) {
                }
            }
        } catch (e: Exception) {

        }
        if (lastNumber < 1000) {
            // For example, 42 becomes 042 and 1500 stays 1500.
            paddedNumber = String.format("%03d", lastNumber)
        } else {
            paddedNumber = lastNumber.toString()
        }
        return paddedNumber
    }

    fun GetAllProjectNumber(): ArrayList<String> {
        val fileNames = ArrayList<String>()
        try {
            // Rows come highest RecordingNumber first, but each name is built from the id column
            // at index 0.
            val cursor = db!!.rawQuery("select * from recordinglist order by RecordingNumber DESC", null)
            println("===>select * from recordinglist order by RecordingNumber DESC==Counter==>" + cursor.count)
            // No rows or an error yields an empty list.
            if (cursor.count > 0) {
                cursor.moveToFirst()
                do{
                    fileNames.add("VoiceRecording"+ cursor.getInt(0)+".wav")
                } while (cursor.moveToNext())
           }
        } catch (e: Exception) {

        }
        return fileNames
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Any version change discards every stored number and recreates an empty table.
        db.execSQL("DROP TABLE IF EXISTS $TABLE_NAME")
        onCreate(db)
    }

    companion object {
        private const val DATABASE_NAME = "voicerecorerjksol.db"
        private const val DATABASE_VERSION = 1
        /**
         * Within this class only onUpgrade reads TABLE_NAME. CREATE_TABLE and the queries spell
         * the name out, so all of them must change together.
         */
        var TABLE_NAME = "recordinglist"
        var CREATE_TABLE = "CREATE TABLE `recordinglist` (\n" +
                "\t`id`\tINTEGER PRIMARY KEY AUTOINCREMENT,\n" +
                "\t`RecordingNumber`\tINTEGER NOT NULL\n" +
                ");"
    }
}
