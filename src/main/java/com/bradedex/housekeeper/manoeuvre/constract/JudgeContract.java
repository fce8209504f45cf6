/*
 * Contract for the arrival check: the Model reports a GPS position and executes a step, and it
 * returns the step outcome through the Persenter, which the DataView mirrors.
 */
package com.bradedex.housekeeper.manoeuvre.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manoeuvre.bean.GpsBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;

/**
 * Describe:到位判断
 */
public class JudgeContract {

    public interface Model{
        /**
         * Has no callback, so neither the Persenter nor the view hears how the report went.
         */
        void  reportGps(GpsBean gps);

        void execute(HttpResourceBean responseBean, Persenter persenter);
    }

    public interface Persenter{
        void reportGps(GpsBean gps);

        void executeNext(StepBean stepBean);

        void executeError(String message, String errorcode);
    }

    public interface DataView extends BaseView{
        void executeNext(StepBean stepBean);

        void executeError(String message, String errorcode);
    }


}
