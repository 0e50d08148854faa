/*
 * Robolectric tests for the work step, row 1 of the certification hub. That row first opens
 * ProfessionInfoActivity to choose an identity, then either a salaried form (JobActivity) or a
 * student form (StudentActivity). Each test walks its form's checks in screen order with the
 * inherited submit, pick, pickAddress and type helpers, then verifies what the backend stored. It
 * then reopens row 1, which now goes straight to the saved form.
 */
package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.view.KeyEvent;
import android.widget.NumberPicker;

import com.google.gson.JsonObject;
import com.obsavia.icash.AppDriver;
import com.obsavia.icash.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ProfessionInfoActivityTest extends CertificationTestCase {

    /** Salaried: the work form's checks in screen order, 002003 then the phase; reopened it loads; "change identity" clears it. */
    @Test
    public void salariedFormSavedReloadedAndCleared() throws Exception {
        openHub(1);
        Activity choice = tapRow(1);
        assertTrue(choice instanceof ProfessionInfoActivity);
        // work_item picks the salaried identity; next() returns the form it started.
        choice.findViewById(R.id.work_item).performClick();
        Activity form = next();
        assertTrue(form instanceof JobActivity);

        // Industry is the first thing the form checks.
        assertEquals("请选择从事行业!", submit(form, R.id.tv_main_right));
        pick(form, R.id.tv_job_industry);
        assertEquals("请选择职业!", submit(form, R.id.tv_main_right));
        pick(form, R.id.tv_job_profession);
        // An income containing a non-digit character is refused; replacing it with digits passes
        // that check.
        type(form, R.id.et_jobinfo_monthincome, "8千");
        assertEquals("请输入正确的月收入!", submit(form, R.id.tv_main_right));
        type(form, R.id.et_jobinfo_monthincome, "8000");
        assertEquals("请输入公司名称!", submit(form, R.id.tv_main_right));
        type(form, R.id.et_jobinfo_company, "某某科技有限公司");
        assertEquals("请选择单位所在地!", submit(form, R.id.tv_main_right));
        pickAddress(form, R.id.layout_job_address);
        assertEquals("请输入详细地址!", submit(form, R.id.tv_main_right));
        type(form, R.id.et_jobinfo_detailaddress, "科技园1栋");
        // The company phone is typed, but no submit message asks for it before success.
        type(form, R.id.et_jobinfo_compangyphone, "01088886666");
        assertEquals("提交成功!", submit(form, R.id.tv_main_right));
        assertTrue(form.isFinishing());
        JsonObject job = backend().userSnapshot(mobile).getAsJsonObject("job");
        assertEquals("某某科技有限公司", job.get("companyname").getAsString());
        // The county code comes from the region that pickAddress selected.
        assertEquals("110101", job.get("addrCounty").getAsString());

        backToHub();
        // The first two hub rows now read as done.
        assertTrue(states().startsWith("已认证 已认证 未认证"));
        Activity again = tapRow(1);
        assertTrue(again instanceof JobActivity);
        AppDriver.settleUntil(() -> AppDriver.visibleText(again).contains("科技园1栋"));
        assertTrue(AppDriver.visibleText(again).contains("某某科技有限公司"));
        // Changing identity asks first; dialog_btn_left confirms, returns to the identity choice
        // and clears the stored job, so row 1 is pending again.
        again.findViewById(R.id.ibtn_job_change_profession).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left).performClick();
        assertTrue(next() instanceof ProfessionInfoActivity);
        assertTrue(backend().userSnapshot(mobile).get("job").isJsonNull());
        backToHub();
        assertTrue(states().startsWith("已认证 未认证"));
    }

    /** Student: school, month and address wheels with their checks, 002011 then the phase; reopened it loads and resends the same; leaving asks first. */
    @Test
    public void studentFormSavedAndLeavingAsks() throws Exception {
        openHub(1);
        tapRow(1).findViewById(R.id.student_item).performClick();
        Activity form = next();
        assertTrue(form instanceof StudentActivity);

        // Back asks before leaving; dialog_btn_right keeps the form open.
        form.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_right).performClick();
        assertFalse(form.isFinishing());

        assertEquals("请选择学校!", submit(form, R.id.tv_main_right));
        pick(form, R.id.layout_student_school);
        assertEquals("请选择入学时间!", submit(form, R.id.tv_main_right));
        form.findViewById(R.id.layout_student_time).performClick();
        // The month wheel is student_wheel_right; the test expects its value 8 to be saved as
        // month 09, per the check on begin.
        Dialog months = ShadowDialog.getLatestDialog();
        ((NumberPicker) months.findViewById(R.id.student_wheel_right)).setValue(8);
        // dialog_tv_right confirms the chosen month.
        months.findViewById(R.id.dialog_tv_right).performClick();
        AppDriver.settle();
        assertEquals("请选择学校所在地!", submit(form, R.id.tv_main_right));
        pickAddress(form, R.id.layout_student_address);
        assertEquals("请输入详细地址!", submit(form, R.id.tv_main_right));
        type(form, R.id.et_student_detailaddress, "学院路1号");
        assertEquals("提交成功!", submit(form, R.id.tv_main_right));
        assertTrue(form.isFinishing());
        JsonObject student = backend().userSnapshot(mobile).getAsJsonObject("student");
        assertTrue(student.get("begin").getAsString().endsWith("-09"));
        assertEquals("学院路1号", student.get("address").getAsString());

        backToHub();
        // The hub now shows the student identity.
        assertTrue(AppDriver.visibleText(hub).contains("学生"));
        Activity again = tapRow(1);
        assertTrue(again instanceof StudentActivity);
        AppDriver.settleUntil(() -> AppDriver.visibleText(again).contains("学院路1号"));
        // The reopened form shows the school as province-school, plus the start month and city
        // name, exactly as the backend stored them.
        String shown = AppDriver.visibleText(again);
        assertTrue(shown, shown.contains(student.get("schoolProvince").getAsString() + "-" + student.get("school").getAsString())
                && shown.contains(student.get("begin").getAsString()) && shown.contains(student.get("addrCityName").getAsString()));
        // Resubmitting unchanged must send the same school, start, region and address fields.
        assertEquals("提交成功!", submit(again, R.id.tv_main_right));
        JsonObject resent = backend().userSnapshot(mobile).getAsJsonObject("student");
        for (String key : new String[]{"school", "schoolProvince", "begin", "addrProvince", "addrCity", "addrCounty", "address"}) {
            assertEquals(key, student.get(key), resent.get(key));
        }

        backToHub();
        // A fresh student form from the hub; iv_down_right followed by dialog_btn_left closes it.
        form = tapRow(1);
        form.findViewById(R.id.iv_down_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_left).performClick();
        assertTrue(form.isFinishing());
    }
}
