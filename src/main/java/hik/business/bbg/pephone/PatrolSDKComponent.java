/*
 * What the patrol module shows on the portal's home page: the video task figures that
 * PEPhoneManager's home load fetches (the entities of the first video task visited, and in all).
 */
package hik.business.bbg.pephone;

public class PatrolSDKComponent {
    public static int mStatisticsVideoTaskVisitVideoTaskCount;
    public static int mStatisticsVideoTaskPatrolVideoTaskCount;
}
