/*
 * Holds the shared lists of question file names and quiz categories, plus base text sizes in sp
 * for phones and tablets. Each size getter takes the themed-font flag and the fontSize preference
 * string, picks one base size and multiplies it by getFontSizeMultiplier, truncating the result to
 * int. In every getter both branches of the themedFont test assign the same base, so only the
 * fontSize string changes the result.
 */
package com.peldenor.simpsonsquiz;

import java.util.Arrays;
import java.util.List;

class ConstantValues {

    /**
     * Two question file names, held in a fixed-size list from Arrays.asList that rejects add and
     * remove.
     */
    static List<String> fileNames = Arrays.asList("simpsonsquestions.txt", "simpsonsquestions7.txt");
    /**
     * List order sets the button order on the category screen; each entry pairs an upper-case key
     * with a readable label.
     */
    static List<MyCategory> categories = Arrays.asList(
            new MyCategory("TRIVIA", "Trivia"),
            new MyCategory("TEXTCHARACTER", "Characters"),
            new MyCategory("QUOTE", "Quotes"),
            new MyCategory("MWEPISODE", "Missing Words: Episodes")

    );

    /**
     * These are the base sizes for tablets and phones. The fields are not final, so any code in
     * the package can reassign them at run time.
     */
    static int MENUBUTTONTABLETSIZE = 60;
    static int PLAYBUTTONTABLETSIZE = 60;
    static int APPNAMETABLETSIZE = 100;
    static int CORRECTANSWERTABLETSIZE = 45;

    static int MENUBUTTONPHONESIZE = 20;
    static int PLAYBUTTONPHONESIZE = 40;
    static int APPNAMEPHONESIZE = 50;
    static int CORRECTANSWERPHONESIZE = 20;

    static int tabletCategoryButtonSize = 45;
    static int phoneCategoryButtonSize = 22;

    /**
     * Small, medium and large tablet sizes, read by the matching getters below.
     */
    static int smallTabletSize = 36;
    static int mediumTabletSize = 40;
    static int largeTabletSize = 45;

    /**
     * Phone sizes run smaller: 18, 22 and 24 sp before scaling.
     */
    static int smallPhoneSize = 18;
    static int mediumPhoneSize = 22;
    static int largePhoneSize = 24;

    static int getTabletCategoryButtonFontSize(boolean themedFont, String fontSizeString) {
        double fontSizeMultiplier = getFontSizeMultiplier(fontSizeString);
        int size;
        if (themedFont) {
            size = tabletCategoryButtonSize;
        } else {
            size = tabletCategoryButtonSize;
        }
        // The cast drops the fraction, so 45 times 1.5 is 67.5 and is returned as 67.
        return (int) (size * fontSizeMultiplier);
    }

    static int getPhoneCategoryButtonFontSize(boolean themedFont, String fontSizeString) {
        double fontSizeMultiplier = getFontSizeMultiplier(fontSizeString);
        int size;
        if (themedFont) {
            size = phoneCategoryButtonSize;
        } else {
            size = phoneCategoryButtonSize;
        }
        return (int) (size * fontSizeMultiplier);
    }

    static int getSmallTabletSize(boolean themedFont, String fontSizeString) {
        double fontSizeMultiplier = getFontSizeMultiplier(fontSizeString);
        int size;
        if (themedFont) {
            size = smallTabletSize;
        } else {
            size = smallTabletSize;
        }
        return (int) (size * fontSizeMultiplier);
    }

    static int getMediumTabletSize(boolean themedFont, String fontSizeString) {
        double fontSizeMultiplier = getFontSizeMultiplier(fontSizeString);
        int size;
        if (themedFont) {
            size = mediumTabletSize;
        } else {
            size = mediumTabletSize;
        }
        return (int) (size * fontSizeMultiplier);
    }

    static int getLargeTabletSize(boolean themedFont, String fontSizeString) {
        double fontSizeMultiplier = getFontSizeMultiplier(fontSizeString);
        int size;
        if (themedFont) {
            size = largeTabletSize;
        } else {
            size = largeTabletSize;
        }
        return (int) (size * fontSizeMultiplier);
    }

    static int getSmallPhoneSize(boolean themedFont, String fontSizeString) {
        double fontSizeMultiplier = getFontSizeMultiplier(fontSizeString);
        int size;
        if (themedFont) {
            size = smallPhoneSize;
        } else {
            size = smallPhoneSize;
        }
        // For "Extra Large" this gives 18 times 2, which is 36 sp, the same as the unscaled small
        // tablet size.
        return (int) (size * fontSizeMultiplier);
    }

    static int getMediumPhoneSize(boolean themedFont, String fontSizeString) {
        double fontSizeMultiplier = getFontSizeMultiplier(fontSizeString);
        int size;
        if (themedFont) {
            size = mediumPhoneSize;
        } else {
            size = mediumPhoneSize;
        }
        return (int) (size * fontSizeMultiplier);
    }

    static int getLargePhoneSize(boolean themedFont, String fontSizeString) {
        double fontSizeMultiplier = getFontSizeMultiplier(fontSizeString);
        int size;
        if (themedFont) {
            size = largePhoneSize;
        } else {
            size = largePhoneSize;
        }
        return (int) (size * fontSizeMultiplier);
    }

    static double getFontSizeMultiplier(String fontSizeString) {
        double multiplier;

        // Matching is exact and case-sensitive. Any other string, "Default" included, gives 1, and
        // a null string makes the switch throw NullPointerException.
        switch (fontSizeString) {
            case "Large":
                multiplier = 1.5;
                break;
            case "Extra Large":
                multiplier = 2;
                break;
            case "Small":
                multiplier = 0.5;
                break;
            default:
                multiplier = 1;
        }
        return multiplier;

    }

}
