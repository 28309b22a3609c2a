/*
 * Opens CategoryComplete with a display name in its "category" extra, the way Game passes
 * uiCategory, and checks the congratulation text and that each of its two buttons starts the
 * expected screen.
 */
package com.peldenor.simpsonsquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryCompleteTest {

    @Test
    public void namesTheCategoryAndItsButtonsOpenTheScreens() {
        Intent intent = new Intent().putExtra("category", "Quotes");
        CategoryComplete screen = Robolectric.buildActivity(CategoryComplete.class, intent).setup().get();
        assertEquals("Congratulations you have completed the Quotes category! Well done!",
                ((TextView) screen.findViewById(R.id.categoryCompleteTextView)).getText().toString());

        screen.findViewById(R.id.backToCategoryScreen).performClick();
        // getNextStartedActivity removes the intent it returns, so the second check sees only the
        // menu button's intent.
        assertEquals(CategoryScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.goToMenuScreenButton).performClick();
        assertEquals(MenuScreen.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
