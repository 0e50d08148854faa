/*
 * Signs in a fresh user with a coupon, opens the coupon list from the "me" screen and checks that
 * it asked for service 001017 and shows both a 10 and a 30 yuan cash coupon; since the list was
 * not opened for a result, tapping a row leaves it open.
 */
package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.widget.ListView;

import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;

import org.junit.Test;

import static com.obsavia.icash.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CouponActivityTest extends AppTestCase {

    /** The "me" page lists all of the user's coupons (001017); a tap there picks nothing. */
    @Test
    public void browseFromMePage() throws Exception {
        String mobile = newMobile();
        signIn(mobile, true);
        backend().addCoupon(mobile, 30, 2000, 21, 10);
        Activity me = AppDriver.launch(MindActivity.class);
        me.findViewById(R.id.ll_coupon_mind).performClick();
        CouponActivity coupons = (CouponActivity) AppDriver.follow(me);
        assertEquals("001017", backend().lastRequest("001017").get("service").getAsString());
        String shown = AppDriver.visibleText(coupons);
        assertTrue(shown, shown.contains("10元现金券") && shown.contains("30元现金券"));

        // Position 1 is the second row; unlike the pick-for-result path in LoanActivityTest,
        // nothing here finishes the screen.
        shadowOf((ListView) coupons.findViewById(R.id.lv_coupon)).performItemClick(1);
        settle();
        assertFalse(coupons.isFinishing());
    }
}
