/*
 * Keeps one Typeface per asset file name in a static map, so each font file is read from the
 * assets only once per process. The method is synchronized so two threads never touch the HashMap
 * at once.
 */
package com.peldenor.simpsonsquiz;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;

class FontCache {

    private static final Map<String, Typeface> fonts = new HashMap<>();

    /**
     * Loads the typeface from the assets once and keeps it; returns null when it can't be loaded.
     */
    static synchronized Typeface get(String assetFileName, Context context) {
        Typeface typeface = fonts.get(assetFileName);
        if (typeface == null) {
            try {
                // createFromAsset throws a RuntimeException for a missing or unreadable file; that
                // failure isn't cached, so a later call tries again.
                typeface = Typeface.createFromAsset(context.getAssets(), assetFileName);
            } catch (RuntimeException e) {
                return null;
            }
            fonts.put(assetFileName, typeface);
        }
        return typeface;
    }
}
