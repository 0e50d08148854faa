/*
 * Tests the location step between the home screen's loan button and LoanActivity: permission, a
 * last known fix, and the stored result. borrow taps the button for a user who has not located
 * yet; locate taps the permission screen's button and returns what it started. Success stores the
 * fix in ObjectCache under "location_data" and sets location_is_first, after which the home button
 * skips this screen. Denial, or permission without a fix, stores nothing and starts no screen.
 */
package com.obsavia.icash.ui.activitys;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.widget.TextView;

import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.LocationBean;
import com.obsavia.icash.util.EncryptedPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obsavia.icash.AppDriver.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Location before borrowing: from the home screen's "立即借款" through PermissionActivity to LoanActivity. */
public class PermissionActivityTest extends AppTestCase {

    /**
     * Both permissions are granted together, and the denial below answers for both.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private static void knownLocation(double latitude, double longitude) {
        Location fix = new Location(LocationManager.NETWORK_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.NETWORK_PROVIDER, fix);
    }

    private static LocationBean storedFix() {
        // Null when no fix was ever stored.
        return (LocationBean) new com.obsavia.library.storage.ObjectCache(RuntimeEnvironment.getApplication()).getAsObject("location_data");
    }

    /** A certified user taps "立即借款" on the home screen for the first time. */
    private static PermissionActivity borrow(MainActivity main) throws Exception {
        main.findViewById(R.id.statu).performClick();
        // The cast throws if the tap opens anything other than PermissionActivity, for example
        // once location_is_first is set.
        return (PermissionActivity) AppDriver.follow(main);
    }

    private static Intent locate(PermissionActivity permission) throws Exception {
        permission.findViewById(R.id.btn_permission_click).performClick();
        settle();
        return AppDriver.nextStarted();
    }

    @Test
    public void grantedLocationIsKeptAndTheLoanScreenOpensWithTheAmounts() throws Exception {
        signIn(newMobile(), true);
        MainActivity main = (MainActivity) AppDriver.launch(MainActivity.class);
        ((android.widget.SeekBar) main.findViewById(R.id.cntrl_cash)).setProgress(0);
        PermissionActivity permission = borrow(main);
        // Progress 0 gives 500, which the permission screen receives as its cash extra.
        assertEquals("500", permission.getIntent().getStringExtra("cash"));

        // The permissions are granted before the tap, so no permission request is made.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        knownLocation(39.9, 116.4);
        Intent loan = locate(permission);
        assertEquals(LoanActivity.class.getName(), loan.getComponent().getClassName());
        assertEquals("500", loan.getStringExtra("cash"));
        assertEquals("30", loan.getStringExtra("day"));
        // 500 × 0.003 × 30 = 45.00, so the amount paid out is 455.00.
        assertEquals("45.00元", loan.getStringExtra("shouxvfei"));
        assertEquals("455.00元", loan.getStringExtra("daozhangjine"));
        assertEquals(39.9, storedFix().getLatitude(), 1e-9);
        // This flag, now set, is what makes the home button skip this screen next time.
        assertTrue(EncryptedPrefs.getInstance(main).getBoolean("location_is_first", false));

        // the next time the home screen goes straight to the loan screen
        main.findViewById(R.id.statu).performClick();
        assertEquals(LoanActivity.class.getName(), AppDriver.nextStarted().getComponent().getClassName());
    }

    @Test
    public void deniedPermissionOrNoFixShowsTheMessagesAndStays() throws Exception {
        signIn(newMobile(), true);
        MainActivity main = (MainActivity) AppDriver.launch(MainActivity.class);
        PermissionActivity permission = borrow(main);

        assertEquals(null, locate(permission).getComponent());   // the system's permission dialog
        ShadowActivity.PermissionsRequest asked = shadowOf(permission).getLastRequestedPermission();
        // Denial is fed back with the request code and permissions the screen asked for.
        permission.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        settle();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertEquals(permission.getString(R.string.library_permission_denied),
                ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        assertNull(AppDriver.nextStarted());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // With permission but no last known fix, no screen starts and nothing is stored.
        assertNull(locate(permission));
        assertEquals("定位失败，请检查网络后重试", ShadowToast.getTextOfLatestToast());
        assertNull(storedFix());
        assertFalse(EncryptedPrefs.getInstance(main).getBoolean("location_is_first", false));
    }

    @Test
    public void locationStillWorksAfterTheAppWasLeftAndOpenedAgain() throws Exception {
        signIn(newMobile(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // Two back presses in a row finish the first home screen, which is then taken down fully
        // before a new one is launched.
        first.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        first.get().onKeyDown(KeyEvent.KEYCODE_BACK, back);
        settle();
        assertTrue(first.get().isFinishing());
        first.pause().stop().destroy();

        knownLocation(22.5, 114.1);
        MainActivity main = (MainActivity) AppDriver.launch(MainActivity.class);
        Intent loan = locate(borrow(main));
        assertEquals(LoanActivity.class.getName(), loan.getComponent().getClassName());
        // The fix read by the new instance is the one set after the first was destroyed.
        assertEquals(22.5, storedFix().getLatitude(), 1e-9);
    }
}
