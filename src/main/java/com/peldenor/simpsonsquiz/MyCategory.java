/*
 * Pairs a category's stored key with its display name; CategoryScreenTest shows TRIVIA displayed
 * as Trivia.
 */
package com.peldenor.simpsonsquiz;

class MyCategory {

    /**
     * The key stored in the Category column.
     */
    final String name;
    /**
     * The name shown to the player.
     */
    final String uiName;

    MyCategory(String name, String uiName) {
        this.name = name;
        this.uiName = uiName;
    }
}
