/*
 * Plain data holder for one operation logged against a sign board: operator, time, type, up to
 * three parameters with descriptions, and attached uploads.
 */
package bean;

import java.util.List;

public class SignBoardRecordBean {

    public String id;
    public String setBoardName;
    public String boardCode;
    public String optTime;
    public int optType;
    public String postCode;
    public String optorName;
    public String optParam1;
    public String optParam1Desc;
    public String optParam2;
    public String optParam2Desc;
    public String optParam3;
    public String planReturnTime;
    public String optBusName;
    public String userName;
    public String optComment = "";
    public List<UploadDatasBean> uploadDatas;
}
