package hik.common.isms.vmslogic.data;

/**
 * 查询结果回调：成功带数据，失败带错误码和信息
 */
public interface InfoCallback<T> {
    void onSuccess(T data);

    void onError(int errorCode, String errorMessage);
}
