/*
 * Drives ExtrasScreen's preferences and checks their effect elsewhere: the chosen font size and
 * theme reach CategoryScreen, and the reset entry wipes answered flags and sends the player to
 * MenuScreen, which refills the store.
 */
package com.peldenor.simpsonsquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.Preference;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtrasScreenTest {

    @Test
    public void settingsReachCategoryScreen() {
        ExtrasScreen extras = Robolectric.setupActivity(ExtrasScreen.class);
        ((ListPreference) extras.findPreference("fontSize")).setValue("Large");
        ((CheckBoxPreference) extras.findPreference("themedFont")).setChecked(false);
        ((CheckBoxPreference) extras.findPreference("darkTheme")).setChecked(false);

        // CategoryScreen is built only after the settings change and MenuScreen has filled the
        // store, so it reads both.
        Robolectric.setupActivity(MenuScreen.class);
        CategoryScreen screen = Robolectric.setupActivity(CategoryScreen.class);
        TextView button = (TextView) ((LinearLayout) screen.findViewById(R.id.categoryHolder)).getChildAt(0);
        // The first category button's text size follows the Large setting.
        assertEquals(33f, button.getTextSize(), 0.01f);
        // Each getDrawable call returns a new object, so the shared constant state is compared; an
        // unchecked darkTheme gives the light background.
        assertSame(ContextCompat.getDrawable(screen, R.drawable.light_background).getConstantState(),
                screen.findViewById(R.id.categoryScreenLayout).getBackground().getConstantState());
    }

    @Test
    public void resetStartsEveryCategoryOver() {
        DBHandler db = new DBHandler(Robolectric.setupActivity(MenuScreen.class));
        db.updateAnsweredQuestion(new Question(1, "TRIVIA", "", "", 0));
        ExtrasScreen extras = Robolectric.setupActivity(ExtrasScreen.class);
        Preference reset = extras.findPreference("resetGame");
        // The listener is called directly rather than through a click on the list row.
        reset.getOnPreferenceClickListener().onPreferenceClick(reset);

        Intent menu = shadowOf(extras).getNextStartedActivity();
        assertEquals(MenuScreen.class.getName(), menu.getComponent().getClassName());
        // MenuScreen is built from the very intent the reset started, and its onCreate refills the
        // store.
        Robolectric.buildActivity(MenuScreen.class, menu).setup();
        assertEquals(0, db.answeredQuestions());
        // All 16 questions are back, none of them answered.
        assertEquals(16, db.totalQuestions());
    }
}
