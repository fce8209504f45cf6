/* Stand-in for the ess file picker (com.ess.filepicker): a small working replacement written from the project's calls. */
package com.ess.filepicker.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.File;

/** One picked file: its local path (and the remote path the project keeps beside an uploaded one). */
public class EssFile implements Parcelable {
    private String srcPath;
    private String httpSrcPath;
    private String mimeType;

    public EssFile(String path) {
        this.srcPath = path;
    }

    public EssFile(File file) {
        this(file.getAbsolutePath());
    }

    protected EssFile(Parcel in) {
        srcPath = in.readString();
        httpSrcPath = in.readString();
        mimeType = in.readString();
    }

    public static final Creator<EssFile> CREATOR = new Creator<EssFile>() {
        @Override
        public EssFile createFromParcel(Parcel in) {
            return new EssFile(in);
        }

        @Override
        public EssFile[] newArray(int size) {
            return new EssFile[size];
        }
    };

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    public String getHttpSrcPath() {
        return httpSrcPath;
    }

    public void setHttpSrcPath(String httpSrcPath) {
        this.httpSrcPath = httpSrcPath;
    }

    public File getFile() {
        return srcPath == null ? null : new File(srcPath);
    }

    public String getAbsolutePath() {
        return srcPath == null ? null : getFile().getAbsolutePath();
    }

    public String getName() {
        return srcPath == null ? null : getFile().getName();
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public boolean isDirectory() {
        return srcPath != null && getFile().isDirectory();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(srcPath);
        dest.writeString(httpSrcPath);
        dest.writeString(mimeType);
    }
}
