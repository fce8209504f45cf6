package com.bradedex.housekeeper.report;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.report.ui.activity.PhotoDetailsActivity;
import com.bradedex.housekeeper.report.ui.activity.VideoPlayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The report files' viewer: photos and videos in pages with a counter, a video page opening the player. */
@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest extends AppTestSupport {

    @Test
    public void pagesCountFromOneAndAVideoPageOpensThePlayer() {
        String photo = server.baseUrl() + "files/1/door.jpg";
        String video = server.baseUrl() + "files/2/leak.mp4";
        // as the report file views open it: every address and the tapped index
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PhotoDetailsActivity.class)
                .putExtra("position", 1).putExtra("img", new ArrayList<>(Arrays.asList(photo, video)));
        PhotoDetailsActivity viewer = Robolectric.buildActivity(PhotoDetailsActivity.class, open).setup().get();
        TextView counter = viewer.findViewById(R.id.photo_num_tv);
        assertEquals("2/2", counter.getText().toString());

        ViewPager pages = viewer.findViewById(R.id.photo_pager);
        pages.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        pages.layout(0, 0, 720, 1280);
        View videoPage = null;
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).findViewById(R.id.iv_play).getVisibility() == View.VISIBLE) {
                videoPage = pages.getChildAt(i);
            }
        }
        videoPage.findViewById(R.id.iv_play).performClick();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(video, play.getStringExtra("videoPath"));
        Robolectric.buildActivity(VideoPlayActivity.class, play).setup();

        pages.setCurrentItem(0);
        assertEquals("1/2", counter.getText().toString());
    }
}
