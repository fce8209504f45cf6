package com.bradedex.housekeeper.pzxj.service;

import com.bradedex.housekeeper.pzxj.entity.params.SignInDataBean;
import com.bradedex.housekeeper.pzxj.net.listener.OnFileRequestListener;
import com.bradedex.housekeeper.pzxj.net.listener.OnRequestListener;

import okhttp3.MultipartBody;

/**
 * Sign-in requests: upload the sign-in photo, then sign in with its file id.
 */
public interface SignInBiz {

    void signIn(SignInDataBean bean, OnRequestListener listener);

    void uploadImg(MultipartBody.Part photo, OnFileRequestListener listener);
}
