/*
 * Declares the Retrofit endpoints for orders, order messages and file uploads, each returning an
 * RxJava Observable of an HttpResult wrapper. Most calls are multipart POSTs whose form fields
 * come from a map of field name to RequestBody, so every field travels as its own part. The photo
 * record call sends a list as the whole request body instead, and the two file calls send prebuilt
 * file parts. No request is made until the returned Observable is subscribed, which HttpApi does
 * through HttpMethod.
 */
package com.bradedex.housekeeper.housefitment.http;

import com.bradedex.housekeeper.housefitment.bean.MessageBean;
import com.bradedex.housekeeper.housefitment.bean.OrderBean;
import com.bradedex.housekeeper.housefitment.bean.OrderDetailBean;
import com.bradedex.housekeeper.housefitment.bean.PageBean;
import com.bradedex.housekeeper.housefitment.bean.UploadPhotoBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface AppService {
    @Multipart
    @POST("api/apiHfOrder/findListDGJ")
    Observable<HttpResult<PageBean<OrderBean>>> getOrderList(@PartMap Map<String, RequestBody> options);


    @Multipart
    @POST("api/apiHfOrderMessage/queryByConditionDGJ")
    Observable<HttpResult<PageBean<MessageBean>>> getMessageList(@PartMap Map<String, RequestBody> options);

    @Multipart
    @POST("api/apiHfOrderMessage/selectOneDGJ")
    Observable<HttpResult<MessageBean>> getMessageDetail(@PartMap Map<String, RequestBody> options);


    /**
     * The result has no declared data type, so callers can rely only on its code and message.
     */
    @Multipart
    @POST("api/apiHfOrderMessage/updateByIdDGJ")
    Observable<HttpResult> messageRead(@PartMap Map<String, RequestBody> options);

    @Multipart
    @POST("api/apiHfOrder/selectOneDGJ")
    Observable<HttpResult<OrderDetailBean>> orderDetail(@PartMap Map<String, RequestBody> options);

    /**
     * Not multipart: the whole list becomes the request body, so no form-field map can be sent
     * with it.
     */
    @POST("api/apiHfOrderDocument/saveListDGJ")
    Observable<HttpResult> uploadOrderPhoto(@Body List<UploadPhotoBean> photoBeanList);

    @Multipart
    @POST("api/apiHfOrder/updateOrderByIdDGJ")
    Observable<HttpResult> editOrder(@PartMap Map<String,RequestBody> options);

    /**
     * The part already carries its own form field name and filename, as built by
     * RxPartMapUtils.filesToMultipartBodyParts(file, name).
     */
    @Multipart
    @POST("file/uploadFile")
    Observable<HttpResult<String>> uploadFile(@Part MultipartBody.Part file);

    /**
     * Several file parts go up in one request, yet the result is a single String rather than one
     * per file.
     */
    @Multipart
    @POST("file/uploadImage")
    Observable<HttpResult<String>> uploadFileList(@Part List<MultipartBody.Part> file);

    @Multipart
    @POST("api/apiHfOrderMessage/noReadDGJ")
    Observable<HttpResult<Integer>> unReadMessageNumber(@PartMap Map<String,RequestBody> options);

    @Multipart
    @POST("api/apiHfOrderMessage/updateByAllDGJ")
    Observable<HttpResult> readAllMessage(@PartMap Map<String,RequestBody> options);



}
