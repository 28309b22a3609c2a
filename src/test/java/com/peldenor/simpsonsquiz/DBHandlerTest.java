/*
 * Exercises DBHandler directly on the application context: inserting with a duplicate id,
 * per-category and overall counts, marking rows answered, selecting unanswered questions, the
 * empty result once a category is done, and dropping the table.
 */
package com.peldenor.simpsonsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class DBHandlerTest {

    @Test
    public void storeRules() {
        DBHandler db = new DBHandler(RuntimeEnvironment.getApplication());
        db.addQuestionInfo(new ArrayList<>(Arrays.asList(
                new Question(1, "QUOTE", "q1", "a1", 0),
                new Question(2, "QUOTE", "q2", "a2", 0),
                new Question(3, "TRIVIA", "q3", "a3", 0),
                new Question(1, "TRIVIA", "duplicate", "a", 0))));
        // The second row with id 1 is rejected even under another category, so TRIVIA keeps only
        // id 3 and the total is 3.
        assertEquals(3, db.totalQuestions());
        assertEquals(2, db.totalQuestionsFor("QUOTE"));
        assertEquals(1, db.totalQuestionsFor("TRIVIA"));

        db.updateAnsweredQuestion(new Question(1, "QUOTE", "q1", "a1", 0));
        assertEquals(1, db.answeredQuestions());
        assertEquals(1, db.answeredQuestionsFor("QUOTE"));
        assertEquals(0, db.answeredQuestionsFor("TRIVIA"));
        // Asked twenty times, the store never returns the answered id 1 while id 2 remains.
        for (int i = 0; i < 20; i++) {
            assertEquals(2, db.getUnansweredQuestion("QUOTE").getId());
        }
        db.updateAnsweredQuestion(new Question(2, "QUOTE", "q2", "a2", 0));
        // With QUOTE done, the empty Question comes back: null text and id 0.
        assertNull(db.getUnansweredQuestion("QUOTE").getQuestion());
        assertEquals(0, db.getUnansweredQuestion("QUOTE").getId());

        db.dropTable();
        assertEquals(0, db.totalQuestions());
    }
}
