/*
 * Shows the app's version name and a phone number. Tapping the number opens the dialer with it
 * prefilled, and the title-bar menu button closes the screen. The layout comes from getLayoutId.
 * initView reads the bound view fields, so it must run after binding.
 */
package com.obsavia.icash.ui.activitys;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.obsavia.icash.R;
import com.obsavia.icash.ui.activitys.base.BaseActivity;

public class AboutAsActivity extends BaseActivity
{
	@Bind(R.id.tv_aboutas_phone)
	TextView tvAboutasPhone;
	@Bind(R.id.tv_aboutus_version)
	TextView tvAboutusVersion;
	@Bind(R.id.ll_aboutus)
	LinearLayout llAboutus;
	@Bind(R.id.tv_titlebar_title)
	TextView tvTitlebarTitle;
	@Bind(R.id.btn_titlebar_photos)
	ImageButton btnTitlebarPhotos;

	/**
	 * 显示版本号
	 */
	private void showVersion()
	{
		try
		{
			// Reads this app's own package entry with flags 0, so a versionName of 1.2 shows as
			// ver1.2. If the lookup throws, the stack trace is printed and the text keeps its
			// layout value.
			PackageManager manager = this.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
			String version = info.versionName;
			tvAboutusVersion.setText("ver" + version);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 拨打电话
	 */
	private void dialPhone()
	{
		// The displayed text is used as the number unchanged, so 123 becomes tel:123. ACTION_DIAL
		// only fills in the dialer and does not place the call.
		Uri number = Uri.parse("tel:" + tvAboutasPhone.getText().toString());
		Intent dial = new Intent(Intent.ACTION_DIAL, number);
		startActivity(dial);
	}

	@Override
	protected void initView()
	{
		tvTitlebarTitle.setText("");
		btnTitlebarPhotos.setVisibility(View.GONE);
		llAboutus.setBackgroundResource(R.color.white);
		showVersion();
	}

	@Override
	protected boolean usesDefaultBackground()
	{
		return true;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_aboutme;
	}

	@OnClick({ R.id.tv_aboutas_phone, R.id.btn_titlebar_menu })
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.tv_aboutas_phone:
				dialPhone();
				break;
			case R.id.btn_titlebar_menu:
				finish();
				break;
			default:
				break;
		}
	}

}
