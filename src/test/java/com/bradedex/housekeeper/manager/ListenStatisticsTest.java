package com.bradedex.housekeeper.manager;

import android.widget.TextView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.manager.ui.ListenStatisticsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The follow-up ("listen") statistics of the signed-in user's project, this month and in total. */
@RunWith(RobolectricTestRunner.class)
public class ListenStatisticsTest extends AppTestSupport {

    @Test
    public void everyHouseOfTheProjectIsOneListenTask() {
        ManagerMenuTest.signInAt("P001", "金桂园");
        ListenStatisticsActivity statistics = Robolectric.buildActivity(ListenStatisticsActivity.class).setup().get();
        TextView historyTotal = statistics.findViewById(R.id.historyTotal);
        waitFor(() -> "4".equals(historyTotal.getText().toString()));   // 金桂园's four houses
        assertEquals("4", ((TextView) statistics.findViewById(R.id.currentTotal)).getText().toString());
        assertEquals("0%", ((TextView) statistics.findViewById(R.id.currentRatio)).getText().toString());
    }
}
