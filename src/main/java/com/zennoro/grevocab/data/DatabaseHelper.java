/*
 * Keeps one SQLite database file at the path built from AppConstants.SD_DIR and
 * AppConstants.DB_NAME, filled by copying an asset. prepareDatabase first checks whether that file
 * opens read-only. If it does not, prepareDatabase creates the directory, deletes any leftover
 * file, copies the asset in, and opens and closes the result once. openDatabase stores a handle in
 * the shared database field, which execSql and rawQuery use, so it must be called before either of
 * them, and close releases that handle.
 */
package com.zennoro.grevocab.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.zennoro.grevocab.verbal.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Stays null until openDatabase succeeds, so calling execSql or rawQuery before that throws
     * NullPointerException.
     */
    private SQLiteDatabase database;
    private final Context context;

    public DatabaseHelper(Context context) {
        this(context, AppConstants.SD_DIR + AppConstants.DB_NAME);
    }

    public DatabaseHelper(Context context, String name) {
        // When no version is given, 3 is used.
        this(context, name, 3);
    }

    public DatabaseHelper(Context context, String name, int version) {
        this(context, name, null, version);
    }

    public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        // The factory argument is dropped and null is always passed on.
        super(context, name, null, version);
        this.context = context;
    }

    private void copyDatabaseFromAssets() throws IOException {
        // The target file is opened, and truncated if it exists, before the asset list is checked,
        // so an empty DB_FILES still leaves an empty file behind.
        FileOutputStream outputStream = new FileOutputStream(AppConstants.SD_DIR + AppConstants.DB_NAME);
        String[] fileNames = AppConstants.DB_FILES;
        // Only the first asset file is copied.
        if (0 < fileNames.length) {
            String fileName = fileNames[0];
            InputStream inputStream = context.getAssets().open(fileName);
            byte[] buffer = new byte[1024];
            // The asset is copied in 1024-byte chunks until read reports no more bytes; a
            // 2500-byte asset, for example, is written as 1024, 1024 and 452 bytes.
            while (true) {
                int length = inputStream.read(buffer);
                if (length <= 0) {
                    inputStream.close();
                    outputStream.flush();
                    outputStream.close();
                    return;
                }
                outputStream.write(buffer, 0, length);
            }
        }
        outputStream.flush();
        outputStream.close();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public void execSql(String s) {
        database.execSQL(s);
    }

    public boolean databaseExists() {
        SQLiteDatabase sqLiteDatabase = null;
        String path = AppConstants.SD_DIR + AppConstants.DB_NAME;
        try {
            // A missing or unreadable file throws SQLiteException, which is swallowed here so the
            // handle stays null and the method returns false.
            sqLiteDatabase = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        } catch (SQLiteException e) {
        }

        if (sqLiteDatabase != null) {
            sqLiteDatabase.close();
        }
        return sqLiteDatabase != null;
    }

    public Cursor rawQuery(String sql) {
        return database.rawQuery(sql, null);
    }

    public void prepareDatabase() throws IOException {
        if (!databaseExists()){
            File directory = new File(AppConstants.SD_DIR);
            if (!directory.exists()) {
                directory.mkdir();
            }
            File dbFile = new File(AppConstants.SD_DIR + AppConstants.DB_NAME);
            // A file that exists but would not open read-only is removed so the copy starts from
            // an empty file.
            if (dbFile.exists()){
                dbFile.delete();
            }
            copyDatabaseFromAssets();
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(dbFile, null);
            database.close();
        }
    }

    public void openDatabase() {
        try {
            // On failure the exception is only printed, and the field keeps whatever value it had
            // before.
            database = SQLiteDatabase.openOrCreateDatabase(AppConstants.SD_DIR + AppConstants.DB_NAME, null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void close() {
        if (database != null) {
            database.close();
        }
        super.close();
    }

}
