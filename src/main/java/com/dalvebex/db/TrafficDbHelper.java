package com.dalvebex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 每日流量数据库：表 dayused_traffic 每天一行，date 为该日最后一毫秒，traffic、wifi 单位 KB
 */
public class TrafficDbHelper extends SQLiteOpenHelper {

	public TrafficDbHelper(Context context, String name) {
		super(context, name, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE dayused_traffic (_id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER, traffic INTEGER, wifi INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
