/*
 * Activity that receives WeChat callbacks, with all behavior inherited from Umeng's
 * WXCallbackActivity.
 */
package com.evneren.meixiu.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
