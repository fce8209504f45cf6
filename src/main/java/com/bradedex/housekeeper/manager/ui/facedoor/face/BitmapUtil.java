/*
 * The face-door name for the exam camera's ExamBitmapUtil: comparessBitmap writes a capture to a
 * JPEG file under the size limit.
 */
package com.bradedex.housekeeper.manager.ui.facedoor.face;

import com.bradedex.housekeeper.exam.ui.exam_face.ExamBitmapUtil;

public class BitmapUtil extends ExamBitmapUtil {
}
