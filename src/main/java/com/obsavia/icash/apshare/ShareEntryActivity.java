package com.obsavia.icash.apshare;

import cn.sharesdk.alipay.share.AlipayHandlerActivity;

/**
 * 支付宝分享授权回调
 */
public class ShareEntryActivity extends AlipayHandlerActivity{
}
