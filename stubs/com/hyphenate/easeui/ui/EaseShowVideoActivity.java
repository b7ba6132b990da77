/** Stand-in for the app's customised easeui module: the screen that plays a video (the app only constructs it; nothing opens it). */
package com.hyphenate.easeui.ui;

import android.app.Activity;

public class EaseShowVideoActivity extends Activity {
}
