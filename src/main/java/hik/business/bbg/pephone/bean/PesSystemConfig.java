/*
 * A PES server record of the patrol module (PesSystemConfig): the server's settings: how many
 * pictures a patrol may show at most, and the patrol types (evaluate categories) by code.
 */
package hik.business.bbg.pephone.bean;

import java.util.List;

public class PesSystemConfig {

    private int pictureMaxNum;
    private List<EvaluateCategoryBean> evaluateCategory;

    public int getPictureMaxNum() {
        return pictureMaxNum;
    }

    public List<EvaluateCategoryBean> getEvaluateCategory() {
        return evaluateCategory;
    }

    public static class EvaluateCategoryBean {
        private String code;

        public String getCode() {
            return code;
        }
    }
}
