/*
 * Empty contract interface that declares no methods for implementers to provide.
 */
package com.bradedex.housekeeper.saas.report.service;

public interface HasRectifiedFragmentBiz {
}
