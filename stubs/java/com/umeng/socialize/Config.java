// Stand-in for the Umeng share SDK's Config: the app hands it the dialog to show during a share.
package com.umeng.socialize;

import android.app.Dialog;

public class Config {
    public static Dialog dialog;
}
