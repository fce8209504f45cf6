/*
 * A drop-down picker for task users: a label with an arrow that opens and closes a PopupWindow
 * listing nicknames. Tapping a row writes its nickname into the label, passes the chosen
 * TaskUserData to the MySpinnerOnSelect listener if one is set, and closes the popup. The
 * popupWindow field also serves as the open or closed flag. Data must come in through setItemsData
 * with at least one entry, which also sets the starting label.
 */
package com.bradedex.housekeeper.zwmf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.zwmf.bean.TaskUserBean;

import java.util.ArrayList;

public class TaskTransferSpinner extends LinearLayout {

    private TextView editText;

    private ImageView imageView;

    private View mView;

    private MySpinnerOnSelect mySpinnerOnSelect;

    /**
     * Non-null means the drop-down is showing; the click handler uses this to decide whether to
     * open or close.
     */
    private PopupWindow popupWindow = null;

    /**
     * The popup's adapter is built from this list each time it opens, so new data appears on the
     * next open.
     */
    private ArrayList<TaskUserBean.TaskUserData> dataList = new ArrayList<>();

    public TaskTransferSpinner(Context context) {
        this(context, null);
    }
    public TaskTransferSpinner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TaskTransferSpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    //初始化View
    public void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Attached to this view directly, so the findViewById calls below find the text and arrow
        // children.
        inflater.inflate(R.layout.dropdownlist_view, this, true);
        editText = (TextView) findViewById(R.id.text);
        imageView = (ImageView) findViewById(R.id.btn);
        setOnClickListener(new OnClickListener() {//spinner点击事件
            @Override
            public void onClick(View v) {
                if(popupWindow==null){
                    showPopWindow();
                }else{
                    closePopWindow();
                }
            }
        });
    }

    public interface MySpinnerOnSelect{
        void onChoose(TaskUserBean.TaskUserData taskUserData);
    }

    public MySpinnerOnSelect getMySpinnerOnSelect() {
        return mySpinnerOnSelect;
    }

    public void setMySpinnerOnSelect(MySpinnerOnSelect mySpinnerOnSelect) {
        this.mySpinnerOnSelect = mySpinnerOnSelect;
    }

    /**显示下拉列表**/
    private void showPopWindow() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh popup view and adapter are built on every open; nothing is reused between
        // openings.
        View popupView = inflater.inflate(R.layout.dropdownlist_popupwindow, null,false);
        ListView listView = (ListView) popupView.findViewById(R.id.listView);
        XCDropDownListAdapter adpter = new XCDropDownListAdapter(getContext(),dataList);
        listView.setAdapter(adpter);
        popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));
        // A background is set together with outside touch, so a tap outside the window dismisses
        // it. Focusable, so that tap goes no further: a tap on this spinner only closes the list
        // rather than reopening it at once.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(() -> popupWindow = null);
        popupWindow.showAsDropDown(this);
    }

    /**关闭下拉列表**/
    private void closePopWindow() {
        // Resets the field so the next click opens a new popup; this must only run while one is
        // showing.
        popupWindow.dismiss();
        popupWindow = null;
    }

    /**运用list来保存数据
     * @param list**/
    public void setItemsData(ArrayList<TaskUserBean.TaskUserData> list) {
        // Keeps the caller's list by reference. The label shows the first item's toString, so an
        // empty list throws.
        dataList = list;
        editText.setText(list.get(0).toString());
    }

    /**作为显示数据的adapter
     * **/
    class XCDropDownListAdapter extends BaseAdapter{
        Context mContext;
        ArrayList<TaskUserBean.TaskUserData> mData;
        LayoutInflater inflater;
        public XCDropDownListAdapter(Context context, ArrayList<TaskUserBean.TaskUserData> data) {
            super();
            mContext = context;
            mData = data;
            inflater = LayoutInflater.from(mContext);
        }
        @Override
        public int getCount() {
            return mData.size();
        }
        @Override
        public Object getItem(int position) {
            // Always returns null; the click handler reads mData.get(position) directly.
            return null;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when there is none to recycle; otherwise its cached
            // holder is taken from the tag.
            ListItemView listItemView=null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.dropdown_list_item, null);
                listItemView = new ListItemView();
                listItemView.tv = (TextView)convertView.findViewById(R.id.tv);
                listItemView.layout = (LinearLayout)convertView.findViewById(R.id.layout_container);
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView)convertView.getTag();
            }
            listItemView.tv.setText(mData.get(position).getNickName());//这里显示的文字
            // The nickname is copied into a local so the lambda below can use it.
            String temp = mData.get(position).getNickName();
            // The click listener is set again on every bind, so a recycled row reports its current
            // position and not the old one.
            listItemView.layout.setOnClickListener(v -> {
                editText.setText(temp);
                if (mySpinnerOnSelect!=null){
                    mySpinnerOnSelect.onChoose(mData.get(position));
                }
                // Selecting a row always closes the drop-down and clears the popupWindow field.
                closePopWindow();
            });
            return convertView;
        }
    }

    //此处一定要设置成static,否则会有内存泄漏
    private static class ListItemView{
        TextView tv;
        LinearLayout layout;
    }
}
