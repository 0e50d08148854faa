/*
 * Builds the help list from two parallel string-array resources. Each title and content pair goes
 * through a HelpDetailBean into a map with the keys title and content, and SimpleAdapter binds
 * those keys to the two text lines of the platform's two-line list item. The title-bar menu button
 * closes the screen, and the photos button is hidden.
 */
package com.obsavia.icash.ui.activitys;

import android.view.View;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.HelpDetailBean;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 帮助中心：常见问题及解答
 */
public class HelpActivity extends BaseSwipeBackActivity implements View.OnClickListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected void initViews() {
        ((TextView) findViewById(R.id.tv_titlebar_title)).setText("帮助中心");
        findViewById(R.id.btn_titlebar_photos).setVisibility(View.GONE);
        findViewById(R.id.btn_titlebar_menu).setOnClickListener(this);

        String[] titles = getResources().getStringArray(R.array.help_titles);
        String[] contents = getResources().getStringArray(R.array.help_contents);
        List<Map<String, String>> rows = new ArrayList<>();
        // The loop runs over titles only, so contents needs at least as many entries as titles. A
        // shorter contents array throws ArrayIndexOutOfBoundsException, and extra contents entries
        // are ignored.
        for (int i = 0; i < titles.length; i++) {
            HelpDetailBean help = new HelpDetailBean();
            help.setHelpTitle(titles[i]);
            help.setHelpContent(contents[i]);
            Map<String, String> row = new HashMap<>();
            row.put("title", help.getHelpTitle());
            row.put("content", help.getHelpContent());
            rows.add(row);
        }
        ((ListView) findViewById(R.id.lv_help)).setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                new String[]{"title", "content"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    public void onClick(View v) {
        finish();
    }
}
