/*
 * Builds bottom-anchored dialogs where the user picks a reason or an ethnic group, then reports
 * the choice to a ChooseReasonView through getReasonMessage(code, text). createDialog shows either
 * a list (state 2) or a row of fixed options. From that row, the other option makes chooseOther
 * swap in a free-text field. chooseEthnicGroups fills the shared list from the nations array. Both
 * dialogs attach the one ChooseAdapter, which reads the list field. chooseValue and list live on
 * the instance and carry over between dialogs shown from it.
 */
package com.bradedex.housekeeper.housemanger.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.bean.ChooseReasonData;
import com.bradedex.housekeeper.housemanger.view.ChooseReasonView;

import java.util.ArrayList;
import java.util.List;

public class ChooseReasonDialog {

    /**
     * The dialog most recently built; each createDialog or chooseEthnicGroups call replaces it,
     * and setDismiss clears it.
     */
    private Dialog dialog;
    private Context context;

    private TextView commit ,reset,friend,move,checking,other;
    private LinearLayout llChoose;
    private ImageView backImage;
    private TextView title;
    private EditText etReason;
    private ListView listView;
    /**
     * Code of the highlighted fixed option (1 to 3), sent to getReasonMessage outside other mode.
     * It starts at 1, so committing without a tap reports the first option.
     */
    private int chooseValue = 1;
    /**
     * Mode flag set only by the constructors: 2 shows the list and relabels the fixed options, and
     * any other value shows the fixed option row.
     */
    private int state = 1;
    /**
     * Source titles for chooseEthnicGroups; each entry's array index becomes its item id and the
     * code reported on commit.
     */
    private String[] nations = new String[] { "汉族", "蒙古族", "回族", "藏族", "维吾尔族",
            "苗族", "彝族", "壮族", "布依族", "朝鲜族", "满族", "侗族", "瑶族", "白族", "土家族",
            "哈尼族", "哈萨克族", "傣族", "黎族", "傈僳族", "佤族", "畲族", "高山族", "拉祜族",
            "水族", "东乡族", "纳西族", "景颇族", "柯尔克孜族", "土族", "达斡尔族", "仫佬族",
            "羌族", "布朗族", "撒拉族", "毛南族", "仡佬族", "锡伯族", "阿昌族", "普米族", "塔吉克族",
            "怒族", "乌孜别克族", "俄罗斯族", "鄂温克族", "德昂族", "保安族", "裕固族", "京族",
            "塔塔尔族", "独龙族", "鄂伦春族", "赫哲族", "门巴族", "珞巴族", "基诺族" };
    /**
     * True while the free-text reason field is shown; chooseOther sets it, createDialog clears it, and it decides
     * which branch commit takes.
     */
    private boolean isOther;
    private ChooseAdapter adapter;
    /**
     * Shared with the caller: the four-argument constructor stores this reference as given, and
     * chooseEthnicGroups clears and refills it in place.
     */
    private List<ChooseReasonData> list;
    private ChooseReasonView chooseReasonView;

    public ChooseReasonDialog(Context context,ChooseReasonView chooseReasonView, int state) {
        adapter = new ChooseAdapter();
        this.context = context;
        this.state = state;
        this.chooseReasonView = chooseReasonView;
    }

    /**
     * This constructor also stores the caller's list, which the adapter reads.
     */
    public ChooseReasonDialog(Context context,ChooseReasonView chooseReasonView, int state,List<ChooseReasonData> list) {
        this.context = context;
        this.state = state;
        this.chooseReasonView = chooseReasonView;
        adapter = new ChooseAdapter();
        this.list = list;
    }

    /**
     * Builds a single-choice list from nations and pre-checks the entry equal to choose; if choose
     * matches none, nothing starts checked. choose must not be null, since equals is called on it.
     */
    public void chooseEthnicGroups(String choose){
        View view = View.inflate(context, R.layout.dialog_choose_reason_two, null);
        dialog = new Dialog(context,R.style.dialog_style);
        if (list == null) {
            list = new ArrayList<>();
        }else{
            list.clear();
        }
        // Example: choose "回族" matches index 2, so that item gets id "2", is checked, and its
        // position in list is also 2.
        for (int i = 0; i < nations.length;i++){
            ChooseReasonData reasonData = new ChooseReasonData();
            if (choose.equals(nations[i])){
                reasonData.setChecked(true);
            }
            reasonData.setTitle(nations[i]);
            reasonData.setId(String.valueOf(i));
            list.add(reasonData);
        }
        listView = (ListView)view.findViewById(R.id.id_my_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps a single selection: the tapped row is checked, every other row is
                // unchecked, and the adapter then redraws the colors.
                for (int i = 0; i < list.size();i++){
                    if (position == i){
                        list.get(i).setChecked(true);
                    }else{
                        list.get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
            }

        });
        TextView title = (TextView)view.findViewById(R.id.id_tv_title);
        title.setText("请选择名族");
        commit = (TextView)view.findViewById(R.id.complish);
        reset = (TextView)view.findViewById(R.id.tx_Reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                miss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the first checked item with its position, which equals its nations
                // index. If nothing is checked, no callback fires, and the dialog stays open
                // either way.
                for (int i =0; i < list.size();i++){
                    if (list.get(i).isChecked()){
                        chooseReasonView.getReasonMessage(i,list.get(i).getTitle());
                        break;
                    }
                }
            }
        });
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // The window is adjusted after show(), giving the sheet bottom gravity and full width with
        // height wrapped to content.
        Window win = dialog.getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Builds the reason dialog. In state 2 the list holds the choices; otherwise the friend, move
     * and checking options do, and other switches to text input. The list must already hold data,
     * because the adapter reads it directly.
     */
    public void createDialog(){
        View view = View.inflate(context, R.layout.dialog_choose_reason, null);
        isOther = false;
        dialog = new Dialog(context,R.style.dialog_style);
        listView = (ListView)view.findViewById(R.id.id_my_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the entry titled 其他 clears every check, including its own, and switches
                // to text input instead of redrawing. Any other tap checks only that row.
                for (int i = 0; i < list.size();i++){
                    if (position == i && !list.get(position).getTitle().equals("其他")){
                        list.get(i).setChecked(true);
                    }else{
                        list.get(i).setChecked(false);
                    }
                }
                if (list.get(position).getTitle().equals("其他")){
                    chooseOther(true);
                }else{
                    adapter.notifyDataSetChanged();
                }
            }

        });
        commit = (TextView)view.findViewById(R.id.complish);
        reset = (TextView)view.findViewById(R.id.tx_Reset);
        llChoose = (LinearLayout)view.findViewById(R.id.id_ll_choose);
        etReason = (EditText)view.findViewById(R.id.id_et_season);
        backImage = (ImageView)view.findViewById(R.id.id_image_back);
        title = (TextView)view.findViewById(R.id.id_tv_title);
        friend = (TextView)view.findViewById(R.id.id_friend);
        move = (TextView)view.findViewById(R.id.id_move);
        checking = (TextView)view.findViewById(R.id.id_checking);
        other = (TextView)view.findViewById(R.id.id_tv_other);

        // Each option passes its code to setTvColor, which records it in chooseValue and recolors
        // the row; other passes 4, which opens text input instead.
        friend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTvColor(1);
            }
        });
        move.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTvColor(2);
            }
        });
        checking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTvColor(3);
            }
        });
        other.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setTvColor(4);
            }
        });

        // Back leaves text input and restores the previous layout; the typed text stays in
        // etReason.
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                chooseOther(false);
            }
        });
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                miss();
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Other mode is tested before state, so text input takes precedence in either
                // mode.
                if (chooseReasonView != null){
                    String userReason = "";
                    // Blank text shows a toast and returns, so the dialog stays open. Otherwise
                    // code 4 and the trimmed text are reported and the dialog closes.
                    if (isOther){
                        userReason = etReason.getText().toString().trim();
                        if (userReason.isEmpty()){
                            ToastUtil.toast(context,"请输入来访事由");
                            return;
                        }
                        chooseReasonView.getReasonMessage(4,userReason);
                        miss();
                    }else{
                        if (state == 2){
                            // There is no break, so the last checked title wins. Taps keep at most
                            // one row checked, and if none is, an empty string is reported.
                            for (int i = 0; i < list.size();i++){
                                if (list.get(i).isChecked()){
                                    userReason = list.get(i).getTitle();
                                }

                            }
                        }else{
                            // Reads the label of the highlighted option; a chooseValue outside 1
                            // to 3 leaves userReason empty.
                            switch (chooseValue){
                                case 1:
                                    userReason = friend.getText().toString().trim();
                                    break;
                                case 2:
                                    userReason = move.getText().toString().trim();
                                    break;
                                case 3:
                                    userReason = checking.getText().toString().trim();
                                    break;
                            }
                        }
                        // In state 2 the option row never becomes visible, so chooseValue keeps
                        // its initial 1, and that code goes out with the list title.
                        chooseReasonView.getReasonMessage(chooseValue,userReason);
                        miss();
                    }
                }else{
                    ToastUtil.toast(context,"请重新打开窗口");
                }
            }
        });

        // State 2 relabels the three options even though their row is hidden, and refreshes the
        // adapter so the visible list matches list's current contents.
        if (state == 2){
            friend.setText("公检法");
            move.setText("消防");
            checking.setText("政府");
            listView.setVisibility(View.VISIBLE);
            llChoose.setVisibility(View.GONE);
            adapter.notifyDataSetChanged();
        }else{
            listView.setVisibility(View.GONE);
            llChoose.setVisibility(View.VISIBLE);
        }
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window win = dialog.getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            win.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Highlights option i with key_manager_them and grays the other three. i of 4 enters text
     * input and leaves chooseValue alone. For example, tapping move, then other, then back still
     * reports code 2.
     */
    private void setTvColor(int i){
        if (i != 4){
            chooseValue = i;
        }
        switch (i){
            case 1:
                if (friend != null){
                    friend.setTextColor(context.getResources().getColor(R.color.key_manager_them));
                }
                if (move != null){
                    move.setTextColor(context.getResources().getColor(R.color.color_414141));
                }
                if (checking != null){
                    checking.setTextColor(context.getResources().getColor(R.color.color_414141));
                }
                if (other != null){
                    other.setTextColor(context.getResources().getColor(R.color.color_414141));
                }
                break;
            case 2:
                if (friend != null){
                    friend.setTextColor(context.getResources().getColor(R.color.color_414141));
                }
                if (move != null){
                    move.setTextColor(context.getResources().getColor(R.color.key_manager_them));
                }
                if (checking != null){
                    checking.setTextColor(context.getResources().getColor(R.color.color_414141));
                }
                if (other != null){
                    other.setTextColor(context.getResources().getColor(R.color.color_414141));
                }
                break;
            case 3:
                if (friend != null){
                    friend.setTextColor(context.getResources().getColor(R.color.color_414141));
                }
                if (move != null){
                    move.setTextColor(context.getResources().getColor(R.color.color_414141));
                }
                if (checking != null){
                    checking.setTextColor(context.getResources().getColor(R.color.key_manager_them));
                }
                if (other != null){
                    other.setTextColor(context.getResources().getColor(R.color.color_414141));
                }
                break;
            case 4:
                chooseOther(true);
                break;
        }
    }

    /**
     * Toggles between text input and choosing. Both directions show or hide the same surfaces and
     * swap the title, back arrow, reset button and commit label. They differ only on return: state
     * 2 brings back the list, any other state the option row.
     */
    private void chooseOther(boolean isOther){
        this.isOther = isOther;
        if (state == 2){
            if (isOther){
                if (title != null){
                    title.setText("请输入来访事由");
                }
                if (llChoose != null){
                    llChoose.setVisibility(View.GONE);
                }
                if (listView != null){
                    listView.setVisibility(View.GONE);
                }
                if (backImage != null){
                    backImage.setVisibility(View.VISIBLE);
                }
                if (etReason != null){
                    etReason.setVisibility(View.VISIBLE);
                }
                if (reset != null){
                    reset.setVisibility(View.GONE);
                }
                if (commit != null){
                    // Within this state-2 branch the check always holds, so the label becomes
                    // 确认生成报事.
                    if (state == 2){
                        commit.setText("确认生成报事");
                    }else{
                        commit.setText("确认放行");
                    }
                }
            }else{
                // Hides the soft keyboard using the text field's window token before the field is
                // hidden, so the keyboard does not stay up over the choice layout.
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etReason.getWindowToken(), 0);
                }
                if (title != null){
                    title.setText("请选择来访事由");
                }
                if (backImage != null){
                    backImage.setVisibility(View.INVISIBLE);
                }
                if (llChoose != null){
                    llChoose.setVisibility(View.GONE);
                }
                if (etReason != null){
                    etReason.setVisibility(View.GONE);
                }
                if (listView != null){
                    listView.setVisibility(View.VISIBLE);
                }
                if (reset != null){
                    reset.setVisibility(View.VISIBLE);
                }
                if (commit != null){
                    commit.setText("完成");
                }
            }
        }else{
            if (isOther){
                if (title != null){
                    title.setText("请输入来访事由");
                }
                if (llChoose != null){
                    llChoose.setVisibility(View.GONE);
                }
                if (backImage != null){
                    backImage.setVisibility(View.VISIBLE);
                }
                if (etReason != null){
                    etReason.setVisibility(View.VISIBLE);
                }
                if (reset != null){
                    reset.setVisibility(View.GONE);
                }
                if (commit != null){
                    if (state == 2){
                        commit.setText("确认生成报事");
                    }else{
                        commit.setText("确认放行");
                    }
                }
            }else{
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(etReason.getWindowToken(), 0);
                }
                if (title != null){
                    title.setText("请选择来访事由");
                }
                if (backImage != null){
                    backImage.setVisibility(View.INVISIBLE);
                }
                if (llChoose != null){
                    llChoose.setVisibility(View.VISIBLE);
                }
                if (etReason != null){
                    etReason.setVisibility(View.GONE);
                }
                if (reset != null){
                    reset.setVisibility(View.VISIBLE);
                }
                if (commit != null){
                    commit.setText("完成");
                }
            }
        }


    }

    /**
     * Dismisses but keeps the reference, so a later setDismiss still finds and clears it.
     */
    private void miss(){
        if (dialog != null){
            dialog.dismiss();
        }
    }

    /**
     * Dismisses only while showing, then drops the reference, so repeated calls do nothing.
     */
    public void setDismiss(){
        if (dialog != null){
            if (dialog.isShowing()){
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    /**
     * Renders the list field. getCount treats a null list as empty, so getItem and getView are
     * only asked for positions that exist.
     */
    class ChooseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The position doubles as the id, matching the index that commit reports.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            if(view == null){
                holder = new ViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.adapter_choose_reason_dialog,null);

                holder.title = (TextView)view.findViewById(R.id.id_title);
                view.setTag(holder);
            }else{
                holder = (ViewHolder)view.getTag();
            }
            if (list.get(i).isChecked()){
                holder.title.setTextColor(context.getResources().getColor(R.color.key_manager_them));
            }else{
                holder.title.setTextColor(context.getResources().getColor(R.color.color_414141));
            }
            holder.title.setText(list.get(i).getTitle());

            return view;
        }
        /**
         * Caches the title view so findViewById runs once per inflated row rather than on every
         * bind.
         */
        class ViewHolder{
            TextView title;
        }
    }
}
