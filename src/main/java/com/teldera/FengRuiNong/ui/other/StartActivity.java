package com.teldera.FengRuiNong.ui.other;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.ui.HomeActivity;
import com.teldera.FengRuiNong.utils.PageUtils;

/**
 * Start screen shown once after the guide pages on first launch. It shows the bundled start
 * image for a moment and then opens HomeActivity and closes itself, so back from home leaves the
 * app. Later launches go through AdActivity instead.
 */
public class StartActivity extends BaseActivity {
    /**
     * How long the start image stays up, in milliseconds.
     */
    private static final long START_DELAY = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable goHome = () -> {
        PageUtils.goPage(context, HomeActivity.class);
        finish();
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        ImageView ivStart = findViewById(R.id.iv_start);
        ivStart.setBackgroundResource(R.mipmap.start);
        handler.postDelayed(goHome, START_DELAY);
    }

    @Override
    protected void onDestroy() {
        // A screen closed early (e.g. by back) must not open HomeActivity afterwards.
        handler.removeCallbacks(goHome);
        super.onDestroy();
    }
}
