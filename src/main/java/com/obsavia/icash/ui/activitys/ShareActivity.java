/*
 * This is an invite screen that shares one prepared link to WeChat chats, WeChat Moments or QQ
 * through ShareSDK. initData builds the title, text, icon and a per-user URL, and onClick then
 * turns them into platform-specific share parameters. The QQ path first asks for storage
 * permission and continues in shareToQq once the result arrives. This activity registers itself as
 * the platform listener, so the outcome of every share comes back to onComplete, onError or
 * onCancel, where it is shown to the user and logged as an analytics event.
 */
package com.obsavia.icash.ui.activitys;

import android.Manifest;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.obsavia.icash.R;
import com.obsavia.icash.device.AppPaths;
import com.obsavia.icash.service.UserInfoManager;
import com.obsavia.icash.ui.activitys.base.BaseSwipeBackActivity;
import com.obsavia.icash.util.FileUtil;
import com.obsavia.icash.util.ImageUtils;
import com.tendcloud.tenddata.TCAgent;

import java.util.HashMap;

public class ShareActivity extends BaseSwipeBackActivity implements PlatformActionListener {

    @Bind(R.id.tv_titlebar_title)
    TextView tvTitlebarTitle;
    @Bind(R.id.btn_titlebar_menu)
    ImageButton btnTitlebarMenu;
    @Bind(R.id.btn_titlebar_photos)
    ImageButton btnTitlebarPhotos;
    @Bind(R.id.rl_titleBar)
    RelativeLayout rlTitleBar;

    /**
     * Every TCAgent event from this screen uses this value as its page label.
     */
    private String pageName = "个人中心-分享页面";
    private Drawable shareIcon;
    private String shareTitle;
    private String shareText;
    private String shareUrl;
    /**
     * The icon file saved for QQ sharing; its name matches the one passed to
     * ImageUtils.saveDrawable in shareToQq.
     */
    private String shareImagePath = AppPaths.rootDir + "shareimg.png";

    @Override
    protected boolean usesDefaultBackground() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initData() {
        tvTitlebarTitle.setText("邀请好友");
        btnTitlebarPhotos.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.my_invitation));
        ShareSDK.initSDK(getContext());

        shareIcon = ContextCompat.getDrawable(getContext(), R.mipmap.ic_launcher);
        shareTitle = getString(R.string.share_title);
        shareText = getString(R.string.share_text);
        shareUrl = "https://app.example/api/" + getString(R.string.share_url) + UserInfoManager.getInstance().getUserInfo().getUserId();
    }

    @OnClick({R.id.btn_titlebar_menu, R.id.btn_titlebar_photos, R.id.wechat, R.id.wechat_moments, R.id.qq})
    public void onClick(View view) {
        // The close and invite buttons navigate; the other three ids start a share.
        switch (view.getId()) {
            case R.id.btn_titlebar_menu:
                finish();
                break;
            case R.id.btn_titlebar_photos:
                openActivity(MyInvitationActivity.class);
                break;
            case R.id.wechat:
                Wechat.ShareParams wechatShareParams = new Wechat.ShareParams();
                wechatShareParams.setShareType(Platform.SHARE_WEBPAGE);
                wechatShareParams.setTitle(shareTitle);
                wechatShareParams.setText(shareText);
                // The icon is converted to bytes again on every tap rather than cached.
                wechatShareParams.setImageData(ImageUtils.drawableToBytes(shareIcon));
                wechatShareParams.setUrl(shareUrl);
                Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
                // isClientValid is false when the app cannot share to the client, and the user
                // then only gets an install prompt. The event below is logged in both branches, so
                // it counts taps and not successful shares.
                if (wechat.isClientValid()) {
                    wechat.setPlatformActionListener(this);
                    wechat.share(wechatShareParams);
                } else {
                    showMessage("请先安装微信");
                }
                TCAgent.onEvent(getContext(), pageName, "微信分享");
                break;
            case R.id.wechat_moments:
                WechatMoments.ShareParams wechatMomentShareParams = new WechatMoments.ShareParams();
                wechatMomentShareParams.setShareType(Platform.SHARE_WEBPAGE);
                wechatMomentShareParams.setTitle(shareTitle);
                wechatMomentShareParams.setText(shareText);
                wechatMomentShareParams.setUrl(shareUrl);
                wechatMomentShareParams.setImageData(ImageUtils.drawableToBytes(shareIcon));
                Platform wechatMoment = ShareSDK.getPlatform(WechatMoments.NAME);
                if (wechatMoment.isClientValid()) {
                    wechatMoment.setPlatformActionListener(this);
                    wechatMoment.share(wechatMomentShareParams);
                } else {
                    showMessage("请先安装微信");
                }
                TCAgent.onEvent(getContext(), pageName, "朋友圈分享");
                break;
            case R.id.qq:
                // QQ is given an image file path instead of bytes, so storage permission is
                // requested first. The result arrives later in shareToQq, while the tap event is
                // logged right away whether or not permission is granted.
                com.tbruyelle.rxpermissions.RxPermissions.getInstance(this)
                        .request(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .subscribe(this::shareToQq);
                TCAgent.onEvent(getContext(), pageName, "QQ分享");
                break;
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        if (TextUtils.equals(QQ.NAME, platform.getName())) {
            TCAgent.onEvent(getContext(), pageName, "QQ分享成功");
        } else if (TextUtils.equals(Wechat.NAME, platform.getName())) {
            TCAgent.onEvent(getContext(), pageName, "微信分享成功");
        } else if (TextUtils.equals(WechatMoments.NAME, platform.getName())) {
            TCAgent.onEvent(getContext(), pageName, "朋友圈分享成功");
        }
        showMessage("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        showMessage("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        showMessage("取消分享");
    }

    // 存储权限申请结果回调
    void shareToQq(Boolean granted) {
        // When permission is refused, onPermissionDenied runs and no QQ share is attempted.
        if (granted) {
            QQ.ShareParams params = new QQ.ShareParams();
            params.setTitle(shareTitle);
            params.setTitleUrl(shareUrl);
            params.setText(shareText);
            // The icon is written only when no file exists at shareImagePath, so later shares
            // reuse the saved file.
            if (!FileUtil.fileExists(shareImagePath)) {
                ImageUtils.saveDrawable(shareIcon, "shareimg.png");
            }
            params.setImagePath(shareImagePath);
            params.setSite("示例应用");
            // The site link points to the same per-user URL as the title link.
            params.setSiteUrl(shareUrl);
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            if (qq.isClientValid()) {
                qq.setPlatformActionListener(this);
                qq.share(params);
            } else {
                showMessage("请先安装QQ");
            }
        } else {
            onPermissionDenied();
        }
    }
}
