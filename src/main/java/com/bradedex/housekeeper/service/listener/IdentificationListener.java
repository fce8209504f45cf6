/*
 * Declares no callbacks, so implementing it adds no required methods.
 */
package com.bradedex.housekeeper.service.listener;

public interface IdentificationListener {

}
