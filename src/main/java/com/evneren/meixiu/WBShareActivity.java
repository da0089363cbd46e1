/*
 * Activity that inherits all its behaviour from WBShareCallBackActivity and adds nothing.
 */
package com.evneren.meixiu;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
