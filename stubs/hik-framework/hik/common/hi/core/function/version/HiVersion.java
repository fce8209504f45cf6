/*
 * Stand-in for the Hik framework's version service (not served): the newest release as the
 * distribution delegate reports it, and the upgrade that opens its download address.
 */
package hik.common.hi.core.function.version;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import hik.common.hi.core.function.version.distribution.DistributionXmlAppInfo;
import hik.common.hi.core.function.version.distribution.HiMobileDistributionPlatformDelegate;

public class HiVersion {

    private static final HiVersion INSTANCE = new HiVersion();
    private HiMobileDistributionPlatformDelegate delegate;
    private boolean check;
    private DistributionXmlAppInfo latest;

    public static HiVersion getInstance() {
        return INSTANCE;
    }

    public void setVersionDelegate(HiMobileDistributionPlatformDelegate delegate) {
        this.delegate = delegate;
    }

    public void setIsCheck(boolean check) {
        this.check = check;
    }

    public synchronized String getLatestVersion() {
        latest = check && delegate != null ? delegate.queryLatest() : null;
        return latest == null ? null : latest.versionName;
    }

    public synchronized DistributionXmlAppInfo getLatestVersionInfo() {
        return latest;
    }

    public void upgrade(Activity activity) {
        if (latest != null && latest.downloadUrl != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(latest.downloadUrl)));
        }
    }
}
