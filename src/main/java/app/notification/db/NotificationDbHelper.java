/*
 * Stores received broadcast messages in a local SQLite table named NOTIFY and reads them back per
 * student. insertBroadcast and getBroadcasts each open the database, do their work and close it
 * again before returning.
 */
package app.notification.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.google.gson.Gson;

import com.oblavia.schoolparent.modelClass.Broadcast;

import java.util.ArrayList;
import java.util.List;

public class NotificationDbHelper extends SQLiteOpenHelper {
    public NotificationDbHelper(Context context) {
        // Version 1 of the NOTIFICATION_MANAGER database; raising the number makes
        // SQLiteOpenHelper run onUpgrade on the next open.
        super(context, "NOTIFICATION_MANAGER", null,  1);
    }



    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // ID is filled automatically on insert; the other columns are text and may be null.
        sqLiteDatabase.execSQL("CREATE TABLE " +
                "NOTIFY" + "(" +
                "ID" + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +", "+
                "TITLE" + " TEXT, " +
                "MESSAGE" + " TEXT, "+
                "PARENT_ID" + " TEXT, " +
                "TIME_STAMP" + " TEXT" +
        ")");


    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        // Upgrading drops the table and recreates it, so every stored message is lost.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS NOTIFY");
        sqLiteDatabase.execSQL("CREATE TABLE " +
                "NOTIFY" + "(" +
                "ID" + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL" +", "+
                "TITLE" + " TEXT, " +
                "MESSAGE" + " TEXT, "+
                "PARENT_ID" + " TEXT, " +
                "TIME_STAMP" + " TEXT" +
                ")");
    }


    public void insertBroadcast(Broadcast broadcast){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("TITLE" , broadcast.getTitle());
        contentValues.put("MESSAGE",broadcast.getMessage());
        // The PARENT_ID column stores the broadcast's student id, and getBroadcasts filters on it.
        contentValues.put("PARENT_ID",broadcast.getStudentId());
        contentValues.put("TIME_STAMP",broadcast.getTimeStamp());

        sqLiteDatabase.insert("NOTIFY", null, contentValues);

        // Logs the inserted values as JSON at error level.
        Log.e("Insertion Result",  "" + new Gson().toJson(contentValues));

        sqLiteDatabase.close();
    }

    /**
     * The stored messages of one student (all students when studentId is null), newest first.
     */
    public List<Broadcast> getBroadcasts(String studentId) {
        List<Broadcast> broadcasts = new ArrayList<>();
        SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // The id is passed as a bound argument, not spliced into the SQL. Ordering compares
        // TIME_STAMP as text, so rows come out newest first only when the stored timestamps sort
        // lexically in time order.
        Cursor cursor = studentId != null
                ? sqLiteDatabase.rawQuery("SELECT ID, TITLE, MESSAGE, PARENT_ID, TIME_STAMP FROM NOTIFY WHERE PARENT_ID = ? ORDER BY TIME_STAMP DESC", new String[]{studentId})
                : sqLiteDatabase.rawQuery("SELECT ID, TITLE, MESSAGE, PARENT_ID, TIME_STAMP FROM NOTIFY ORDER BY TIME_STAMP DESC", null);
        // Columns are read by position, matching the SELECT list order; with no matching rows an
        // empty list is returned.
        while (cursor.moveToNext()) {
            Broadcast broadcast = new Broadcast();
            broadcast.setId(cursor.getInt(0));
            broadcast.setTitle(cursor.getString(1));
            broadcast.setMessage(cursor.getString(2));
            broadcast.setStudentId(cursor.getString(3));
            broadcast.setTimeStamp(cursor.getString(4));
            broadcasts.add(broadcast);
        }
        cursor.close();
        sqLiteDatabase.close();
        return broadcasts;
    }
}
