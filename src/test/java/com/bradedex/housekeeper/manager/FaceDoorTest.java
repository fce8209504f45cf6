package com.bradedex.housekeeper.manager;

import com.bradedex.housekeeper.manager.ui.facedoor.face.AddFaceActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;
import static org.robolectric.Shadows.shadowOf;
import android.widget.EditText;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.bradedex.housekeeper.AppTestSupport;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseModelCallBack;
import com.bradedex.housekeeper.manager.bean.FaceDoorOwnerBean;
import com.bradedex.housekeeper.manager.model.AddFaceModel;
import com.bradedex.housekeeper.manager.ui.facedoor.FaceDoorOwnerInfoDetailActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/** The face-door people of a house: the owner, then a person granted access through the app. */
@RunWith(RobolectricTestRunner.class)
public class FaceDoorTest extends AppTestSupport {

    @Before
    public void signIn() {
        ManagerMenuTest.signInAt("P001", "金桂园");
    }

    @Test
    public void grantedPersonJoinsTheHouseAfterAWrongPhoneIsRefused() {
        BaseQuickAdapter<?, ?> before = people("P001-B2-202");
        waitFor(() -> before.getData().size() == 1);
        assertEquals("陈立", ((FaceDoorOwnerBean) before.getData().get(0)).getOwnerName());

        String[] answer = new String[1];
        AddFaceModel model = new AddFaceModel(RuntimeEnvironment.getApplication());
        model.add(grant("12345"), callBack(answer));
        waitFor(() -> answer[0] != null);
        assertEquals("手机号格式不正确", answer[0]);

        answer[0] = null;
        model.add(grant("13900000777"), callBack(answer));
        waitFor(() -> answer[0] != null);
        assertEquals("ok", answer[0]);

        BaseQuickAdapter<?, ?> after = people("P001-B2-202");
        waitFor(() -> after.getData().size() == 2);
        assertEquals("陈小立", ((FaceDoorOwnerBean) after.getData().get(1)).getOwnerName());
    }

    @Test
    public void aTenantIsAddedWithTheRelationAndDatesPickedInTheDialogs() {
        AddFaceActivity add = Robolectric.buildActivity(AddFaceActivity.class, new Intent().putExtra("houseId", "P001-B2-201")).setup().get();
        ((EditText) add.findViewById(R.id.et_name)).setText("王小夏");
        ((EditText) add.findViewById(R.id.et_tel)).setText("13900000888");
        add.findViewById(R.id.tv_add).performClick();
        assertEquals("请选择关系", ShadowToast.getTextOfLatestToast());
        for (int field : new int[]{R.id.tv_choose_relation, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_add}) {
            shadowOf(Looper.getMainLooper()).idle();   // a ButterKnife click is taken once the last has run
            add.findViewById(field).performClick();
            if (field == R.id.tv_choose_relation) {
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_tenant).performClick();   // 租客
            } else if (field != R.id.tv_add) {
                ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();   // 确定 on the date
            }
        }
        waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        BaseQuickAdapter<?, ?> people = people("P001-B2-201");
        waitFor(() -> people.getData().size() == 2);
        assertEquals(4, ((FaceDoorOwnerBean) people.getData().get(1)).getUserType());
    }

    private static BaseQuickAdapter<?, ?> people(String house) {
        FaceDoorOwnerInfoDetailActivity detail = Robolectric.buildActivity(FaceDoorOwnerInfoDetailActivity.class,
                new Intent().putExtra("houseId", house)).setup().get();
        RecyclerView list = detail.findViewById(R.id.rv_list);
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    private static Map<String, String> grant(String phone) {
        Map<String, String> map = new HashMap<>();
        map.put("grantName", "陈小立");
        map.put("grantPhone", phone);
        map.put("idCard", "");
        map.put("relation", "2");
        map.put("startTime", "2026-12-01");
        map.put("endTime", "2027-12-01");
        map.put("eshouseid", "P001-B2-202");
        map.put("channel", "1");
        return map;
    }

    private static BaseModelCallBack<Object> callBack(String[] answer) {
        return new BaseModelCallBack<Object>() {
            @Override
            public void onSuccess(Object result) {
                answer[0] = "ok";
            }

            @Override
            public void onFailure(String errorMessage) {
                answer[0] = errorMessage;
            }

            @Override
            public void onFinish() {
            }
        };
    }

    @Test
    public void aFriendEditedAndSavedStaysAFriend() {
        // a friend of the house (relation 3), as the face-door server holds one
        Map<String, String> friend = grant("13900000999");
        friend.put("grantName", "林朋");
        friend.put("relation", "3");
        friend.put("eshouseid", "P001-B1-102");
        String[] answer = new String[1];
        new AddFaceModel(RuntimeEnvironment.getApplication()).add(friend, callBack(answer));
        waitFor(() -> answer[0] != null);
        assertEquals("ok", answer[0]);

        FaceDoorOwnerInfoDetailActivity detail = Robolectric.buildActivity(FaceDoorOwnerInfoDetailActivity.class,
                new Intent().putExtra("houseId", "P001-B1-102")).setup().get();
        RecyclerView list = detail.findViewById(R.id.rv_list);
        waitFor(() -> friendAt(list.getAdapter()) >= 0);
        detail.findViewById(R.id.button_forward).performClick();   // 编辑
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(friendAt(list.getAdapter())).itemView.findViewById(R.id.img_edit).performClick();
        AddFaceActivity edit = Robolectric.buildActivity(AddFaceActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("朋友", ((android.widget.TextView) edit.findViewById(R.id.tv_choose_relation)).getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.tv_add).performClick();   // 保存, the relation untouched
        waitFor(() -> "编辑成功".equals(ShadowToast.getTextOfLatestToast()));

        BaseQuickAdapter<?, ?> people = people("P001-B1-102");
        waitFor(() -> friendAt(people) >= 0);
        assertEquals(3, ((FaceDoorOwnerBean) people.getData().get(friendAt(people))).getUserType());
    }

    private static int friendAt(RecyclerView.Adapter<?> adapter) {
        java.util.List<?> rows = ((BaseQuickAdapter<?, ?>) adapter).getData();
        for (int i = 0; i < rows.size(); i++) {
            if ("林朋".equals(((FaceDoorOwnerBean) rows.get(i)).getOwnerName())) {
                return i;
            }
        }
        return -1;
    }
}
