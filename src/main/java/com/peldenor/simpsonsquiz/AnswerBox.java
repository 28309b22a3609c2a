/*
 * A button that carries a revealed flag, false until setRevealed changes it; nothing in this class
 * reads the flag itself.
 */
package com.peldenor.simpsonsquiz;

import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

public class AnswerBox extends AppCompatButton {

    private Boolean revealed = false;

    public AnswerBox(Context context) {
        super(context);
    }

    public void setRevealed(Boolean revealed) {
        this.revealed = revealed;
    }

    public Boolean getRevealed() {
        return this.revealed;
    }
}
