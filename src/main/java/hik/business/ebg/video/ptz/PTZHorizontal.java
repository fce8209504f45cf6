/*
 * Fragment panel that turns finger drags on its content area into continuous camera pan/tilt
 * commands, and hosts switchable focus, zoom and preset widgets. A drag is measured from the press
 * point and mapped to a direction code. updateDirection stops the previous code before starting
 * the new one and updates the arrow overlay; lifting the finger stops movement. Preset widgets
 * check their input before delegating to PTZController, and they change the PresetView only on
 * success. The owner supplies the controller, camera info and arrow view through setters; with no
 * controller, commands are skipped and the function buttons are disabled when the panel is shown.
 */
package hik.business.ebg.video.ptz;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ViewAnimator;

import com.gxlog.GLog;

import hik.business.bbg.pephone.R;
import hik.business.ebg.video.ModuleSharedPreference;
import hik.business.ebg.video.VideoBaseFragment;
import hik.business.ebg.video.bean.CameraInfo;
import hik.business.ebg.video.widget.ArrowView;
import hik.business.ebg.video.widget.FocusView;
import hik.business.ebg.video.widget.PresetView;
import hik.business.ebg.video.widget.ZoomView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PTZHorizontal extends VideoBaseFragment implements View.OnTouchListener {
    /**
     * Minimum drag length, in MotionEvent pixel coordinates, before a move counts as a direction.
     * Shorter moves are ignored.
     */
    private final static int MIN_SCROLL_DISTANCE = 50;

    private View iv_ptz_vert_zoom;// 变倍图标
    private View iv_ptz_vert_focus;// 调焦按钮图标
    private View iv_ptz_vert_preset;// 预置点图标
    private View cl_content_panel;// 内容面板
    private View tv_exit_ptz;// 取消按钮
    private ViewStub view_stub;// 已经隐藏的提示气泡
    private ViewAnimator view_animator_horizontal;// 主要控制类

    /**
     * Filled by initView, which scans the animator's children and keys each by its widget's simple
     * class name. A widget missing from the layout simply has no key, and callers check for null.
     */
    private Map<String,Integer> viewIndex = new HashMap<>(3);// 用于表示三个功能控件在 view_animator_horizontal 中的位置

    /**
     * Remembers which function button is selected, so switchPTZViews can tell a repeat tap
     * (toggle) from a tap on a different button (switch).
     */
    private View lastClickView;// 最后点击的按钮

    private Callback callback;// 回调

    private ArrowView arrowView;// 方向箭头

    private CameraInfo cameraInfo;

    private PTZController ptzController;// 云台

    /**
     * Set only on ACTION_DOWN. Every move is measured from this press point, not from the previous
     * move, so the direction follows the whole drag.
     */
    private float startX;// 触摸起点
    private float startY;

    /**
     * Holds the direction command now running (21–28) or -1. updateDirection compares against it
     * to avoid resending a start and to know which stop to send.
     */
    private int curDirection = - 1;// 当前方向，-1 表示无

    /**
     * Nothing in this class changes it, so drags always go through supportEightDirection.
     */
    private boolean isSupportEightDirection = true;// 是否支持八方向控制

    public interface Callback {
        void onPTZHorizontalHiddenChange(boolean hidden);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback is set only when the parent fragment implements Callback; otherwise it
        // stays null and hidden-state notifications are skipped.
        if (getParentFragment() != null && getParentFragment() instanceof Callback) {
            callback = (Callback) getParentFragment();
        }
    }

    // 隐藏提示气泡或退出云台控制
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // R.id.image exists only once the tip stub has been inflated, and view_stub is
            // assigned in that same branch of initView, so it is non-null here. Clearing the
            // preference stops the tip from appearing again.
            if (v.getId() == R.id.image) {
                ModuleSharedPreference.getInstance().setPTZHorizontalFirstDisplay(false);
                view_stub.setVisibility(View.GONE);
                cl_content_panel.setVisibility(View.VISIBLE);
            } else if (v.getId() == R.id.tv_exit_ptz) {
                // A nested panel is hidden through its parent's child manager, a top-level one
                // through the activity's. Either way, the hide triggers onHiddenChanged(true),
                // which reports to the callback.
                if (getParentFragment() != null) {
                    getParentFragment().getChildFragmentManager().beginTransaction().hide(PTZHorizontal.this).commit();
                } else {
                    ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction().hide
                            (PTZHorizontal.this).commit();
                }
            }
        }
    };

    @Override
    protected int getLayoutRes() {
        return R.layout.ebg_video_ptz_control_horizontal;
    }

    @Override
    protected void initView(View view) {
        /* 初始化提示气泡 */
        cl_content_panel = view.findViewById(R.id.cl_content_panel);
        // Drags on the content panel feed onTouch, which drives pan/tilt.
        cl_content_panel.setOnTouchListener(this);
        // On first display the content panel is hidden and the tip is inflated in its place;
        // tapping the tip reverses this.
        if (ModuleSharedPreference.getInstance().isPTZHorizontalFirstDisplay()) {
            cl_content_panel.setVisibility(View.GONE);
            view_stub = (ViewStub) view.findViewById(R.id.view_stub);
            view_stub.inflate();
            // 点击时隐藏提示
            view.findViewById(R.id.image).setOnClickListener(onClickListener);
        }

        /* 初始化退出按钮 */
        tv_exit_ptz = view.findViewById(R.id.tv_exit_ptz);
        tv_exit_ptz.setOnClickListener(onClickListener);

        /* 初始化主要控件 */
        view_animator_horizontal = (ViewAnimator) view.findViewById(R.id.view_animator_horizontal);
        // A child is registered under every widget type it is an instance of, and its action is
        // wired at the same time, so the index map and the listeners stay in step.
        for (int i = 0; i < view_animator_horizontal.getChildCount(); i++) {
            View child = view_animator_horizontal.getChildAt(i);
            if (child instanceof FocusView) {
                viewIndex.put(FocusView.class.getSimpleName(), i);
                FocusView focusView = (FocusView) child;
                focusView.setFocusAction(focusAction);
            }
            if (child instanceof ZoomView) {
                viewIndex.put(ZoomView.class.getSimpleName(), i);
                ZoomView zoomView = (ZoomView) child;
                zoomView.setZoomAction(zoomAction);
            }
            if (child instanceof PresetView) {
                viewIndex.put(PresetView.class.getSimpleName(), i);
                PresetView presetView = (PresetView) child;
                // Rejects a null point, a name longer than 32 characters (a 33-character name
                // fails), or a name equal to an existing one (compared with TextUtils.equals).
                // Only then is the controller asked. The point is added to the view only in
                // onSuccess, so a failure leaves the list unchanged.
                presetView.setAddPresetAction(point -> {
                    if (point == null) {
                        toastShort(R.string.ebg_video_error_preset_name_null);
                        return;
                    }
                    if (point.getPresetName().length() > 32) {
                        toastShort(R.string.ebg_video_error_preset_name_over_32);
                        return;
                    }
                    for (PresetView.PresetPoint presetPoint : presetView.getPresetPoints()) {
                        if (TextUtils.equals(presetPoint.getPresetName(), point.getPresetName())) {
                            toastShort("预置点名称不能重复");
                            return;
                        }
                    }
                    if (ptzController == null) {
                        toastShort(R.string.ebg_video_error_ptz_controller_null);
                        return;
                    }
                    ptzController.addPresetPoint(cameraInfo, point, new PresetPointCallback() {
                        @Override
                        public void onSuccess(int indexInNvr) {
                            toastShort("新增预置点成功");
                            presetView.addPresetPoint(point);
                        }

                        @Override
                        public void onFail(String message) {
                            toastShort(message);
                        }
                    });
                }).setClearAction(point -> {
                    // Deletion checks only for a null point and a controller, not the name. The
                    // point is removed from the view only after the controller reports success.
                    if (point == null) {
                        toastShort(R.string.ebg_video_error_preset_name_null);
                        return;
                    }
                    if (ptzController == null) {
                        toastShort(R.string.ebg_video_error_ptz_controller_null);
                        return;
                    }
                    ptzController.deletePresetPoint(cameraInfo, point, new PresetPointCallback() {
                        @Override
                        public void onSuccess(int indexInNvr) {
                            toastShort("删除预置点成功");
                            presetView.removePresetPoint(point);
                        }

                        @Override
                        public void onFail(String message) {
                            toastShort(message);
                        }
                    });
                }).setEditPresetAction(point -> {
                    if (point == null) {
                        toastShort(R.string.ebg_video_error_preset_name_null);
                        return;
                    }
                    if (point.getPresetName().length() > 32) {
                        toastShort(R.string.ebg_video_error_preset_name_over_32);
                        return;
                    }
                    // The point's own unchanged name needs no edit; another point's name is refused.
                    for (PresetView.PresetPoint presetPoint : presetView.getPresetPoints()) {
                        if (TextUtils.equals(presetPoint.getPresetName(), point.getPresetName())) {
                            toastShort(presetPoint.getPresetIndex() == point.getPresetIndex() ? "修改预置点成功" : "预置点名称不能重复");
                            return;
                        }
                    }
                    if (ptzController == null) {
                        toastShort(R.string.ebg_video_error_ptz_controller_null);
                        return;
                    }
                    ptzController.editPresetPoint(cameraInfo, point, new PresetPointCallback() {
                        @Override
                        public void onSuccess(int indexInNvr) {
                            toastShort("修改预置点成功");
                            presetView.modifyPresetPoint(point);
                        }

                        @Override
                        public void onFail(String message) {
                            toastShort(message);
                        }
                    });
                }).setInvokeAction(point -> {
                    // Invoking a preset does not change the view's list; success only shows a
                    // toast.
                    if (point == null) {
                        toastShort(R.string.ebg_video_error_preset_name_null);
                        return;
                    }
                    if (ptzController == null) {
                        toastShort(R.string.ebg_video_error_ptz_controller_null);
                        return;
                    }
                    ptzController.invokePresetPoint(cameraInfo, point, new PresetPointCallback() {
                        @Override
                        public void onSuccess(int indexInNvr) {
                            toastShort("调用预置点成功");
                        }

                        @Override
                        public void onFail(String message) {
                            toastShort(message);
                        }
                    });
                });
            }
        }
        // The widget area starts hidden, and switchPTZViews reveals it when a function button is
        // first tapped.
        view_animator_horizontal.setVisibility(View.GONE);

        /* 初始化功能按钮 */
        iv_ptz_vert_zoom = view.findViewById(R.id.iv_ptz_vert_zoom);
        // All three buttons share switchPTZViews, which tells them apart by identity against these
        // fields.
        iv_ptz_vert_zoom.setOnClickListener(v -> switchPTZViews(v));
        iv_ptz_vert_focus = view.findViewById(R.id.iv_ptz_vert_focus);
        iv_ptz_vert_focus.setOnClickListener(v -> switchPTZViews(v));
        iv_ptz_vert_preset = view.findViewById(R.id.iv_ptz_vert_preset);
        iv_ptz_vert_preset.setOnClickListener(v -> switchPTZViews(v));

        /* 初始化预置点数据 */
        loadPresetPointData();
    }

    private FocusView.FocusAction focusAction = new FocusView.FocusAction() {
        @Override
        public void onTouchFocusUp(boolean needIgnore) {
            if (ptzController != null) {
                // True sends action 0 (start) and false sends 1 (stop), following controlPTZ's
                // action values; code 13 is used for the upper focus touch.
                ptzController.controlPTZ(cameraInfo, 13, needIgnore ? 0 : 1);
            }
        }

        @Override
        public void onTouchFocusDown(boolean needIgnore) {
            if (ptzController != null) {
                ptzController.controlPTZ(cameraInfo, 14, needIgnore ? 0 : 1);
            }
        }
    };

    private ZoomView.ZoomAction zoomAction = new ZoomView.ZoomAction() {
        @Override
        public void onTouchZoomOut(boolean needIgnore) {
            // Code 12 is sent for zoom-out and 11 for zoom-in below, with the same mapping of true
            // to start (0) and false to stop (1).
            if (ptzController != null) {
                ptzController.controlPTZ(cameraInfo, 12, needIgnore ? 0 : 1);
            }
        }

        @Override
        public void onTouchZoomIn(boolean needIgnore) {
            if (ptzController != null) {
                ptzController.controlPTZ(cameraInfo, 11, needIgnore ? 0 : 1);
            }
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On each show, buttons are enabled only if a controller has been set, and presets are
        // reloaded. This lets a controller set after initView still fill the list.
        if (!hidden && getView() != null) {
            boolean enable = ptzController != null;
            iv_ptz_vert_focus.setEnabled(enable);
            iv_ptz_vert_zoom.setEnabled(enable);
            iv_ptz_vert_preset.setEnabled(enable);
            loadPresetPointData();
        }

        // Runs for both hiding and showing, so the parent hears every change.
        if (callback != null) {
            callback.onPTZHorizontalHiddenChange(hidden);
        }
    }

    // 载入预置点信息
    private void loadPresetPointData() {
        // Needs both a registered PresetView and a controller; otherwise it does nothing.
        Integer index = viewIndex.get(PresetView.class.getSimpleName());
        if (index != null && ptzController != null) {
            View view = view_animator_horizontal.getChildAt(index);
            if (view instanceof PresetView) {
                PresetView presetView = (PresetView) view;
                // Fetches only when the view holds no points, so a list already built by add, edit
                // or delete calls is not replaced on each show.
                if (presetView.getPresetPoints().isEmpty()) {
                    List<PresetView.PresetPoint> pointList = ptzController.getPresetPoint(cameraInfo);
                    presetView.setPresetPoints(pointList);
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning true for ACTION_DOWN keeps this view receiving the MOVE and UP events of the
        // same gesture.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                break;
            // Lifting the finger sends -1, which stops the running direction and hides the arrows.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                updateDirection(- 1);
                break;
            case MotionEvent.ACTION_MOVE:
                float endX = event.getX();
                float endY = event.getY();

                // Example: press at (0,0) and move to (30,40) gives a distance of exactly 50,
                // which passes. A move to (30,39), about 49.2, is ignored and the current
                // direction keeps running.
                float valueX = endX - startX;
                float valueY = endY - startY;

                double distance = Math.sqrt(valueX * valueX + valueY * valueY);
                if (MIN_SCROLL_DISTANCE > distance) {
                    return false;
                }

                if (isSupportEightDirection) {
                    supportEightDirection(valueX, valueY);
                } else {
                    supportFourDirection(valueX, valueY);
                }

                break;
        }

        return true;
    }

    // 以 22.5° 和 67.5° 的斜线为界划分八个方向
    private void supportEightDirection(float valueX, float valueY) {
        double tanLarge = Math.tan(1.1780972450961724);// tan(67.5°)
        double tanSmall = Math.tan(0.39269908169872414);// tan(22.5°)

        // Screen y grows downward, so the sign is flipped to get a y-up offset. The four products
        // are the heights of the 67.5° and 22.5° boundary lines at this x, and each branch picks
        // the sector between two of them. Example: valueX=100, valueY=-20 gives offsetY=20, flat
        // lines ±41.4 and steep lines ±241.4; 20 lies between the flat lines, so the direction is
        // right (24). A point exactly on a boundary matches no branch and leaves the direction
        // unchanged.
        double offsetY = - valueY;
        double steepNegative = - tanLarge * valueX;
        double steepPositive = tanLarge * valueX;
        double flatPositive = tanSmall * valueX;
        double flatNegative = - tanSmall * valueX;

        if (offsetY > steepNegative && offsetY > steepPositive) {
            // 向上
            updateDirection(21);

        } else if (offsetY < steepPositive && offsetY > flatPositive) {
            // 右上
            updateDirection(26);

        } else if (offsetY < flatPositive && offsetY > flatNegative) {
            // 向右
            updateDirection(24);

        } else if (offsetY < flatNegative && offsetY > steepNegative) {
            // 右下
            updateDirection(28);

        } else if (offsetY < steepNegative && offsetY < steepPositive) {
            // 向下
            updateDirection(22);

        } else if (offsetY > steepPositive && offsetY < flatPositive) {
            // 左下
            updateDirection(27);

        } else if (offsetY > flatPositive && offsetY < flatNegative) {
            // 向左
            updateDirection(23);

        } else if (offsetY > flatNegative && offsetY < steepNegative) {
            // 左上
            updateDirection(25);

        }
    }

    /**
     * The larger axis wins; when |x| equals |y| the vertical branch is taken. Example: valueX=-80,
     * valueY=30 gives left (23).
     */
    private void supportFourDirection(float valueX, float valueY) {
        if (Math.abs(valueX) > Math.abs(valueY)) {
            if (valueX > 0) {
                updateDirection(24);
            } else {
                updateDirection(23);
            }
        } else {
            if (valueY > 0) {
                updateDirection(22);
            } else {
                updateDirection(21);
            }
        }
    }

    public void hide() {
        // Going through the exit button reuses its hide path, and doing so only when visible
        // avoids committing a hide on an already hidden fragment.
        if (isVisible()) {
            tv_exit_ptz.performClick();
        }
    }

    public void setPtzController(PTZController ptzController) {
        this.ptzController = ptzController;
    }

    public void setArrowView(ArrowView arrowView) {
        this.arrowView = arrowView;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    private void switchPTZViews(View v) {
        // A tap on a new button shows the widget area, moves the selection and displays that
        // button's widget. A repeat tap on the same button only toggles its selection and the
        // area's visibility.
        if (lastClickView != v) {
            if (view_animator_horizontal.getVisibility() != View.VISIBLE) {
                view_animator_horizontal.setVisibility(View.VISIBLE);
            }
            if (lastClickView != null) {
                lastClickView.setSelected(false);
            }
            v.setSelected(true);
            lastClickView = v;
            if (v == iv_ptz_vert_focus) {
                Integer index = viewIndex.get(FocusView.class.getSimpleName());
                // If the widget is missing, the selection has already moved and the area is
                // visible, but the displayed child is left unchanged.
                if (index == null) {
                    GLog.e(TAG, "switchPTZViews: 没有发现FocusView，请检查布局中有没有添加");
                    return;
                }
                view_animator_horizontal.setDisplayedChild(index);
            } else if (v == iv_ptz_vert_zoom) {
                Integer index = viewIndex.get(ZoomView.class.getSimpleName());
                if (index == null) {
                    GLog.e(TAG, "switchPTZViews: 没有发现ZoomView，请检查布局中有没有添加");
                    return;
                }
                view_animator_horizontal.setDisplayedChild(index);
            } else if (v == iv_ptz_vert_preset) {
                Integer index = viewIndex.get(PresetView.class.getSimpleName());
                if (index == null) {
                    GLog.e(TAG, "switchPTZViews: 没有发现PresetView，请检查布局中有没有添加");
                    return;
                }
                view_animator_horizontal.setDisplayedChild(index);
            }
        } else {
            if (v.isSelected()) {
                v.setSelected(false);
                view_animator_horizontal.setVisibility(View.GONE);
            } else {
                v.setSelected(true);
                view_animator_horizontal.setVisibility(View.VISIBLE);
            }
        }
    }

    // 停止当前方向的转动，再开始新方向的转动
    private void updateDirection(int direction) {
        // Returns before touching curDirection, so a later controller still starts from the last
        // recorded state.
        if (ptzController == null) {
            GLog.e(TAG, "updateDirection: ptzController = null");
            return;
        }

        // Repeated MOVE events in the same sector return here, so a start is sent once per
        // direction change rather than once per event.
        if (curDirection == direction) {
            return;
        }

        // The old direction is stopped with action 1 before the new one starts, so only one
        // movement command runs at a time.
        switch (curDirection) {
            case 21:
                GLog.d(TAG, "stop: CUSTOM_CMD_UP");
                ptzController.controlPTZ(cameraInfo, 21, 1);
                break;
            case 22:
                GLog.d(TAG, "stop: CUSTOM_CMD_DOWN");
                ptzController.controlPTZ(cameraInfo, 22, 1);
                break;
            case 23:
                GLog.d(TAG, "stop: CUSTOM_CMD_LEFT");
                ptzController.controlPTZ(cameraInfo, 23, 1);
                break;
            case 24:
                GLog.d(TAG, "stop: CUSTOM_CMD_RIGHT");
                ptzController.controlPTZ(cameraInfo, 24, 1);
                break;
            case 25:
                GLog.d(TAG, "stop: CUSTOM_CMD_UP_LEFT");
                ptzController.controlPTZ(cameraInfo, 25, 1);
                break;
            case 26:
                GLog.d(TAG, "stop: CUSTOM_CMD_UP_RIGHT");
                ptzController.controlPTZ(cameraInfo, 26, 1);
                break;
            case 27:
                GLog.d(TAG, "stop: CUSTOM_CMD_DOWN_LEFT");
                ptzController.controlPTZ(cameraInfo, 27, 1);
                break;
            case 28:
                GLog.d(TAG, "stop: CUSTOM_CMD_DOWN_RIGHT");
                ptzController.controlPTZ(cameraInfo, 28, 1);
                break;
            default:
                break;
        }

        // Updated before the start switch, so a failed or ignored start still counts as current,
        // and the next change sends a stop for it.
        curDirection = direction;

        if (curDirection != - 1) {
            switch (curDirection) {
                case 21:
                    GLog.d(TAG, "start: CUSTOM_CMD_UP");
                    if (arrowView != null) {
                        arrowView.showTop();
                    }
                    ptzController.controlPTZ(cameraInfo, 21, 0);
                    break;
                case 22:
                    GLog.d(TAG, "start: CUSTOM_CMD_DOWN");
                    if (arrowView != null) {
                        arrowView.showBottom();
                    }
                    ptzController.controlPTZ(cameraInfo, 22, 0);
                    break;
                case 23:
                    GLog.d(TAG, "start: CUSTOM_CMD_LEFT");
                    if (arrowView != null) {
                        arrowView.showLeft();
                    }
                    ptzController.controlPTZ(cameraInfo, 23, 0);
                    break;
                case 24:
                    GLog.d(TAG, "start: CUSTOM_CMD_RIGHT");
                    if (arrowView != null) {
                        arrowView.showRight();
                    }
                    ptzController.controlPTZ(cameraInfo, 24, 0);
                    break;
                case 25:
                    GLog.d(TAG, "stop: CUSTOM_CMD_UP_LEFT");
                    if (arrowView != null) {
                        arrowView.showLeftTop();
                    }
                    ptzController.controlPTZ(cameraInfo, 25, 0);
                    break;
                case 26:
                    GLog.d(TAG, "stop: CUSTOM_CMD_UP_RIGHT");
                    if (arrowView != null) {
                        arrowView.showRightTop();
                    }
                    ptzController.controlPTZ(cameraInfo, 26, 0);
                    break;
                case 27:
                    GLog.d(TAG, "stop: CUSTOM_CMD_DOWN_LEFT");
                    if (arrowView != null) {
                        arrowView.showLeftBottom();
                    }
                    ptzController.controlPTZ(cameraInfo, 27, 0);
                    break;
                case 28:
                    GLog.d(TAG, "stop: CUSTOM_CMD_DOWN_RIGHT");
                    if (arrowView != null) {
                        arrowView.showRightBottom();
                    }
                    ptzController.controlPTZ(cameraInfo, 28, 0);
                    break;
                default:
                    break;
            }
        } else {
            // When direction is -1, no start is sent and the arrow overlay is cleared.
            if (arrowView != null) {
                // 关闭操作
                arrowView.hideAll();
            }
        }
    }
}
