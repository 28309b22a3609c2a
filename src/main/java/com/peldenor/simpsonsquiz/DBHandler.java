/*
 * Stores quiz questions in one SQLite table whose rows hold an id, a category, the question text,
 * the answer and an answered flag of 0 or 1. Questions are bulk-inserted with addQuestionInfo,
 * drawn one at a time at random from the unanswered rows of a category, then marked answered by
 * id. The count methods feed progress displays. dropTable wipes every row and flag by recreating
 * the empty table.
 */
package com.peldenor.simpsonsquiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

public class DBHandler extends SQLiteOpenHelper{

    /**
     * Raising this above 1 makes SQLiteOpenHelper call onUpgrade, which drops all stored questions
     * and progress.
     */
    private static final int DATABASE_VERSION = 1;

    private static final String DATABASE_NAME = "QuestionInfo";

    private static final String TABLE_QUESTIONS = "QuestionAndAnswer";

    private static final String KEY_ID = "id";
    private static final String KEY_CATEGORY = "Category";
    private static final String KEY_QUESTION = "Question";
    private static final String KEY_ANSWER  = "Answer";
    private static final String KEY_ANSWERED = "Answered";

    public DBHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The cursor readers below rely on this column order, from index 0 (id) through index 4
        // (answered).
        String CREATE_QUESTION_TABLE = "CREATE TABLE " + TABLE_QUESTIONS + "("
                + KEY_ID + " INTEGER PRIMARY KEY," + KEY_CATEGORY + " TEXT,"
                + KEY_QUESTION + " TEXT," + KEY_ANSWER + " TEXT,"
                + KEY_ANSWERED + " INTEGER" +")";
        db.execSQL(CREATE_QUESTION_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drop older table if existing
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTIONS);

        // Create tables again
        onCreate(db);

    }

    public void dropTable() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_QUESTIONS);
        onCreate(db);
    }

    public void addQuestionInfo(ArrayList<Question> questions) {
        SQLiteDatabase db = this.getWritableDatabase();

        for(Question question : questions) {
            ContentValues values = new ContentValues();
            values.put(KEY_ID, question.getId());
            values.put(KEY_CATEGORY, question.getCategory());
            values.put(KEY_QUESTION, question.getQuestion());
            values.put(KEY_ANSWER, question.getAnswer());
            values.put(KEY_ANSWERED, question.getAnswered());

            // insert reports failure by returning -1 rather than throwing, so a row whose id
            // already exists is skipped silently and the loop goes on.
            db.insert(TABLE_QUESTIONS, null, values);
        }
        // This closes the helper's shared connection; later calls reopen it through
        // getWritableDatabase.
        db.close(); // Closing database connection
    }

    public Question getUnansweredQuestion(String category){
        SQLiteDatabase db = this.getWritableDatabase();
        // The category is bound as a parameter, and RANDOM() ordering with LIMIT 1 picks one
        // unanswered row per call.
        String randomQuestionQuery = "SELECT * FROM " + TABLE_QUESTIONS + " WHERE "
                + KEY_ANSWERED + " = 0 AND " + KEY_CATEGORY + " = ?"
                + " ORDER BY RANDOM() LIMIT 1;";
        Cursor cursor = db.rawQuery(randomQuestionQuery, new String[]{category});
        // When the category has no unanswered row, this no-argument Question is returned
        // unchanged.
        Question question = new Question();
        if (cursor.moveToFirst()) {
            // The id and answered columns are fetched as text and parsed back to int.
            question = new Question(Integer.parseInt(cursor.getString(0)),cursor.getString(1),cursor.getString(2),cursor.getString(3),Integer.parseInt(cursor.getString(4)));
        }
        cursor.close();
        return question;
    }



    public void updateAnsweredQuestion(Question question) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();
        cv.put(KEY_ANSWERED, 1);
        // Only the answered flag changes; the other columns keep their values, and an unknown id
        // updates no row.
        db.update(TABLE_QUESTIONS, cv, "id="+question.getId(), null);

    }

    public List<Question> getAllQuestions() {
        List<Question> questionList = new ArrayList<>();
        // Select All Query
        String selectQuery = "SELECT * FROM " + TABLE_QUESTIONS;

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(selectQuery, null);

        // Looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            // The do-while starts only after moveToFirst has succeeded, so every row, the first
            // included, is added; an empty table yields an empty list.
            do {
                Question question = new Question();
                question.setId(Integer.parseInt(cursor.getString(0)));
                question.setCategory(cursor.getString(1));
                question.setQuestion(cursor.getString(2));
                question.setAnswer(cursor.getString(3));
                question.setAnswered(Integer.parseInt(cursor.getString(4)));
                // Adding question to list
                questionList.add(question);
            } while (cursor.moveToNext());
        }
        cursor.close();

        return questionList;
    }

    public int answeredQuestions() {
        SQLiteDatabase db = this.getReadableDatabase();
        String selection = "Answered = 1";
        // queryNumEntries returns a long, which is cast down to int.
        return (int) DatabaseUtils.queryNumEntries(db, TABLE_QUESTIONS, selection);
    }

    public int totalQuestions() {
        SQLiteDatabase db = this.getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, TABLE_QUESTIONS);
    }

    public int answeredQuestionsFor(String category) {
        SQLiteDatabase db = this.getReadableDatabase();
        String selection = "Answered = 1 AND Category = ?";
        // The category is bound as an argument; an unknown category counts 0.
        return (int) DatabaseUtils.queryNumEntries(db, TABLE_QUESTIONS, selection, new String[]{category});
    }

    public int totalQuestionsFor(String category) {
        SQLiteDatabase db = this.getReadableDatabase();
        return (int) DatabaseUtils.queryNumEntries(db, TABLE_QUESTIONS, "Category = ?", new String[]{category});
    }
}
