/*
 * Test screen that inflates videotask_test_activity and shows a short toast when the tv view is
 * tapped.
 */
package hik.business.bbg.pephone.videotask;

import android.os.Bundle;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.base.BaseActivity;

public class VideoTaskTestActivity extends BaseActivity {

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.videotask_test_activity);
    findViewById(R.id.tv).setOnClickListener(v -> toastShort("fuck"));
  }
}
