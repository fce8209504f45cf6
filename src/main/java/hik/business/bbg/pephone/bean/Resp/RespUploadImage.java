/*
 * The reply to an uploaded annotated picture: its uuid (the address the review sends as pictureUrl).
 */
package hik.business.bbg.pephone.bean.Resp;

public class RespUploadImage extends RespBase<Object> {
    private String uuid;

    public String getUuid() {
        return uuid;
    }
}
