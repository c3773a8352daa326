/*
 * Keeps a working copy of quiz questions in the SQLite file named by DBNAME, and records answers
 * and scores in that file. Question Ids are looked up by topic or subject in a table named
 * Technical. SelectQuestSet copies chosen rows into the question table, which createtable must
 * have made first; deletetable drops it. Quiz code then reads the copy whole, one column at a
 * time, or one row by Id next to QNO, and marks rows through updateTemp and updateAns. Counting
 * methods tally cans values '1' and '0', overall or per subject id, while saveMark and
 * deleteFirstRow maintain the dashboard of scores.
 */
package com.zenrilin.neet.Quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;

/**
 * Two connection styles are mixed. openDatabase and closeDatabase manage a connection kept in
 * mDatabase, while most methods take the helper's cached connection from getReadableDatabase or
 * getWritableDatabase. Both name the same DBNAME file in the app's databases directory.
 */
@SuppressWarnings("UnusedDeclaration")
public class DataBaseTechnical extends SQLiteOpenHelper {

    /**
     * Used only to resolve the database file path in openDatabase.
     */
    private Context mContext;
    public static final String DBNAME = "Technical.sqlite";
    public static final String TABLE_QUES = "question";
    public static final String DBLOCATION = "/data/data/com.zenrilin.neet/databases/";

    public static final String Q_ID = "Id";
    public static final String Q_QUES = "Question";
    public static final String Q_CH1 = "ch1";
    public static final String Q_CH2 = "ch2";
    public static final String Q_CH3 = "ch3";
    public static final String Q_CH4 = "ch4";
    public static final String Q_ANSWER = "Ans";
    public static final String Q_Step1 = "Steps1";
    public static final String Q_Step2 = "Steps2";
    public static final String Q_Step3 = "Steps3";
    public static final String Q_Image = "Image";
    public static final String Q_IdTopic = "TopicId";
    public static final String Q_Subjectid = "SubjectId";
    public static final String Q_CANS = "cans";
    public static final String Q_BTNUM = "btnum";
    public static final String Q_QNUM = "qorg";

    /**
     * Column positions follow this order: Id 0, Question 1, ch1 2, ch2 3, ch3 4, ch4 5, Ans 6,
     * Steps1 7, Steps2 8, Steps3 9, Image 10, TopicId 11, cans 12, btnum 13, qorg 14, SubjectId
     * 15. The index-based getString calls below rely on it.
     */
    public static final String CREATE_TABQUES = "CREATE TABLE IF NOT EXISTS "+TABLE_QUES+" ( "+Q_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            Q_QUES+" TEXT, "+Q_CH1+ " TEXT, "+Q_CH2+ " TEXT, "+Q_CH3+ " TEXT, "+Q_CH4+ " TEXT,"+
            Q_ANSWER+" TEXT, "+Q_Step1+" TEXT,"+Q_Step2+" TEXT,"+Q_Step3+" TEXT, "+Q_Image+" TEXT, "+Q_IdTopic+" TEXT, "+Q_CANS+" TEXT,"+Q_BTNUM+" TEXT, "+Q_QNUM+" TEXT, "+Q_Subjectid+" TEXT )";


    //DashBoard
    public static final String TABLE_Dashboard = "dashboard";
    public static final String D_Score = "score";
    public static final String D_Date = "date";

    /**
     * Reuses the question table's Id column name. deleteFirstRow writes it as "id", which still
     * matches because SQLite column names are case-insensitive.
     */
    public static final String Create_Dashboard = "CREATE TABLE IF NOT EXISTS "+TABLE_Dashboard+" ( "+Q_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
            D_Score+" TEXT, "+D_Date+" TEXT )";

    int i=0;
    /**
     * Id of the currently shown question, held as text. It must hold a decimal integer before
     * getQuestNext or getQuestPrev runs, since both parse it.
     */
    public String QNO;
    /**
     * Id of the neighbouring row most recently computed by getQuestNext or getQuestPrev.
     */
    int tqnum;
    /**
     * After updateAns, updateTemp or saveMark, this holds the helper's own connection. A later
     * openDatabase then returns early and reuses that connection, and closeDatabase closes it.
     */
    private SQLiteDatabase mDatabase;

    public DataBaseTechnical(Context context) {
        // Version 1 with a null factory gives default cursors. Since onCreate and onUpgrade are
        // empty, the helper itself never builds or changes tables.
        super(context, DBNAME, null, 1);
        this.mContext = context;
    }
    public void openDatabase() {
        String dbPath = mContext.getDatabasePath(DBNAME).getPath();
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        // The flags omit CREATE_IF_NECESSARY, so the file must already exist at dbPath or the open
        // throws.
        mDatabase = SQLiteDatabase.openDatabase(dbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    public void closeDatabase() {
        // The null check lets closeDatabase run before any open; it closes whichever connection
        // mDatabase currently holds.
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    public void createtable(){
        SQLiteDatabase db = this.getWritableDatabase();

        // Builds the same statement text as the CREATE_TABQUES constant.
        String CREATE_TABQUES = "CREATE TABLE IF NOT EXISTS "+TABLE_QUES+" ( "+Q_ID+" INTEGER PRIMARY KEY AUTOINCREMENT, "+
                Q_QUES+" TEXT, "+Q_CH1+ " TEXT, "+Q_CH2+ " TEXT, "+Q_CH3+ " TEXT, "+Q_CH4+ " TEXT,"+
                Q_ANSWER+" TEXT, "+Q_Step1+" TEXT,"+Q_Step2+" TEXT,"+Q_Step3+" TEXT, "+Q_Image+" TEXT, "+Q_IdTopic+" TEXT, "+Q_CANS+" TEXT,"+Q_BTNUM+" TEXT, "+Q_QNUM+" TEXT, "+Q_Subjectid+" TEXT )";
        // IF NOT EXISTS makes repeated calls harmless and keeps any rows already in both tables.
        db.execSQL(CREATE_TABQUES);
        db.execSQL(Create_Dashboard);
    }

    public void deletetable() {
        SQLiteDatabase db = this.getWritableDatabase();
        // Only the question table is dropped, so its rows and answer marks are lost while
        // dashboard scores stay.
        db.execSQL("DROP TABLE IF EXISTS question");
    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns the Ids of rows in the Technical table whose TopicId equals id, using the private
     * connection, which is closed before returning.
     */
    public ArrayList<Integer> getQuesNo(String id) {
        ArrayList<Integer> topicId = new ArrayList<>();
        openDatabase();
        Cursor cursor = mDatabase.rawQuery(
                "SELECT " + Q_ID +
                " FROM " + "Technical" +
                " WHERE " + Q_IdTopic + " =?", new String[]{id});
        // With no matches, moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list comes back.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            topicId.add( cursor.getInt( 0 ) );
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
        return topicId;

    }

    /**
     * Copies every Technical row whose Id equals value into the question table, then closes the
     * private connection. Callers run it once per chosen Id to build a quiz set, after
     * createtable.
     */
    public void SelectQuestSet(int value) {
        openDatabase();
        Cursor cursor = mDatabase.rawQuery("SELECT * FROM " + "Technical" + " WHERE " + Q_ID + "='" + value + "'", null);
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {
            ContentValues values = new ContentValues();
            // The copy is positional: source indexes 2 through 13 go to Question, ch1 to ch4, Ans,
            // Steps1 to Steps3, Image, TopicId and SubjectId in that order. Source indexes 0 and 1
            // are not copied.
            values.put(Q_QUES, cursor.getString(2));
            values.put(Q_CH1, cursor.getString(3));
            values.put(Q_CH2, cursor.getString(4));
            values.put(Q_CH3, cursor.getString(5));
            values.put(Q_CH4, cursor.getString(6));
            values.put(Q_ANSWER, cursor.getString(7));
            values.put(Q_Step1, cursor.getString(8));
            values.put(Q_Step2, cursor.getString(9));
            values.put(Q_Step3, cursor.getString(10));
            values.put(Q_Image,cursor.getString(11));
            values.put(Q_IdTopic, cursor.getString(12));
            values.put(Q_Subjectid, cursor.getString(13));
            // The new row receives its own AUTOINCREMENT Id rather than the source Id. Its cans,
            // btnum and qorg stay NULL until updateTemp and updateAns fill them.
            mDatabase.insert(TABLE_QUES, null, values);
            cursor.moveToNext();
        }
        cursor.close();
        closeDatabase();
    }

    /**
     * Flattens all question rows into one list of 14 strings per row, Id through btnum, so row k
     * occupies positions k*14 to k*14+13. For example, the third row starts at position 28. qorg
     * and SubjectId are not included.
     */
    public ArrayList<String> getQuest() {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> quiz = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_QUES, null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            quiz.add(cursor.getString(0));
            quiz.add(cursor.getString(1));
            quiz.add(cursor.getString(2));
            quiz.add(cursor.getString(3));
            quiz.add(cursor.getString(4));
            quiz.add(cursor.getString(5));
            quiz.add(cursor.getString(6));
            quiz.add(cursor.getString(7));
            quiz.add(cursor.getString(8));
            quiz.add(cursor.getString(9));
            quiz.add(cursor.getString(10));
            quiz.add(cursor.getString(11));
            quiz.add(cursor.getString(12));
            quiz.add(cursor.getString(13));

            cursor.moveToNext();
        }
        cursor.close();
        return quiz;
    }

    /**
     * Returns the 14 leading columns of the single row whose Id is 11, or an empty list when no
     * such row exists.
     */
    public ArrayList<String> getQuestChe()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> quiz = new ArrayList<>();
        // The text '11' is compared with an INTEGER column. SQLite applies the column's affinity,
        // so it matches the integer 11.
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_QUES + " WHERE "+ Q_ID +" = '11'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            quiz.add(cursor.getString(0));
            quiz.add(cursor.getString(1));
            quiz.add(cursor.getString(2));
            quiz.add(cursor.getString(3));
            quiz.add(cursor.getString(4));
            quiz.add(cursor.getString(5));
            quiz.add(cursor.getString(6));
            quiz.add(cursor.getString(7));
            quiz.add(cursor.getString(8));
            quiz.add(cursor.getString(9));
            quiz.add(cursor.getString(10));
            quiz.add(cursor.getString(11));
            quiz.add(cursor.getString(12));
            quiz.add(cursor.getString(13));

            cursor.moveToNext();
        }
        cursor.close();
        return quiz;
    }

    /**
     * Same as getQuestChe, but for the row whose Id is 21.
     */
    public ArrayList<String> getQuestBio()
    {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<String> quiz = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_QUES + " WHERE "+ Q_ID +" ='21'", null);
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            quiz.add(cursor.getString(0));
            quiz.add(cursor.getString(1));
            quiz.add(cursor.getString(2));
            quiz.add(cursor.getString(3));
            quiz.add(cursor.getString(4));
            quiz.add(cursor.getString(5));
            quiz.add(cursor.getString(6));
            quiz.add(cursor.getString(7));
            quiz.add(cursor.getString(8));
            quiz.add(cursor.getString(9));
            quiz.add(cursor.getString(10));
            quiz.add(cursor.getString(11));
            quiz.add(cursor.getString(12));
            quiz.add(cursor.getString(13));

            cursor.moveToNext();
        }
        cursor.close();
        return quiz;
    }

    /**
     * Stores qno in the qorg column of the row whose Id equals btnnum. If no row has that Id,
     * nothing changes.
     */
    public void updateAns(String btnnum, String qno){
        mDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Q_QNUM,qno);
        mDatabase.update(TABLE_QUES, values, Q_ID+" =?", new String[]{btnnum});
    }

    /**
     * Records the answer state of one row: cans is later counted as '1' or '0', and btnum is
     * stored beside it, both as given.
     */
    public void updateTemp(String id,String cans,String btnum){
        mDatabase = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(Q_CANS,cans);
        values.put(Q_BTNUM,btnum);
        mDatabase.update(TABLE_QUES, values, Q_ID+" =?", new String[]{id});
    }

    /**
     * Returns the 14 leading columns of the row one past QNO. For example, QNO "4" fetches Id 5.
     * The list is empty when that row does not exist.
     */
    public ArrayList<String> getQuestNext() {
       SQLiteDatabase db = this.getReadableDatabase();
        // Integer.parseInt throws NumberFormatException when QNO is null or not a plain integer.
        tqnum = Integer.parseInt(QNO)+1;
        ArrayList<String> quiz = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_QUES + " WHERE "+Q_ID + " ='" + tqnum + "'", null);
        if (cursor.moveToFirst()) {
            do {
                quiz.add(cursor.getString(0));
                quiz.add(cursor.getString(1));
                quiz.add(cursor.getString(2));
                quiz.add(cursor.getString(3));
                quiz.add(cursor.getString(4));
                quiz.add(cursor.getString(5));
                quiz.add(cursor.getString(6));
                quiz.add(cursor.getString(7));
                quiz.add(cursor.getString(8));
                quiz.add(cursor.getString(9));
                quiz.add(cursor.getString(10));
                quiz.add(cursor.getString(11));
                quiz.add(cursor.getString(12));
                quiz.add(cursor.getString(13));
            } while (cursor.moveToNext());

        }
        cursor.close();
        return quiz;
    }

    /**
     * Mirror of getQuestNext, one Id back. QNO "1" asks for Id 0, which AUTOINCREMENT never
     * assigns, so the result is empty.
     */
    public ArrayList<String> getQuestPrev() {
        SQLiteDatabase db = this.getReadableDatabase();
        tqnum = Integer.parseInt(QNO)-1;
        ArrayList<String> quiz = new ArrayList<>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_QUES +" WHERE "+Q_ID + " ='" + tqnum + "'" , null);
        if (cursor.moveToFirst()) {
            do {
                quiz.add(cursor.getString(0));
                quiz.add(cursor.getString(1));
                quiz.add(cursor.getString(2));
                quiz.add(cursor.getString(3));
                quiz.add(cursor.getString(4));
                quiz.add(cursor.getString(5));
                quiz.add(cursor.getString(6));
                quiz.add(cursor.getString(7));
                quiz.add(cursor.getString(8));
                quiz.add(cursor.getString(9));
                quiz.add(cursor.getString(10));
                quiz.add(cursor.getString(11));
                quiz.add(cursor.getString(12));
                quiz.add(cursor.getString(13));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return quiz;
    }

    /**
     * Counts rows whose cans is the text '1'. For example, with 10 rows where 6 have '1', 3 have
     * '0' and 1 is NULL, this returns 6 and rowcountwrong returns 3. A NULL row is counted by
     * neither.
     */
    public int rowcountcorrect(){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT "+Q_CANS+" FROM " +TABLE_QUES+" WHERE "+Q_CANS+ " ='1'",null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int rowcountwrong(){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT "+Q_CANS+" FROM " +TABLE_QUES+" WHERE "+Q_CANS+ " ='0'",null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Returns every Id in scan order; no ORDER BY is given. This list, getQues, getCh1 to getCh4
     * and getAns line up index by index as long as the table is not changed between the calls.
     */
    public ArrayList<String> getID() {
        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<String> ques = new ArrayList<>();

        Cursor cursor = db.rawQuery("SELECT " + Q_ID + " FROM " + TABLE_QUES, null);

        if (cursor.moveToFirst()) {
            do {
                ques.add(cursor.getString(0));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return ques;
    }

    /**
     * One Question string per row, in the same order as getID.
     */
    public ArrayList<String> getQues() {
        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<String> ques = new ArrayList<>();

        Cursor cursor = db.rawQuery("SELECT " + Q_QUES + " FROM " + TABLE_QUES, null);

        if (cursor.moveToFirst()) {
            do {
                ques.add(cursor.getString(0));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return ques;
    }

    /**
     * The four getCh methods differ only in the column they read.
     */
    public ArrayList<String> getCh1() {
        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<String> ch1 = new ArrayList<>();

        Cursor cursor = db.rawQuery("SELECT " + Q_CH1 + " FROM " + TABLE_QUES, null);

        if (cursor.moveToFirst()) {
            do {
                ch1.add(cursor.getString(0));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return ch1;
    }

    public ArrayList<String> getCh2() {
        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<String> ch2 = new ArrayList<>();

        Cursor cursor = db.rawQuery("SELECT " + Q_CH2 + " FROM " + TABLE_QUES, null);

        if (cursor.moveToFirst()) {
            do {
                ch2.add(cursor.getString(0));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return ch2;
    }

    public ArrayList<String> getCh3() {
        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<String> ch3 = new ArrayList<>();

        Cursor cursor = db.rawQuery("SELECT " + Q_CH3 + " FROM " + TABLE_QUES, null);

        if (cursor.moveToFirst()) {
            do {
                ch3.add(cursor.getString(0));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return ch3;
    }

    public ArrayList<String> getCh4() {
        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<String> ch4 = new ArrayList<>();

        Cursor cursor = db.rawQuery("SELECT " + Q_CH4 + " FROM " + TABLE_QUES, null);

        if (cursor.moveToFirst()) {
            do {
                ch4.add(cursor.getString(0));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return ch4;
    }

    /**
     * Also writes each answer to the debug log under the tag "answerPrieview".
     */
    public ArrayList<String> getAns() {
        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<String> Ans = new ArrayList<>();

        Cursor cursor = db.rawQuery("SELECT " + Q_ANSWER + " FROM " + TABLE_QUES, null);

        if (cursor.moveToFirst()) {
            do {
                Ans.add(cursor.getString(0));
                Log.d("answerPrieview", cursor.getString(0));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return Ans;
    }
    /**
     * Works like getQuesNo but filters Technical on SubjectId. It uses the helper's cached
     * connection and leaves it open.
     */
    public ArrayList<Integer> getSubjectId(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        ArrayList<Integer> subjectId = new ArrayList<>();
        Cursor cursor = db.rawQuery(
                "SELECT " + Q_ID +
                        " FROM " + "Technical" +
                        " WHERE " + Q_Subjectid + " =?", new String[]{id});


        if (cursor.moveToFirst()) {
            do {
                subjectId.add(cursor.getInt(0));

            } while (cursor.moveToNext());
        }
        cursor.close();
        return subjectId;
    }

    /**
     * Counts rows with cans '1' and the fixed SubjectId '33'; rowcouworPhy is the matching '0'
     * count. Rows whose SubjectId is NULL fall outside every per-subject pair.
     */
    public int rowcoucorPhy(){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT "+Q_CANS+" FROM " +TABLE_QUES+" WHERE "+Q_CANS+ " ='1' AND "+ Q_Subjectid +" = '33'",null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int rowcouworPhy(){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT "+Q_CANS+" FROM " +TABLE_QUES+" WHERE "+Q_CANS+ " ='0' AND "+ Q_Subjectid +" = '33'",null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Same pair of counts as rowcoucorPhy and rowcouworPhy, for SubjectId '22'.
     */
    public int rowcoucorChe(){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT "+Q_CANS+" FROM " +TABLE_QUES+" WHERE "+Q_CANS+ " ='1' AND "+ Q_Subjectid +" = '22'",null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int rowcouworChe(){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT "+Q_CANS+" FROM " +TABLE_QUES+" WHERE "+Q_CANS+ " ='0' AND "+ Q_Subjectid +" = '22'",null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Same pair of counts again, for SubjectId '11'.
     */
    public int rowcoucorBio(){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT "+Q_CANS+" FROM " +TABLE_QUES+" WHERE "+Q_CANS+ " ='1' AND "+ Q_Subjectid +" = '11'",null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public int rowcouworBio(){
        SQLiteDatabase db=this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT "+Q_CANS+" FROM " +TABLE_QUES+" WHERE "+Q_CANS+ " ='0' AND "+ Q_Subjectid +" = '11'",null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * The int score lands in a TEXT column, so it is stored as text, for example 42 becomes "42".
     * Every call adds a new dashboard row.
     */
    public void saveMark(int score,String date){
        mDatabase = this.getReadableDatabase();
        mDatabase  = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(D_Score, score);
        values.put(D_Date,date);
        // insert reports a failure by returning -1 rather than throwing, and that result is not
        // read here.
        mDatabase.insert(TABLE_Dashboard,null, values);


    }

    /**
     * Deletes the dashboard row whose Id equals did. The text is compared against the INTEGER
     * column, so "3" matches Id 3.
     */
    public void deleteFirstRow(String did) {
        SQLiteDatabase db = this.getWritableDatabase();
        SQLiteStatement statement = db.compileStatement("DELETE FROM dashboard WHERE id = ?");
        statement.clearBindings();
        // Binding NULL makes the condition "id = NULL", which SQLite never treats as true, so a
        // null did deletes nothing.
        if (did == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, did);
        }
        // Returns the number of rows removed, 0 when no Id matched. The value is not used here.
        statement.executeUpdateDelete();
        statement.close();
    }
}
