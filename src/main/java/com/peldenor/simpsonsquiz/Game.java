/*
 * Runs one quiz round for a single category. onCreate reads the category key and display name from
 * the intent, then nextQuestion pulls an unanswered question from DBHandler and builds one
 * AnswerBox per answer character. A correct typed answer marks the question answered, pays one
 * coin and loads the next question; tapping a box spends one coin to show its letter. Coins live
 * in the default shared preferences under "coins", and every read goes back to them, so a value
 * changed elsewhere is seen at once.
 */
package com.peldenor.simpsonsquiz;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class Game extends AppCompatActivity {

    private DBHandler db;
    private SharedPreferences preferences;
    /**
     * category is the key passed to DBHandler; uiCategory is only shown on screen and handed on to
     * CategoryComplete.
     */
    private String category, uiCategory;
    private Question question;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);
        db = new DBHandler(this);
        preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        category = getIntent().getStringExtra("category");
        uiCategory = getIntent().getStringExtra("uicategory");
        TextView categoryTextView = findViewById(R.id.gameCategoryTextView);
        categoryTextView.setText(uiCategory);
        updateCoinView();
        // nextQuestion may finish this activity straight away when the category has no unanswered
        // question left.
        nextQuestion();
    }

    /**
     * Shows the next unanswered question, or opens CategoryComplete when none is left (DBHandler
     * then returns the empty Question).
     */
    private void nextQuestion() {
        question = db.getUnansweredQuestion(category);
        if (question.getQuestion() == null) {
            Intent i = new Intent(this, CategoryComplete.class);
            i.putExtra("category", uiCategory);
            startActivity(i);
            // Finishing keeps Back from returning to a round with nothing left to ask.
            finish();
            return;
        }
        TextView questionTextView = findViewById(R.id.questionTextView);
        questionTextView.setText(question.getQuestion());
        EditText answerEditText = findViewById(R.id.answerEditText);
        answerEditText.setText("");
        createAnswerBoxes(question.getAnswer());
    }

    /**
     * One box per character: a letter's box starts blank, a space is a gap with nothing to reveal.
     */
    private void createAnswerBoxes(String answer) {
        LinearLayout layout = findViewById(R.id.answerHolder);
        // Boxes from the previous question are removed first, since this runs once per question.
        layout.removeAllViews();
        for (final char letter : answer.toCharArray()) {
            final AnswerBox box = new AnswerBox(this);
            box.setMinWidth(0);
            box.setMinimumWidth(0);
            if (letter == ' ') {
                box.setRevealed(null);
                // INVISIBLE, unlike GONE, keeps the box's space, so the break between words stays
                // visible.
                box.setVisibility(View.INVISIBLE);
            } else {
                box.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        revealLetter(box, letter);
                    }
                });
            }
            layout.addView(box);
        }
    }

    /**
     * Showing a letter costs one coin.
     */
    private void revealLetter(AnswerBox box, char letter) {
        // Only a box reporting false goes on: null marks a space and true a letter already shown,
        // so neither costs a coin.
        if (!Boolean.FALSE.equals(box.getRevealed())) {
            return;
        }
        int coins = getCoins();
        if (coins < 1) {
            Toast.makeText(this, "You have no coins left! Answer questions to earn more.", Toast.LENGTH_SHORT).show();
            return;
        }
        box.setText(String.valueOf(letter));
        box.setRevealed(true);
        saveCoins(coins - 1);
    }

    public void checkAnswer(View view) {
        EditText answerEditText = findViewById(R.id.answerEditText);
        String answer = answerEditText.getText().toString().trim();
        // Both sides are trimmed and compared ignoring case, so " homer " matches "Homer".
        if (answer.equalsIgnoreCase(question.getAnswer().trim())) {
            // Marking the question answered must come before nextQuestion, or
            // getUnansweredQuestion could hand back this same question.
            db.updateAnsweredQuestion(question);
            saveCoins(getCoins() + 1);
            TextView correctAnswerTextView = findViewById(R.id.correctAnswerTextView);
            correctAnswerTextView.setText("Correct! The answer was " + question.getAnswer());
            nextQuestion();
        } else {
            Toast.makeText(this, "Wrong answer, try again!", Toast.LENGTH_SHORT).show();
        }
    }

    private int getCoins() {
        // 10 is the starting balance when nothing is stored yet.
        return preferences.getInt("coins", 10);
    }

    private void saveCoins(int coins) {
        // apply() writes to disk later but updates the in-memory values at once, so updateCoinView
        // below already reads the new count.
        preferences.edit().putInt("coins", coins).apply();
        updateCoinView();
    }

    private void updateCoinView() {
        TextView coinTextView = findViewById(R.id.gameCoinTextView);
        coinTextView.setText(getString(R.string.coins) + ": " + getCoins());
    }

    public void goBackToCategoryScreen(View view) {
        Intent i = new Intent(this, CategoryScreen.class);
        startActivity(i);
    }

    /**
     * Opens CategoryScreen anew, so its counts are fresh.
     */
    @Override
    public void onBackPressed() {
        // super.onBackPressed() isn't called, so this Game is not finished and stays under the new
        // CategoryScreen.
        Intent i = new Intent(this, CategoryScreen.class);
        startActivity(i);
    }
}
