/*
 * Holds one page of EmployeesListData with its pageNum, pageSize and total.
 */
package com.bradedex.housekeeper.jyqf.bean

data class EmployeesListBean(
    val data: List<EmployeesListData>,
    val pageNum: Int,
    val pageSize: Int,
    val total: Int
)
