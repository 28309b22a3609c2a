/*
 * Launches whatever activity the manifest marks as the launcher and checks that it fills the store
 * with four questions per category, that a second launch neither duplicates questions nor clears
 * an answered flag, and that the play and extras buttons open their screens.
 */
package com.peldenor.simpsonsquiz;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {

    @Test
    public void launcherFillsStoreOnceAndItsButtonsOpenTheScreens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Resolving the class from the launch intent makes the test fail if the launcher activity
        // doesn't do this seeding.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity menu = Robolectric.buildActivity(launcher, launch).setup().get();
        DBHandler db = new DBHandler(menu);
        for (MyCategory category : ConstantValues.categories) {
            assertEquals(4, db.totalQuestionsFor(category.name));
        }
        db.updateAnsweredQuestion(new Question(13, "TRIVIA", "", "", 0));

        Robolectric.buildActivity(launcher, launch).setup();
        // The total is still 16 after the second launch, and id 13 stays answered because existing
        // ids are skipped.
        assertEquals(16, db.totalQuestions());
        assertEquals(1, db.answeredQuestionsFor("TRIVIA"));

        menu.findViewById(R.id.playButton).performClick();
        assertEquals(CategoryScreen.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.extrasButton).performClick();
        assertEquals(ExtrasScreen.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
