/*
 * Keeps string values by string key in the record table of bblh.db, through one helper shared by
 * the whole process.
 */
package com.lorneria.bblh.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local key-value records, one helper per process.
 */
public class DBHelper extends SQLiteOpenHelper {

  private static DBHelper instance;

  private DBHelper(Context context) {
    super(context, "bblh.db", null, 1);
  }

  /**
   * Synchronized so that two threads calling it first at the same moment cannot each build a
   * helper.
   */
  public static synchronized DBHelper getInstance(Context context) {
    if(instance == null){
      // The helper uses the application context, so it does not hold on to the activity that first
      // asked for it.
      instance = new DBHelper(context.getApplicationContext());
    }
    return instance;
  }

  @Override
  public void onCreate(SQLiteDatabase db) {
    db.execSQL("CREATE TABLE record (key TEXT PRIMARY KEY, value TEXT)");
  }

  @Override
  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }

  /**
   * Stores value under key, replacing an earlier one.
   */
  public void add(String key, String value) {
    ContentValues values = new ContentValues();
    values.put("key", key);
    values.put("value", value);
    // key is the primary key, so CONFLICT_REPLACE drops the old row: add("a","1") and then
    // add("a","2") leave one row, a=2.
    getWritableDatabase().insertWithOnConflict("record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
  }
}
