/*
 * Tests the message centre that the home screen's message icon opens, with twelve system messages
 * from backend(). The test checks the tab text colours after a tap and after a swipe, and checks
 * which screen each list row opens. It follows the system list as it loads pages of ten by
 * scrolling and goes back to page one on pull to refresh.
 */
package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;

import org.junit.Test;

import static com.obsavia.icash.AppDriver.settle;
import static com.obsavia.icash.AppDriver.settleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre (MessageActivity): activity and system tabs (009001), and the message details. */
public class MessageActivityTest extends AppTestCase {

    private static String opened(ListView list, int position) throws Exception {
        // The clicked row must start a screen; if it starts none, nextStarted gives null and
        // getComponent throws.
        shadowOf(list).performItemClick(position);
        settle();
        return AppDriver.nextStarted().getComponent().getClassName();
    }

    /** The colours of the activity and system tab labels. */
    private static void assertTabs(Activity page, int activityColor, int systemColor) {
        // Colours are compared as resolved int values, so a change to a colour resource changes
        // what this test expects.
        assertEquals(ContextCompat.getColor(page, activityColor), ((TextView) page.findViewById(R.id.tv_message_activity)).getCurrentTextColor());
        assertEquals(ContextCompat.getColor(page, systemColor), ((TextView) page.findViewById(R.id.tv_message_system)).getCurrentTextColor());
    }

    /** Home -> messages; each tab's list opens its detail; the system tab pages by 10; tap and swipe recolour the tabs. */
    @Test
    public void tabsAndDetails() throws Exception {
        String mobile = newMobile();
        signIn(mobile, true);
        // Twelve messages give a full first page of ten and a second page of two.
        for (int i = 1; i <= 12; i++) {
            backend().addMessage(mobile, "系统消息" + i);
        }
        Activity home = AppDriver.launch(MainActivity.class);
        home.findViewById(R.id.message).performClick();
        Activity page = AppDriver.follow(home);
        assertEquals(MessageActivity.class, page.getClass());
        ViewPager pager = (ViewPager) page.findViewById(R.id.vp_message_viewpager);
        assertEquals(0, pager.getCurrentItem());
        assertTabs(page, R.color.style_primary_color_text, R.color.chartreuse);

        ListView activities = (ListView) page.findViewById(R.id.lv_message_activity);
        // The first activity row opens the level message screen; the second opens the plain
        // message screen.
        assertEquals(MessageItemLevelActivity.class.getName(), opened(activities, 0));
        assertEquals(MessageItemActivity.class.getName(), opened(activities, 1));

        page.findViewById(R.id.tv_message_system).performClick();
        settle();
        assertEquals(1, pager.getCurrentItem());
        assertTabs(page, R.color.main_textorange, R.color.white);

        ListView system = (ListView) page.findViewById(R.id.lv_message_system);
        // The list starts with a single row, so a count above one means the first page has
        // arrived.
        settleUntil(() -> system.getAdapter().getCount() > 1);
        assertEquals(10 + 1, system.getAdapter().getCount());
        // Newest first: the last message added is at the top.
        assertEquals("系统消息12", ((java.util.Map<?, ?>) system.getAdapter().getItem(0)).get("title"));
        AppDriver.scrollToEnd(system);
        // Scrolling to the end loads the second page.
        settleUntil(() -> system.getAdapter().getCount() > 11);
        assertEquals(13 + 1, system.getAdapter().getCount());
        AppDriver.pullToRefresh(page.findViewById(R.id.srl_message_system));
        settleUntil(() -> system.getAdapter().getCount() == 11);
        // The refresh asks for page "1" again, which brings the count back to one page.
        assertEquals("1", backend().lastRequest("009001").get("pageNo").getAsString());
        assertEquals(MessageItemActivity.class.getName(), opened(system, 0));

        pager.beginFakeDrag();
        // Dragging right by 70% of the width goes back to the activity tab.
        pager.fakeDragBy(pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        settle();
        assertEquals(0, pager.getCurrentItem());
        assertTabs(page, R.color.white, R.color.main_textorange);

        // Launched directly, with no extras, to check the title and that the menu button closes
        // the screen.
        Activity detail = AppDriver.launch(MessageItemActivity.class);
        assertTrue(AppDriver.visibleText(detail).contains("消息中心"));
        detail.findViewById(R.id.btn_titlebar_menu).performClick();
        assertTrue(detail.isFinishing());
    }
}
