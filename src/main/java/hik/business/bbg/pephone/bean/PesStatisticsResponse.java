/*
 * The PES envelope of a statistics reply: unifiedParams (code "0" on success, a message) and the
 * statistics under resultSet.
 */
package hik.business.bbg.pephone.bean;

public class PesStatisticsResponse extends PesBaseResponse<PatrolStatisticsBean> {
}
