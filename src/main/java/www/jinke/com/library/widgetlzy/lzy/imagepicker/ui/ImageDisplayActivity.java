/*
 * Shows an ImagePagerFragment full-screen, passing the launching intent's extras as its arguments.
 */
package www.jinke.com.library.widgetlzy.lzy.imagepicker.ui;

import android.app.Fragment;
import android.os.Bundle;

public class ImageDisplayActivity extends ImageBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String fragmentName = ImagePagerFragment.class.getSimpleName();
        // A fragment found by its tag keeps its restored state, and only a newly created one
        // receives the intent extras.
        Fragment fragment = getFragmentManager().findFragmentByTag(fragmentName);
        if (fragment == null) {
            fragment = new ImagePagerFragment();
            fragment.setArguments(this.getIntent().getExtras());
        }
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment, fragmentName).commit();
    }
}
