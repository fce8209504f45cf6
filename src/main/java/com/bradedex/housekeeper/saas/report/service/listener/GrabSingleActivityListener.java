package com.bradedex.housekeeper.saas.report.service.listener;

/**
 * Declares no callbacks, so implementing it places no obligations on a class.
 */
public interface GrabSingleActivityListener {

}
