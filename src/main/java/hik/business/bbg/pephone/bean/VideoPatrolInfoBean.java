/*
 * The video patrol summary: the same figures as every patrol statistics, for video patrols.
 * The statistics cards read it as a PatrolStatisticsBean.
 */
package hik.business.bbg.pephone.bean;

public class VideoPatrolInfoBean extends PatrolStatisticsBean {
}
