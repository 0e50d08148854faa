/*
 * Robolectric tests for the personal-info step, reached from row 0 of the certification hub and
 * driven through helpers inherited from CertificationTestCase. The first test fills the form in
 * the order its checks demand and answers the face check through onActivityResult. It then
 * submits, reads what the backend stored, and reopens the row to see the data reloaded. The second
 * test covers a refused camera permission, a face from another ID number, and leaving without
 * saving.
 */
package com.obsavia.icash.ui.activitys;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.megvii.livenesslib.util.SerializableMap;
import com.obsavia.icash.AppDriver;
import com.obsavia.icash.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import standin.backend.BackendStandIn;
import standin.backend.FaceIdStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PersonInfoActivityTest extends CertificationTestCase {

    /** What the licensed Megvii liveness screen hands back: the four face images of the holder of idNumber. */
    private static void liveness(Activity form, String idNumber) throws Exception {
        // All four image keys get the same face, built for idNumber; passing a number other than
        // the account's makes the face foreign.
        Map<String, byte[]> images = new HashMap<>();
        for (String key : new String[]{"image_action1", "image_action2", "image_action3", "image_best"}) {
            images.put(key, FaceIdStandIn.faceImage(idNumber));
        }
        SerializableMap map = new SerializableMap();
        map.setMap(images);
        // Request code 100 with RESULT_OK goes straight into the form's onActivityResult, as if
        // the face check screen had returned.
        shadowOf(form).callOnActivityResult(100, Activity.RESULT_OK,
                new Intent().putExtra("result", "检测成功").putExtra("images", map).putExtra("delta", "delta"));
    }

    /** The face check, then each field in screen order (the complete form's submit reads on its bar); the saved form uploads the faces and the hub shows the step done. */
    @Test
    public void faceCheckAndFormAreSaved() throws Exception {
        openHub(0);
        Activity form = tapRow(0);
        // The name, the masked ID number and the housing placeholder show before anything is
        // typed.
        String shown = AppDriver.visibleText(form);
        assertTrue(shown, shown.contains("张三") && shown.contains("11010119900101****") && shown.contains("请选择居住状况"));
        // With nothing done, submit stops at the face check, so it is checked before any field.
        assertEquals("请进行人脸识别!", submit(form, R.id.txt_time));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the camera granted, tapping the photo reaches the online authorisation, which the
        // test expects to fail with this toast.
        assertEquals("联网授权失败！请先检查网络重试!", submit(form, R.id.imgHead));
        liveness(form, ID_NUMBER);
        // Waits until the activity's faceVerified flag turns true after the liveness result.
        AppDriver.settleUntil(() -> ((PersonInfoActivity) form).faceVerified);

        // Each submit names the first empty field; filling it moves the message on to the next
        // one.
        assertEquals("请选择居住状况!", submit(form, R.id.txt_time));
        pick(form, R.id.txt_live_status);
        assertEquals("请选择居住所在地!", submit(form, R.id.txt_time));
        pickAddress(form, R.id.layout_address);
        assertEquals("请输入居住地址!", submit(form, R.id.txt_time));
        type(form, R.id.edit_address, "幸福路8号");
        assertEquals("请选择学历!", submit(form, R.id.txt_time));
        pick(form, R.id.txt_xueli);
        assertEquals("请选择婚姻状况!", submit(form, R.id.txt_time));
        pick(form, R.id.txt_hunli);
        TextView send = (TextView) form.findViewById(R.id.txt_time);
        // The bar colour is read from the button's parent ColorDrawable; the text colour must
        // differ from it and a left icon of positive width must be present.
        int bar = ((ColorDrawable) ((View) send.getParent()).getBackground()).getColor();
        assertNotEquals(bar, send.getCurrentTextColor());
        assertTrue(send.getCompoundDrawables()[0].getIntrinsicWidth() > 0);
        // The housing text that pick chose is kept so it can be matched on the reopened form.
        String housing = ((TextView) form.findViewById(R.id.txt_live_status)).getText().toString();
        assertEquals("提交成功!", submit(form, R.id.txt_time));
        assertTrue(form.isFinishing());

        BackendStandIn backend = backend();
        // Waits for all four face images to reach the backend before checking their names.
        AppDriver.settleUntil(() -> backend.userSnapshot(mobile).getAsJsonArray("images").size() == 4);
        JsonObject user = backend.userSnapshot(mobile);
        for (String side : new String[]{"face1", "face2", "face3", "face4"}) {
            assertTrue(user.get("images").toString(), user.getAsJsonArray("images").contains(new JsonPrimitive(side)));
        }
        JsonObject saved = user.getAsJsonObject("personInfo");
        assertEquals("幸福路8号", saved.get("address").getAsString());
        assertEquals("北京市", saved.get("addrProvinceName").getAsString());
        backToHub();
        // Row 0 now reads as done while row 1 is still pending.
        assertTrue(states().startsWith("已认证 未认证"));
        Activity again = tapRow(0);
        // Waits for the saved address to load before comparing the housing text.
        AppDriver.settleUntil(() -> AppDriver.visibleText(again).contains("幸福路8号"));
        assertTrue(AppDriver.visibleText(again).contains(housing));
    }

    /** Refused camera, someone else's face, and leaving unsaved (cancel stays, confirm leaves). */
    @Test
    public void faceRefusalsAndLeaving() throws Exception {
        openHub(0);
        Activity form = tapRow(0);
        // The camera is not granted here, so the tap requests it instead of starting the face
        // check.
        form.findViewById(R.id.imgHead).performClick();
        AppDriver.settle();
        ShadowActivity.PermissionsRequest asked = shadowOf(form).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The denial goes back with the form's own request code; the form answers with a dialog
        // asking to enable the permission in settings.
        form.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        AppDriver.settle();
        Dialog refused = ShadowDialog.getLatestDialog();
        assertTrue(refused.isShowing());
        assertEquals("缺少所需权限，请在设置中开启后重试", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());

        // A face built for another ID number is refused by toast and leaves the form unverified.
        liveness(form, "11010119800101123X");
        AppDriver.settleUntil(() -> "请申请人本人进行人脸识别!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请申请人本人进行人脸识别!", ShadowToast.getTextOfLatestToast());
        assertEquals("请进行人脸识别!", submit(form, R.id.txt_time));

        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog leave = ShadowDialog.getLatestDialog();
        assertEquals("您的资料尚未提交，确认现在离开？", ((TextView) leave.findViewById(R.id.dialog_tv_content)).getText().toString());
        // dialog_btn_right only dismisses the unsaved-data dialog; the form stays open.
        leave.findViewById(R.id.dialog_btn_right).performClick();
        assertFalse(leave.isShowing());
        assertFalse(form.isFinishing());
        form.findViewById(R.id.left_icon).performClick();
        // The title's left icon raises the dialog again and dialog_btn_left leaves, so the
        // backend's personInfo stays JSON null.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left).performClick();
        assertTrue(form.isFinishing());
        assertTrue(backend().userSnapshot(mobile).get("personInfo").isJsonNull());
    }
}
