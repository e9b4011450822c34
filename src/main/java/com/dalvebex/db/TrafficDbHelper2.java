package com.dalvebex.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 应用流量数据库：表 app_day_used_traffic 每个 uid 一行，流量单位为字节
 */
public class TrafficDbHelper2 extends SQLiteOpenHelper {

	public TrafficDbHelper2(Context context, String name) {
		super(context, name, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE app_day_used_traffic (uid INTEGER PRIMARY KEY, date INTEGER, dayused INTEGER, daytimeused INTEGER, actual_traffic_3g INTEGER, actual_traffic_wifi INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
