/*
 * Lets the user choose up to three people, starting from a selection the caller passes in, and
 * returns that choice. onCreate turns the incoming People into uuids and creates the adapter with
 * a counter callback. It then wires search, back, confirm and the letter bar, and loads the full
 * list. Each load result refreshes the adapter and re-applies the initial uuids until the first
 * search edit. Back asks for confirmation and leaves without a result.
 */
package hik.business.bbg.pephone.capture.patrolcopyto;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.People;
import hik.business.bbg.pephone.commonlib.defaultinterface.DefaultTextWatcher;
import hik.business.bbg.pephone.commonlib.widget.dialog.YesOrNoDialog;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.ZzLetterSideBar;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.interf.OnLetterTouchListener;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

/***
 * @Description: 巡防抄送人选择
 */
public class PatrolCopyToActivity extends MVPBaseActivity<PatrolCopyToContract.View, PatrolCopyToPresenter>
        implements PatrolCopyToContract.View {
    /**
     * The same key is used to read the caller's existing selection and to return the new one as a
     * parcelable People list.
     */
    public static final String KEY_PEOPLE_SELECTED = "key_people_selected";
    private List<People> mData = new ArrayList<>();
    private CopyToAdapter mAdapter;
    private View viewInfo;
    private YesOrNoDialog mYesOrNoDialog;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == ivLeft) {
                // The dialog is built on the first back tap and then reused. Only its positive
                // button finishes the activity, and it sets no result.
                if (mYesOrNoDialog == null) {
                    YesOrNoDialog.Builder builder = new YesOrNoDialog.Builder(mActivity);
                    mYesOrNoDialog = builder.setCancelable(true)
                            .setCancelableOnTouchOutside(true)
                            .setMessage(R.string.bbg_pephone_copyto_exit_warn)
                            .setTitle(" ")
                            .setPositiveListener(PatrolCopyToActivity.this.getString(R.string.bbg_pephone_sure), sureView -> {
                                mYesOrNoDialog.dismiss();
                                finish();
                            })
                            .setNegativeButton(PatrolCopyToActivity.this.getString(R.string.bbg_pephone_cancel),
                                    view1 -> mYesOrNoDialog.dismiss())
                            .build();
                }
                mYesOrNoDialog.show();
            } else if (view == tvRight) {
                ArrayList<People> selected = mAdapter.getSelected();
                // A selection of exactly three passes. A larger one shows a toast and keeps the
                // screen open.
                if (selected != null && selected.size() > 3) {
                    toastLong(R.string.bbg_pephone_copyto_max);
                    return;
                }
                Intent intent = new Intent();
                // The adapter's live selection list goes into the result Intent.
                intent.putParcelableArrayListExtra(KEY_PEOPLE_SELECTED, selected);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    };
    private OnLetterTouchListener onLetterTouchListener = new OnLetterTouchListener() {
        @Override
        public void onLetterTouch(String letter, int position) {
            float xPoint = sideBar.getX() - pop_view.getWidth() - SizeUtils.dp2px(20);
            float yPoint = sideBar.getY() + sideBar.getHeight() * position / 27f - (SizeUtils
                    .dp2px(56) - sideBar.getHeight() / 27f) / 2f;
            pop_view.setVisibility(View.VISIBLE);
            TextView select_item = pop_view.findViewById(R.id.select_item);
            select_item.setText(letter);
            pop_view.setX(xPoint);
            pop_view.setY(yPoint);
        }

        @Override
        public void onActionUp() {
            pop_view.setVisibility(View.GONE);
        }
    };
    private ZzLetterSideBar sideBar;
    private View pop_view;
    private Handler mHandler;
    private TextWatcher watcher = new DefaultTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Clearing the uuids stops later load results from re-seeding the initial selection,
            // which select would otherwise append again. People the user has already ticked stay
            // in the adapter.
            selectedPeopleUuids = null;
            mPresenter.getCopyToList(s.toString());
        }
    };
    private List<String> selectedPeopleUuids;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending hide of the info bar so that it cannot run after the activity is
        // destroyed.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_pephone_patrolcopyto_activity);
        initHeadView(getString(R.string.bbg_pehone_copy_to_select));
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setTextColor(Color.BLACK);
        // Only the uuids of the incoming people are kept. A missing extra leaves the list empty.
        ArrayList<People> selectedPeoples = getIntent().getParcelableArrayListExtra(KEY_PEOPLE_SELECTED);
        selectedPeopleUuids = new ArrayList<>();
        if (selectedPeoples != null) {
            for (People selectedPeople : selectedPeoples) {
                selectedPeopleUuids.add(selectedPeople.getUserUuid());
            }
        }
        mAdapter = new CopyToAdapter(this, mData);
        mAdapter.setOnCheckedChangeListener(selectNumber -> {
            // The colour depends on whether tvRight is enabled. The label shows the selected
            // count, for example 2 after two ticks.
            tvRight.setTextColor(
                    tvRight.isEnabled() ? ContextCompat.getColor(mActivity, R.color.ebg_video_color_text_dark) :
                            ContextCompat.getColor(mActivity, R.color.ebg_video_color_text_light));
            tvRight.setText(getString(R.string.bbg_pephone_copyto_limit, selectNumber));
        });

        // mData is still empty here, so nothing matches yet. The call mainly fires the callback
        // once, which gives tvRight its count label.
        mAdapter.select(selectedPeopleUuids);
        viewInfo = $(R.id.viewInfo);
        ListView listView = $(R.id.listView);
        listView.setAdapter(mAdapter);
        EditText edtSearch = $(R.id.edtSearch);
        edtSearch.addTextChangedListener(watcher);
        ivLeft.setOnClickListener(onClickListener);
        tvRight.setOnClickListener(onClickListener);

        sideBar = $(R.id.sidebar);
        sideBar.setLetterTouchListener(listView, mAdapter, null, onLetterTouchListener);
        pop_view = $(R.id.pop_view);
        showWait();
        mPresenter.getCopyToList("");
    }

    @Override
    public void onGetCopyToSuccess(List<People> data) {
        mData = data;
        mAdapter.updateListView(mData);
        // Re-applies the initial uuids to the fresh rows. After any search edit the list is null,
        // so select returns at once.
        mAdapter.select(selectedPeopleUuids);
    }

    @Override
    public void onGetCopyToFail(String msg) {
        toastError(msg);
    }

    /**
     * Shows the info bar for 2 seconds after the adapter rejects a fourth tick. Pending hides are
     * removed first, so taps at 0s and 1.5s keep the bar visible until 3.5s.
     */
    public void showTopInfo() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        mHandler.removeCallbacksAndMessages(null);
        viewInfo.setVisibility(View.VISIBLE);
        mHandler.postDelayed(() -> viewInfo.setVisibility(View.GONE), 2000);
    }
}
