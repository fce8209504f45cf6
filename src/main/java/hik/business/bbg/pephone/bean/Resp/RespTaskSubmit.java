/*
 * The reply to a picture's review (pass or fail) in the picture-task envelope.
 */
package hik.business.bbg.pephone.bean.Resp;

public class RespTaskSubmit extends RespBase<Object> {
}
