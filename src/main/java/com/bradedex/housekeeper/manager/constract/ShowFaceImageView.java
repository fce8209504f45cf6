/*
 * View callbacks for a face image upload: coded errors, retry by image path, and success.
 */
package com.bradedex.housekeeper.manager.constract;

import com.bradedex.housekeeper.base.BaseView;

public interface ShowFaceImageView extends BaseView {

	void onError(String errorCode, String message);

	void retry(String imgPath);

	void uploadSuccess();

	void uploadError(String errorCode, String errorMessage);
}
