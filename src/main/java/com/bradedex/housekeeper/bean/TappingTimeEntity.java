/*
 * A date entry that shows as dateInfo when turned into text and holds its list of time slots in
 * configDetailVos.
 */
package com.bradedex.housekeeper.bean;

import java.util.List;

public class TappingTimeEntity {

    public String dateStr;
    public String dateInfo;
    public List<ConfigDetailVosBean> configDetailVos;

    @Override
    public String toString() {
        return dateInfo;
    }

    public static class ConfigDetailVosBean {
        public String start;
        public String num;
        public String amPm;
        public String end;

        /**
         * Only an amPm of exactly "am" gets the morning label; any other value, null included,
         * gets the afternoon one. E.g. start 09:00, end 10:00, num 3, amPm "am" gives the morning
         * label with 3 places left.
         */
        @Override
        public String toString() {
            if ("am".equals(amPm)) {
                return String.format("上午 %s～%s （剩余%s个名额）", start, end, num);
            } else {
                return String.format("下午 %s～%s （剩余%s个名额）", start, end, num);
            }
        }
    }
}
