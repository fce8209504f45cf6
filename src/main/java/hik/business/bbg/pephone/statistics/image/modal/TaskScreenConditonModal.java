/*
 * Bottom-anchored dialog that lists fixed task statistics conditions and reports the one the user
 * taps. onViewCreated finds the RecyclerView, and onActivityCreated then fills taskModeList,
 * builds the adapter and hands it the list, in that order. The fragment itself is the adapter's
 * click listener. A tap on any row but the last passes that mode's name and value to the
 * OnConditionSelectListener and closes the dialog; a tap on the last row only closes it.
 */
package hik.business.bbg.pephone.statistics.image.modal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.scwang.smartrefresh.layout.util.DensityUtil;

import hik.business.bbg.pephone.R;
import hik.business.bbg.pephone.bean.StatisticsTaskMode;
import hik.business.bbg.pephone.commonlib.recylerview.RecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class TaskScreenConditonModal extends AppCompatDialogFragment implements RecyclerAdapter.OnItemClickListener<StatisticsTaskMode> {

    private Activity mActivity;
    private RecyclerView mListView;
    private List<StatisticsTaskMode> taskModeList = new ArrayList<>();
    private ConditionListAdapter mAdapter;

    public static TaskScreenConditonModal newInstance() {
        TaskScreenConditonModal fragment = new TaskScreenConditonModal();
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Used to build the layout manager and adapter; the cast throws if the host context is not
        // an Activity.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the default dialog frame, and the Bottom_modal theme supplies the
        // rest of the styling.
        setStyle(STYLE_NO_FRAME, R.style.Bottom_modal);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bbg_pephone_screen_conditon_fragment_modal, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mListView = view.findViewById(R.id.condition_list);
    }

    /**
     * Optional; when it is null a condition tap does nothing and the dialog stays open.
     */
    private OnConditionSelectListener selectListener;

    public void setSelectListener(OnConditionSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Must run before setData so the list already holds the modes when the adapter receives
        // it.
        initTaskMode();
        Window window = getDialog().getWindow();
        // A transparent window background leaves only the inflated layout visible.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The dialog is pinned to the bottom edge at full width, and its height follows the
        // content.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        initList();
        setData();
    }

    /**
     * Depends on mListView, so it can only run after onViewCreated.
     */
    private void initList() {
        LinearLayoutManager llm = new LinearLayoutManager(mActivity);
        mListView.setLayoutManager(llm);
        mListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildAdapterPosition(view);
                // mAdapter is assigned further down, but offsets are only computed during layout,
                // after the adapter is set. Only the last row gets a 10dp top gap; with six modes
                // that is position 5, the cancel row.
                if (position == mAdapter.getItemCount() - 1) {
                    outRect.top = DensityUtil.dp2px(10);
                }
            }
        });
        mAdapter = new ConditionListAdapter(mActivity);
        mAdapter.setOnItemClickListener(this);
        mListView.setAdapter(mAdapter);
        mListView.setHasFixedSize(true);
    }

    /**
     * Cancel must stay the final entry, because both the item decoration and onItemClick recognise
     * it by position, not by its value.
     */
    private void initTaskMode() {
        taskModeList.add(new StatisticsTaskMode("任务总数", "total"));
        taskModeList.add(new StatisticsTaskMode("任务完成数", "finish"));
        taskModeList.add(new StatisticsTaskMode("任务完成率", "finish_rate"));
        taskModeList.add(new StatisticsTaskMode("任务超时数", "expire"));
        taskModeList.add(new StatisticsTaskMode("任务超时率", "expire_rate"));
        taskModeList.add(new StatisticsTaskMode("取消", "cancel"));
    }

    private void setData() {
        mAdapter.setData(taskModeList);
    }

    /**
     * The fixed tag "condition" lets a caller look the dialog up through the FragmentManager.
     */
    public void show(FragmentManager fm) {
        show(fm, "condition");
    }

    @Override
    public void onItemClick(View view, int position, StatisticsTaskMode bean, int viewType) {
        // The last row means cancel: it closes the dialog without notifying the listener.
        if (position == mAdapter.getItemCount() - 1) {
            dismiss();
            return;
        }

        if (selectListener == null) {
            return;
        }

        // Sends the display name and the key, for example finish_rate for the completion-rate row.
        selectListener.onConditionSelect(bean.getName(), bean.getValue());
        dismiss();
    }

    /**
     * Called once per condition tap, just before the dialog closes.
     */
    public interface OnConditionSelectListener {
        void onConditionSelect(String name, String value);
    }
}
