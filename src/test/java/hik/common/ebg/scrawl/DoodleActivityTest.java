package hik.common.ebg.scrawl;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bradedex.housekeeper.AppTestSupport;

import hik.business.bbg.pephone.R;
import hik.common.ebg.scrawl.view.IMGView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Drawing on a picture: the picture comes in through ScrawlCache, a stroke in pen mode enables
 * undo, undo and redo move the stroke, and Finish hands the picture with the stroke back.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DoodleActivityTest extends AppTestSupport {

    private static void stroke(View view) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int x = 30; x <= view.getWidth() - 20; x += 10) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + x, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, view.getWidth() - 20, y, 0));
    }

    @Test
    public void aStrokeCanBeUndoneRedoneAndIsInThePictureHandedBack() {
        Bitmap white = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        white.eraseColor(Color.WHITE);
        ScrawlCache.put(white);
        ActivityController<DoodleActivity> controller = Robolectric.buildActivity(DoodleActivity.class).setup().visible();
        DoodleActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        IMGView scrawl = activity.findViewById(R.id.scrawlView);
        View undo = activity.findViewById(R.id.ivBackword);
        View redo = activity.findViewById(R.id.ivForword);
        assertTrue("pen mode is on when the screen opens", activity.findViewById(R.id.ivPan).isSelected());
        assertFalse(undo.isEnabled());

        stroke(scrawl);
        assertTrue(undo.isEnabled());
        undo.performClick();
        assertTrue(scrawl.isDoodleEmpty());
        assertTrue(redo.isEnabled());
        redo.performClick();
        assertFalse(scrawl.isDoodleEmpty());

        activity.findViewById(R.id.tvFinish).performClick();
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
        Bitmap result = ScrawlCache.get();
        assertEquals(200, result.getWidth());
        assertNotEquals("the stroke (red pen) crosses the middle row", Color.WHITE, result.getPixel(100, 100));
    }
}
