package app.notification.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import c.d.c.k_2;

import com.oblavia.schoolparent.modelClass.Broadcast;

/**
 * SQLite helper for the single NOTIFY table. The database name and schema version 1 are fixed
 * here, so bumping the version triggers onUpgrade.
 */
public class NotificationDbHelper extends SQLiteOpenHelper {
    public NotificationDbHelper(Context context) {
        super(context, "NOTIFICATION_MANAGER", null,  1);
    }



    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // SQLite assigns ID, so inserts never supply it. Every other column is nullable text,
        // including TIME_STAMP.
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
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Any version change drops the table, so stored notifications are lost. The CREATE
        // statement below must stay identical to the one in onCreate.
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


    /**
     * Writes one row per call; SQLite assigns the ID. The result of insert is not checked, so a
     * failed insert is not reported to the caller.
     */
    public void insertBroadcast(Broadcast broadcast){
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("TITLE" , broadcast.getTitle());
        contentValues.put("MESSAGE",broadcast.getMessage());
        contentValues.put("PARENT_ID",broadcast.getStudentId());
        contentValues.put("TIME_STAMP",broadcast.getTimeStamp());

        sqLiteDatabase.insert("NOTIFY", null, contentValues);

        Log.e("Insertion Result",  "" + new k_2().g(contentValues));

        // The database is closed after every insert, so each call reopens it.
        sqLiteDatabase.close();
    }
}
