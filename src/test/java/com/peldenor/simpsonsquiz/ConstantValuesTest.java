/*
 * Plain unit test of the ConstantValues size lookups for each font-size label; no Android runtime
 * is needed.
 */
package com.peldenor.simpsonsquiz;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConstantValuesTest {

    @Test
    public void sizesFollowTheFontSizeSetting() {
        assertEquals(22, ConstantValues.getTabletCategoryButtonFontSize(true, "Small"));
        assertEquals(22, ConstantValues.getPhoneCategoryButtonFontSize(false, "Default"));
        assertEquals(33, ConstantValues.getPhoneCategoryButtonFontSize(true, "Large"));
        assertEquals(36, ConstantValues.getSmallPhoneSize(true, "Extra Large"));
        // A label outside the known set still yields a size instead of failing.
        assertEquals(36, ConstantValues.getSmallTabletSize(true, "unknown"));
    }
}
