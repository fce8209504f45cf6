/*
 * Lets the user pick a room from a list and returns the chosen room id to the caller. A presenter
 * is created through the base class, but the list is filled from five locally built entries.
 * Tapping a row puts that row's roomId into the "roomMessage" extra, sets RESULT_OK and closes the
 * screen.
 */
package com.bradedex.housekeeper.housemanger.ui.activity.identification;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.bradedex.housekeeper.housemanger.R;
import com.bradedex.housekeeper.housemanger.adapter.ChooseRoomAdapter;
import com.bradedex.housekeeper.housemanger.bean.ChooseRoomData;
import com.bradedex.housekeeper.housemanger.present.ChooseRoomPresenter;
import com.bradedex.housekeeper.housemanger.view.ChooseRoomView;

import java.util.ArrayList;
import java.util.List;

import www.jinke.com.library.base.BaseActivity;

/**
 *员工--》房间
 */
public class ChooseRoomActivity extends BaseActivity<ChooseRoomView, ChooseRoomPresenter> implements ChooseRoomView{
    
    private List<ChooseRoomData> list;
    private ChooseRoomAdapter chooseRoomAdapter;
    private ListView listView;
    private EditText editMessage;
    
    @Override
    public ChooseRoomPresenter initPresenter() {
        return new ChooseRoomPresenter(this);
    }
    
    @Override
    protected int getContentViewId() {
        return R.layout.activity_choose_room;
    }
    
    @Override
    protected void initView() {
        setTitle("房间");
        showBackwardViewIco(R.mipmap.back_image);
        listView = (ListView) findViewById(R.id.listView);
        chooseRoomAdapter = new ChooseRoomAdapter(this);
        listView.setAdapter(chooseRoomAdapter);
        list = new ArrayList<>();
        // Builds five entries whose ids are made by string concatenation: "3-1-100" plus i gives
        // "3-1-1000" through "3-1-1004".
        for (int i = 0;i<5;i++){
            ChooseRoomData data = new ChooseRoomData();
            data.setRoomId("3-1-100"+i);
            list.add(data);
        }
        // The adapter gets the list only after it is fully built, so all five rows appear at once.
        chooseRoomAdapter.setData(list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row comes from the adapter via getItemAtPosition and is cast to
                // ChooseRoomData, the type of the entries given to the adapter above.
                ChooseRoomData chooseRoomData = (ChooseRoomData) parent.getItemAtPosition(position);
                // Reuses the launching intent as the result, so whatever extras the caller sent
                // come back alongside "roomMessage".
                Intent intent=getIntent();
                intent.putExtra("roomMessage",chooseRoomData.getRoomId());
                ChooseRoomActivity.this.setResult(RESULT_OK,intent);
                finish();
            }
        });

    }
    
    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }
}
