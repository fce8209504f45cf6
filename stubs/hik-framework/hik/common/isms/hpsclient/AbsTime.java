/*
 * Stand-in for the Hik ISMS stream client's absolute time (hik.common.isms.hpsclient, not served).
 */
package hik.common.isms.hpsclient;

public class AbsTime {
    public int dwYear;
    public int dwMonth;
    public int dwDay;
    public int dwHour;
    public int dwMinute;
    public int dwSecond;
}
