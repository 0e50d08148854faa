/*
 * Drives the deferral-confirm day bar: it derives a pixel width per day step from the screen
 * width, starts the bar at 23, and shows a help dialog whenever the user lets go of the bar. When
 * that dialog is dismissed the bar is set back to 23, so each drag ends with the dialog and then a
 * reset to the default.
 */
package com.obsavia.icash.ui.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.app.AlertDialog;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.library.util.DisplayUtils;
import com.tendcloud.tenddata.TCAgent;

public class ChooseDeferredConfirmSeekbar {
    SeekBar seekBar;
    private Context context;
    private Resources resources;
    private int numbers = 23; // 默认选择几天
    private DisplayMetrics displaysMetrics;//屏幕信息
    private double width;//手机屏幕宽度
    double fDensity;

    public ChooseDeferredConfirmSeekbar(SeekBar seekBar, Context context, Resources resources) {
        this.seekBar = seekBar;
        this.context = context;
        this.resources = resources;
        initView();
        // initView must run first because initSeekBarProgress reads fDensity, which initView sets.
        initSeekBarProgress();
    }

    /**
     * dialog的帮助对话框
     */
    final void dialogHelp(int stringKey) {
        final View view = View.inflate(context, R.layout.dialog_cash_metail_question, null);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setView(view);
        view.findViewById(R.id.tv_btn_close).setOnClickListener(new DialogCloseClickListener(this, dialog));
        // 该文案需要显示客服按钮
        if (stringKey == R.string.customer_service_hint) {
            View kefu = view.findViewById(R.id.btn_work_time_kefu);
            kefu.setVisibility(View.VISIBLE);
            kefu.setOnClickListener((View.OnClickListener) this);
        }
        TextView dialogText = (TextView) view.findViewById(R.id.tv_dialog_text);
        dialogText.setText(context.getString(stringKey));
        // Only this help text swaps in a warning icon, a larger text size and its own title, and
        // it also logs an analytics event.
        if (stringKey == R.string.confirm_deferred_help_five) {
            ImageView image = (ImageView) view.findViewById(R.id.dialog_image);
            TextView dialogTitle = (TextView) view.findViewById(R.id.tv_dialog_title);
            image.setImageResource(R.drawable.ic_icash_help_warning);
            dialogText.setTextSize(18);
            dialogTitle.setText(context.getString(R.string.open_help_title_five));
            TCAgent.onEvent(context, "首页-延期-延期确认页面", "延期只能到30天提示toast");
        }
        dialog.show();
        // The dismiss listener is attached after show, which still works because dismissal happens
        // later; it fires however the dialog is closed and resets the bar to 23.
        dialog.setOnDismissListener(new DialogDismissListener(this));
    }

    /**
     * 初始化选择天数的进度条
     */
    private void initSeekBarProgress() {
        seekBar.setProgress(numbers);
        seekBar.setOnSeekBarChangeListener(mSeekChange);
        //设置LayoutParams
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        linearParams.leftMargin = (int) (numbers * fDensity);
    }

    private void initView() {
        displaysMetrics = resources.getDisplayMetrics();
        width = displaysMetrics.widthPixels;
        // Pixels per day step: on a screen 1080 pixels wide where 51 dp comes back as 153, this is
        // (1080 - 153) / 23, about 40.3.
        fDensity = (width - DisplayUtils.dpToPx(context, 51)) / 23;//每一格对应的像素宽度
    }

    private SeekBar.OnSeekBarChangeListener mSeekChange = new DeferredSeekBarListener(this);

}
