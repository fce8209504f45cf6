/*
 * Deprecated screen that shows problems in three tabs backed by a ViewPager of ReformingFragment,
 * CheckingFragment and FinishFragment. initView builds one custom text tab per title and fills the
 * pager. It then links the tabs and the pager, so swiping moves the tab selection and tapping a
 * tab changes the page.
 */
package hik.business.bbg.pephone.problem;

import android.graphics.Paint;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import hik.business.bbg.pephone.PatrolConstants;
import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.commonlib.fragment.BaseFragmentAdapter;
import hik.business.bbg.pephone.commonlib.listener.TabSelectAnimListener;
import hik.business.bbg.pephone.mvp.MVPBaseFragment;
import hik.business.bbg.pephone.problem.checking.CheckingFragment;
import hik.business.bbg.pephone.problem.finish.FinishFragment;
import hik.business.bbg.pephone.problem.reforming.ReformingFragment;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ProblemFragment extends MVPBaseFragment<ProblemContract.View, ProblemPresenter>
        implements ProblemContract.View {

    /**
     * Titles are matched to pages by index, so their order must stay the same as the fragments
     * list built in initView.
     */
    public static final int[] TAB_TITLES = {R.string.bbg_pephone_problem_status_reforming,
            R.string.bbg_pephone_problem_status_checking,
            R.string.bbg_pephone_problem_status_finish};


    @Override
    protected int getLayoutRes() {
        return R.layout.bbg_pephone_problem_fragment;
    }

    @Override
    protected void initView(View rootView) {
        setTransparentStatusbar(rootView.findViewById(R.id.rlTitle), getColor(PatrolConstants.COLOR_TITLE_BAR));

        TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
        final ViewPager viewPager = rootView.findViewById(R.id.viewPager);

        rootView.findViewById(R.id.ivLeft).setOnClickListener(v -> {
            getActivity().finish();
        });

        for (int i = 0; i < TAB_TITLES.length; i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated without a parent because the tab takes the view as its custom view.
            TextView textView = (TextView) getLayoutInflater().inflate(R.layout.bbg_pephone_tab_item_video, null);

            textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
            textView.setText(TAB_TITLES[i]);

            // Only the first tab starts enlarged, at 20sp with a 1.2 stroke, matching the page the
            // ViewPager shows first.
            if (i == 0) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

                textView.getPaint().setStrokeWidth(1.2f);
            }

            tab.setCustomView(textView);

            tabLayout.addTab(tab);
        }

        List<Fragment> fragments = new ArrayList<>(3);
        fragments.add(new ReformingFragment());
        fragments.add(new CheckingFragment());
        fragments.add(new FinishFragment());

        viewPager.setAdapter(new BaseFragmentAdapter(getFragmentManager(), fragments));
        // Page changes drive tab selection and tab selection drives the pager; both listeners are
        // needed for the two to stay in step.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Added after the pager listener, so a tab tap both switches the page and reaches
        // TabSelectAnimListener.
        tabLayout.addOnTabSelectedListener(new TabSelectAnimListener());
    }
}
