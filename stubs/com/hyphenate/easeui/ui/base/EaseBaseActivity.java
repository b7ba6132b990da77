/** Stand-in for the app's customised easeui module: the base of the chat module's screens (an AppCompatActivity); the app's dialog builders take one as their host. */
package com.hyphenate.easeui.ui.base;

import androidx.appcompat.app.AppCompatActivity;

public class EaseBaseActivity extends AppCompatActivity {
}
