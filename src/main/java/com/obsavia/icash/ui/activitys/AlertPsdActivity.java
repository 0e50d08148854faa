/*
 * Lets the user change the password. onClick trims and checks the three inputs and passes them to
 * AlertPsdPresenter only if they pass. The presenter reports back through the AlertPsdView
 * callbacks here: success shows a dialog, and the other two outcomes show the message as a toast.
 * The presenter is created and attached in initView and released in onDestroy, so onDestroy relies
 * on initView having run.
 */
package com.obsavia.icash.ui.activitys;

import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.presenter.AlertPsdPresenter;
import com.obsavia.icash.mvp.view.AlertPsdView;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.ui.widgets.CustomDialogAsApple;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.library.util.InputFilterConstants;

public class AlertPsdActivity extends BaseSwipeBackActivity implements
		AlertPsdView
{
	@Bind(R.id.et_alertpsd_oldpsd)
	EditText etAlertpsdOldpsd;
	@Bind(R.id.et_alertpsd_newpsd)
	EditText etAlertpsdNewpsd;
	@Bind(R.id.et_alertpsd_oldpsdagain)
	EditText etAlertpsdOldpsdagain;
	@Bind(R.id.tv_titlebar_title)
	TextView tvTitlebarTitle;
	@Bind(R.id.btn_titlebar_menu)
	ImageButton btnTitlebarMenu;
	@Bind(R.id.btn_titlebar_photos)
	ImageButton btnTitlebarPhotos;
	@Bind(R.id.confirmalert)
	Button confirmalert;
	private AlertPsdPresenter passwordPresenter;

	EncryptedPrefs preferences;
	CustomDialogAsApple dialog;

	@Override
	public void onPasswordChanged(String message)
	{
		// A new dialog is built on each success and kept in the field, replacing any earlier one.
		// Its only button is set as the left one.
		dialog = new CustomDialogAsApple(getContext(), new AlertPsdSuccessDialogListener(this));
		dialog.setContent(getString(R.string.alert_psd_success));
		dialog.setLeft("确定");
		dialog.show();
	}

	@Override
	public void onPasswordRepeated(String message)
	{
		showToast(message);
	}

	@Override
	public void onOldPasswordWrong(String message)
	{
	    showToast(message);
	}

	@Override
	protected void initView()
	{
		preferences = EncryptedPrefs.getInstance(getApplicationContext());
		passwordPresenter = new AlertPsdPresenter();
		passwordPresenter.attachView(this);
		tvTitlebarTitle.setText("修改密码");
		tvTitlebarTitle.setTextColor(ContextCompat.getColor(
				getContext(), R.color.textColor1));
		btnTitlebarMenu.setImageDrawable(ContextCompat.getDrawable(
				getContext(), R.mipmap.goback));
		btnTitlebarPhotos.setVisibility(View.GONE);
		// Each input blocks emoji and caps length at 20 characters, which matches the upper bound
		// of the pattern checked on confirm.
		etAlertpsdOldpsd
				.setFilters(new InputFilter[] { InputFilterConstants
						.EMOJI_FILTER, new InputFilter.LengthFilter(20) });
		etAlertpsdNewpsd
				.setFilters(new InputFilter[] { InputFilterConstants
						.EMOJI_FILTER, new InputFilter.LengthFilter(20) });
		etAlertpsdOldpsdagain.setFilters(new InputFilter[] {
				InputFilterConstants.EMOJI_FILTER,
				new InputFilter.LengthFilter(20) });
	}

	@Override
	protected boolean usesDefaultBackground()
	{
		return true;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_alertpsd;
	}

	@OnClick({ R.id.btn_titlebar_menu, R.id.confirmalert })
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_titlebar_menu:
				finish();
				break;
			case R.id.confirmalert:
				// Values are trimmed first, so spaces around a password are dropped before any
				// check and before the values reach the presenter.
				String oldPassword = etAlertpsdOldpsd.getText().toString()
						.trim();
				String newPassword = etAlertpsdNewpsd.getText().toString()
						.trim();
				String newPasswordAgain = etAlertpsdOldpsdagain.getText()
						.toString().trim();
				// Checks run in order and stop at the first failure: any empty field, then the two
				// new entries differing, then the format rule.
				if (TextUtils.isEmpty(oldPassword)
						|| TextUtils.isEmpty(newPassword)
						|| TextUtils.isEmpty(newPasswordAgain))
				{
					showMessage("密码不能为空");
				}
				else if (!TextUtils.equals(newPassword, newPasswordAgain))
				{
					showMessage("两次新密码输入不一致");
				}
				else if (!InputFilterConstants.matches(
						"^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,20}$",
						newPassword))
				{
					showMessage("密码为8-20位数字和字母的组合");
				}
				else
				{
					passwordPresenter.changePassword(oldPassword, newPassword,
							newPasswordAgain);
				}
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		passwordPresenter.release();
	}
}
