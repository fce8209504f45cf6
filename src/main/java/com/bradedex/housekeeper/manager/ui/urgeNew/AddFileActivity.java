/*
 * Lets the user build a grid of attachments (camera photos, gallery images, videos, audio files
 * and voice recordings), upload each one through the presenter, and post the uploaded list back
 * over EventBus. The grid is built only when a sticky EventBusBean arrives. setUploadFileData
 * builds an editable grid that ends in an add tile, and setFileData builds a view-only grid.
 * Tapping the add tile opens a bottom dialog; its FileClick listener requests permissions, starts
 * a picker or recorder, and passes the chosen path to presenter.uploadFile. uploadFileNext then
 * inserts the server result using the kind stored in the shared type field, and a Baidu location
 * fix fills address, which is drawn onto camera photos before upload.
 */
package com.bradedex.housekeeper.manager.ui.urgeNew;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.base.BaseActivity;
import com.bradedex.housekeeper.housefitment.utils.MyLog;
import com.bradedex.housekeeper.housemanger.util.DialogUtil;
import com.bradedex.housekeeper.housemanger.util.ToastUtil;
import com.bradedex.housekeeper.manager.bean.FileBean;
import com.bradedex.housekeeper.manager.bean.PhotoBean;
import com.bradedex.housekeeper.manager.constract.AddFileConstract;
import com.bradedex.housekeeper.manager.presenter.AddFilePresenter;
import com.bradedex.housekeeper.manager.utils.AudioUtils;
import com.bradedex.housekeeper.manager.utils.FileSizeUtil;
import com.bradedex.housekeeper.manager.utils.ImageUtils;
import com.bradedex.housekeeper.manoeuvre.bean.EventBusBean;
import com.bradedex.housekeeper.manoeuvre.util.UIUtils;
import com.bradedex.housekeeper.pzxj.utils.GlideCacheEngine;
import com.bradedex.housekeeper.pzxj.utils.GlideEngine;
import com.bradedex.housekeeper.saas.report.helper.LocationService;
import com.bradedex.housekeeper.saas.report.ui.activity.fragmentworkbench.ImagePagerActivity;
import com.bradedex.housekeeper.saas.report.util.MediaPlayerManager;
import com.bradedex.housekeeper.saas.report.util.RadioUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the presenter's view through uploadFileNext and uploadFileError, and receives every
 * child-view tap in the grid. The media-player completion and radio-play callbacks have empty
 * bodies, so playback ending triggers nothing here.
 */
public class AddFileActivity extends BaseActivity<AddFileConstract.View, AddFilePresenter> implements BaseQuickAdapter.OnItemChildClickListener, AddFileConstract.View, RadioUtil.RadioPlayListener, MediaPlayer.OnCompletionListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Scratch copy of the adapter rows, used only while saving instance state; it is cleared and
     * refilled from the adapter on every save, so it never drifts from what is on screen.
     */
    private List<FileBean> fileBeans = new ArrayList<>();

    private String audioFileName;

    /**
     * Stays null until one of the sticky subscribers builds it. onViewClicked and uploadFileNext
     * check for null, while showChooseDialog and onItemChildClick use it directly and so rely on a
     * grid already existing.
     */
    private BaseQuickAdapter<FileBean, BaseViewHolder> fileAdapter;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * Kind code stamped on the next uploaded row: 1 image, 2 audio, 3 video, matching the cases in
     * convert; 4 marks the add tile. FileClick sets it before opening a picker, and uploadFileNext
     * reads it when the server answers, so it holds whatever was chosen most recently at that
     * moment.
     */
    private int type = 0;
    private boolean isShowFile;

    /**
     * Created and started in initView. The takePhoto branch restarts it when no address is known,
     * and MyLocationListener stops it after the first fix, so it normally runs only until one
     * location arrives.
     */
    public LocationClient mLocationClient = null;
    /**
     * The placeholder text means no usable fix. FileClick compares against this exact string to
     * decide whether to restart location, and MyLocationListener writes it back when a fix has no
     * address, so all three places must keep the same text.
     */
    String address = "未获取到位置信息";
    private String pageTitle;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Rebuilds the scratch list from the live adapter data before storing it, so the saved
        // list reflects deletions and uploads made since the grid was built.
        fileBeans.clear();
        if (fileAdapter != null)
            fileBeans.addAll(fileAdapter.getData());

        if (fileBeans != null) {
            //判断是否为空
            outState.putSerializable("fileList", (Serializable) fileBeans);
        }

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restoration proceeds only when the list was saved. It then reloads the grid that the
        // sticky event rebuilt in initView with the saved list through setNewData; with no grid,
        // nothing is restored.
        if (savedInstanceState.getSerializable("fileList") != null) {
            if (fileAdapter != null)
                fileAdapter.setNewData((List) savedInstanceState.getSerializable("fileList"));
        }

    }

    @Override
    public AddFilePresenter initPresenter() {
        return new AddFilePresenter(this);
    }

    /**
     * Static launcher that passes the isShowFile flag and the page title as extras. The grid
     * contents do not come from the intent; the caller must post a sticky EventBusBean of type
     * setUploadFileData or setFileData so the subscribers build it.
     */
    public static void startActivity(Context context, boolean isShowFile, String title) {
        Intent intent = new Intent(context, AddFileActivity.class);
        intent.putExtra("isShowFile", isShowFile);
        intent.putExtra("pageTitle", title);
        context.startActivity(intent);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_file;
    }

    @Override
    protected void initView() {
        pageTitle = getIntent().getStringExtra("pageTitle");
        // Falls back to a default title when the caller passes null or an empty string.
        setTitle(TextUtils.isEmpty(pageTitle) ? "文件选择" : pageTitle);
        showBackwardViewIco(R.drawable.back_image);
        // Registering delivers any sticky EventBusBean that was already posted, on the main
        // thread, so the subscribers run right here and use recyclerView and submit; those views
        // must already be bound when initView runs.
        EventBus.getDefault().register(this);
        mLocationClient = new LocationClient(getApplicationContext());

        LocationService locationService = new LocationService(this);
        // Applies LocationService's default options and then starts. The fix arrives
        // asynchronously in MyLocationListener, so a photo taken before that still gets the
        // placeholder address.
        LocationClientOption mOption = locationService.getDefaultLocationClientOption();
        mLocationClient.setLocOption(mOption);
        mLocationClient.registerLocationListener(new MyLocationListener());
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MediaPlayerManager.release();
        EventBus.getDefault().removeStickyEvent(this);
        // Clearing every sticky event once the screen is finishing means a later opening of this
        // screen, or any other subscriber, does not rebuild from the data this one consumed; a
        // screen recreated, as on a rotation, rebuilds its grid from it.
        if (isFinishing())
            EventBus.getDefault().removeAllStickyEvents();
        EventBus.getDefault().unregister(this);
        // Stops location updates if the client was created, so no callback reaches
        // MyLocationListener after the activity is gone.
        if (mLocationClient != null)
            mLocationClient.stop();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses and releases the shared player whenever the screen leaves view, so audio started
        // from a row does not keep playing in the background; the next tap on an audio row calls
        // playSound again.
        MediaPlayerManager.pause();
        MediaPlayerManager.release();
    }

    /**
     * Editable mode. Both sticky subscribers receive every EventBusBean, so the eventType string
     * decides which one acts. The submit button is shown, and the grid ends with an add tile.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setUploadFileData(EventBusBean eventBusBean) {
        if ("setUploadFileData".equals(eventBusBean.getEventType())) {

            // Unchecked cast: the posted object must be a List of FileBean or null; anything else
            // fails here with a ClassCastException.
            List<FileBean> files = (List<FileBean>) eventBusBean.getObject();
            submit.setVisibility(View.VISIBLE);
            isShowFile = false;
            // Each row binds by the item's kind code and registers child clicks on delete, img and
            // img1, which onItemChildClick receives with the row position.
            fileAdapter = new BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.list_item_urge_add_file) {
                @Override
                protected void convert(BaseViewHolder helper, FileBean item) {
                    ImageView img = helper.itemView.findViewById(R.id.img);
                    ImageView img1 = helper.itemView.findViewById(R.id.img1);
                    ImageView deleteView = helper.itemView.findViewById(R.id.delete);
                    ImageView playView = helper.itemView.findViewById(R.id.play);
                    TextView time = helper.itemView.findViewById(R.id.time);
                    helper.addOnClickListener(R.id.delete);
                    helper.addOnClickListener(R.id.img);
                    helper.addOnClickListener(R.id.img1);
                    // For audio and video rows the duration is read on a new background thread,
                    // because AudioUtils.getDuration works on the file, and the seconds value is
                    // posted back to this row's time view on the UI thread. A new thread starts
                    // every time such a row is bound.
                    if ((item.getType() == 3) || (item.getType() == 2))
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                int second = AudioUtils.getDuration(item.getPath());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        time.setText(second + "s");
                                    }
                                });
                            }
                        }).start();

                    // Case 1 shows the photo with only a delete button. Case 2 shows a voice-disk
                    // icon with play button and duration. Case 3 loads a frame from the video path
                    // under a stop icon. Case 4 is the add tile: gray background and plus icon,
                    // with delete, play and time hidden.
                    switch (item.getType()) {
                        case 1:
                            Glide.with(AddFileActivity.this).load(item.getPath()).into(img);
                            img1.setVisibility(View.GONE);
                            playView.setVisibility(View.GONE);
                            deleteView.setVisibility(View.VISIBLE);
                            time.setVisibility(View.GONE);
                            break;
                        case 2:
                            Glide.with(AddFileActivity.this).load(R.mipmap.icon_voice_disk).error(R.mipmap.icon_voice_disk).into(img1);
                            img1.setVisibility(View.VISIBLE);

                            deleteView.setVisibility(View.VISIBLE);
                            playView.setVisibility(View.VISIBLE);
                            time.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            Glide.with(AddFileActivity.this).load(R.mipmap.icon_resource_stop).error(R.mipmap.icon_resource_stop).into(img1);
                            Glide.with(AddFileActivity.this).load(item.getPath()).into(img);
                            img1.setVisibility(View.VISIBLE);
                            deleteView.setVisibility(View.VISIBLE);
                            playView.setVisibility(View.VISIBLE);
                            time.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            Glide.with(AddFileActivity.this).load(R.drawable.drawable_gray_f9).into(img);
                            Glide.with(AddFileActivity.this).load(R.drawable.manager_add).into(img1);
                            img1.setVisibility(View.VISIBLE);
                            deleteView.setVisibility(View.GONE);
                            playView.setVisibility(View.GONE);
                            time.setVisibility(View.GONE);
                            break;
                    }

                }
            };
            // A non-empty list replaces the adapter data; a null or empty list leaves it empty, so
            // the grid then holds only the add tile appended below.
            if (files != null && files.size() > 0) {
                isShowFile = true;
                fileAdapter.setNewData(files);
            }
            // The add tile has an empty path and kind 4. It stays the last row because
            // uploadFileNext always inserts at index 0, and onViewClicked drops it by kind or
            // empty path before sending the result.
            FileBean fileBean = new FileBean("", 4);
            fileAdapter.addData(fileBean);
            // Three columns, so for example seven files plus the add tile fill three rows.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(fileAdapter);
            fileAdapter.setOnItemChildClickListener(this);
        }
    }

    /**
     * View-only mode: submit is hidden and no add tile is appended, so no upload can start from
     * this grid; taps still preview images, play audio and open video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void setFileData(EventBusBean eventBusBean) {
        if ("setFileData".equals(eventBusBean.getEventType())) {

            List<FileBean> files = (List<FileBean>) eventBusBean.getObject();
            submit.setVisibility(View.GONE);
            isShowFile = true;
            fileAdapter = new BaseQuickAdapter<FileBean, BaseViewHolder>(R.layout.list_item_urge_add_file) {
                @Override
                protected void convert(BaseViewHolder helper, FileBean item) {
                    ImageView img = helper.itemView.findViewById(R.id.img);
                    ImageView img1 = helper.itemView.findViewById(R.id.img1);
                    ImageView deleteView = helper.itemView.findViewById(R.id.delete);
                    TextView time = helper.itemView.findViewById(R.id.time);
                    ImageView playView = helper.itemView.findViewById(R.id.play);
                    helper.addOnClickListener(R.id.delete);
                    helper.addOnClickListener(R.id.img);
                    helper.addOnClickListener(R.id.img1);
                    if ((item.getType() == 3) || (item.getType() == 2))
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                int second = AudioUtils.getDuration(item.getPath());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        time.setText(second + "s");
                                    }
                                });
                            }
                        }).start();

                    // This switch has no case for kind 4; this grid holds only what the event
                    // supplied.
                    switch (item.getType()) {
                        case 1:
                            Glide.with(AddFileActivity.this).load(item.getPath()).into(img);
                            img1.setVisibility(View.GONE);
                            playView.setVisibility(View.GONE);
                            deleteView.setVisibility(View.VISIBLE);
                            time.setVisibility(View.GONE);
                            break;
                        case 2:
                            Glide.with(AddFileActivity.this).load(R.mipmap.icon_voice_disk).into(img1);
                            img1.setVisibility(View.VISIBLE);
                            deleteView.setVisibility(View.VISIBLE);

                            playView.setVisibility(View.VISIBLE);
                            time.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            Glide.with(AddFileActivity.this).load(R.mipmap.icon_resource_stop).into(img1);
                            Glide.with(AddFileActivity.this).load(item.getPath()).into(img);
                            img1.setVisibility(View.VISIBLE);
                            deleteView.setVisibility(View.VISIBLE);
                            playView.setVisibility(View.VISIBLE);
                            time.setVisibility(View.VISIBLE);
                            break;
                    }
                    // Runs after the switch and overrides the VISIBLE set in every case, so rows
                    // can never be deleted in this mode.
                    deleteView.setVisibility(View.GONE);
                }
            };
            if (files != null && files.size() > 0) {
                fileAdapter.setNewData(files);
            }
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(fileAdapter);
            fileAdapter.setOnItemChildClickListener(this);
        }
    }

    @Override
    protected void onBackward(View backwardView) {
        super.onBackward(backwardView);
        finish();
    }

    /**
     * Sends the uploaded rows back under event type addFile and closes the screen. For example,
     * rows [image A, audio B, add tile] give a count of 3, and the list [A, B] is posted. A grid
     * holding only the add tile (count 1) returns silently; an empty adapter falls through to the
     * toast.
     */
    @OnClick(R.id.submit)
    public void onViewClicked() {
        if (fileAdapter == null || fileAdapter.getItemCount() == 1) {
            return;
        }
        if (fileAdapter.getItemCount() > 1) {
            List<FileBean> list = new ArrayList<>();
            for (FileBean b : fileAdapter.getData()) {
                // Skips the add tile and any row without a path, so only uploaded results are
                // sent.
                if (b.getType() == 4 || TextUtils.isEmpty(b.getPath())) {
                } else {
                    list.add(b);
                }
            }
            MyLog.i("回传数据" + new Gson().toJson(list));
            EventBusBean eventBusBean = new EventBusBean("addFile", list);
            // This post is not sticky, so only subscribers already registered when it is sent
            // receive the list; finish runs after posting.
            EventBus.getDefault().post(eventBusBean);
            finish();
        } else
            ToastUtil.toast(this, "请先上传文件");
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Any playing audio is paused first, whatever child was tapped, so starting another row or
        // deleting one does not overlap playback.
        MediaPlayerManager.pause();
        switch (view.getId()) {
            case R.id.delete:
                // Removal goes through the adapter passed in, which is fileAdapter; later rows
                // shift up one position.
                adapter.remove(position);
                break;
            case R.id.img:
            case R.id.img1:
                // Both the thumbnail and the overlay icon trigger the same action, chosen by the
                // tapped row's kind code.
                switch (fileAdapter.getItem(position).getType()) {
                    case 1:
                        // Collects every image path in grid order so the pager can swipe through
                        // all photos. For example, rows [image A, audio, image B, add tile] give
                        // [A, B].
                        List<String> list = new ArrayList<String>();
                        for (FileBean fileBean : fileAdapter.getData()) {
                            if (fileBean.getType() == 1) {
                                list.add(fileBean.getPath());
                            }
                        }

                        // Finds the tapped image's place in that list. Continuing the example, a
                        // tap at position 2 (B) gives index 1. With duplicate paths the last match
                        // wins, and index stays 0 if nothing matches.
                        int index = 0;
                        for (int i = 0; i < list.size(); i++) {
                            if (fileAdapter.getItem(position).getPath().equals(list.get(i))) {
                                index = i;
                            }
                        }
                        ImagePagerActivity.startActivity(AddFileActivity.this, list, index);
                        break;
                    case 2:
                        MediaPlayerManager.pause();
                        // Plays the row's path through the shared MediaPlayerManager, passing this
                        // activity along with it.
                        MediaPlayerManager.playSound(fileAdapter.getItem(position).getPath(), AddFileActivity.this);
                        break;
                    case 3:
                        VideoActivity.startActivity(this, fileAdapter.getData().get(position).getPath());
                        break;
                    case 4:
                        // The add tile opens the source chooser; in view-only mode no row has kind
                        // 4, so this is never reached there.
                        showChooseDialog();
                        break;
                }
                break;
        }
    }


    /**
     * Returns early with a toast once the adapter holds 51 rows or more; that count includes the
     * add tile.
     */
    public void showChooseDialog() {
        if (fileAdapter.getItemCount() >= 51) {
            ToastUtil.toast(this, "最多选择50个文件");
            return;
        }
        // Reuses the dialog_urge layout, shows its photo and audio rows, relabels its five text
        // views as take photo, photo, video, audio and record, and hides llNew.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_urge, null);
        LinearLayout llTakePhoto = view.findViewById(R.id.llTakePhoto);
        LinearLayout llAudio = view.findViewById(R.id.llAudio);
        llTakePhoto.setVisibility(View.VISIBLE);
        llAudio.setVisibility(View.VISIBLE);
        TextView takePhoto = view.findViewById(R.id.takePhoto);
        TextView shorts = view.findViewById(R.id.shorts);
        TextView tvWeChat = view.findViewById(R.id.tv_weChat);
        TextView call = view.findViewById(R.id.call);
        TextView audio = view.findViewById(R.id.audio);
        LinearLayout llNew = view.findViewById(R.id.llNew);
        takePhoto.setText("拍照");
        shorts.setText("照片");
        tvWeChat.setText("视频");
        call.setText("音频");
        audio.setText("录音");
        llNew.setVisibility(View.GONE);
        DialogUtil.customViewShowBottom(this, view);
        // Each option gets a FileClick, whose onClick chooses the flow by the id of the view
        // clicked.
        takePhoto.setOnClickListener(new FileClick(takePhoto));
        shorts.setOnClickListener(new FileClick(shorts));
        tvWeChat.setOnClickListener(new FileClick(tvWeChat));
        call.setOnClickListener(new FileClick(call));
        audio.setOnClickListener(new FileClick(call));
    }

    /**
     * Handles a chooser option: it closes the dialog, requests permissions, then opens the
     * matching picker or recorder; every path that leads to presenter.uploadFile sets type first.
     */
    class FileClick implements View.OnClickListener {
        private TextView textView;

        public FileClick(TextView textView) {
            this.textView = textView;
        }

        @Override
        public void onClick(final View v) {
            DialogUtil.dismissDialog();
            RxPermissions rxPermissions = new RxPermissions(AddFileActivity.this); // where this is an Activity or Fragment instance
            // RxPermissions emits a single boolean that is true only if every listed permission is
            // granted, so denying any one of them, such as microphone access, also blocks the
            // photo and video options.
            rxPermissions
                    .request(Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.RECORD_AUDIO,
                            Manifest.permission.MODIFY_AUDIO_SETTINGS)
                    .subscribe(granted -> {
                                if (granted) {
                                    switch (v.getId()) {
                                        case R.id.takePhoto:
                                            // Set before the camera opens, so the row added by
                                            // uploadFileNext renders as an image.
                                            type = 1;
                                            // With no address yet, location is restarted so later
                                            // photos can be stamped; this shot uses whatever
                                            // address holds when its result arrives.
                                            if (TextUtils.isEmpty(address) || "未获取到位置信息".equals(address)) {
                                                if (mLocationClient != null) {
                                                    mLocationClient.stop();
                                                    mLocationClient.start();
                                                }
                                            }
                                            System.gc();
                                            // Opens the camera for one image with compression on
                                            // and cropping off; the result comes back through the
                                            // callback below.
                                            PictureSelector.create(AddFileActivity.this)
                                                    .openCamera(PictureMimeType.ofImage())
                                                    .imageEngine(GlideEngine.createGlideEngine())
                                                    .isAndroidQTransform(false)
                                                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                                    .maxSelectNum(1)
                                                    .minSelectNum(1)
                                                    .isPageStrategy(true, 60, true)
                                                    .showCropFrame(true)
                                                    .showCropGrid(true)
                                                    .isEnableCrop(false)
                                                    .isCompress(true)
                                                    .minimumCompressSize(1)
                                                    .isPageStrategy(true, 60, true)
                                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                        @Override
                                                        public void onResult(List<LocalMedia> result) {

                                                            // 结果回调
                                                            if (result.size() > 0) {
                                                                LocalMedia media = result.get(0);
                                                                MyLog.i(new Gson().toJson(media));
                                                                String path = "";
                                                                // Path preference: the Android Q copy first, then
                                                                // the compressed file, then the original path.
                                                                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                                                                    path = media.getAndroidQToPath();
                                                                } else if (!TextUtils.isEmpty(media.getCompressPath())) {
                                                                    path = media.getCompressPath();
                                                                } else {
                                                                    path = media.getPath();
                                                                }
                                                                MyLog.i(path + "图片路径");
                                                                // This loading dialog stays up until uploadFileNext
                                                                // or uploadFileError closes it.
                                                                UIUtils.showLoadingProgressDialog(AddFileActivity.this, "上传中");
                                                                // Decodes the photo, draws the current address at
                                                                // its bottom right in white, and saves it back over
                                                                // the same path before uploading, so the uploaded
                                                                // file carries the stamp; saving must finish before
                                                                // uploadFile reads the path.
                                                                Bitmap bitmap = BitmapFactory.decodeFile(path);
                                                                bitmap = ImageUtils.drawTextToRightBottom(AddFileActivity.this, bitmap, address, 8, Color.WHITE, 7, 10);
                                                                ImageUtils.saveimage(bitmap, 100, path);
                                                                presenter.uploadFile(path);
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancel() {

                                                        }
                                                    });


                                            break;
                                        case R.id.shorts:
                                            type = 1;
                                            System.gc();
                                            // Gallery image pick with the in-gallery camera turned
                                            // off; unlike the camera branch, no address is drawn
                                            // on the picture.
                                            PictureSelector.create(AddFileActivity.this)
                                                    .openGallery(PictureMimeType.ofImage())
                                                    .imageEngine(GlideEngine.createGlideEngine())
                                                    .isAndroidQTransform(false)
                                                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                                    .maxSelectNum(1)
                                                    .minSelectNum(1)
                                                    .isPageStrategy(true, 60, true)
                                                    .showCropFrame(true)
                                                    .showCropGrid(true)
                                                    .isCamera(false)
                                                    .isEnableCrop(false)
                                                    .isCompress(true)
                                                    .minimumCompressSize(1)
                                                    .isPageStrategy(true, 60, true)
                                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                        @Override
                                                        public void onResult(List<LocalMedia> result) {

                                                            // 结果回调
                                                            if (result.size() > 0) {
                                                                LocalMedia media = result.get(0);
                                                                MyLog.i(new Gson().toJson(media));
                                                                String path = "";
                                                                // Same path preference as the camera branch, falling
                                                                // back to the original path.
                                                                if (!TextUtils.isEmpty(media.getAndroidQToPath())) {
                                                                    path = media.getAndroidQToPath();
                                                                } else if (!TextUtils.isEmpty(media.getCompressPath())) {
                                                                    path = media.getCompressPath();
                                                                } else {
                                                                    path = media.getPath();
                                                                }

                                                                UIUtils.showStatusDialog(AddFileActivity.this, "上传中");
                                                                Log.i("AddFile", path + "  " + media.getCompressPath());
                                                                presenter.uploadFile(path);
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancel() {

                                                        }
                                                    });

                                            break;
                                        case R.id.tv_weChat:
                                            // Kind 3 for video; the gallery here also allows
                                            // recording with the camera.
                                            type = 3;
                                            System.gc();
                                            PictureSelector.create(AddFileActivity.this)
                                                    .openGallery(PictureMimeType.ofVideo())
                                                    .imageEngine(GlideEngine.createGlideEngine())
                                                    .isAndroidQTransform(false)
                                                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                                    .maxSelectNum(1)
                                                    .minSelectNum(1)
                                                    .isPageStrategy(true, 60, true)
                                                    .showCropFrame(true)
                                                    .showCropGrid(true)
                                                    .isCamera(true)
                                                    .isEnableCrop(false)
                                                    .isCompress(true)
                                                    .minimumCompressSize(1)
                                                    .isPageStrategy(true, 60, true)
                                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                        @Override
                                                        public void onResult(List<LocalMedia> result) {
                                                            // 结果回调
                                                            if (result.size() > 0) {
                                                                LocalMedia media = result.get(0);
                                                                MyLog.i(new Gson().toJson(media));
                                                                String path = "";
                                                                // Uses the real path when available, otherwise the
                                                                // media path.
                                                                if (TextUtils.isEmpty(media.getRealPath())) {
                                                                    path = media.getPath();
                                                                } else {
                                                                    path = media.getRealPath();
                                                                }
                                                                // Files over 30 by FileSizeUtil's measure are
                                                                // rejected with a toast; no dialog opens and nothing
                                                                // uploads, though type is already 3.
                                                                if (FileSizeUtil.getFileOrFilesSize(path, 3) > 30) {
                                                                    ToastUtil.toast(AddFileActivity.this, "该文件大小超过30M,请重新选择");
                                                                    return;
                                                                }
                                                                UIUtils.showStatusDialog(AddFileActivity.this, "上传中");
                                                                Log.i("AddFile", path);
                                                                Log.i("AddFile", new Gson().toJson(media));
                                                                presenter.uploadFile(path);
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                        }
                                                    });

                                            break;
                                        case R.id.call:
                                            // Kind 2 for audio picked from the gallery; the real
                                            // path is used directly, with no fallback.
                                            type = 2;
                                            PictureSelector.create(AddFileActivity.this)
                                                    .openGallery(PictureMimeType.ofAudio())
                                                    .imageEngine(GlideEngine.createGlideEngine())
                                                    .isAndroidQTransform(false)
                                                    .loadCacheResourcesCallback(GlideCacheEngine.createCacheEngine())
                                                    .maxSelectNum(1)
                                                    .minSelectNum(1)
                                                    .isPageStrategy(true, 60, true)
                                                    .showCropFrame(true)
                                                    .showCropGrid(true)
                                                    .isCamera(false)
                                                    .isEnableCrop(false)
                                                    .isCompress(true)
                                                    .forResult(new OnResultCallbackListener<LocalMedia>() {
                                                        @Override
                                                        public void onResult(List<LocalMedia> result) {
                                                            // 结果回调
                                                            if (result.size() > 0) {
                                                                LocalMedia media = result.get(0);
                                                                String path = media.getRealPath();
                                                                if (FileSizeUtil.getFileOrFilesSize(path, 3) > 30) {
                                                                    ToastUtil.toast(AddFileActivity.this, "该文件大小超过30M,请重新选择");
                                                                    return;
                                                                }
                                                                UIUtils.showStatusDialog(AddFileActivity.this, "上传中");
                                                                Log.i("AddFile", path);
                                                                Log.i("AddFile", new Gson().toJson(media));
                                                                presenter.uploadFile(path);
                                                            }
                                                        }

                                                        @Override
                                                        public void onCancel() {
                                                        }
                                                    });
                                            break;
                                        case R.id.audio:
                                            // Sets the audio kind before launching the external
                                            // recorder; the file comes back through
                                            // onActivityResult.
                                            type = 2;
                                            startRecord();
                                            break;
                                    }
                                } else {
                                    // Oups permission denied
                                    ToastUtil.toast(AddFileActivity.this, "请打开文件和拍照权限再使用该功能，否则无法使用");
                                    // On denial, opens this app's details page in system settings
                                    // so the user can grant the permissions.
                                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                                    intent.setData(uri);
                                    startActivity(intent);
                                }
                            }
                    );


        }
    }

    @Override
    public void uploadFileNext(PhotoBean bean) {
        // Both callbacks call both dismiss helpers, covering the loading and status dialogs that
        // the various upload branches show.
        com.bradedex.housekeeper.housefitment.utils.DialogUtil.dismissDialog();
        UIUtils.cancelProgressDialog();
        // The server's result becomes the row path, which Glide and the player load later. It is
        // inserted at index 0, so the newest file shows first and the add tile stays last.
        FileBean fileBean = new FileBean(bean.getResult(), type);//返回2为音频
        if (fileAdapter != null)
            fileAdapter.addData(0,fileBean);
    }

    @Override
    public void uploadFileError(String msg) {
        // The type field is left as it was; the next option tapped overwrites it.
        com.bradedex.housekeeper.housefitment.utils.DialogUtil.dismissDialog();
        UIUtils.cancelProgressDialog();
        ToastUtil.toast(this, msg);
    }

    public class MyLocationListener implements BDLocationListener {
        String path;

        public MyLocationListener(String path) {
            this.path = path;
        }

        public MyLocationListener() {
        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // An empty address string becomes the placeholder, so FileClick's check treats it
                // as no fix and restarts location next time.
                address = TextUtils.isEmpty(location.getAddrStr()) ? "未获取到位置信息" : location.getAddrStr();
                MyLog.i(address + "地址" + new Gson().toJson(location));
                if (mLocationClient != null) {
                    mLocationClient.stop();
                }
            } else {
                // A null location toasts a hint about location permission and GPS and closes the
                // progress dialog helper.
                ToastUtil.toast(AddFileActivity.this, "请检查手机定位权限和GPS是否开启");
                UIUtils.cancelProgressDialog();
            }

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches startRecord. The returned uri is resolved to a file path; a
        // missing file, or a null uri, ends silently without uploading.
        if (resultCode == RESULT_OK && requestCode == 1) {//录音请求码
            Uri uri = data.getData();
            if (uri != null) {
                String path = AudioUtils.getAudioFilePathFromUri(uri, this);
                File file = new File(path);
                MyLog.i("路径" + path);
                if (file.exists()) {
                    MyLog.i(file.getAbsolutePath());
                    // Same 30 size limit as the picker branches; a rejected recording shows a
                    // toast and never reaches the presenter.
                    if (FileSizeUtil.getFileOrFilesSize(file.getAbsolutePath(), 3) > 30) {
                        ToastUtil.toast(this, "该文件大小超过30M,请重新选择");
                        return;
                    }
                    UIUtils.showLoadingProgressDialog(this, "上传中");
                    Log.i("AddFile", file.getAbsolutePath());
                    presenter.uploadFile(file.getAbsolutePath());
                }
            }
        }

    }

    /**
     * Starts any installed app that handles RECORD_SOUND_ACTION for a result with request code 1.
     */
    public void startRecord() {

        Intent intent = new Intent();
        // Grants read access to the uri the recorder returns, so the path can be resolved from it.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(MediaStore.Audio.Media.RECORD_SOUND_ACTION);
        // Checking for a handler first avoids an ActivityNotFoundException when no recorder app is
        // installed; a toast is shown instead.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, 1);
        } else {
            ToastUtil.toast(this, "暂未找到录音软件，请使用系统自带录音功能录制");
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {

    }

    @Override
    public void onRadioPlayOver(boolean isNotOver) {

    }
}
