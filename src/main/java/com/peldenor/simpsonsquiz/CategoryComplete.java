/*
 * Shows a congratulation screen for a finished category and offers buttons back to the category
 * list or to the main menu. The category name arrives in the launching intent's "category" extra.
 * On a device whose screen diagonal reaches nine inches, the buttons and the message are enlarged
 * after the layout is set.
 */
package com.peldenor.simpsonsquiz;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class CategoryComplete extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_complete);
        Intent intent = getIntent();
        // If the intent lacks this extra, categoryName is null and the message reads "the null
        // category".
        String categoryName = intent.getStringExtra("category");
        updateCategoryCompleteTextView(categoryName);
        updateTextSizes();
    }

    private void updateCategoryCompleteTextView(String categoryName) {
        TextView textView = findViewById(R.id.categoryCompleteTextView);
        String textViewText = "Congratulations you have completed the " + categoryName + " category! Well done!";
        textView.setText(textViewText);
    }

    private void updateTextSizes() {
        if (checkIsTablet()) {
            Button categoryScreenButton = findViewById(R.id.backToCategoryScreen);
            Button menuScreenButton = findViewById(R.id.goToMenuScreenButton);
            TextView textView = findViewById(R.id.categoryCompleteTextView);
            categoryScreenButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            menuScreenButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,72);
        }
    }

    public void goToCategoryScreen(View view) {
        Intent i = new Intent(this, CategoryScreen.class);
        startActivity(i);
    }

    public void goToMenuScreen(View view) {
        Intent i = new Intent(this, MenuScreen.class);
        startActivity(i);
    }

    private boolean checkIsTablet() {
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Pixel counts divided by dots per inch give the physical size. For example, 1600 by 2560
        // pixels at 320 dpi is 5 by 8 inches, a diagonal of about 9.43, so the device counts as a
        // tablet.
        float widthInches = metrics.widthPixels / metrics.xdpi;
        float heightInches = metrics.heightPixels / metrics.ydpi;
        double diagonalInches = Math.sqrt(Math.pow(widthInches, 2) + Math.pow(heightInches, 2));

        return diagonalInches >= 9.0;
    }
}
