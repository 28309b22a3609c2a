/*
 * Lists every quiz category as a generated button showing answered and total question counts from
 * the database, and starts the game for a chosen category unless all its questions are done.
 * onCreate loads the theme and font preferences into fields first, because the button builder and
 * the text sizing read them. It then shows the coin balance, builds the buttons, sizes and colours
 * the fixed texts, and sets the background. Text sizes come from ConstantValues, chosen by whether
 * the screen diagonal is at least nine inches and scaled by the fontSize preference.
 */
package com.peldenor.simpsonsquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

public class CategoryScreen extends AppCompatActivity {

    /**
     * Opened once in onCreate, then queried twice per category while building the buttons and
     * again on each tap.
     */
    private DBHandler db;
    /**
     * Both default to true when the preference has never been saved.
     */
    private boolean themedFont, darkTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_screen);
        db = new DBHandler(this);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        themedFont = preferences.getBoolean("themedFont",true);
        darkTheme = preferences.getBoolean("darkTheme", true);
        updateCoinView();
        createCategoryButtons();
        updateTextSizes();
        updateBackground();
    }

    private void updateBackground() {
        ConstraintLayout layout = findViewById(R.id.categoryScreenLayout);
        if (darkTheme) {
            layout.setBackground(ContextCompat.getDrawable(this,R.drawable.game_background));
        } else {
            layout.setBackground(ContextCompat.getDrawable(this,R.drawable.light_background));
        }
    }

    private void createCategoryButtons() {
        LinearLayout layout = findViewById(R.id.categoryHolder);
        // Buttons are appended in the list order of ConstantValues.categories.
        for (final MyCategory category : ConstantValues.categories) {
            Button categoryButton = createCategoryButton(category);
            layout.addView(categoryButton);
        }
    }

    private Button createCategoryButton(final MyCategory category) {
        Button button = new Button(this);
        String buttonText = getButtonText(category);
        // The text is parsed as HTML so that the break from getButtonText splits the label and the
        // count onto two lines.
        button.setText(Html.fromHtml(buttonText));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String fontSize = preferences.getString("fontSize", "Default");
        if (checkIsTablet()) {
            // On a tablet with fontSize "Large" this is 45 times 1.5, truncated to 67 sp; on a
            // phone with "Default" it is 22 sp.
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.getTabletCategoryButtonFontSize(themedFont, fontSize));
        } else {
            button.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.getPhoneCategoryButtonFontSize(themedFont, fontSize));
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures its own category, so each button opens the category it was
                // built for.
                goToGame(category);
            }
        });
        button.setBackgroundTintList(ContextCompat.getColorStateList(getApplicationContext(), R.color.yellowcolor));
        Typeface typeface;
        if (preferences.getBoolean("themedFont", true)) {
            typeface = FontCache.get(getString(R.string.game_font), this);
        } else {
            typeface = FontCache.get("defaultfont.ttf",this);
        }
        // When FontCache yields null, the button keeps its default typeface.
        if (typeface != null) {
            button.setTypeface(typeface);
        }
        return button;
    }

    private String getButtonText(MyCategory category) {
        int totalAnswered = db.answeredQuestionsFor(category.name);
        int totalQuestions = db.totalQuestionsFor(category.name);
        // For example, a category labelled Quotes with 3 of 20 questions answered shows "Quotes"
        // and then "3 / 20".
        return category.uiName + "<br/>" + totalAnswered + " / " + totalQuestions;
    }

    private void goToGame(MyCategory category) {
        // The counts are read again at tap time rather than taken from the button text.
        if (allQuestionsAnswered(category)) {
            showToastCategoryCompleted();
        } else {
            Intent i = new Intent(this, Game.class);
            i.putExtra("category", category.name);
            i.putExtra("uicategory", category.uiName);
            startActivity(i);
        }
    }

    private boolean allQuestionsAnswered(MyCategory category) {
        // The test uses at least, so a category with no stored questions counts as complete (0 >=
        // 0) and shows the toast instead of opening the game.
        return db.answeredQuestionsFor(category.name) >= db.totalQuestionsFor(category.name);
    }

    public void goBackToMenuScreen(View view) {
        Intent i = new Intent(this, MenuScreen.class);
        startActivity(i);
    }

    public void showToastCategoryCompleted() {
        Toast.makeText(this, "You have answered all the questions for that category! You can reset the game in the Extras screen if you like.", Toast.LENGTH_SHORT).show();
    }

    private void updateCoinView() {
        TextView coinTextView = findViewById(R.id.categoryCoinTextView);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The first visit stores a starting balance of 10 so that later reads of "coins" find a
        // saved value. apply updates the in-memory preferences at once, so the read below sees 10.
        if (!preferences.contains("coins")) {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt("coins", 10);
            editor.apply();
        }
        int coins = preferences.getInt("coins", 10);
        String coinText = getString(R.string.coins) + ": " + coins;
        coinTextView.setText(coinText);
    }

    private void updateTextSizes() {
        Button menuScreenButton = findViewById(R.id.categoryBackButton);
        TextView quote = findViewById(R.id.categoryTextView);
        TextView coinText = findViewById(R.id.categoryCoinTextView);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        String fontSize = preferences.getString("fontSize", "Default");
        int color;
        // One colour serves both texts; darkTheme defaults to true, so the dark-mode colour is
        // used until that preference is turned off.
        if (darkTheme) {
            color = ContextCompat.getColor(this, R.color.darkmodetextcolor);
        } else {
            color = ContextCompat.getColor(this, R.color.lightmodetextcolor);
        }
        quote.setTextColor(color);
        coinText.setTextColor(color);
        // All three texts share one size; on a phone with "Small" that is 18 times 0.5, which
        // gives 9 sp.
        if (checkIsTablet()) {
            menuScreenButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.getSmallTabletSize(themedFont, fontSize));
            quote.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.getSmallTabletSize(themedFont, fontSize));
            coinText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.getSmallTabletSize(themedFont, fontSize));
        } else {
            menuScreenButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.getSmallPhoneSize(themedFont, fontSize));
            quote.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.getSmallPhoneSize(themedFont, fontSize));
            coinText.setTextSize(TypedValue.COMPLEX_UNIT_SP, ConstantValues.getSmallPhoneSize(themedFont, fontSize));
        }
        Typeface typeface;
        if (preferences.getBoolean("themedFont", true)) {
            typeface = FontCache.get(getString(R.string.game_font), this);
        } else {
            typeface = FontCache.get("defaultfont.ttf",this);
        }
        if (typeface != null) {
            menuScreenButton.setTypeface(typeface);
            quote.setTypeface(typeface);
            coinText.setTypeface(typeface);
        }
    }

    /**
     * Back starts the menu screen instead of calling super, so the back key does not finish this
     * activity.
     */
    @Override
    public void onBackPressed() {
        Intent i = new Intent(this, MenuScreen.class);
        startActivity(i);
    }

    private boolean checkIsTablet() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // At 1080 by 1920 pixels and 420 dpi the screen is about 2.57 by 4.57 inches, a diagonal
        // near 5.25, so it counts as a phone.
        float widthInches = metrics.widthPixels / metrics.xdpi;
        float heightInches = metrics.heightPixels / metrics.ydpi;
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));

        return diagonalInches >= 9.0;
    }
}
