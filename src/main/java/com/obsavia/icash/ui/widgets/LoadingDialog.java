/*
 * Shows a centered loading dialog with a spinner and an optional message, without dimming the
 * screen behind it. The constructor inflates the layout, swaps in a custom spinner drawable on
 * newer Android versions, and sets the window attributes. setLoadText then shows the message row
 * for non-empty text and hides it otherwise.
 */
package com.obsavia.icash.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obsavia.icash.R;

public class LoadingDialog extends Dialog {

	private TextView              loadtext;
	private LinearLayout          loading_ll;
	private LayoutInflater        inflater;
	private Context mContext;
	private WindowManager.LayoutParams lp;

	public LoadingDialog(Context context) {
		super(context, R.style.dialog_style);
		this.mContext = context;
		inflater = (LayoutInflater) this.mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_loading, null);
		// Applies only on API 23 and up, because the check is strictly greater than LOLLIPOP_MR1
		// (22).
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			ProgressBar pro=(ProgressBar) view.findViewById(R.id.pb_loading);
			pro.setIndeterminateDrawable(ContextCompat.getDrawable(mContext, R.drawable.loading));
		}
		loadtext = (TextView) view.findViewById(R.id.tv_load);
		loading_ll=(LinearLayout) view.findViewById(R.id.loadingdialog_ll);
		setContentView(view);
		lp=this.getWindow().getAttributes();
		lp.gravity = Gravity.CENTER;
		// A dim amount of 0 leaves whatever is behind the dialog undimmed.
		lp.dimAmount =0f;
		this.getWindow().setAttributes(lp);
	}

	public void setLoadText(String text) {
		// Null and empty text both hide the whole message row instead of showing a blank label.
		if (TextUtils.isEmpty(text)){
			loading_ll.setVisibility(View.GONE);
		}else {
			loading_ll.setVisibility(View.VISIBLE);
			loadtext.setText(text);
		}
	}
}
