/*
 * The face-door camera: the exam face camera (ExamCameraView, preview and capture on the device
 * camera, CameraListener callbacks) under the name the face-door screens use.
 */
package com.bradedex.housekeeper.manager.ui.facedoor.face;

import android.content.Context;
import android.util.AttributeSet;

import com.bradedex.housekeeper.exam.ui.exam_face.ExamCameraView;

public class CameraView extends ExamCameraView {
    public CameraView(Context context) {
        super(context);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
