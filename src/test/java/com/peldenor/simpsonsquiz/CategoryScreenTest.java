/*
 * Checks CategoryScreen against a store seeded by launching MenuScreen: the per-category
 * answered/total labels, the coin balance, the intent sent when a category is tapped, the toast
 * for a finished category and both ways back to the menu.
 */
package com.peldenor.simpsonsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryScreenTest {

    /**
     * MenuScreen must be set up first so the store holds the questions; only then are the given
     * TRIVIA ids marked answered, before CategoryScreen is built and reads the counts.
     */
    private CategoryScreen openWithTriviaAnswered(int... ids) {
        DBHandler db = new DBHandler(Robolectric.setupActivity(MenuScreen.class));
        for (int id : ids) {
            db.updateAnsweredQuestion(new Question(id, "TRIVIA", "", "", 0));
        }
        return Robolectric.setupActivity(CategoryScreen.class);
    }

    @Test
    public void showsProgressAndSeededCoinsAndOpensGameWithBothNames() {
        CategoryScreen screen = openWithTriviaAnswered(2);
        LinearLayout holder = screen.findViewById(R.id.categoryHolder);
        assertEquals(ConstantValues.categories.size(), holder.getChildCount());
        // Child 0 is Trivia with one of its four questions answered; child 3 has none answered.
        assertEquals("Trivia\n1 / 4", ((TextView) holder.getChildAt(0)).getText().toString());
        assertEquals("Missing Words: Episodes\n0 / 4", ((TextView) holder.getChildAt(3)).getText().toString());
        assertEquals("Coins: 10", ((TextView) screen.findViewById(R.id.categoryCoinTextView)).getText().toString());
        // Reading with a default of 0 shows that 10 was actually stored, not merely Game's
        // fallback.
        assertEquals(10, PreferenceManager.getDefaultSharedPreferences(screen).getInt("coins", 0));

        holder.getChildAt(0).performClick();
        Intent game = shadowOf(screen).getNextStartedActivity();
        assertEquals(Game.class.getName(), game.getComponent().getClassName());
        assertEquals("TRIVIA", game.getStringExtra("category"));
        // Game gets the store key as "category" and the display name as "uicategory".
        assertEquals("Trivia", game.getStringExtra("uicategory"));
    }

    @Test
    public void finishedCategoryShowsToastAndBackOpensMenu() {
        // Ids 1, 2, 3 and 13 are all four TRIVIA questions, so the category is complete.
        CategoryScreen screen = openWithTriviaAnswered(1, 2, 3, 13);
        ((LinearLayout) screen.findViewById(R.id.categoryHolder)).getChildAt(0).performClick();
        // No Game is started for a finished category; a toast explains why instead.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You have answered all the questions"));

        screen.findViewById(R.id.categoryBackButton).performClick();
        assertEquals(MenuScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The system back goes to the menu just like the on-screen button.
        screen.onBackPressed();
        assertEquals(MenuScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
