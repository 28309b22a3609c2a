/*
 * Plays Game against a store seeded by MenuScreen: a wrong then a right typed answer, revealing
 * letters with and without coins, finishing the last question of a category, and the back button.
 * Each test first marks chosen ids answered so a known question is the only one left.
 */
package com.peldenor.simpsonsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

    /**
     * Set by open and kept for the assertions; it reads the same store Game uses.
     */
    private DBHandler db;

    /**
     * MenuScreen seeds the questions, and the given ids are marked answered in the category before
     * Game is built with both extras, so Game's first question comes from what is left.
     */
    private Game open(String category, String uiCategory, int... answeredIds) {
        db = new DBHandler(Robolectric.setupActivity(MenuScreen.class));
        for (int id : answeredIds) {
            db.updateAnsweredQuestion(new Question(id, category, "", "", 0));
        }
        Intent intent = new Intent().putExtra("category", category).putExtra("uicategory", uiCategory);
        return Robolectric.buildActivity(Game.class, intent).setup().get();
    }

    private static String text(Game game, int id) {
        return ((TextView) game.findViewById(id)).getText().toString();
    }

    private static void answer(Game game, String answer) {
        ((EditText) game.findViewById(R.id.answerEditText)).setText(answer);
        game.findViewById(R.id.checkButton).performClick();
    }

    @Test
    public void wrongAnswerChangesNothingAndRightOneScoresAndMovesOn() {
        Game game = open("QUOTE", "Quotes");
        assertEquals("Quotes", text(game, R.id.gameCategoryTextView));
        String question = text(game, R.id.questionTextView);
        String right = null;
        // The test doesn't fix which question appears, so the right answer is looked up by
        // matching the shown text.
        for (Question q : db.getAllQuestions()) {
            if (q.getQuestion().equals(question)) {
                right = q.getAnswer();
            }
        }

        // A wrong answer only shows a toast: nothing is marked answered and the question stays.
        answer(game, "nobody");
        assertEquals("Wrong answer, try again!", ShadowToast.getTextOfLatestToast());
        assertEquals(0, db.answeredQuestionsFor("QUOTE"));
        assertEquals(question, text(game, R.id.questionTextView));

        // Extra spaces and upper case still match, since Game trims and ignores case.
        answer(game, "  " + right.toUpperCase() + " ");
        assertEquals(1, db.answeredQuestionsFor("QUOTE"));
        // The balance goes from the starting 10 to 11.
        assertEquals("Coins: 11", text(game, R.id.gameCoinTextView));
        assertEquals(11, PreferenceManager.getDefaultSharedPreferences(game).getInt("coins", 0));
        assertTrue(text(game, R.id.correctAnswerTextView).contains(right));
        assertNotEquals(question, text(game, R.id.questionTextView));
    }

    @Test
    public void tappingABoxCostsACoinAndShowsItsLetter() {
        // With ids 2, 3 and 13 answered, the remaining TRIVIA question's answer is "Santa's Little
        // Helper", one box per character.
        Game game = open("TRIVIA", "Trivia", 2, 3, 13);
        // Set after Game is built; Game reads the balance from preferences on each tap, so this 1
        // applies.
        PreferenceManager.getDefaultSharedPreferences(game).edit().putInt("coins", 1).apply();
        LinearLayout boxes = game.findViewById(R.id.answerHolder);
        assertEquals("Santa's Little Helper".length(), boxes.getChildCount());
        // Index 7 is the space after "Santa's", which has nothing to reveal.
        assertNull(((AnswerBox) boxes.getChildAt(7)).getRevealed());

        AnswerBox first = (AnswerBox) boxes.getChildAt(0);
        first.performClick();
        assertEquals("S", first.getText().toString());
        assertTrue(first.getRevealed());
        // The single coin pays for the S, leaving 0.
        assertEquals("Coins: 0", text(game, R.id.gameCoinTextView));

        AnswerBox second = (AnswerBox) boxes.getChildAt(1);
        second.performClick();
        // With no coins, the tap shows a toast and the box stays blank and unrevealed.
        assertEquals("", second.getText().toString());
        assertEquals(false, second.getRevealed());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have no coins left"));
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(game).getInt("coins", -1));
    }

    @Test
    public void lastAnswerOpensCategoryCompleteAndBackOpensCategories() {
        // With ids 7, 8 and 9 answered, one QUOTE question is left, answered by "flanders".
        Game game = open("QUOTE", "Quotes", 7, 8, 9);
        game.findViewById(R.id.gameBackButton).performClick();
        // The back button starts CategoryScreen but doesn't finish Game, so the answer below still
        // runs on the same screen.
        assertEquals(CategoryScreen.class.getName(), shadowOf(game).getNextStartedActivity().getComponent().getClassName());

        answer(game, "flanders");
        Intent complete = shadowOf(game).getNextStartedActivity();
        assertEquals(CategoryComplete.class.getName(), complete.getComponent().getClassName());
        assertEquals("Quotes", complete.getStringExtra("category"));
        // The correct last answer sends the display name to CategoryComplete and finishes Game.
        assertTrue(game.isFinishing());
    }
}
