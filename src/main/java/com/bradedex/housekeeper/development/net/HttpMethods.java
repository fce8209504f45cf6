/*
 * Gives the app one shared way to call the development endpoints. Each public method takes a
 * ProgressSubscriber and usually a multipart field map, gets the matching Observable from
 * ApiService and passes both to Api.toSubscribe. The methods return nothing, so the subscriber is
 * the only way a result or error comes back. The single instance is built on the first getInstance
 * call and keeps the Api and ApiService fetched in its constructor, so every call shares them.
 * Nothing is added to the map here; callers build it in full.
 */
package com.bradedex.housekeeper.development.net;

import com.bradedex.housekeeper.development.entity.AccountEntity;
import com.bradedex.housekeeper.development.entity.HomeTitleEntity;
import com.bradedex.housekeeper.development.entity.MessageEntity;
import com.bradedex.housekeeper.development.entity.ProjectByParEntity;
import com.bradedex.housekeeper.development.entity.ProjectDetailEntity;
import com.bradedex.housekeeper.development.entity.SelectExpandEntity;
import com.bradedex.housekeeper.development.entity.SelectTypeEntity;
import com.bradedex.housekeeper.development.entity.StateEntity;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.PartMap;

import rx.Observable;

public class HttpMethods {
    /**
     * Holder idiom: the JVM initialises this nested class, and so builds INSTANCE, only when
     * getInstance first touches it. Class initialisation is thread-safe, so exactly one
     * HttpMethods exists without any locking.
     */
    private static class SingletonHolder{
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    /**
     * 获取单例
     * @return
     */
    public static HttpMethods getInstance(){
        return SingletonHolder.INSTANCE;
    }
    /**
     * Taken once from Api.getInstance; every method hands its Observable and subscriber to this
     * object's toSubscribe.
     */
    private Api api;
    /**
     * Retrofit interface obtained from api; each public method here forwards to the ApiService
     * method of the same name and passes the map unchanged.
     */
    private ApiService service;

    /**
     * Private, so only SingletonHolder builds it. If Api.getInstance or getService throws here,
     * the holder's class initialisation fails: the first getInstance call throws
     * ExceptionInInitializerError and later calls throw NoClassDefFoundError.
     */
    private HttpMethods() {
        api = Api.getInstance();
        service = api.getService();
    }

    //添加收款账号
    public void addAccount(ProgressSubscriber<HttpResult> subscriber, Map<String, RequestBody> url) {
        // Kept as a raw Observable, so the compiler does not tie the endpoint's payload type to
        // the subscriber's. The two generic types stay matched only by how each method is written.
        Observable observable =  service.addAccount(url);
        api.toSubscribe(observable, subscriber);
    }

    /**
     * Same shape as addAccount, but posts to projectDevelopment/editAccount.
     */
    public void editAccount(ProgressSubscriber<HttpResult> subscriber, Map<String, RequestBody> url) {
        Observable observable =  service.editAccount(url);
        api.toSubscribe(observable, subscriber);
    }

    /**
     * Delivers the AccountEntity list, the type ReceivingAccountView.getSuccess receives inside
     * its HttpResult.
     */
    public void selectAccountByUserId(ProgressSubscriber<HttpResult<List<AccountEntity>>> subscriber,@PartMap Map<String, RequestBody> url) {
        Observable observable =  service.selectAccountByUserId(url);
        api.toSubscribe(observable, subscriber);
    }

    /**
     * 首页数量
     * @param subscriber
     * @param url
     */
    public void selectSuccessByUserId(ProgressSubscriber<HttpResult<HomeTitleEntity>> subscriber, @PartMap Map<String, RequestBody> url){
        // Delivers HomeTitleEntity, the payload type DevelopmentHomeView.getTitleSuccess receives.
        Observable observable = service.selectSuccessByUserId(url);
        api.toSubscribe(observable, subscriber);
    }

    /**
     * 根据楼盘id查看楼盘信息
     * @param subscriber
     * @param url
     */
    public void selectProjectById(ProgressSubscriber<HttpResult<ProjectDetailEntity>> subscriber, @PartMap Map<String, RequestBody> url){
        Observable observable = service.selectProjectById(url);
        api.toSubscribe(observable, subscriber);
    }

    /**
     * 楼盘详情列表
     * @param subscriber
     * @param url
     */
    public void selectProjectByPar(ProgressSubscriber<HttpResult<List<ProjectByParEntity>>> subscriber, @PartMap Map<String, RequestBody> url){
        // Posts under projectDevelopment. selectProjectByParr and projectExpandSelectProjectByPar
        // below post to the same last path segment under projectAreaMan and projectExpand.
        Observable observable = service.selectProjectByPar(url);
        api.toSubscribe(observable, subscriber);
    }
    /**
     * 已结束列表
     * @param subscriber
     * @param url
     */
    public void selectFinish(ProgressSubscriber<HttpResult<List<ProjectByParEntity>>> subscriber, @PartMap Map<String, RequestBody> url){
        Observable observable = service.selectFinish(url);
        api.toSubscribe(observable, subscriber);
    }

    /**
     * 佣金项目页列表
     * @param subscriber
     * @param url
     */
    public void selectProjectByParr(ProgressSubscriber<HttpResult<List<ProjectByParEntity>>> subscriber, @PartMap Map<String, RequestBody> url){
        // The name differs from selectProjectByPar by one letter, but the endpoint differs in
        // prefix: projectAreaMan/selectProjectByPar.
        Observable observable = service.selectProjectByParr(url);
        api.toSubscribe(observable, subscriber);
    }

    /**
     * 渠道主管佣金项目页
     * @param subscriber
     * @param url
     */
    public void projectExpandSelectProjectByPar(ProgressSubscriber<HttpResult<List<ProjectByParEntity>>> subscriber, @PartMap Map<String, RequestBody> url){
        Observable observable = service.projectExpandSelectProjectByPar(url);
        api.toSubscribe(observable, subscriber);
    }
    /**
     * 渠道主管已结束列表
     * @param subscriber
     * @param url
     */
    public void projectSelectFinish(ProgressSubscriber<HttpResult<List<ProjectByParEntity>>> subscriber, @PartMap Map<String, RequestBody> url){
        // Posts to projectAreaMan/selectFinish, whereas projectExpandSelectFinish posts to
        // projectExpand/selectFinish and selectFinish to projectDevelopment.
        Observable observable = service.projectSelectFinish(url);
        api.toSubscribe(observable, subscriber);
    }
    /**
     * 佣金项目页已结束列表
     * @param subscriber
     * @param url
     */
    public void projectExpandSelectFinish(ProgressSubscriber<HttpResult<List<ProjectByParEntity>>> subscriber, @PartMap Map<String, RequestBody> url){
        Observable observable = service.projectExpandSelectFinish(url);
        api.toSubscribe(observable, subscriber);
    }

    /**
     * 渠道主管佣金项目
     * @param subscriber
     * @param url
     */
    public void selectExpand(ProgressSubscriber<HttpResult<List<SelectExpandEntity>>> subscriber, @PartMap Map<String, RequestBody> url){
        // Delivers the SelectExpandEntity list that PrincipalProjectView.onSelectExpand receives.
        Observable observable = service.selectExpand(url);
        api.toSubscribe(observable, subscriber);
    }

    /**
     * 权限
     * @param subscriber
     * @param url
     */
    public void selectRoles(ProgressSubscriber<HttpResult<List<String>>> subscriber, @PartMap Map<String, RequestBody> url){
        // The payload is a string list, matching the bare list MessageView.getAuthority takes.
        Observable observable = service.selectRoles(url);
        api.toSubscribe(observable, subscriber);
    }
    /**
     * 修改状态
     * @param subscriber
     * @param url
     */
    public void updateState(ProgressSubscriber<HttpResult> subscriber, @PartMap Map<String, RequestBody> url){
        // Posts to projectAreaMan/updateState; the raw HttpResult subscriber leaves any payload
        // untyped.
        Observable observable = service.updateState(url);
        api.toSubscribe(observable, subscriber);
    }


    /**
     * 添加账号
     * @param subscriber
     * @param url
     */
    public void addProjectAccount(ProgressSubscriber<HttpResult> subscriber, @PartMap Map<String, RequestBody> url){
        Observable observable = service.addProjectAccount(url);
        api.toSubscribe(observable, subscriber);
    }


    /**
     * 提交报备
     * @param subscriber
     * @param url
     */
    public void submitProject(ProgressSubscriber<HttpResult> subscriber, @PartMap Map<String, RequestBody> url){
        Observable observable = service.submitProject(url);
        api.toSubscribe(observable, subscriber);
    }

    /**
     * 结束洽谈信息修改
     * @param subscriber
     * @param url
     */
    public void finishDiscuss(ProgressSubscriber<HttpResult> subscriber, @PartMap Map<String, RequestBody> url){
        Observable observable = service.finishDiscuss(url);
        api.toSubscribe(observable, subscriber);
    }
    /**
     * 添加报备
     * @param subscriber
     * @param url
     */
    public void addEditProject(ProgressSubscriber<HttpResult> subscriber, @PartMap Map<String, RequestBody> url){
        // Posts to addEditProject, an endpoint separate from submitProject above; both are under
        // projectDevelopment.
        Observable observable = service.addEditProject(url);
        api.toSubscribe(observable, subscriber);
    }

    /**
     * 选择楼盘
     * @param subscriber
     */

    public void selectType(ProgressSubscriber<HttpResult<List<SelectTypeEntity>>> subscriber){
        // The only method without a map, matching the parameterless ApiService.selectType.
        Observable observable = service.selectType();
        api.toSubscribe(observable, subscriber);
    }

    /**
     * 获取状态
     * @param subscriber
     * @param url
     */
    public void selectProjectStateById(ProgressSubscriber<HttpResult<List<StateEntity>>> subscriber, @PartMap Map<String, RequestBody> url){
        // Uses the projectDevelopment prefix.
        Observable observable = service.selectProjectStateById(url);
        api.toSubscribe(observable, subscriber);
    }

    /**
     * 获取状态
     * 准入专员
     * @param subscriber
     * @param url
     */
    public void projectAreaManSelectProjectStateById(ProgressSubscriber<HttpResult<List<StateEntity>>> subscriber, @PartMap Map<String, RequestBody> url){
        // Gives the same StateEntity list as selectProjectStateById, but from the projectAreaMan
        // prefix.
        Observable observable = service.projectAreaManSelectProjectStateById(url);
        api.toSubscribe(observable, subscriber);
    }
    //消息中心
    public void pushRecordEdit(ProgressSubscriber<HttpResult> subscriber, Map<String, RequestBody> url) {
        // The edit acknowledgement comes back as an untyped HttpResult.
        Observable observable =  service.pushRecordEdit(url);
        api.toSubscribe(observable, subscriber);
    }
    public void pushRecordList(ProgressSubscriber<HttpResult<List<MessageEntity>>> subscriber, @PartMap Map<String, RequestBody> url) {
        Observable observable =  service.pushRecordList(url);
        api.toSubscribe(observable, subscriber);
    }
    public void pushRecordSelectById(ProgressSubscriber<HttpResult<MessageEntity>> subscriber, @PartMap Map<String, RequestBody> url){
        // Delivers one MessageEntity, the same type pushRecordList delivers as a list.
        Observable observable = service.pushRecordSelectById(url);
        api.toSubscribe(observable, subscriber);
    }
    /**
     * 获取消息数量
     * @param subscriber
     * @param url
     */
    public void getMessageNum(ProgressSubscriber<HttpResult<Integer>> subscriber, @PartMap Map<String, RequestBody> url) {
        // Delivers an Integer payload, the type MessageView.messageNum receives.
        Observable observable = service.getMessageNum(url);
        api.toSubscribe(observable, subscriber);
    }
}
