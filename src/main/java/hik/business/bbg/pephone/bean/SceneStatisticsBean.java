/*
 * The scene (on-site) patrol summary: the same figures as every patrol statistics, for scene patrols.
 * The statistics cards read it as a PatrolStatisticsBean.
 */
package hik.business.bbg.pephone.bean;

public class SceneStatisticsBean extends PatrolStatisticsBean {
}
