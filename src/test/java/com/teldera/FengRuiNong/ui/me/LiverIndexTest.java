/*
 * Tests a host's page opened with a host id: the name and follow count load, following raises the
 * count by one, and tapping a recorded video starts the player with its URL. The test instance
 * registers on EventBus and collects the data of every type-36 event, so that leaving the page can
 * be checked for the follow state it reports. An unknown id leaves the page empty and reports
 * nothing on back.
 */
package com.teldera.FengRuiNong.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.R;
import com.teldera.FengRuiNong.TestBackend;
import com.teldera.FengRuiNong.beans.MyEvent;
import com.teldera.FengRuiNong.ui.school.School;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A host's page (as the live room's head opens it): follow, the host's recorded videos. */
@RunWith(RobolectricTestRunner.class)
public class LiverIndexTest {

    /**
     * Data of each type-36 event received after this instance registers on EventBus, in order.
     */
    private final List<String> followStates = new ArrayList<>();

    @BeforeClass
    public static void backend() {
        TestBackend.start();
    }

    @Before
    public void reset() {
        TestBackend.resetApp();
        School.logIn("1002", "林青山");
    }

    @Subscribe
    public void onEvent(MyEvent event) {
        if (event.getType() == 36) {
            followStates.add(event.getData());
        }
    }

    private static LiverIndexActivity open(String id) {
        // The page is opened with only an "id" extra.
        return Robolectric.buildActivity(LiverIndexActivity.class, new Intent().putExtra("id", id)).setup().get();
    }

    private static String count(LiverIndexActivity a) {
        return ((TextView) a.findViewById(R.id.tv_count)).getText().toString();
    }

    @Test
    public void hostPageFollowsAndPlaysRecordedVideos() {
        LiverIndexActivity a = open("1003");
        TestBackend.await(() -> ((TextView) a.findViewById(R.id.tv_name)).length() > 0);
        assertEquals("苏稻香", ((TextView) a.findViewById(R.id.tv_name)).getText().toString());
        // Every non-digit is stripped, so a text such as "Fans 12" gives 12.
        int before = Integer.parseInt(count(a).replaceAll("\\D", ""));
        RecyclerView videos = a.findViewById(R.id.rv_video);
        assertEquals(2, videos.getAdapter().getItemCount());

        a.findViewById(R.id.ll_flow).performClick();
        // Following adds one, so the count must read flow_count formatted with before + 1.
        TestBackend.await(() -> count(a).equals(String.format(a.getString(R.string.flow_count), before + 1)));

        // Measuring and laying out the list makes it create its view holders; without that,
        // findViewHolderForAdapterPosition returns null.
        videos.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        videos.layout(0, 0, 1080, videos.getMeasuredHeight());
        // Position 1 is the second of the two videos.
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        SingleVideoPlayActivity play = (SingleVideoPlayActivity) Launcher.next();
        TestBackend.page(play.getIntent().getStringExtra("url"), "video/mp4");

        // Registered only now, so only the event sent when leaving the page is collected.
        EventBus.getDefault().register(this);
        TestBackend.await(() -> true);
        a.findViewById(R.id.btn_top_left).performClick();
        // The first event sent on leaving carries "1", matching the follow made above.
        assertEquals("1", followStates.get(0));
        assertTrue(a.isFinishing());
    }

    @Test
    public void unknownHostShowsNothingAndBackTellsNothing() {
        // Id "9999" matches no host.
        LiverIndexActivity a = open("9999");
        Launcher.wait(java.time.Duration.ofMillis(300));
        TestBackend.await(() -> true);
        // Registered before back is pressed, so an event sent on leaving would be caught.
        EventBus.getDefault().register(this);
        assertEquals(0, ((TextView) a.findViewById(R.id.tv_name)).length());
        a.findViewById(R.id.btn_top_left).performClick();
        // Leaving sends no type-36 event at all for a host that never loaded.
        assertTrue(followStates.isEmpty());
    }
}
