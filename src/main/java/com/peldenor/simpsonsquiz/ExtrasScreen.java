/*
 * Shows the settings screen built from R.xml.preferences and wires its resetGame entry to wipe
 * progress. A reset drops the question store through DBHandler and then starts MenuScreen, whose
 * onCreate reloads every question as unanswered; the drop must come first or the reload would keep
 * the old answered flags.
 */
package com.peldenor.simpsonsquiz;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

/**
 * Writes fontSize, themedFont and darkTheme to the default shared preferences, which
 * CategoryScreen reads, and resets the game.
 */
public class ExtrasScreen extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // findPreference returns null if the preferences XML has no "resetGame" key, which would
        // throw here; returning true marks the click as handled.
        findPreference("resetGame").setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                resetGame();
                return true;
            }
        });
    }

    /**
     * Empties the question store; MenuScreen adds the questions again, all unanswered.
     */
    private void resetGame() {
        new DBHandler(this).dropTable();
        Intent i = new Intent(this, MenuScreen.class);
        startActivity(i);
    }
}
