/*
 * One picture task's summary: the same figures as every patrol statistics, for the pictures of one task.
 * The statistics cards read it as a PatrolStatisticsBean.
 */
package hik.business.bbg.pephone.bean;

public class ImageTaskPandectBean extends PatrolStatisticsBean {
}
