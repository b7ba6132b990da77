/** Stand-in for the app's customised easeui module: the screen that shows a file (the app only constructs it; nothing opens it). */
package com.hyphenate.easeui.ui;

import android.app.Activity;

public class EaseShowNormalFileActivity extends Activity {
}
