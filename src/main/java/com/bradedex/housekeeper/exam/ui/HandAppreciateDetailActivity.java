/*
 * Shows one practical-exam record looked up by the "promote_no" intent extra, lets the user toggle
 * like and dislike on it, plays its video and can download that video into a folder under the
 * public DCIM directory. initView binds the views and calls getData(false). Its success callback
 * stores the response in info, fills the text views and, on that first load only, builds the video
 * player. Every later like or dislike request calls getData(true), which refreshes counts and
 * button colors without rebuilding the player. The shared info field gates every action, so taps
 * made before it arrives either do nothing or trigger a reload. Lifecycle callbacks forward pause,
 * resume, back, rotation and destroy to whichever player is current, the full-window one or the
 * inline one.
 */
package com.bradedex.housekeeper.exam.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.bradedex.housekeeper.exam.R;
import com.bradedex.housekeeper.exam.base.BaseMvcActivity;
import com.bradedex.housekeeper.exam.bean.HandAppreciateInfo;
import com.bradedex.housekeeper.exam.http.ApiCallback;
import com.bradedex.housekeeper.exam.http.BaseResult;
import com.bradedex.housekeeper.exam.http.ExceptionHandle;
import com.bradedex.housekeeper.exam.http.HttpManager;
import com.bradedex.housekeeper.exam.utils.ButtonProgressBar;
import com.bradedex.housekeeper.exam.utils.DownloadListener;
import com.bradedex.housekeeper.exam.utils.WeakHandler;
import com.bradedex.housekeeper.exam.video.LandLayoutVideo;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class HandAppreciateDetailActivity extends BaseMvcActivity {
    /**
     * Record key read from the intent; it is sent with every request and never changed afterwards.
     */
    private String promote_no;
    /**
     * Latest record from getData, null until the first successful response; each click handler
     * checks it before use because the like and dislike requests read its exam number.
     */
    private HandAppreciateInfo info;
    private TextView tv_name_title;
    private TextView item_tv_name_content;
    private TextView tv_reference_man;
    private TextView tv_provider_name;
    private TextView tv_post_class;
    private TextView tv_audit_time;
    private TextView tv_audit_person_name;
    private TextView tv_zan_name;
    private TextView tv_zan;
    private TextView tv_cai_name;
    private TextView tv_cai;
    private LinearLayout ll_zan;
    private LinearLayout ll_cai;
    //加载框
    private ButtonProgressBar mLoader;

    //视频相关
    //视频播放
    private LandLayoutVideo detailPlayer;
    /**
     * Set once the player reports onPrepared and never cleared; it gates rotation handling and the
     * player release in onDestroy.
     */
    private boolean isPlay;
    /**
     * True between onPause and onResume, so onConfigurationChanged ignores rotations while the
     * activity is not in front.
     */
    private boolean isPause;
    /**
     * Created only in the first getData success, so it stays null until then; the uses outside
     * that callback check for null.
     */
    private OrientationUtils orientationUtils;
    /**
     * Public DCIM directory, resolved once when the class loads; downloads land in its subfolder
     * named by DST_FOLDER_NAME.
     */
    private static final File parentPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
    private static String DST_FOLDER_NAME = "大管家巡航系统";
    //下载的视频路径
    private String downLoadVideoPath;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_operation_detail;
    }

    /**
     * Reads the record key, binds views and click handlers, then starts the first load with
     * getData(false) so the player is built once the data arrives.
     */
    @Override
    protected void initView() {
        promote_no = getIntent().getStringExtra("promote_no");

        showBackwardViewIco(R.mipmap.back_image);
        setTitle("实操详情");

        detailPlayer = findViewById(R.id.video_player);

        //加载框
        mLoader = findViewById(R.id.download);
        mLoader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button acts only while its loader is in DETERMINATE state; if the record has
                // not loaded yet, a tap retries the first load (building the player) instead of
                // downloading.
                if (mLoader.getLoaderType() == ButtonProgressBar.Type.DETERMINATE) {
                    if (info == null) {
                        getData(false);
                        return;
                    }
                    // Disabled before starting so repeated taps cannot start a second download to
                    // the same path; it is re-enabled when the path check fails or the download
                    // ends.
                    mLoader.setEnabled(false);
                    fileDownloader();
                }
            }
        });

        tv_name_title = findViewById(R.id.tv_name_title);
        item_tv_name_content = findViewById(R.id.item_tv_name_content);
        tv_reference_man = findViewById(R.id.tv_reference_man);
        tv_provider_name = findViewById(R.id.tv_provider_name);
        tv_post_class = findViewById(R.id.tv_post_class);
        tv_audit_time = findViewById(R.id.tv_audit_time);
        tv_audit_person_name = findViewById(R.id.tv_audit_person_name);
        tv_zan_name = findViewById(R.id.tv_zan_name);
        tv_zan = findViewById(R.id.tv_zan);
        tv_cai_name = findViewById(R.id.tv_cai_name);
        tv_cai = findViewById(R.id.tv_cai);
        ll_zan = findViewById(R.id.ll_zan);
        ll_zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info == null) {
                    return;
                }
                // An is_good of 1 means the current user already liked the record, so the tap
                // withdraws the like; any other value adds one. The dislike handler below follows
                // the same rule with is_bad.
                if (info.getIs_good() == 1) {
                    goodRemove();
                } else {
                    goodAdd();
                }

            }
        });
        ll_cai = findViewById(R.id.ll_cai);
        ll_cai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info == null) {
                    return;
                }
                if (info.getIs_bad() == 1) {
                    badRemove();
                } else {
                    badAdd();
                }
            }
        });
        getData(false);
    }

    /**
     * Builds the target path DCIM/<DST_FOLDER_NAME>/<exam name>.mp4, downloads info's attach_no
     * URL there and maps download progress onto mLoader; info must be non-null, which the click
     * handler ensures.
     */
    private void fileDownloader() {
        File folder = new File(parentPath.getAbsoluteFile() + File.separator + DST_FOLDER_NAME);
        String videoPath = folder.getPath() + File.separator+info.getExam_name()+".mp4";
        File file = new File(videoPath);
        // The exam name comes from the server and goes into the path as is; canonical resolution
        // catches names that leave the folder, e.g. an exam name "../x" resolves to DCIM/x.mp4,
        // fails the check, and the button is re-enabled and reset with nothing downloaded.
        if (!isInsideFolder(folder, file)) {
            mLoader.setEnabled(true);
            mLoader.reset();
            return;
        }
        // Stored before the download starts, so onDestroy asks the media scanner to index this
        // path whether or not the download finished.
        downLoadVideoPath = videoPath;
        // An existing file of the same name is deleted first so the new download replaces it.
        if (file.exists()) {
            file.delete();
        }
        // attach_no serves as the download URL here and as the streaming URL for the player.
        FileDownloader.getImpl().create(info.getAttach_no())
                .setPath(downLoadVideoPath)
                .setTag(this)
                .setListener(new FileDownloadListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        Log.d("HandAppreciateDetailAct", soFarBytes + "/" + totalBytes);
                        // Percentage of bytes received, banded for the bar: 5 of 100 bytes gives
                        // 5, shown as 10; 50 is shown as is; anything from 80 up fills the bar to
                        // 100; completed stops the loader and shows the saved-to-album
                        // toast.
                        int currentProgress = (int) ((long) soFarBytes * 100 / totalBytes);
                        Log.d("HandAppreciateDetailAct", "currentProgress:" + currentProgress);
                        if (currentProgress <= 10) {
                            mLoader.setProgress(10);
                        } else if (currentProgress >= 80) {
                            mLoader.setProgress(100);
                        } else {
                            mLoader.setProgress(currentProgress);
                        }

                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        // Stops the loader and shows the saved-to-album toast once the file is
                        // complete.
                        mLoader.stopLoader();
                        ToastUtils.show("已下载到【相册】目录");
                        mLoader.setEnabled(true);
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        // mLoader.reset() returns the loader to its start state when the download
                        // reports an error.
                        mLoader.reset();
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        // A warn callback is treated like an error and resets the loader.
                        mLoader.reset();
                    }
                }).start();
    }

    /**
     * Fetches the record; isFromZanCai false (first load) also builds the thumbnail and player,
     * while true only refreshes text, counts and like/dislike styling, so repeated calls never
     * rebuild the player.
     */
    private void getData(boolean isFromZanCai) {
        // The TreeMap keeps parameters ordered by key; the staff number is sent both as token and
        // as staff_no.
        Map<String, String> paramsMap = new TreeMap();
        paramsMap.put("token", mUserInfo.getStaff_no());
        paramsMap.put("staff_no", mUserInfo.getStaff_no());
        paramsMap.put("promote_no", promote_no);
        HttpManager.get().getHandAppreciateInfo(paramsMap, new ApiCallback<BaseResult<HandAppreciateInfo>>() {
            @Override
            public void onSuccess(BaseResult<HandAppreciateInfo> data) {
                // Replaces info with the response, so the click handlers always read the newest
                // copy.
                info = data.getData();

                tv_name_title.setText(info.getStaff_name() + "/" + info.getExam_name());
                item_tv_name_content.setText(info.getExam_name());
                tv_reference_man.setText(info.getStaff_name());
                tv_provider_name.setText(info.getCompany_name());
                tv_post_class.setText(info.getPost_name());
                tv_audit_time.setText(info.getCheck_time());
                tv_audit_person_name.setText(info.getCheck_name());
                tv_zan.setText(String.valueOf(info.getGood_num()));
                tv_cai.setText(String.valueOf(info.getBad_num()));

                // An active choice (flag 1) gets a red background with white text and an inactive
                // one a gray background with red text; e.g. is_good 1 and is_bad 0 give a red like
                // button beside a gray dislike button.
                ll_zan.setBackground(info.getIs_good() == 1 ? mContext.getResources().getDrawable(R.drawable.shape_rectangle_red_bg) : mContext.getResources().getDrawable(R.drawable.shape_rectangle_gray_bg));
                ll_cai.setBackground(info.getIs_bad() == 1 ? mContext.getResources().getDrawable(R.drawable.shape_rectangle_red_bg) : mContext.getResources().getDrawable(R.drawable.shape_rectangle_gray_bg));
                tv_zan.setTextColor(info.getIs_good() == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_red));
                tv_zan_name.setTextColor(info.getIs_good() == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_red));
                tv_cai.setTextColor(info.getIs_bad() == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_red));
                tv_cai_name.setTextColor(info.getIs_bad() == 1 ? getResources().getColor(R.color.white) : getResources().getColor(R.color.text_red));
                if (!isFromZanCai) {
                    //设置视频播放
                    ImageView imageView = new ImageView(mContext);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    Glide.with((Activity) mContext).load(info.getAttach_img()).into(imageView);
                    // Called before the player options are built, so the inline player starts
                    // without title and back button.
                    resolveNormalVideoUI();
                    //外部辅助的旋转，帮助全屏
                    orientationUtils = new OrientationUtils(mContext, detailPlayer);
                    //初始化不打开外部的旋转
                    orientationUtils.setEnable(false);
                    // Extra request headers passed to the player along with the video URL.
                    Map<String, String> header = new HashMap<>();
                    header.put("ee", "33");
                    header.put("allowCrossProtocolRedirects", "true");
                    GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
                    gsyVideoOption.setThumbImageView(imageView)
                            .setIsTouchWiget(true)
                            .setRotateViewAuto(false)
                            .setLockLand(false)
                            .setAutoFullWithSize(false)
                            .setShowFullAnimation(false)
                            .setNeedLockFull(true)
                            .setUrl(info.getAttach_no())
                            .setMapHeadData(header)
                            .setCacheWithPlay(false)
                            .setVideoTitle(info.getExam_name())
                            .setVideoAllCallBack(new GSYSampleCallBack() {
                                // Rotation is enabled and isPlay set only once the video is
                                // prepared, which is what lets onConfigurationChanged and
                                // onDestroy act on the player; the logging reads objects[0] and
                                // objects[1], so this callback expects at least two extras.
                                @Override
                                public void onPrepared(String url, Object... objects) {
                                    Debuger.printfError("***** onPrepared **** " + objects[0]);
                                    Debuger.printfError("***** onPrepared **** " + objects[1]);
                                    super.onPrepared(url, objects);
                                    //开始播放了才能旋转和全屏
                                    orientationUtils.setEnable(true);
                                    isPlay = true;
                                }

                                @Override
                                public void onEnterFullscreen(String url, Object... objects) {
                                    super.onEnterFullscreen(url, objects);
                                    Debuger.printfError("***** onEnterFullscreen **** " + objects[0]);
                                    Debuger.printfError("***** onEnterFullscreen **** " + objects[1]);

                                }

                                @Override
                                public void onAutoComplete(String url, Object... objects) {
                                    super.onAutoComplete(url, objects);

                                }

                                @Override
                                public void onClickStartError(String url, Object... objects) {
                                    super.onClickStartError(url, objects);
                                }

                                // Leaving full screen restores portrait orientation through
                                // orientationUtils.
                                @Override
                                public void onQuitFullscreen(String url, Object... objects) {
                                    super.onQuitFullscreen(url, objects);
                                    Debuger.printfError("***** onQuitFullscreen **** " + objects[0]);//title
                                    Debuger.printfError("***** onQuitFullscreen **** " + objects[1]);//当前非全屏player
                                    if (orientationUtils != null) {
                                        orientationUtils.backToProtVideo();
                                    }
                                }
                            }).setLockClickListener(new LockClickListener() {
                        // Locking the player turns sensor rotation off and unlocking turns it back
                        // on.
                        @Override
                        public void onClick(View view, boolean lock) {
                            if (orientationUtils != null) {
                                //配合下方的onConfigurationChanged
                                orientationUtils.setEnable(!lock);
                            }
                        }
                    }).setGSYVideoProgressListener(new GSYVideoProgressListener() {
                        @Override
                        public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                            Debuger.printfLog(" progress " + progress + " secProgress " + secProgress + " currentPosition " + currentPosition + " duration " + duration);

                        }
                    }).build(detailPlayer);

                    // The full-screen button rotates through orientationUtils first, then opens
                    // the full-window player, which getCurPlay returns from then on.
                    detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            orientationUtils.resolveByClick();
                            detailPlayer.startWindowFullscreen(HandAppreciateDetailActivity.this.mContext, true, true);
                        }
                    });
                }
            }

            // Failures only show the message; info keeps its previous value, which stays null
            // after a failed first load, so like taps do nothing and download taps retry the load.
            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                ToastUtils.show(e.message);
            }
        });
    }

    /**
     * 点赞
     */
    private void goodAdd() {
        // Adds a like for the loaded exam; on success the record is reloaded with getData(true),
        // so count and colors come from the server instead of being adjusted locally.
        Map<String, String> paramsMap = new TreeMap();
        paramsMap.put("token", mUserInfo.getStaff_no());
        paramsMap.put("staff_no", mUserInfo.getStaff_no());
        paramsMap.put("promote_no", promote_no);
        paramsMap.put("exam_no", info.getExam_no());
        HttpManager.get().goodAdd(paramsMap, new ApiCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                getData(true);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                ToastUtils.show(e.message);
            }
        });
    }

    /**
     * 取消点赞
     */
    private void goodRemove() {
        // Withdraws the like; same parameters and refresh path as goodAdd.
        Map<String, String> paramsMap = new TreeMap();
        paramsMap.put("token", mUserInfo.getStaff_no());
        paramsMap.put("staff_no", mUserInfo.getStaff_no());
        paramsMap.put("promote_no", promote_no);
        paramsMap.put("exam_no", info.getExam_no());
        HttpManager.get().goodRemove(paramsMap, new ApiCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                getData(true);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                ToastUtils.show(e.message);
            }
        });
    }

    /**
     * 点踩
     */
    private void badAdd() {
        // Adds a dislike; like and dislike state are kept and sent separately, each toggled by its
        // own button.
        Map<String, String> paramsMap = new TreeMap();
        paramsMap.put("token", mUserInfo.getStaff_no());
        paramsMap.put("staff_no", mUserInfo.getStaff_no());
        paramsMap.put("promote_no", promote_no);
        paramsMap.put("exam_no", info.getExam_no());
        HttpManager.get().badAdd(paramsMap, new ApiCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                getData(true);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                ToastUtils.show(e.message);
            }
        });
    }

    /**
     * 取消点踩
     */
    private void badRemove() {
        // Withdraws the dislike and then refreshes through getData(true).
        Map<String, String> paramsMap = new TreeMap();
        paramsMap.put("token", mUserInfo.getStaff_no());
        paramsMap.put("staff_no", mUserInfo.getStaff_no());
        paramsMap.put("promote_no", promote_no);
        paramsMap.put("exam_no", info.getExam_no());
        HttpManager.get().badRemove(paramsMap, new ApiCallback<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                getData(true);
            }

            @Override
            public void onError(ExceptionHandle.ResponseThrowable e) {
                ToastUtils.show(e.message);
            }
        });
    }

    /**
     * Restores portrait first; if backFromWindowFull returns true the press only left full screen
     * and the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        // Pauses whichever player is on screen, full-window or inline; isPause is set after super
        // so rotations are ignored from then on.
        getCurPlay().onVideoPause();

        super.onPause();
        isPause = true;
    }

    @Override
    protected void onResume() {
        // Resumes the current player, then clears isPause so rotations reach the player again.
        getCurPlay().onVideoResume(false);

        super.onResume();
        isPause = false;
    }

    /**
     * Asks the media scanner to index the downloaded path so the video shows in the gallery, then
     * releases the player only if it was ever prepared and detaches the orientation listener.
     */
    @Override
    protected void onDestroy() {
        //通知相册扫描下载的视频
        if (!TextUtils.isEmpty(downLoadVideoPath)) {
            this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + new File(downLoadVideoPath))));
        }
        super.onDestroy();
        if (isPlay) {
            getCurPlay().release();
        }
        if (orientationUtils != null) {
            orientationUtils.releaseListener();
        }
    }

    /**
     * Forwards rotation to the player so it can enter or leave full screen, only after playback
     * was prepared and while the activity is not paused.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            detailPlayer.onConfigurationChanged(this, newConfig, orientationUtils, true, true);
        }
    }

    /**
     * 返回键监听
     *
     * @param view
     */
    @Override
    protected void onBackward(View view) {
        // Runs the base handling, then closes the activity.
        super.onBackward(view);
        this.finish();
    }

    /**************************下载相关*****************************/
    private WeakHandler weakHandler = new WeakHandler(new Handler.Callback() {
        // Maps message codes to loader actions on the handler's thread: 1 starts, 2 sets progress
        // from arg1, 3 stops, 4 resets; as a Handler.Callback, returning false does not mark the
        // message as handled.
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == 1) {
                mLoader.startLoader();
            } else if (message.what == 2) {
                mLoader.setProgress(message.arg1);
            } else if (message.what == 3) {
                mLoader.stopLoader();
            } else if (message.what == 4) {
                mLoader.reset();
            }
            return false;
        }
    });

    /**
     * Turns download events into those message codes so loader updates go through weakHandler;
     * progress travels in arg1, e.g. onProgress(40) sends what 2 with arg1 40.
     */
    private DownloadListener downloadListener = new DownloadListener() {
        @Override
        public void onStart() {
            weakHandler.sendEmptyMessage(1);
        }

        @Override
        public void onProgress(int i) {
            Message message = Message.obtain();
            message.what = 2;
            message.arg1 = i;
            weakHandler.sendMessage(message);
        }

        @Override
        public void onFinish(String path) {
            weakHandler.sendEmptyMessage(3);
        }

        @Override
        public void onFail(String error) {
            weakHandler.sendEmptyMessage(4);
        }
    };

    private void resolveNormalVideoUI() {
        //隐藏标题和返回键
        detailPlayer.getTitleTextView().setVisibility(View.GONE);
        detailPlayer.getBackButton().setVisibility(View.GONE);

    }

    /**
     * Resolves both paths canonically and requires the file path to start with the folder path
     * plus a separator, so the folder itself or a sibling such as DCIM/<folder>2/x.mp4 does not
     * match; an IOException during resolution counts as outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Returns the full-window player while one exists, otherwise the inline one, so lifecycle
     * calls reach the player that is on screen.
     */
    private GSYVideoPlayer getCurPlay() {
        if (detailPlayer.getFullWindowPlayer() != null) {
            return detailPlayer.getFullWindowPlayer();
        }
        return detailPlayer;
    }
}
