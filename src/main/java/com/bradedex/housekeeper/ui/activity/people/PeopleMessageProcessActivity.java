/*
 * Shows one alert about a person and lets the user mark it handled. initView reads the message id
 * and a serialized PeopleInfoEntity.DataBean from the intent. initData then builds the photo list
 * and fills every view from that bean, so the bean must be present. Photo picks go through
 * SelectPhotoDialog, whose results arrive via onActivityResult. Submitting sends the id and the
 * current user to presenter.handleData, and onHandleSuccess closes the screen with RESULT_OK.
 */
package com.bradedex.housekeeper.ui.activity.people;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.bean.PeopleInfoEntity;
import com.bradedex.housekeeper.presenter.PeopleMessageProcessPresenter;
import com.bradedex.housekeeper.ui.widget.SelectPhotoDialog;
import com.bradedex.housekeeper.utils.CommonlyUtils;
import com.bradedex.housekeeper.utils.EmTextWatch;
import com.bradedex.housekeeper.view.PeopleMessageProcessView;
import com.zhusx.core.adapter._BaseRecyclerAdapter;
import com.zhusx.core.adapter._ViewHolder;
import com.zhusx.core.interfaces.ICallBack;
import com.zhusx.core.utils._Arrays;

import java.util.HashMap;
import java.util.Map;

import www.bradedex.com.library.ui.ImagePagerActivity;

public class PeopleMessageProcessActivity extends BaseActivity<PeopleMessageProcessView, PeopleMessageProcessPresenter> implements PeopleMessageProcessView {


    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_houseName)
    TextView tvHouseName;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.tv_createTime)
    TextView tvCreateTime;
    @BindView(R.id.edit_message)
    EditText editMessage;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the picked photo paths plus one null entry that serves as the add slot.
     */
    private _BaseRecyclerAdapter<String> adapter;
    private SelectPhotoDialog photoDialog;
    /**
     * Every display field and click target reads from this bean; a missing "serializable" extra
     * makes initData throw on its first field access.
     */
    private PeopleInfoEntity.DataBean data;
    @BindView(R.id.layout_video)
    ViewGroup layoutVideo;
    /**
     * Used only to build the submit request.
     */
    private String id;
    @BindView(R.id.iv_video2)
    ImageView ivVideo2;
    @BindView(R.id.tv_handleName)
    TextView tvHandleName;
    @BindView(R.id.tv_notAppearOften)
    TextView tvNotAppearOften;

    @Override
    public PeopleMessageProcessPresenter initPresenter() {
        return new PeopleMessageProcessPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_people_msg_process;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        data = (PeopleInfoEntity.DataBean) getIntent().getSerializableExtra("serializable");
        setTitle("消息处理");
        showBackwardView("", true);
        initData();
    }

    @OnClick({R.id.tv_submit, R.id.iv_header, R.id.iv_video2, R.id.tv_history, R.id.layout_play})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_header:
                // Opens the image pager with a one-item list starting at index 0; the iv_video2
                // case does the same with msgUrl.
                ImagePagerActivity.startActivity(view.getContext(), _Arrays.asList(data.faceAddress), 0);
                break;
            case R.id.iv_video2:
                ImagePagerActivity.startActivity(view.getContext(), _Arrays.asList(data.msgUrl), 0);
                break;
            case R.id.tv_history:
                startActivity(new Intent(view.getContext(), PeopleMessageHistoryActivity.class).putExtra("data", data));
                break;
            case R.id.layout_play:
                startActivity(new Intent(view.getContext(), PeoplePlayActivity.class).putExtra("uri", data.videoUrl));
                break;
            case R.id.tv_submit:
                // The request carries only the message id and the current user's id and name, both
                // read from CommonlyUtils.getUserInfo.
                Map<String, String> m = new HashMap<>();
                m.put("id", id);
                m.put("handleUser", CommonlyUtils.getUserInfo(this).getUserId());
                m.put("handleUserName", CommonlyUtils.getUserInfo(this).getName());
                presenter.handleData(m);
                break;
        }
    }

    public void initData() {

        // a single null item acts as the "add image" slot
        recyclerView.setAdapter(adapter = new _BaseRecyclerAdapter<String>(_Arrays.asList((String) null)) {
            @Override
            protected int getLayoutResource(int position) {
                // Layout is chosen by position, while binding depends on whether the item is null.
                // Before any pick, position 0 is the null add slot. After a pick, the new photo is
                // inserted at index 0, so position 0 becomes a photo and the add slot moves to the
                // end.
                if (position == 0) {
                    return R.layout.item_people_image;
                } else {
                    return R.layout.item_people_upload_img;
                }
            }

            @Override
            protected void bindViewHolder(_ViewHolder holder, int position, String item) {
                // The cases match the values __getItemViewType returns: 0 for the null add slot, 1
                // for a photo path.
                switch (getItemViewType(position)) {
                    case 0: {
                        ((ImageView) holder.getView(R.id.iv_image)).setImageResource(R.drawable.icon_people_image_add);
                        ((ImageView) holder.getView(R.id.iv_image)).setScaleType(ImageView.ScaleType.CENTER);
                        holder.rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opening the dialog is the only way photos enter the list; its
                                // callback is set further down.
                                photoDialog.show();
                            }
                        });
                    }
                    break;
                    case 1: {
                        Glide.with(PeopleMessageProcessActivity.this).load(item).into((ImageView) holder.getView(R.id.iv_image));
                        ((ImageView) holder.getView(R.id.iv_close)).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Removes this path from the adapter. The null add slot is a
                                // separate entry, so it stays.
                                _removeItemToUpdate(item);
                            }
                        });
                    }
                    break;
                }
            }

            @Override
            public int getItemCount() {
                // Limits the visible rows to 3. With two photos the list is [p2, p1, null], so all
                // three rows show, including the add slot. A third photo gives four entries, and
                // only [p3, p2, p1] show, so the add slot disappears until a photo is removed.
                return Math.min(super.getItemCount(), 3);
            }

            @Override
            protected int __getItemViewType(int position) {
                // A null entry marks the add slot; every other entry is an image path.
                if (getItem(position) == null) {
                    return 0;
                } else {
                    return 1;
                }
            }
        });
        photoDialog = new SelectPhotoDialog(this);
        photoDialog._setOnCallBackListener(new ICallBack() {
            @Override
            public void callBack(int index, Object s) {
                // Inserting at index 0 keeps the null add slot last, which is what the row cap
                // above relies on.
                adapter._addItemToUpdate(0, String.valueOf(s));
            }
        });
        // msgUrl is loaded into both video images; faceAddress fills the header.
        Glide.with(this).load(data.msgUrl).into(ivVideo);
        Glide.with(this).load(data.msgUrl).into(ivVideo2);
        Glide.with(this).load(data.faceAddress).into(ivHeader);
        tvName.setText(data.personnelName);
        tvAddress.setText(data.lastAppearChannelName);
        tvDate.setText(data.lastAppearTime);
        tvNotAppearOften.setText(data.notAppearOften+"小时");
        tvCreateTime.setText(data.alarmTime);
        // Project name and room number are joined by a single space.
        tvHouseName.setText(data.projectName + " " + data.roomNumber);
        tvPhone.setText(data.mob);
        if (!TextUtils.isEmpty(data.handleUserName)) {
            // The handler row is shown only when a handler name exists; otherwise it is removed
            // from the layout.
            tvHandleName.setText("操作人："+data.handleUserName);
        }else {
            tvHandleName.setVisibility(View.GONE);
        }
        editMessage.addTextChangedListener(new EmTextWatch(editMessage, this));
        // Without a videoUrl the video block is hidden, so layout_play, which would pass that URL
        // to PeoplePlayActivity, is hidden along with it.
        if (TextUtils.isEmpty(data.videoUrl)) {
            layoutVideo.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is passed to the dialog, so a photo picked or taken through it reaches the
        // callback that adds it to the list.
        photoDialog.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onHandleSuccess() {
        // RESULT_OK tells the calling screen that the alert was handled before this one closes.
        setResult(RESULT_OK);
        finish();
    }
}
