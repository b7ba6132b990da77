/** Stand-in for the app's customised easeui module: the screen that shows a location on a map (the app only constructs it; nothing opens it). */
package com.hyphenate.easeui.ui;

import android.app.Activity;

public class EaseBaiduMapActivity extends Activity {
}
