/** Stand-in for the Tencent live video SDK (LiteAV: ARM-only native code + streaming service): player events. */
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePlayListener {
    void onPlayEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
