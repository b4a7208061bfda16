/*
 * Stores per-item learning records in a local SQLite database, which can be seeded from a database
 * file shipped in the app's assets. Constructing with isFirst true runs copyDatabaseFile, which
 * copies only when the file at DB_PATH + DB_NAME cannot be opened read-only. The insert, query and
 * delete methods each open the helper's database and match rows on the pair of part and item
 * indexes, while tabIsExist looks up a named table in sqlite_master.
 */
package com.cyravan.ielts101.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.cyravan.ielts101.entity.MyLearnStateEntity;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatebaseHelp extends SQLiteOpenHelper {

	// The Android's default system path of your application database.
	private static String DB_PATH = "/data/data/com.cyravan.ielts101/databases/";

	private static String DB_NAME = "USER_STATE.db";
	private static String MY_LEARN_STATE_TABLE = "MY_LEARN_STATE_TABLE";

	private final Context myContext;

	public DatebaseHelp(Context context) {
		// Schema version 2; since onUpgrade is empty, a version change leaves existing tables as
		// they are.
		super(context, DB_NAME, null, 2);
		this.myContext = context;
	}
	
	public DatebaseHelp(Context context,boolean isFirst) {
		this(context);
		if(isFirst){
			copyDatabaseFile();
		}
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Dropping first means onCreate rebuilds MY_LEARN_STATE_TABLE from empty; no column is
		// unique, so the same part and item pair may be stored more than once.
		db.execSQL("DROP TABLE IF EXISTS "+MY_LEARN_STATE_TABLE +";");
		StringBuffer sb = new StringBuffer();
		sb.append("CREATE TABLE ").append(MY_LEARN_STATE_TABLE).append("(")
				.append("PART_IDX INTEGER NOT NULL,")
				.append("ITEM_IDX INTEGER NOT NULL,").append("STATE INTEGER")
				.append(");");
		db.execSQL(sb.toString());
		sb = new StringBuffer();
		// GLOBAL_EYE_TYPE is keyed by TYPE_ID, so a second row with the same id is rejected.
		sb.append("CREATE TABLE GLOBAL_EYE_TYPE")
				.append(" (")
				.append("TYPE_ID TEXT NOT NULL PRIMARY KEY,")
				.append("TYPE_NAME TEXT,").append("PARENT_ID TEXT,")
				.append("ICON BLOB")
				.append(");");
		db.execSQL(sb.toString());
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public void copyDatabaseFile() {
		SQLiteDatabase dbExist = null;
		InputStream myInput = null;
		OutputStream myOutput = null;
		// 判断数据库在本地是否已经存在
		boolean dbFileExist = checkDataBaseExistence();
		// Runs only when the read-only open failed; getReadableDatabase below lets the helper
		// create its database, running onCreate, before the asset bytes are written to DB_PATH +
		// DB_NAME.
		if (!dbFileExist) {
			// 先打开下本地的数据库
			dbExist = this.getReadableDatabase();
			// 把资源数据库中的数据写入到本地数据库当中
			try {
				myInput = myContext.getAssets().open(DB_NAME);
				// Path to the just created empty db
				String outFileName = DB_PATH + DB_NAME;
				// Open the empty db as the output stream
				myOutput = new FileOutputStream(outFileName);
				// transfer byte to inputfile to outputfile
				byte[] buffer = new byte[1024];
				int length;
				// read returns -1 at the end of the stream, which ends the loop; each pass writes
				// only the bytes actually read, up to 1024.
				while ((length = myInput.read(buffer)) > 0) {
					myOutput.write(buffer, 0, length);
				}
			} catch (FileNotFoundException e) {
			} catch (IOException e) {
			} finally {
				// The streams are closed before the helper's database handle is released, and any
				// exception while closing is caught here.
				try {
					// Close the streams
					myOutput.flush();
					myOutput.close();
					myInput.close();

					// 释放数据库
					if (dbExist != null) {
						if (dbExist.isOpen()) {
							dbExist.close();
						}
					}

				} catch (Exception localException) {
				}
			}
		}
	}

	/**
	 * Checks whether the database file already exists under DB_PATH.
	 */
	private boolean checkDataBaseExistence() {
		SQLiteDatabase checkDB = null;
		try {
			String myPath = DB_PATH + DB_NAME;
			// A read-only open creates nothing, so a missing file raises SQLiteException and
			// leaves checkDB null, giving false; an opened handle is closed at once.
			checkDB = SQLiteDatabase.openDatabase(myPath, null,
					SQLiteDatabase.OPEN_READONLY);
		} catch (SQLiteException e) {
			// database doesn't exist yet.
		}
		if (checkDB != null) {
			checkDB.close();
		}
		return checkDB != null;
	}
	/**
	 * 向数据库表中中插入数据
	 * @param learnStateEntity
	 */
	public long insertIntoMyLearnStateTable(MyLearnStateEntity learnStateEntity) {
		SQLiteDatabase database = this.getWritableDatabase();
			ContentValues values = new ContentValues();
			values.put("PART_IDX", learnStateEntity.getPartIdx());
			values.put("ITEM_IDX", learnStateEntity.getItemIdx());
			values.put("STATE", learnStateEntity.getState());
			// insert returns the new row id, or -1 on failure; inserting the same pair twice
			// stores two rows.
			return database.insert(MY_LEARN_STATE_TABLE, null, values);
	}
	/**
	 * 确定Idx位置的学习记录是否存在
	 * @param partIdx
	 * @param itemIdx
	 */
	public boolean queryStateByIdx(int partIdx,int itemIdx){
		  SQLiteDatabase database = this.getReadableDatabase();  
		  // The indexes are bound as strings, e.g. partIdx 2 and itemIdx 5 become "2" and "5"; any
		  // matching row, including a duplicate, gives true.
		  Cursor cursor = database.query(MY_LEARN_STATE_TABLE, 
		                                 null, 
		                                 "PART_IDX=? AND ITEM_IDX=?", 
		                                 new String[]{partIdx+"",itemIdx+""}, 
		                                 null, 
		                                 null, 
		                                 null);  
		  if(cursor != null && cursor.getCount() >= 1){
			  cursor.close();
			  return true;
		  }else if(cursor != null){
			  cursor.close();
		  }
		  return false;
		 }
	/**
	 * 删除对应的Idx位置的学习记录
	 * @param partIdx
	 * @param itemIdx
	 */
	public boolean deleteStateByIdx(int partIdx,int itemIdx) {
		SQLiteDatabase database = this.getWritableDatabase();
		// Removes every row for the pair, so duplicates are removed together; returns true when at
		// least one row was deleted.
		int delete = database.delete(MY_LEARN_STATE_TABLE,
					"PART_IDX=? AND ITEM_IDX=?",
					new String[]{""+partIdx,""+itemIdx});
		return delete >=1;
	}
	/**
	 * 查询表中所有学习记录
	 */
	public List<MyLearnStateEntity> queryAllLearnState(){
		 SQLiteDatabase database = this.getReadableDatabase();  
		  Cursor cursor = database.query(MY_LEARN_STATE_TABLE, 
		                                 null, 
		                                 null, 
		                                 null, 
		                                 null, 
		                                 null, 
		                                 null);  
		  List<MyLearnStateEntity> learnStateList = new ArrayList<MyLearnStateEntity>();
		  // A null column list returns columns in table order, so positions 0, 1 and 2 are
		  // PART_IDX, ITEM_IDX and STATE; an empty table yields an empty list.
		  while(cursor.moveToNext()){
			  MyLearnStateEntity learnStateEntity = new MyLearnStateEntity();
			  // PART_IDX列
			  learnStateEntity.setPartIdx(cursor.getInt(0)); 
			  // ITEM_IDX列
			  learnStateEntity.setItemIdx(cursor.getInt(1)); 
			  // STATE列
			  learnStateEntity.setState(cursor.getInt(2)); 
			  
			  learnStateList.add(learnStateEntity);
		   }
		  if(cursor != null){
			  if(!cursor.isClosed()){
				  cursor.close();
			  }
		  }
		  return learnStateList;
	}
	/**
	 * 根据表名判断表是否存在
	 * @param tabName
	 */
	public boolean tabIsExist(String tabName){
		boolean result = false;
		if(tabName == null){
			return false;
		}
		try {
			SQLiteDatabase db = this.getReadableDatabase();
			String sql = "select count(*) as c from sqlite_master where type ='table' and name =? ";
			// The name is trimmed before the lookup, and any exception is printed and leaves the
			// result false.
			Cursor cursor = db.rawQuery(sql, new String[]{tabName.trim()});
			if(cursor.moveToNext()){
				int count = cursor.getInt(0);
				if(count>0)
				{
					result = true;
				}
			}
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
