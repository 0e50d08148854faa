/*
 * Robolectric tests for the share screen and the invitation list. Each test signs in a fresh
 * mobile number, launches the screen through AppDriver, then taps, scrolls or pulls, and checks
 * toasts, dialogs, the share image file, adapter counts and the fields of the last 007003 request
 * that backend() saw. The share test goes through WeChat, then Moments, then QQ with storage first
 * denied and then granted. That test depends on RxPermissions adding its request fragment under
 * the tag RxPermissionsRequest with request code 42. The invitation tests seed the backend with
 * sixteen invitations or none, then check paging, refresh and the empty view.
 */
package com.obsavia.icash.ui.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;
import com.obsavia.icash.device.AppPaths;
import com.obsavia.icash.mvp.mode.MyInvitationBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.obsavia.icash.AppDriver.settle;
import static com.obsavia.icash.AppDriver.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sharing (ShareActivity) and my invitations (MyInvitationActivity, 007003). */
public class ShareActivityTest extends AppTestCase {

    /**
     * settle() runs after every click so that the caller's assertions see work the click queued,
     * such as the share listener's onComplete, which is posted to the main looper.
     */
    private static void tap(Activity activity, int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
    }

    /** WeChat and Moments share at once; QQ first asks for storage: refused, the app says so; granted, it writes the share image. */
    @Test
    public void shareToWechatMomentsAndQq() throws Exception {
        signIn(newMobile(), true);
        Activity share = AppDriver.launch(ShareActivity.class);
        File image = new File(AppPaths.rootDir, "shareimg.png");
        // Deleting the image first lets the exists() checks below prove whether this run wrote it:
        // absent after the denial, present after the grant.
        image.delete();
        for (int id : new int[]{R.id.wechat, R.id.wechat_moments}) {
            // The toast is reset for each platform, so the assertion reads this tap's toast and
            // not the one left by the previous platform.
            ShadowToast.reset();
            tap(share, id);
            assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        }

        ShadowToast.reset();
        tap(share, R.id.qq);
        // Storage is not yet granted, so the QQ tap makes RxPermissions add its headless request
        // fragment under this tag; the test answers that fragment directly instead of waiting on a
        // system dialog.
        Fragment request = ((AppCompatActivity) share).getSupportFragmentManager().findFragmentByTag("RxPermissionsRequest");
        // 42 has to equal the fragment's request code, or onRequestPermissionsResult returns
        // without emitting and no dialog would appear.
        request.onRequestPermissionsResult(42, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        settle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(image.exists());
        // The toast was reset before the QQ tap, so null means the denied path raised no success
        // toast.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        // Once the permission is granted, the next request emits true straight away and adds no
        // fragment, so this tap needs no manual answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(share, R.id.qq);
        assertTrue(image.exists());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());

        tap(share, R.id.btn_titlebar_photos);
        assertEquals(MyInvitationActivity.class, AppDriver.follow(share).getClass());
    }

    /** 16 invitations: a first page of 15, the 16th on scrolling to the end, and page 1 again on a pull. */
    @Test
    public void invitationsPageByFifteen() throws Exception {
        String mobile = newMobile();
        signIn(mobile, true);
        // %04d pads i to four digits, so the numbers run from 13900000000 (i = 0) to 13900000015
        // (i = 15).
        for (int i = 0; i < 16; i++) {
            backend().addInvitation(mobile, String.format("1390000%04d", i));
        }
        Activity page = AppDriver.launch(MyInvitationActivity.class);
        ListView list = (ListView) page.findViewById(R.id.lv_myinvitation);
        settleUntil(() -> list.getAdapter().getCount() > 1);
        // The adapter holds one entry more than the rows loaded: 15 invitations give a count of
        // 16, and this +1 holds after every load below.
        assertEquals(15 + 1, list.getAdapter().getCount());
        assertEquals("15", backend().lastRequest("007003").get("pageSize").getAsString());

        AppDriver.scrollToEnd(list);
        // Scrolling to the end requests page 2, which brings the single remaining invitation, so
        // the count goes from 16 to 17.
        settleUntil(() -> list.getAdapter().getCount() > 16);
        assertEquals(16 + 1, list.getAdapter().getCount());
        assertEquals("2", backend().lastRequest("007003").get("pageNo").getAsString());

        AppDriver.pullToRefresh(page.findViewById(R.id.invitation_crl_refresh));
        // The count falling back to 16 shows that the pull replaced both pages with page 1 rather
        // than appending to them.
        settleUntil(() -> list.getAdapter().getCount() == 16);
        assertEquals(15 + 1, list.getAdapter().getCount());
        // Item 0 is the number added with i = 15 (13900000015), shown with its fourth to seventh
        // digits masked.
        assertEquals("139****0015", ((MyInvitationBean.ListBean) list.getAdapter().getItem(0)).getMobile());
    }

    @Test
    public void noInvitationsShowsEmptyView() throws Exception {
        signIn(newMobile(), true);
        Activity page = AppDriver.launch(MyInvitationActivity.class);
        // With no invitations seeded, the test waits until the empty-view text is on screen.
        settleUntil(() -> AppDriver.visibleText(page).contains("暂无邀请记录"));
        assertTrue(AppDriver.visibleText(page).contains("暂无邀请记录"));
    }
}
