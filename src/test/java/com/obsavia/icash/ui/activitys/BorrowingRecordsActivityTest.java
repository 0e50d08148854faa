package com.obsavia.icash.ui.activitys;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavia.icash.AppDriver;
import com.obsavia.icash.AppTestCase;
import com.obsavia.icash.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class BorrowingRecordsActivityTest extends AppTestCase {

    /** Opens the records from the "me" page. */
    private Activity openRecords() throws Exception {
        Activity mind = AppDriver.launch(MindActivity.class);
        mind.findViewById(R.id.ll_recording_mind).performClick();
        // follow() starts the screen the click asked for and returns it.
        return AppDriver.follow(mind);
    }

    private static TextView rowText(ListView list, int row, int id) {
        // getChildAt indexes the rows laid out on screen, so the index matches a loan's position
        // only while all rows are shown.
        return (TextView) list.getChildAt(row).findViewById(id);
    }

    /** The loans show newest first with their state in its colour (failed and refused alike red); a tapped row opens its details and closes on a second tap. */
    @Test
    public void listsLoansAndExpandsARow() throws Exception {
        String mobile = newMobile();
        signIn(mobile, true);
        backend().addCard(mobile, "ICBC", "中国工商银行", "6222020200112233445");
        // Four loans are applied in this order: 1000 for 14 days (paid out, then set to "09"), 800
        // ("03"), 600 ("11"), and 500, left as applied.
        backend().applyLoan(mobile, 1000, 14);
        backend().disburse(mobile);
        backend().setLoanStatus(mobile, "09");
        backend().applyLoan(mobile, 800, 7);
        backend().setLoanStatus(mobile, "03");
        backend().applyLoan(mobile, 600, 7);
        backend().setLoanStatus(mobile, "11");
        backend().applyLoan(mobile, 500, 7);
        Activity records = openRecords();
        assertEquals(BorrowingRecordsActivity.class, records.getClass());
        assertEquals(View.GONE, records.findViewById(R.id.ll_borrowing_records_empty).getVisibility());

        ListView list = (ListView) records.findViewById(R.id.lv_borrowing_records);
        assertEquals(4, list.getChildCount());
        // Newest first: the 500 loan applied last is row 0, and the 1000 loan is row 3.
        String[][] rows = {{"500元", "已提交"}, {"600元", "审核拒绝"}, {"800元", "审核失败"}, {"1000元", "已还款"}};
        int[] colours = {R.color.borrowing_records_state_blue, R.color.borrowing_records_state_red,
                R.color.borrowing_records_state_red, R.color.borrowing_records_state_green};
        for (int i = 0; i < 4; i++) {
            assertEquals(rows[i][0], rowText(list, i, R.id.tv_records_money).getText().toString());
            assertEquals(rows[i][1], rowText(list, i, R.id.tv_records_state).getText().toString());
            // Both failed (800) and refused (600) use the same red.
            assertEquals(ContextCompat.getColor(records, colours[i]), rowText(list, i, R.id.tv_records_state).getCurrentTextColor());
            assertEquals(View.GONE, rowText(list, i, R.id.tv_records_detail).getVisibility());
        }

        // A tap on row 3 expands the 1000 loan's details.
        list.performItemClick(list.getChildAt(3), 3, 3);
        AppDriver.settle();
        TextView detail = rowText(list, 3, R.id.tv_records_detail);
        assertEquals(View.VISIBLE, detail.getVisibility());
        String contractNo = backend().userSnapshot(mobile).getAsJsonArray("loans").get(0).getAsJsonObject().get("contractNo").getAsString();
        assertEquals(true, detail.getText().toString().contains("借款期限：14天"));
        assertEquals(true, detail.getText().toString().contains("合同编号：" + contractNo));
        // Expanding one row leaves the others collapsed.
        assertEquals(View.GONE, rowText(list, 2, R.id.tv_records_detail).getVisibility());

        // A second tap on the same row collapses it again.
        list.performItemClick(list.getChildAt(3), 3, 3);
        AppDriver.settle();
        assertEquals(View.GONE, rowText(list, 3, R.id.tv_records_detail).getVisibility());
    }

    /** A user without loans sees the empty view. */
    @Test
    public void noLoansShowsTheEmptyView() throws Exception {
        String userId = signIn(newMobile(), true);
        Activity records = openRecords();
        // "002017" is the request the records screen sends, and it carries the signed-in user's
        // id.
        assertEquals(userId, backend().lastRequest("002017").get("userId").getAsString());
        assertEquals(View.VISIBLE, records.findViewById(R.id.ll_borrowing_records_empty).getVisibility());
        assertEquals(0, ((ListView) records.findViewById(R.id.lv_borrowing_records)).getChildCount());
    }
}
