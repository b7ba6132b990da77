/** Stand-in for the Tencent live video SDK (LiteAV: ARM-only native code + streaming service): pusher events. */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
