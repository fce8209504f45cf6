package com.bradedex.housekeeper.saas.report.service.listener;

/**
 * An empty interface; implementers need to supply no methods.
 */
public interface HasRectifiedFragmentListener {
}
