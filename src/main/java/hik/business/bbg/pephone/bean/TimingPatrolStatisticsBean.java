/*
 * The timing (scheduled picture) patrol summary: the same figures as every patrol statistics, for timing patrols.
 * The statistics cards read it as a PatrolStatisticsBean.
 */
package hik.business.bbg.pephone.bean;

public class TimingPatrolStatisticsBean extends PatrolStatisticsBean {
}
