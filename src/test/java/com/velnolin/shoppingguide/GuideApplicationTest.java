/*
 * Checks under Robolectric that GuideApplication.getContext returns the very Application instance
 * Robolectric created from the manifest, not a different context.
 */
package com.velnolin.shoppingguide;

import static org.junit.Assert.assertSame;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideApplicationTest {

    @Test
    public void manifestApplicationHoldsTheAppContext() {
        assertSame(RuntimeEnvironment.getApplication(), GuideApplication.getContext());
    }
}
