/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer): a small working replacement written from the project's calls. */
package com.shuyu.gsyvideoplayer.listener;

import android.view.View;

public interface LockClickListener {
    void onClick(View view, boolean lock);
}
