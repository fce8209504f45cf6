/*
 * A problem's detail as the reform screen reads it.
 */
package hik.business.bbg.pephone.bean.Res;

import hik.business.bbg.pephone.bean.ProblemDetail;

public class ResProblemDetail {

    private ProblemDetail problemDetail;

    public ProblemDetail getProblemDetail() {
        return problemDetail;
    }
}
