/*
 * Live-view camera description that carries only the inherited BaseCameraInfo fields.
 */
package hik.business.bbg.pephone.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class RealplayCameraInfo extends BaseCameraInfo  {


    public RealplayCameraInfo() {
    }

    protected RealplayCameraInfo(Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<RealplayCameraInfo> CREATOR = new Parcelable.Creator<RealplayCameraInfo>() {
        @Override
        public RealplayCameraInfo createFromParcel(Parcel source) {
            return new RealplayCameraInfo(source);
        }

        @Override
        public RealplayCameraInfo[] newArray(int size) {
            return new RealplayCameraInfo[size];
        }
    };
}
