package hik.business.bbg.appportal.login.sms;

/** The platform's answer to an SMS-code login. */
public class ResponseLogin {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String autoLoginTicket;
        private String userId;
        private String CTGT;
        private String casAddr;
        private String coreAddr;
        private int multiRouteId;
        private String personId;
        private String personName;

        public String getAutoLoginTicket() {
            return autoLoginTicket;
        }

        public String getUserId() {
            return userId;
        }

        public String getCTGT() {
            return CTGT;
        }

        public String getCasAddr() {
            return casAddr;
        }

        public String getCoreAddr() {
            return coreAddr;
        }

        public int getMultiRouteId() {
            return multiRouteId;
        }

        public String getPersonId() {
            return personId;
        }

        public String getPersonName() {
            return personName;
        }
    }
}
