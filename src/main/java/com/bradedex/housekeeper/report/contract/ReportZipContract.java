/*
 * Groups three empty interfaces; DataView has only what it inherits from BaseView.
 */
package com.bradedex.housekeeper.report.contract;

import com.bradedex.housekeeper.base.BaseView;

public class ReportZipContract {
    public interface Persenter{

    }
    public interface DataView extends BaseView{

    }
    public interface Model{
    }
}
