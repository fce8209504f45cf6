/*
 * Hosts a pan-tilt control panel as a fragment with a direction pad, three toggle buttons that
 * pick a focus, zoom or preset sub-panel inside a ViewAnimator supplied from outside, and a close
 * button. The host injects the camera, the controller, the arrow overlay and the animator through
 * setters. setViewAnimator indexes the animator's children by type and wires their touch and
 * preset callbacks to PTZController. Every control path reads the shared ptzController and
 * cameraInfo fields when an event fires, so setters may run after the view exists. show and hide
 * run fragment transactions, and show reopens the sub-panel that was selected when the panel was
 * closed.
 */
package hik.business.ebg.video.ptz;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ViewAnimator;

import hik.business.bbg.pephone.R;
import hik.business.ebg.video.VideoBaseFragment;
import hik.business.ebg.video.bean.CameraInfo;
import hik.business.ebg.video.widget.ArrowView;
import hik.business.ebg.video.widget.FocusView;
import hik.business.ebg.video.widget.PTZView;
import hik.business.ebg.video.widget.PresetView;
import hik.business.ebg.video.widget.ZoomView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类描述：云台控制界面
 */
public class PTZVertical extends VideoBaseFragment {
    private View ptz_close_btn;
    private View iv_ptz_vert_focus;
    private View iv_ptz_vert_zoom;
    private View iv_ptz_vert_preset;
    /**
     * Last toggle button pressed. switchPTZViews compares it by identity to choose between
     * switching panels and toggling visibility, and it is kept across hide and show so show can
     * reopen it.
     */
    private View lastClickView;
    private ViewAnimator viewAnimator;
    /**
     * Maps a sub-panel class simple name to its child index in viewAnimator. Only setViewAnimator
     * fills it, so every lookup returns null until that has run.
     */
    private Map<String, Integer> viewIndex = new HashMap<>(3);
    private CameraInfo cameraInfo;
    /**
     * Null means no controller was injected; every command path checks it and either does nothing
     * or shows a toast.
     */
    private PTZController ptzController;
    private ArrowView arrowView;
    @Override
    protected int getLayoutRes() {
        return R.layout.ebg_video_ptz_control_vertical;
    }

    @Override
    protected void initView(View root) {
        ptz_close_btn = root.findViewById(R.id.ptz_close_btn);
        // Hides the sub-panel container first, then hides this fragment rather than removing it,
        // so its views and selection state survive until the next show. viewAnimator must already
        // be set through setViewAnimator when this runs.
        ptz_close_btn.setOnClickListener((v) -> {
            if (viewAnimator.getVisibility() == View.VISIBLE) {
                viewAnimator.setVisibility(View.GONE);
            }
            FragmentTransaction transaction;
            // Uses the parent fragment's child manager when this fragment is nested, otherwise the
            // activity's support manager, with mActivity cast to FragmentActivity.
            if (getParentFragment() != null) {
                transaction = getParentFragment().getChildFragmentManager().beginTransaction();
            } else {
                transaction = ((FragmentActivity) mActivity).getSupportFragmentManager().beginTransaction();
            }
            // Only an exit animation is set, and the hide takes effect when the transaction
            // commits.
            transaction.setCustomAnimations(0, R.anim.ebg_video_slide_out_bottom)
                    .hide(PTZVertical.this)
                    .commit();
        });
        iv_ptz_vert_focus = root.findViewById(R.id.iv_ptz_vert_focus);
        iv_ptz_vert_focus.setOnClickListener((v) -> switchPTZViews(v));
        iv_ptz_vert_zoom = root.findViewById(R.id.iv_ptz_vert_zoom);
        iv_ptz_vert_zoom.setOnClickListener((v) -> switchPTZViews(v));
        iv_ptz_vert_preset = root.findViewById(R.id.iv_ptz_vert_preset);
        iv_ptz_vert_preset.setOnClickListener((v) -> switchPTZViews(v));
        // This local PTZView shadows the ptzController field; the lambda below reaches the field
        // through this.
        PTZView ptzController = root.findViewById(R.id.ptz_controller);
        ptzController.setSupportEightDirection(true);
        // Each direction change sends two commands: the new direction's code with 1, then the old
        // direction's code with 0. Moving from LEFT to TOP sends (21,1) then (23,0). Returning
        // from TOP to CENTER sends only (21,0), because CENTER has no case in the first switch.
        ptzController.setOnDirectionChangeListener((now, old) -> {//指南针方式转移时
            if (this.ptzController != null) {
                switch (now) {
                    case LEFT:
                        this.ptzController.controlPTZ(cameraInfo,23,1);
                        break;
                    case TOP:
                        this.ptzController.controlPTZ(cameraInfo,21,1);
                        break;
                    case RIGHT:
                        this.ptzController.controlPTZ(cameraInfo,24,1);
                        break;
                    case BOTTOM:
                        this.ptzController.controlPTZ(cameraInfo,22,1);
                        break;
                    case LEFT_TOP:
                        this.ptzController.controlPTZ(cameraInfo,25,1);
                        break;
                    case RIGHT_TOP:
                        this.ptzController.controlPTZ(cameraInfo,26,1);
                        break;
                    case LEFT_BOTTOM:
                        this.ptzController.controlPTZ(cameraInfo,27,1);
                        break;
                    case RIGHT_BOTTOM:
                        this.ptzController.controlPTZ(cameraInfo,28,1);
                        break;
                }
            }
            // The arrow overlay is driven only by the old value: leaving CENTER hides all arrows,
            // and leaving a direction shows that direction's arrow. These arrow calls run even
            // when no controller is set.
            switch (old) {//指南针脱离
                case CENTER:
                    if (arrowView != null) {
                        arrowView.hideAll();
                    }
                    break;
                case LEFT:
                    if (arrowView != null) {
                        arrowView.showLeft();
                    }
                    if (this.ptzController != null) {
                        this.ptzController.controlPTZ(cameraInfo,23,0);
                    }
                    break;
                case TOP:
                    if (arrowView != null) {
                        arrowView.showTop();
                    }
                    if (this.ptzController != null) {
                        this.ptzController.controlPTZ(cameraInfo,21,0);
                    }
                    break;
                case RIGHT:
                    if (arrowView != null) {
                        arrowView.showRight();
                    }
                    if (this.ptzController != null) {
                        this.ptzController.controlPTZ(cameraInfo,24,0);
                    }
                    break;
                case BOTTOM:
                    if (arrowView != null) {
                        arrowView.showBottom();
                    }
                    if (this.ptzController != null) {
                        this.ptzController.controlPTZ(cameraInfo,22,0);
                    }
                    break;
                case LEFT_TOP:
                    if (arrowView != null) {
                        arrowView.showLeftTop();
                    }
                    if (this.ptzController != null) {
                        this.ptzController.controlPTZ(cameraInfo,25,0);
                    }
                    break;
                case RIGHT_TOP:
                    if (arrowView != null) {
                        arrowView.showRightTop();
                    }
                    if (this.ptzController != null) {
                        this.ptzController.controlPTZ(cameraInfo,26,0);
                    }
                    break;
                case LEFT_BOTTOM:
                    if (arrowView != null) {
                        arrowView.showLeftBottom();
                    }
                    if (this.ptzController != null) {
                        this.ptzController.controlPTZ(cameraInfo,27,0);
                    }
                    break;
                case RIGHT_BOTTOM:
                    if (arrowView != null) {
                        arrowView.showRightBottom();
                    }
                    if (this.ptzController != null) {
                        this.ptzController.controlPTZ(cameraInfo,28,0);
                    }
                    break;
            }
        });
        // Loads presets now in case the controller and animator were injected before the view was
        // created; onHiddenChanged tries again on every later show.
        loadPresetPointData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes visible with an inflated view. If getView() is null,
        // initView has not run and the buttons are still null.
        if (!hidden && getView() != null) {
            //当显示该Fragment时，检测是否有云台控制类，若无云台控制类，则关闭各项功能的使用
            boolean enabled = ptzController != null;
            iv_ptz_vert_focus.setEnabled(enabled);
            iv_ptz_vert_zoom.setEnabled(enabled);
            iv_ptz_vert_preset.setEnabled(enabled);
            loadPresetPointData();
        }
    }

    //有预置点界面且有云台控制器时才加载预置点
    private void loadPresetPointData() {
        // Returns without doing anything when the animator has no PresetView or no controller is
        // set.
        Integer index = viewIndex.get(PresetView.class.getSimpleName());
        if (index != null && ptzController != null) {
            View v = viewAnimator.getChildAt(index);//获取预置点界面所在索引的子View
            if (v instanceof PresetView) {//如果该子View是预置点界面，并且未加载预置点列表，则先获取预置点列表
                PresetView presetView = (PresetView) v;
                // Fetches from the controller only while the list is empty, so the first
                // successful fetch is reused on later shows. A camera that returns no presets is
                // fetched again on every call.
                if (presetView.getPresetPoints().isEmpty()) {
                    presetView.setPresetPoints(ptzController.getPresetPoint(cameraInfo));
                }
            }
        }
    }

    /**
     * Read when each command is sent, so a new camera applies from the next touch without rewiring
     * any listeners.
     */
    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /**
     * May be null. onHiddenChanged reads it on the next show to enable or disable the buttons.
     */
    public void setPtzController(PTZController ptzController) {
        this.ptzController = ptzController;
    }

    /**
     * Must not be null, because hideAll is called on it immediately; the overlay starts with no
     * arrows shown.
     */
    public void setArrowView(ArrowView arrowView) {
        this.arrowView = arrowView;
        this.arrowView.hideAll();
    }

    /**
     * Scans the children and sets fresh listeners on every call. If two children share a type, the
     * later index overwrites the earlier one. The method ends by hiding the container, so no
     * sub-panel shows until a toggle button is pressed.
     */
    public void setViewAnimator(ViewAnimator viewAnimator) {
        this.viewAnimator = viewAnimator;
        for (int i = 0; i < this.viewAnimator.getChildCount(); i++) {
            View v = this.viewAnimator.getChildAt(i);
            if (v instanceof FocusView) {
                viewIndex.put(FocusView.class.getSimpleName(), i);
                ((FocusView) v).setFocusAction(new FocusView.FocusAction() {
                    @Override
                    public void onTouchFocusUp(boolean outSide) {
                        if (ptzController != null) {
                            // Sends 0 when outSide is true and 1 otherwise. The other focus and
                            // zoom handlers below follow the same pattern with their own codes.
                            ptzController.controlPTZ(cameraInfo,13,outSide?0:1);
                        }
                    }

                    @Override
                    public void onTouchFocusDown(boolean outSide) {
                        if (ptzController != null) {
                            ptzController.controlPTZ(cameraInfo,14,outSide?0:1);
                        }
                    }
                });
            }
            if (v instanceof ZoomView) {
                viewIndex.put(ZoomView.class.getSimpleName(), i);
                ((ZoomView) v).setZoomAction(new ZoomView.ZoomAction() {
                    @Override
                    public void onTouchZoomIn(boolean outSide) {
                        if (ptzController != null) {
                            ptzController.controlPTZ(cameraInfo,11,outSide?0:1);
                        }
                    }

                    @Override
                    public void onTouchZoomOut(boolean outSide) {
                        if (ptzController != null) {
                            ptzController.controlPTZ(cameraInfo,12,outSide?0:1);
                        }
                    }
                });
            }
            if (v instanceof PresetView) {
                viewIndex.put(PresetView.class.getSimpleName(), i);
                PresetView presetView = (PresetView) v;
                presetView.setAddPresetAction(point -> {//新增预置点
                    // A null point or empty name goes to the else branch's toast. A name longer
                    // than 32 characters, for example one of 33, is refused, and so is a name
                    // equal to any existing preset, both before the controller is asked.
                    if (point != null && !TextUtils.isEmpty(point.getPresetName())) {
                        if (point.getPresetName().length() > 32) {
                            toastShort(R.string.ebg_video_error_preset_name_over_32);
                            return;
                        }
                        List<PresetView.PresetPoint> presetPoints = presetView.getPresetPoints();//检测预置点名称是否重复
                        for (PresetView.PresetPoint p : presetPoints) {
                            if (TextUtils.equals(p.getPresetName(), point.getPresetName())) {
                                toastShort("预置点名称不能重复");
                                return;
                            }
                        }
                        if (ptzController == null) {
                            toastShort(R.string.ebg_video_error_ptz_controller_null);
                            return;
                        }
                        // The local list changes only in onSuccess, so a failed add leaves the
                        // view as it was and shows the failure text.
                        ptzController.addPresetPoint(cameraInfo, point, new PresetPointCallback() {
                            @Override
                            public void onSuccess(int nCode) {
                                toastShort("新增预置点成功");
                                presetView.addPresetPoint(point);
                            }

                            @Override
                            public void onFail(String failDes) {
                                toastShort(failDes);
                            }
                        });
                    } else {
                        toastShort(R.string.ebg_video_error_preset_name_null);
                    }
                }).setClearAction(point -> {//删除预置点
                    // Only the point's presence is checked here, not its name.
                    if (point != null) {
                        if (ptzController == null) {
                            toastShort(R.string.ebg_video_error_ptz_controller_null);
                            return;
                        }
                        ptzController.deletePresetPoint(cameraInfo, point, new PresetPointCallback() {
                            @Override
                            public void onSuccess(int nCode) {
                                toastShort("删除预置点成功");
                                // The point is removed from the view only after the controller
                                // reports success.
                                presetView.removePresetPoint(point);
                            }

                            @Override
                            public void onFail(String failDes) {
                                toastShort(failDes);
                            }
                        });
                    } else {
                        toastShort(R.string.ebg_video_error_preset_name_null);
                    }
                }).setEditPresetAction(point -> {//修改预置点 
                    // The point must carry a non-null name, because its length is read without an
                    // empty check.
                    if (point != null) {
                        if (point.getPresetName().length() > 32) {
                            toastShort(R.string.ebg_video_error_preset_name_over_32);
                            return;
                        }
                        // If the new name equals any existing preset's name, the handler returns
                        // here without calling the controller: the point's own unchanged name needs
                        // no edit, another point's name is refused.
                        List<PresetView.PresetPoint> presetPoints = presetView.getPresetPoints();//检测预置点名称是否重复
                        for (PresetView.PresetPoint p : presetPoints) {
                            if (TextUtils.equals(p.getPresetName(), point.getPresetName())) {
                                toastShort(p.getPresetIndex() == point.getPresetIndex() ? "修改预置点成功" : "预置点名称不能重复");
                                return;
                            }
                        }
                        if (ptzController == null) {
                            toastShort(R.string.ebg_video_error_ptz_controller_null);
                            return;
                        }
                        ptzController.editPresetPoint(cameraInfo, point, new PresetPointCallback() {
                            @Override
                            public void onSuccess(int nCode) {
                                toastShort("修改预置点成功");
                                // The view is updated only after the controller reports success.
                                presetView.modifyPresetPoint(point);
                            }

                            @Override
                            public void onFail(String failDes) {
                                toastShort(failDes);
                            }
                        });
                    } else {
                        toastShort(R.string.ebg_video_error_preset_name_null);
                    }
                }).setInvokeAction(point -> {//调用预置点
                    // Invoking a preset leaves the local list unchanged; a toast is the only
                    // report of the outcome.
                    if (point != null) {
                        if (ptzController == null) {
                            toastShort(R.string.ebg_video_error_ptz_controller_null);
                            return;
                        }
                        ptzController.invokePresetPoint(cameraInfo, point, new PresetPointCallback() {
                            @Override
                            public void onSuccess(int nCode) {
                                toastShort("调用预置点成功");
                            }

                            @Override
                            public void onFail(String failDes) {
                                toastShort(failDes);
                            }
                        });
                    } else {
                        toastShort(R.string.ebg_video_error_preset_name_null);
                    }
                });
            }
        }
        this.viewAnimator.setVisibility(View.GONE);
    }

    /**
     * Adds the fragment under its class name only when no fragment with that tag exists yet, then
     * shows it with a slide-in animation. Later calls just show the existing instance, and
     * containerViewId is used only on that first add.
     */
    public void show(FragmentManager manager, int containerViewId) {
        FragmentTransaction transaction = manager.beginTransaction();
        if (manager.findFragmentByTag(getClass().getName()) == null) {
            transaction.add(containerViewId, this, this.getClass().getName());
        }
        transaction.setCustomAnimations(R.anim.ebg_video_slide_in_bottom, 0)
                .show(this)
                .commit();
        // Reopens the last sub-panel. lastClickView is cleared first so switchPTZViews takes the
        // different-view path, which makes the container visible and selects the matching child.
        // Without clearing it, the same-view path would toggle the panel off.
        if (lastClickView != null && lastClickView.isSelected()) {
            View v = lastClickView;//临时保存并置空，以便重新切换到该界面
            lastClickView = null;
            switchPTZViews(v);//调用切换
        }
    }

    /**
     * Reuses the close button's handler so both paths hide the panel the same way. Does nothing
     * when the fragment is not visible.
     */
    public void hide() {
        if (isVisible()) {
            ptz_close_btn.performClick();
        }
    }

    /**
     * A different button shows its panel, the same selected button hides the container, and the
     * same unselected button shows it again. Pressing focus, focus, zoom shows the focus panel,
     * then hides the container, then shows it again with the zoom panel.
     */
    private void switchPTZViews(View clickView) {
        //当两次点击不是相同对象的时候为切换状态，显示下一个，
        //当两次点击的是同一个对象时候为，隐藏或显示状态
        if (lastClickView != clickView) {//两次点击的不同对象则显示对应的所需显示的界面
            if (viewAnimator.getVisibility() != View.VISIBLE) {
                viewAnimator.setVisibility(View.VISIBLE);
            }
            if (lastClickView != null) {
                lastClickView.setSelected(false);
            }
            clickView.setSelected(true);
            // Selection and lastClickView are updated before the index lookup, so when no matching
            // panel exists the button stays selected and the container stays visible.
            lastClickView = clickView;
            if (clickView == iv_ptz_vert_focus) {
                Integer index = viewIndex.get(FocusView.class.getSimpleName());
                if (index == null) {
                    Log.e(TAG, "switchPTZViews: 没有发现FocusView，请检查布局中有没有添加");
                    return;
                }
                viewAnimator.setDisplayedChild(index);
            } else if (clickView == iv_ptz_vert_zoom) {
                Integer index = viewIndex.get(ZoomView.class.getSimpleName());
                if (index == null) {
                    Log.e(TAG, "switchPTZViews: 没有发现ZoomView，请检查布局中有没有添加");
                    return;
                }
                viewAnimator.setDisplayedChild(index);
            } else if (clickView == iv_ptz_vert_preset) {
                Integer index = viewIndex.get(PresetView.class.getSimpleName());
                if (index == null) {
                    Log.e(TAG, "switchPTZViews: 没有发现PresetView，请检查布局中有没有添加");
                    return;
                }
                viewAnimator.setDisplayedChild(index);
            }
        } else {//两次点击的相同对象时，则改变显示状态
            if (clickView.isSelected()) {
                clickView.setSelected(false);
                viewAnimator.setVisibility(View.GONE);
            } else {
                clickView.setSelected(true);
                viewAnimator.setVisibility(View.VISIBLE);
            }
        }

    }
}
