/*
 * Measures a ViewImageView at an exact width of 201 with an unspecified height. It keeps the width
 * with no state bits, and takes height 301: three halves of 201 is 301.5, with the fraction
 * dropped.
 */
package com.solvirio.lightingcolor.ui.custom;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewImageViewTest {

    @Test
    public void measuresThreeHalvesOfTheWidthItIsGiven() {
        ViewImageView view = new ViewImageView(RuntimeEnvironment.getApplication(), null);
        view.measure(MeasureSpec.makeMeasureSpec(201, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(201, view.getMeasuredWidthAndState());
        assertEquals(301, view.getMeasuredHeight());
    }
}
