package com.zenrilin.neet.PreviousYearActivity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zenrilin.neet.Quiz.DataBaseTechnical;

import java.util.ArrayList;

import static com.zenrilin.neet.Quiz.DataBaseTechnical.Q_ID;
import static com.zenrilin.neet.Quiz.DataBaseTechnical.Q_IdTopic;
import static com.zenrilin.neet.Quiz.DataBaseTechnical.Q_Subjectid;
import static com.zenrilin.neet.Quiz.DataBaseTechnical.Q_CANS;
import static com.zenrilin.neet.Quiz.DataBaseTechnical.TABLE_QUES;

/**
 * The previous-year papers, as DataBaseTechnical does the topic bank: the prebuilt table
 * Previousyear of Previousyear.sqlite (same column order as Technical) is read by TopicId
 * "Py1".."Py3", "CL1".."CL3" and "Bi1".."Bi3", and the drawn set is copied into the question
 * table, whose rows the quiz reads and marks.
 */
public class DataBasePrevious extends SQLiteOpenHelper {

    private Context mContext;
    public static final String DBNAME = "Previousyear.sqlite";
    public static final String TABLE_PREVIOUS = "Previousyear";
    // Where the chemistry and the biology sections of the 15 + 15 + 30 set start
    public static final String FIRST_CHEMISTRY = "16";
    public static final String FIRST_BIOLOGY = "31";

    public String QNO;
    private SQLiteDatabase mDatabase;

    public DataBasePrevious(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }

    /**
     * A fresh connection to the copied file. The helper's own connection, opened before the copy
     * (see SelectLevelActivity), does not see the prebuilt table, so getQuesNo reads through this.
     */
    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    public void createtable() {
        getWritableDatabase().execSQL(DataBaseTechnical.CREATE_TABQUES);
    }

    public void deletetable() {
        getWritableDatabase().execSQL("DROP TABLE IF EXISTS " + TABLE_QUES);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public ArrayList<Integer> getQuesNo(String id) {
        ArrayList<Integer> topicId = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT " + Q_ID + " FROM " + TABLE_PREVIOUS + " WHERE " + Q_IdTopic + " =?",
                new String[]{id});
        while (cursor.moveToNext()) {
            topicId.add(cursor.getInt(0));
        }
        cursor.close();
        closeDatabase();
        return topicId;
    }

    /**
     * Copies the Previousyear row with this Id into question, under a fresh Id: source columns 2
     * to 13 become Question to SubjectId, as in DataBaseTechnical.SelectQuestSet.
     */
    public void SelectQuestSet(int value) {
        SQLiteDatabase db = getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_PREVIOUS + " WHERE " + Q_ID + " =?",
                new String[]{String.valueOf(value)});
        String[] columns = {DataBaseTechnical.Q_QUES, DataBaseTechnical.Q_CH1, DataBaseTechnical.Q_CH2,
                DataBaseTechnical.Q_CH3, DataBaseTechnical.Q_CH4, DataBaseTechnical.Q_ANSWER,
                DataBaseTechnical.Q_Step1, DataBaseTechnical.Q_Step2, DataBaseTechnical.Q_Step3,
                DataBaseTechnical.Q_Image, Q_IdTopic, Q_Subjectid};
        while (cursor.moveToNext()) {
            ContentValues values = new ContentValues();
            for (int c = 0; c < columns.length; c++) {
                values.put(columns[c], cursor.getString(c + 2));
            }
            db.insert(TABLE_QUES, null, values);
        }
        cursor.close();
    }

    /**
     * The rows of the query as one flat list, 14 strings a row (columns 0 to 13 of question).
     */
    private ArrayList<String> getRows(String where, String... args) {
        ArrayList<String> quiz = new ArrayList<>();
        Cursor cursor = getReadableDatabase().rawQuery("SELECT * FROM " + TABLE_QUES + where, args);
        while (cursor.moveToNext()) {
            for (int c = 0; c < 14; c++) {
                quiz.add(cursor.getString(c));
            }
        }
        cursor.close();
        return quiz;
    }

    public ArrayList<String> getQuest() {
        return getRows("");
    }

    public ArrayList<String> getQuestChe() {
        return getRows(" WHERE " + Q_ID + " =?", FIRST_CHEMISTRY);
    }

    public ArrayList<String> getQuestBio() {
        return getRows(" WHERE " + Q_ID + " =?", FIRST_BIOLOGY);
    }

    /**
     * QNO must hold the number of the question on screen.
     */
    public ArrayList<String> getQuestNext() {
        return getRows(" WHERE " + Q_ID + " =?", String.valueOf(Integer.parseInt(QNO) + 1));
    }

    public ArrayList<String> getQuestPrev() {
        return getRows(" WHERE " + Q_ID + " =?", String.valueOf(Integer.parseInt(QNO) - 1));
    }

    public void updateAns(String btnnum, String qno) {
        ContentValues values = new ContentValues();
        values.put(DataBaseTechnical.Q_QNUM, qno);
        getWritableDatabase().update(TABLE_QUES, values, Q_ID + " =?", new String[]{btnnum});
    }

    /**
     * cans is "1" for a right answer and "0" for a wrong one; btnum is the option picked.
     */
    public void updateTemp(String id, String cans, String btnum) {
        ContentValues values = new ContentValues();
        values.put(Q_CANS, cans);
        values.put(DataBaseTechnical.Q_BTNUM, btnum);
        getWritableDatabase().update(TABLE_QUES, values, Q_ID + " =?", new String[]{id});
    }

    /**
     * Rows whose cans is the given value, of one SubjectId ("33", "22", "11") or of all when null.
     */
    private int rowcount(String cans, String subjectId) {
        String where = Q_CANS + " =?" + (subjectId == null ? "" : " AND " + Q_Subjectid + " =?");
        String[] args = subjectId == null ? new String[]{cans} : new String[]{cans, subjectId};
        Cursor cursor = getReadableDatabase().rawQuery("SELECT " + Q_CANS + " FROM " + TABLE_QUES + " WHERE " + where, args);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int rowcountcorrect() {
        return rowcount("1", null);
    }

    public int rowcountwrong() {
        return rowcount("0", null);
    }

    public int rowcoucorPhy() {
        return rowcount("1", "33");
    }

    public int rowcouworPhy() {
        return rowcount("0", "33");
    }

    public int rowcoucorChe() {
        return rowcount("1", "22");
    }

    public int rowcouworChe() {
        return rowcount("0", "22");
    }

    public int rowcoucorBio() {
        return rowcount("1", "11");
    }

    public int rowcouworBio() {
        return rowcount("0", "11");
    }
}
