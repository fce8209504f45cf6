/*
 * Performs state changes on sign boards and uploads the photos they need. Each operation method
 * fixes a type code, fills only its own fields and leaves the rest null, then calls
 * submitBoardStatus. That method sends one request through the inherited disposable and reports
 * success, or an error code and message, to the view. uploadImage compresses an image with Luban,
 * posts it as multipart data with a signature header from getSign, and returns the first uploaded
 * URL. Every request needs attach to have been called first.
 */
package mvp.presenter;

import android.content.Context;

import com.adtech.sys.util.MD5Util;
import com.bradedex.housekeeper.housemanger.bean.UploadImageRet;
import com.lzy.okgo.OkGo;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import mvp.view.SignBoardOperationView;

import net.LimitedTimeServiceApi;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import utils.Apphelper;

import www.bradedex.com.library.Config.GlobalCallBack;
import www.bradedex.com.library.Config.UrlConfig;

/**
 * 业务操作模块
 * <p>
 * 分类绑定、分配、注销等
 *
 */
public class SignBoardOperationPresenter extends BasePresenter<SignBoardOperationView>
{
    /**
     * 绑定标牌状态操作
     *
     * @param boardId 标牌id
     * @param doorId  门店id
     * @param openid  店长openid
     */
    public void bindingBoardStatus(String boardId, String doorId, String openid)
    {
        // Type "2": only the door id and openid go with the board id.
        submitBoardStatus("2", boardId, doorId, null, null, null, openid, null, null);
    }

    /**
     * 领用标牌状态操作
     *
     * @param boardId             标牌id
     * @param customerTel         客户电话
     * @param customerName        客户姓名
     * @param openid              分配人openid
     * @param customerIdCardMedia 客户身份证照（午餐模式为base64，晚餐模式为直接上传的图片url，多个以 “;” 分割）
     * @param remark              事件描述
     */
    public void outBoardStatus(String boardId, String customerTel, String customerName,
                               String openid, String customerIdCardMedia, String remark)
    {
        // Type "3": carries customer phone, name, ID-card media and remark, but no ID-card number.
        submitBoardStatus("3", boardId, null, customerTel, customerName,
                null, openid, customerIdCardMedia, remark);
    }

    /**
     * 回收标牌状态操作
     *
     * @param boardId        标牌id
     * @param customerName   回收人姓名
     * @param customerIdCard 回收人身份证号
     * @param openid         接受人openid
     */
    public void returnBoardStatus(String boardId, String customerName, String customerIdCard,
                                  String openid)
    {
        // Type "5": sends name and ID-card number only.
        submitBoardStatus("5", boardId, null, null, customerName,
                customerIdCard, openid, null, null);
    }

    /**
     * 报废标牌状态操作
     *
     * @param boardId        标牌id
     * @param customerName   接受人姓名
     * @param customerIdCard 接受人身份证号
     * @param openid         接受人openid
     */
    public void scrapBoardStatus(String boardId, String customerName, String customerIdCard,
                                 String openid)
    {
        // Type "4": same fields as returnBoardStatus, so only the type code separates a scrap from
        // a return.
        submitBoardStatus("4", boardId, null, null, customerName,
                customerIdCard, openid, null, null);
    }

    /**
     * 更换分享人
     *
     * @param boardId      标牌id
     * @param customerTel  客户电话
     * @param customerName 客户姓名
     * @param customerIdCard 客户身份证
     * @param openid       接受人openid
     */
    public void changeTimeBoardStatus(String boardId, String customerTel, String customerName,
                                      String customerIdCard, String openid)
    {
        // Type "6": the only operation that sends both phone and ID-card number.
        submitBoardStatus("6", boardId, null, customerTel, customerName, customerIdCard, openid, null, null);
    }

    /**
     * @param type                标牌操作节点
     * @param boardId             标牌id
     * @param doorId              门店id
     * @param customerTel         客户电话
     * @param customerName        客户姓名
     * @param customerIdCard      客户身份证号
     * @param openid              接受者openid
     * @param customerIdCardMedia 客户身份证照（晚餐模式为直接上传的图片url，多个以 “;” 分割）
     * @param remark              事件描述
     */
    public void submitBoardStatus(String type, String boardId, String doorId, String customerTel,
                                  String customerName, String customerIdCard, String openid,
                                  String customerIdCardMedia, String remark)
    {
        disposable.add(LimitedTimeServiceApi.getInstance().getService()
                .submitBoardStatus(type, boardId, doorId, customerTel, customerName,
                        customerIdCard, openid, customerIdCardMedia, remark)
                .compose(Apphelper.rxObI2M())
                .subscribe(response ->
                {
                    if (response.isSuccess())
                    {
                        mView.operationSignBoardSuccess();
                    }
                    else
                    {
                        // The view gets the server's errcode together with errmsg, unlike the
                        // single-argument error calls in the other presenters.
                        mView.error(response.errcode, response.errmsg);
                    }
                }, throwable ->
                {
                    throwable.printStackTrace();
                    // Thrown errors are reported with code 404, so the view receives a code on
                    // every failure path.
                    mView.error(404, "请求失败，请稍后重试");
                }));
    }

    /**
     * 图片压缩上传服务器
     */
    public void uploadImage(Context context, File file)
    {
        // Compression runs asynchronously, and the upload starts only in onSuccess, using the
        // compressed file that shadows the original parameter.
        Luban.with(context)
                .load(file)
                .setCompressListener(new OnCompressListener()
                {
                    @Override
                    public void onStart()
                    {

                    }

                    @Override
                    public void onSuccess(File file)
                    {
                        // The map starts empty. getSign adds appid and appsecret and then removes
                        // appsecret, so only appid is sent as a form parameter.
                        TreeMap treeMap = new TreeMap();
                        String sign = getSign(treeMap);
                        // The signature header, the files part and appid go in one multipart post
                        // to the attendance/uploadPic path under the app base URL.
                        OkGo.<String>post(UrlConfig.getAppUrl() + "attendance/uploadPic")
                                .isMultipart(true)
                                .headers("signature", sign)
                                .params("files", file)
                                .params(treeMap)
                                .execute(new GlobalCallBack(null, UploadImageRet.class, true)
                                {
                                    @Override
                                    public void onSuccess(Object result)
                                    {
                                        super.onSuccess(result);
                                        // The callback result is cast to a list of UploadImageRet,
                                        // and only the first element's image URL is reported.
                                        mView.uploadPicSuccess(((ArrayList<UploadImageRet>) result).get(0).getImgUrl());
                                    }
                                });
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // A compression failure uses the same 404 code as a failed request.
                        mView.error(404, "上传图片失败");
                    }
                }).launch();
    }

    /**
     * 生成签名
     */
    public String getSign(SortedMap<String, String> m)
    {
        //添加appid和appsecret
        m.put("appid", "YOUR_APP_ID");
        // appsecret is part of the signed string but is removed before return, so uploadImage
        // never sends it as a parameter.
        m.put("appsecret", "YOUR_APP_SECRET");
        //临时签名变量
        StringBuffer tempSign = new StringBuffer();
        // The map is sorted by key, so pairs are signed in key order: for a=1 and b="" plus the
        // two added keys the string reads a=1&appid=…&appsecret=…, with b dropped.
        Set es = m.entrySet();
        Iterator iterator = es.iterator();
        while (iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object k = entry.getKey();
            Object v = entry.getValue();
            // Null and empty values are left out of the signed string but stay in the map.
            if (null != v && !"".equals(v))
            {
                tempSign.append("&" + k + "=" + v);
            }
        }
        String tempSignStr = tempSign.toString();
        // Every pair was written with a leading &, so only the first one is stripped.
        if (tempSignStr.startsWith("&"))
        {
            tempSignStr = tempSignStr.substring(1);
        }
        String sign = MD5Util
                .MD5Encode(tempSignStr, "UTF-8").toUpperCase();
        // The map is changed in place, and appid stays in it for the caller to send.
        m.remove("appsecret");
        return sign;
    }
}
