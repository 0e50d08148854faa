/*
 * Registers a fake address book, then drives the certification hub's row 2 end to end. A denied
 * READ_CONTACTS request only shows a toast. A granted one uploads both address-book rows and opens
 * the emergency-contact form, whose checks fire one at a time until two contacts are saved. The
 * hub helpers, backend() and mobile come from CertificationTestCase, and the backend snapshot is
 * read after each save to see what the server stored.
 */
package com.obsavia.icash.ui.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.google.gson.JsonArray;
import com.obsavia.icash.AppDriver;
import com.obsavia.icash.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContactsActivityTest extends CertificationTestCase {

    /** The phone's address book. */
    public static class PhoneBook extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the uri, filter and sort and returns the same two rows for any query, built over
         * whatever columns the caller projects. Values go by position, so the first projected
         * column gets the name and the second the number. A projection that is not exactly two
         * columns makes addRow throw IllegalArgumentException.
         */
        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{"王五", "13911112222"});
            cursor.addRow(new Object[]{"赵六", "13933334444"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** Refused, then allowed: the contacts go up, the emergency form's checks, the saved contacts, the step done. */
    @Test
    public void contactsUploadedThenEmergencyContactsSaved() throws Exception {
        // Registering under the contacts authority routes the screen's contact query to PhoneBook,
        // so the upload checked below sees exactly its two rows.
        Robolectric.buildContentProvider(PhoneBook.class).create(ContactsContract.AUTHORITY);
        openHub(2);
        Activity contacts = tapRow(2);
        assertTrue(contacts instanceof ContactsActivity);
        contacts.findViewById(R.id.btn_contacts_upload).performClick();
        AppDriver.settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(contacts).getLastRequestedPermission();
        assertEquals(Manifest.permission.READ_CONTACTS, asked.requestedPermissions[0]);
        // Robolectric shows no permission dialog, so the denial is fed straight to the callback
        // with the request code the screen used.
        contacts.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请允许读取通讯录!", toast());
        contacts.findViewById(R.id.btn_titlebar_menu).performClick();

        // With the permission granted at application level, the fresh screen's upload reads
        // PhoneBook without asking, finishes itself and starts the form.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        contacts = tapRow(2);
        contacts.findViewById(R.id.btn_contacts_upload).performClick();
        Activity form = next();
        JsonArray uploaded = backend().userSnapshot(mobile).getAsJsonArray("contacts");
        // Stored as name/telephone pairs in the provider's row order.
        assertEquals("[{\"name\":\"王五\",\"telephone\":\"13911112222\"},{\"name\":\"赵六\",\"telephone\":\"13933334444\"}]", uploaded.toString());
        assertTrue(contacts.isFinishing());
        assertTrue(form instanceof EmergencyContactActivity);
        // Each submit shows only the first failing check, in the order relation, name, phone; the
        // 7-digit 1390000 fails the phone check and the 11-digit number passes.
        assertEquals("请选择与联系人关系!", submit(form, R.id.tv_titlebar_submit));
        pick(form, R.id.tv_emergency_relation1);
        assertEquals("请输入联系人姓名!", submit(form, R.id.tv_titlebar_submit));
        type(form, R.id.et_emergency_name1, "张父");
        type(form, R.id.et_emergency_phone1, "1390000");
        assertEquals("请输入正确的联系人手机号!", submit(form, R.id.tv_titlebar_submit));
        type(form, R.id.et_emergency_phone1, "13900000001");
        // The second contact must be filled in as well before the submit succeeds.
        pick(form, R.id.tv_emergency_relation2);
        type(form, R.id.et_emergency_name2, "李四");
        type(form, R.id.et_emergency_phone2, "13900000002");
        assertEquals("提交成功!", submit(form, R.id.tv_titlebar_submit));
        assertTrue(form.isFinishing());
        JsonArray saved = backend().userSnapshot(mobile).getAsJsonArray("emergency");
        assertEquals(2, saved.size());
        assertEquals("13900000002", saved.get(1).getAsJsonObject().get("telephone").getAsString());
        assertTrue(saved.get(0).getAsJsonObject().get("type").getAsString().startsWith("R0"));

        backToHub();
        // The hub's row states are joined with spaces; the first three now read certified and the
        // fourth does not.
        assertTrue(states().startsWith("已认证 已认证 已认证 未认证"));
        // Once emergency contacts are saved, the same row opens the form directly instead of the
        // contacts screen.
        assertTrue(tapRow(2) instanceof EmergencyContactActivity);
    }
}
