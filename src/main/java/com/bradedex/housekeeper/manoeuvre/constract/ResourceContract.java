/*
 * Contract for location and resource assignment. The Model takes the resource selection as a JSON
 * string, reports GPS positions and executes a step. Outcomes come back through the Persenter
 * passed with each call, and the DataView repeats the same methods.
 */
package com.bradedex.housekeeper.manoeuvre.constract;

import com.bradedex.housekeeper.base.BaseView;
import com.bradedex.housekeeper.manoeuvre.bean.GpsBean;
import com.bradedex.housekeeper.manoeuvre.bean.HttpResourceBean;
import com.bradedex.housekeeper.manoeuvre.bean.StepBean;

/**
 * Describe:
 *               位置
 */
public class ResourceContract {

    public interface Model{
        /**
         * The declared result is a raw string, not a parsed bean, so whoever receives it handles
         * the format.
         */
        void getResource(String nameJson, Persenter persenter);

        /**
         * Takes no Persenter, so the caller never learns the outcome of a GPS report.
         */
        void reportGps(GpsBean gps);

        void execute(HttpResourceBean resourceBean, Persenter persenter);
    }

    public interface Persenter{
        void getResourceListonNext(String data);

        void getResourceListonError(String message, String errorcode);

        void executeNext(StepBean stepBean);

        void executeError(String message, String errorcode);
    }

    public interface DataView extends BaseView{
        void getResourceListonNext(String data);

        void getResourceListonError(String message, String errorcode);

        void executeNext(StepBean stepBean);

        void executeError(String message, String errorcode);
    }


}
