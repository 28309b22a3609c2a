/*
 * Main menu that fills the question store each time it is created, then routes to the category
 * list or the settings. addQuestions reads every asset named in ConstantValues.fileNames line by
 * line, turns each well-formed line into an unanswered Question and hands the whole list to
 * DBHandler in one call.
 */
package com.peldenor.simpsonsquiz;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class MenuScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_screen);
        addQuestions();
    }

    /**
     * Adds the questions of every file at each start; ids already stored are skipped by the
     * primary key, so answered flags stay.
     */
    private void addQuestions() {
        ArrayList<Question> questions = new ArrayList<>();
        for (String fileName : ConstantValues.fileNames) {
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open(fileName), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // id|CATEGORY|question|answer
                    String[] parts = line.split("\\|");
                    if (parts.length == 4) {
                        // A non-numeric id throws NumberFormatException, which isn't caught here;
                        // category, question and answer are kept untrimmed.
                        questions.add(new Question(Integer.parseInt(parts[0].trim()), parts[1], parts[2], parts[3], 0));
                    }
                }
            } catch (IOException e) {
                // Because DBHandler is called only after every file is read, an unreadable file
                // aborts the load before anything is stored.
                throw new IllegalStateException("Cannot read " + fileName, e);
            }
        }
        new DBHandler(this).addQuestionInfo(questions);
    }

    public void goToCategoryScreen(View view) {
        Intent i = new Intent(this, CategoryScreen.class);
        startActivity(i);
    }

    public void goToExtrasScreen(View view) {
        Intent i = new Intent(this, ExtrasScreen.class);
        startActivity(i);
    }
}
