package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.AuthenticBean;
import com.obsavia.icash.util.AddressPrefs;
import com.obsavia.icash.util.EncryptedPrefs;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.obsavia.icash.AppDriver.settle;
import static org.robolectric.Shadows.shadowOf;

/** The certification tests' start and the taps they share: the hub opened from the home screen, rows, wheels. */
abstract class CertificationTestCase extends AppTestCase {

    static final String ID_NUMBER = "110101199001011234";

    String mobile;
    ActivityController<AuthenticActivity> hubScreen;
    AuthenticActivity hub;

    /** A user past the real-name check, with the hub's first `steps` steps done, on the home screen. */
    Activity home(int steps) throws Exception {
        mobile = newMobile();
        signIn(mobile, false);
        backend().setIdentity(mobile, "张三", ID_NUMBER);
        backend().completeCertification(mobile, steps);
        Activity home = AppDriver.launch(MainActivity.class);
        // The home screen keeps the user's real name and the code tables the forms read.
        EncryptedPrefs prefs = EncryptedPrefs.getInstance(home);
        AppDriver.settleUntil(() -> !prefs.getString("IDCard").isEmpty() && !prefs.getString("relationship_code").isEmpty()
                && !AddressPrefs.getInstance(home).getValue("address_code").isEmpty());
        return home;
    }

    /** The user taps "马上认证" on the home screen. */
    AuthenticActivity openHub(int steps) throws Exception {
        home(steps).findViewById(R.id.statu).performClick();
        hubScreen = Robolectric.buildActivity(AuthenticActivity.class, AppDriver.nextStarted()).setup();
        hub = hubScreen.get();
        AppDriver.settleUntil(() -> rows().getAdapter() != null);
        return hub;
    }

    ListView rows() {
        return hub.findViewById(R.id.lv_authentic);
    }

    /** Taps a row of the hub; the screen it opened, or null. */
    Activity tapRow(int row) throws Exception {
        ShadowToast.reset();
        shadowOf(rows()).performItemClick(row);
        return AppDriver.launch(AppDriver.nextStarted());
    }

    /** The user comes back to the hub, which reloads its steps. */
    void backToHub() throws Exception {
        ListAdapter shown = rows().getAdapter();
        hubScreen.pause().resume();
        AppDriver.settleUntil(() -> rows().getAdapter() != shown);
    }

    /** The state each row of the hub shows. */
    String states() {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows().getAdapter().getCount(); i++) {
            out.append(((AuthenticBean) rows().getAdapter().getItem(i)).getToolState()).append(' ');
        }
        return out.toString().trim();
    }

    /** The latest toast, once one has shown. */
    static String toast() throws Exception {
        AppDriver.settleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the view, then confirms the wheel dialog it opened. */
    static void pick(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_tv_right).performClick();
        settle();
    }

    /** Taps the address row and confirms the province/city/area wheel's choice. */
    static void pickAddress(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_address_confirm).performClick();
        settle();
    }

    /** Waits for the screen the app opens next, and starts it. */
    static Activity next() throws Exception {
        AppDriver.settleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return AppDriver.launch(AppDriver.nextStarted());
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the view that submits, and returns the toast it led to. */
    static String submit(Activity screen, int id) throws Exception {
        ShadowToast.reset();
        screen.findViewById(id).performClick();
        return toast();
    }
}
