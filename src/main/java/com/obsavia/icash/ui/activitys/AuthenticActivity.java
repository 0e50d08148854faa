/*
 * Shows the user's verification progress as a list of steps and decides whether they can move on
 * to the loan flow. Each onResume asks AuthenticPresenter to load, and the result comes back in
 * showAuthenticInfo. That method keeps the status bean, rebuilds the list rows, and enables Next
 * only when the identity, work, contact and carrier flags are all nonzero. Tapping a row opens
 * that step only if every earlier flag is nonzero, in the order identity, work, contact, carrier,
 * then the taobao step. onActivityResult reads the taobao authorization result into a static flag.
 */
package com.obsavia.icash.ui.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.obsavia.icash.R;
import com.obsavia.icash.mvp.mode.AuthenticBean;
import com.obsavia.icash.mvp.mode.AuthenticStatusBean;
import com.obsavia.icash.mvp.presenter.AuthenticPresenter;
import com.obsavia.icash.mvp.view.AuthenticView;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.ui.adapter.AuthenticAdapter;
import com.obsavia.icash.ui.adapter.AuthenticItemFactory;
import com.obsavia.icash.util.EncryptedPrefs;
import com.obsavia.library.base.BaseWebActivity;
import com.tendcloud.tenddata.TCAgent;

import java.util.ArrayList;

import net.wecash.sdk.taobao.WecashManager;

import org.json.JSONObject;

public class AuthenticActivity extends BaseSwipeBackActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, AuthenticView
{
	private ListView listView;
	private ArrayList<AuthenticBean> authenticList = new ArrayList<>();
	private AuthenticAdapter adapter;
	private EncryptedPrefs preferences;
	private Button nextButton;
	/**
	 * Read from the bundle key isshow, and false when the key is absent. When true, the Next
	 * button is hidden so the list can only be viewed.
	 */
	private boolean isShowOnly;
	private AuthenticPresenter presenter;
	/**
	 * Null until the presenter's first result arrives. Each flag in it counts as done when
	 * nonzero.
	 */
	private AuthenticStatusBean authenticInfo;
	private String pageName= "首页-认证资料页面";

	/**
	 * Static, so it is shared by all instances and outlives this screen. This class only ever sets
	 * it to true.
	 */
	public static boolean taobaoAuthSuccess = false;

	@Override
	protected void getBundleExtras(Bundle savedInstanceState)
	{
		super.getBundleExtras(savedInstanceState);
		isShowOnly = savedInstanceState.getBoolean("isshow",
				false);
	}

	// 淘宝授权
	private void startTaobaoAuth()
	{
		WecashManager.startTaobaoAuth(this, UserInfoManager.getInstance()
				.getUserInfo().getMobile());
	}

	/**
	 * 点击下一步前检查认证资料是否完善
	 */
	private boolean checkInfoComplete()
	{
		// Reports the first missing step in the same order as the row gates, so the user sees one
		// message at a time. A null bean gives a general message.
		if (authenticInfo != null)
		{
			if (authenticInfo.getIdcard() == 0)
			{
				showMessage("请先完善个人身份信息");
				return false;
			}
			else if (authenticInfo.getWorkIdentity() == 0)
			{
				showMessage("请先完善职业身份信息");
				return false;
			}
			else if (authenticInfo.getContact() == 0)
			{
				showMessage("请先完善紧急联系人");
				return false;
			}
			else if (authenticInfo.getMobileOperators() == 0)
			{
				showMessage("请先完善手机运营商信息");
				return false;
			}
			return true;
		}
		showMessage("请先完善以上信息");
		return false;
	}

	private boolean isAllInfoComplete()
	{
		// Uses the same four flags as checkInfoComplete but shows no messages. A zero flag
		// means that step is not done.
		return authenticInfo != null && authenticInfo.getIdcard() != 0
				&& authenticInfo.getWorkIdentity() != 0
				&& authenticInfo.getContact() != 0
				&& authenticInfo.getMobileOperators() != 0;
	}

	@Override
	public void showAuthenticInfo(AuthenticStatusBean authenticInfo)
	{
		this.authenticInfo = authenticInfo;
		authenticList = AuthenticItemFactory.buildItems(this, authenticInfo);
		adapter = new AuthenticAdapter(authenticList, this);
		listView.setAdapter(adapter);
		// A disabled button delivers no clicks, so checkInfoComplete in onClick acts as a second
		// check.
		if (!isAllInfoComplete())
		{
			nextButton.setBackgroundResource(R.drawable.shape_button_submit1);
			nextButton.setEnabled(false);
		}
		else
		{
			nextButton.setBackgroundResource(R.drawable.shape_button_blue);
			nextButton.setEnabled(true);
		}
	}

	@Override
	protected void initView()
	{
		presenter = new AuthenticPresenter();
		presenter.attachView(this);
		preferences = EncryptedPrefs.getInstance(this.getApplicationContext());
		((TextView) findViewById(R.id.tv_titlebar_title)).setText("认证资料");
		ImageButton imageButton = (ImageButton) findViewById(R.id.btn_titlebar_photos);
		imageButton.setImageResource(R.mipmap.youwendaozhimazuoxia);
		imageButton.setVisibility(View.VISIBLE);
		imageButton.setOnClickListener(new AuthenticDialogClickListener(this));
		listView = (ListView) findViewById(R.id.lv_authentic);
		findViewById(R.id.btn_titlebar_menu).setOnClickListener(this);
		listView.setOnItemClickListener(this);
		nextButton = (Button) findViewById(R.id.btn_Next);
		nextButton.setOnClickListener(this);
		if (isShowOnly)
		{
			nextButton.setVisibility(View.GONE);
		}
	}

	@Override
	protected boolean usesDefaultBackground()
	{
		return true;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.activity_authentic;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// 淘宝授权回调
		if (resultCode == RESULT_OK)
		{
			// Any OK result, from any request code, stores taobao as 1. Only a request code of
			// 65535 with a non-empty result extra is then parsed.
			preferences.putString("taobao", "1");
			if (requestCode == 65535
					&& data != null
					&& !TextUtils.isEmpty(data
							.getStringExtra("net.wecash.sdk.taobao.EXTRA_RESULT")))
			{
				try
				{
					String result = data
							.getStringExtra("net.wecash.sdk.taobao.EXTRA_RESULT");
					JSONObject resultObject = new JSONObject(result);
					// The extra is a JSON string, and only successful equal to the string 1, as in
					// {"successful":"1"}, sets the flag. Parse errors are ignored and leave the
					// flag unchanged.
					if (resultObject.has("successful")
							&& TextUtils.equals("1",
									resultObject.getString("successful")))
					{
						taobaoAuthSuccess = true;
					}
				}
				catch (Exception e)
				{
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.btn_Next:
				if (checkInfoComplete())
				{
					// The stored boolean location_is_first picks the next screen: true goes to
					// LoanActivity, and false or unset goes to PermissionActivity. Both receive
					// this screen's start extras.
					if (preferences.getBoolean("location_is_first",
							false))
					{
						openActivity(LoanActivity.class, getIntent().getExtras());
					}
					else
					{
						openActivity(PermissionActivity.class, getIntent().getExtras());
					}
					// The analytics event is sent only when the check passed and a screen was
					// opened.
					TCAgent.onEvent(getContext(), pageName, "下一步按钮");
				}
				break;
			case R.id.btn_titlebar_menu:
				finish();
				break;
			default:
				break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		// Positions 0 to 4 are handled as identity, work, contact, carrier and taobao. Each case
		// first checks that all earlier steps are done and otherwise stops with a message, so
		// tapping position 3 with contact at 0 shows the contact message.
		switch (position)
		{
			case 0:
				// Position 0 has no gate because identity is the first step.
				openActivityForResult(PersonInfoActivity.class, 200);
				TCAgent.onEvent(getContext(), pageName, "个人身份信息入口");
				break;
			case 1:
				if (authenticInfo.getIdcard() == 0)
				{
					showMessage("请先填写个人身份信息");
					break;
				}
				String identity = UserInfoManager.getInstance().getUserInfo()
						.getSi();
				// The user's si value chooses the work form. SI01 and SI02 each have their own
				// screen, and any other value, including null, falls through to
				// ProfessionInfoActivity.
				if (TextUtils.equals(identity, "SI01"))
				{
					startActivity(new Intent(this, StudentActivity.class));
				}
				else if (TextUtils.equals(identity, "SI02"))
				{
					startActivity(new Intent(this, JobActivity.class));
				}
				else
				{
					startActivity(new Intent(this, ProfessionInfoActivity.class));
				}
				TCAgent.onEvent(getContext(), pageName, "职业身份信息入口");
				break;
			case 2:
				// 紧急联系人
				if (authenticInfo.getIdcard() == 0)
				{
					showMessage("请先填写个人身份信息");
					break;
				}
				if (authenticInfo.getWorkIdentity() == 0)
				{
					showMessage("请先填写职业身份信息");
					break;
				}
				EncryptedPrefs prefs = EncryptedPrefs
						.getInstance(getApplicationContext());
				boolean permissionContactStatus = prefs.getBoolean(
						"permissions_contacts",
						false);
				// Until the stored permissions_contacts flag is true, the contacts screen opens
				// instead of the contact form.
				if (!permissionContactStatus)
				{
					openActivity(ContactsActivity.class);
				}
				else
				{
					openActivity(EmergencyContactActivity.class);
				}
				TCAgent.onEvent(getContext(), pageName, "紧急联系人入口");
				break;
			case 3:
				if (authenticInfo.getIdcard() == 0)
				{
					showMessage("请先填写个人身份信息");
					break;
				}
				if (authenticInfo.getWorkIdentity() == 0)
				{
					showMessage("请先填写职业身份信息");
					break;
				}
				if (authenticInfo.getContact() == 0)
				{
					showMessage("请先填写紧急联系人信息");
					break;
				}
				// The carrier step runs in the library web screen. The bundle gives it a title and
				// a URL ending in the user's mobile number.
				Bundle bundle = new Bundle();
				bundle.putString("BUNDLE_KEY_TITLE", "手机运营商");
				bundle.putString("BUNDLE_KEY_URL",
						"https://open.wecash.net/auth/genui/index.html#login/operator/YOUR_APP_ID/"
						+ UserInfoManager.getInstance().getUserInfo()
								.getMobile());
				openActivity(BaseWebActivity.class, bundle);
				TCAgent.onEvent(getContext(), pageName, "手机运营商入口");
				break;
			case 4:
				if (authenticInfo.getIdcard() == 0)
				{
					showMessage("请先填写个人身份信息");
					break;
				}
				if (authenticInfo.getWorkIdentity() == 0)
				{
					showMessage("请先填写职业身份信息");
					break;
				}
				if (authenticInfo.getContact() == 0)
				{
					showMessage("请先填写紧急联系人信息");
					break;
				}
				if (authenticInfo.getMobileOperators() == 0)
				{
					showMessage("请先填写手机运营商信息");
					break;
				}
				startTaobaoAuth();
				TCAgent.onEvent(getContext(), pageName, "淘宝账号入口");
				break;
			default:
				break;
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reloads on every resume, so a status changed in a step screen shows up when the user
		// returns here.
		presenter.loadData();
	}
}
