/* Stand-in for Banner 1.4 (com.youth.banner): a small working replacement written from the project's calls. */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
