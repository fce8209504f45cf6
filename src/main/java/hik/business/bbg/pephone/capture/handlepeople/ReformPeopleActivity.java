/*
 * Lets the user pick one person from a searchable, letter-indexed list and return that person to
 * the caller. onCreate wires the list, search box and letter side bar, then asks the presenter for
 * the full list. Each result replaces the adapter's data. A row tap puts that People object into
 * the result Intent under KEY_PEOPLE with RESULT_OK and closes the screen.
 */
package hik.business.bbg.pephone.capture.handlepeople;

import android.content.Intent;
import android.os.Bundle;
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
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.ZzLetterSideBar;
import hik.business.bbg.pephone.commonlib.widget.lettersidebar.interf.OnLetterTouchListener;
import hik.business.bbg.pephone.mvp.MVPBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择处置人
 */
public class ReformPeopleActivity extends MVPBaseActivity<HandlePeopleContract.View, HandlePeoplePresenter>
        implements HandlePeopleContract.View {
    public static final String KEY_PEOPLE = "key_people";
    private List<People> mData = new ArrayList<>();
    private HandlePeopleAdapter mAdapter;
    private ZzLetterSideBar sideBar;
    private View pop_view;
    private OnLetterTouchListener onLetterTouchListener = new OnLetterTouchListener() {
        @Override
        public void onLetterTouch(String letter, int position) {
            // Places the letter popup to the left of the side bar, using its current width plus a
            // 20dp gap.
            float xPoint = sideBar.getX() - pop_view.getWidth() - SizeUtils.dp2px(20);
            // Splits the bar into 27 equal slots and centres a 56dp span on the touched slot. For
            // example, with a 540px bar, position 2 and 56dp = 168px, the slot top is 40 and the
            // slot height is 20. The popup top is then 40 - (168 - 20) / 2 = -34, relative to the
            // bar.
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
    private TextWatcher watcher = new DefaultTextWatcher() {
        @Override
        public void afterTextChanged(Editable s) {
            super.afterTextChanged(s);
            // Every edit sends a new request with the whole current text. Clearing the box sends
            // an empty string, which reloads the full list.
            mPresenter.getHandlePeopleList(s.toString());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bbg_pephone_reform_people_activity);
        initHeadView(getString(R.string.bbg_pephone_reform_people_select));
        final ListView listView = $(R.id.listView);
        mAdapter = new HandlePeopleAdapter(this, mData);
        listView.setAdapter(mAdapter);
        // 选中事件，这里传递选择好的处置人到调用处
        listView.setOnItemClickListener((parent, view, position, id) -> {
            People data = mAdapter.getItem(position);
            Intent intent = new Intent();
            intent.putExtra(ReformPeopleActivity.KEY_PEOPLE, data);
            setResult(RESULT_OK, intent);
            finish();
        });
        // 搜索关键字
        EditText edtSearch = $(R.id.edtSearch);
        edtSearch.addTextChangedListener(watcher);
        // 快捷查找参数赋值
        sideBar = $(R.id.sidebar);
        sideBar.setLetterTouchListener(listView, mAdapter, null, onLetterTouchListener);
        pop_view = $(R.id.pop_view);
        // 开始加载各种处置人
        showWait();
        // The empty keyword loads everyone. showWait is raised first so that it covers this first
        // request.
        mPresenter.getHandlePeopleList("");
    }

    @Override
    public void onGetHandlePeopleSuccess(List<People> data) {
        // The list is replaced, not merged, so a search result fully replaces the rows shown
        // through updateListView.
        mData = data;
        mAdapter.updateListView(mData);
    }

    @Override
    public void onGetHandlePeopleFail(String msg) {
        toastError(msg);
    }
}
