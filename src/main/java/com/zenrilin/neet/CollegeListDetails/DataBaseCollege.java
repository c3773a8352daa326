/*
 * Reads a prebuilt college SQLite file through its own SQLiteDatabase handle instead of the
 * helper's. Each query method opens that handle, copies every matching row of the collegeList
 * table into a list of strings, then closes the handle again, so calls share no open connection.
 */
package com.zenrilin.neet.CollegeListDetails;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataBaseCollege extends SQLiteOpenHelper {
    private SQLiteDatabase mDatabase;
    private Context mContext;
    public static final String DBNAME = "collegeList.sqlite";
    public static final String DBLOCATION = "/data/data/com.zenrilin.neet/databases/";
    /**
     * Raising this makes the helper call onUpgrade when it opens a file stored with a lower
     * version.
     */
    public static final int DATABASE_VERSION = 2;

    public DataBaseCollege(Context context) {
        super(context, DBNAME, null, DATABASE_VERSION);
        this.mContext = context;
    }

    /**
     * Left empty because the tables and rows come from the file copied out of assets, not from SQL
     * run here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(newVersion > oldVersion){
            openDatabase();
        }
    }


    /**
     * Reuses the handle while it is still open. Otherwise it opens the file at the app's database
     * path read-write, which throws if the file is missing.
     */
    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if(mDatabase !=null && mDatabase.isOpen()){
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath,null,SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase() {
        if(mDatabase!=null){
            mDatabase.close();
        }
    }
    public ArrayList<String> getDetails(String id){
        ArrayList<String> getDetail = new ArrayList<String>();
        openDatabase();
        String selection = "SELECT * FROM collegeList WHERE id = ?";
        // Each matching row adds four strings, from columns 1 to 4 in that order, so row k's
        // values sit at indices 4k to 4k+3. No match gives an empty list.
        Cursor cursor = mDatabase.rawQuery(selection, new String[]{String.valueOf(id)});
        cursor.moveToFirst();
        while(!cursor.isAfterLast()){
            getDetail.add(cursor.getString(1));
            getDetail.add(cursor.getString(2));
            getDetail.add(cursor.getString(3));
            getDetail.add(cursor.getString(4));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return getDetail;
    }

    public ArrayList<String> getQuest(String state) {
        ArrayList<String> NEETList = new ArrayList<String>();
        openDatabase();
        String selection = "SELECT collegename FROM collegeList WHERE state\n" +
                " = ?";
        // String.valueOf turns a null state into the text "null", which is then used as the bound
        // value.
        Cursor cursor = mDatabase.rawQuery(selection, new String[]{String.valueOf(state)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            NEETList.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return NEETList;
    }

    public ArrayList<String> getIdClg(String state) {
        ArrayList<String> NEETListId = new ArrayList<String>();
        openDatabase();
        // Uses the same filter as getQuest and returns one entry per matching row.
        String selection = "SELECT id FROM collegeList WHERE state = ?";
        Cursor cursor = mDatabase.rawQuery(selection, new String[]{String.valueOf(state)});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            NEETListId.add(cursor.getString(0));
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return NEETListId;
    }

}
