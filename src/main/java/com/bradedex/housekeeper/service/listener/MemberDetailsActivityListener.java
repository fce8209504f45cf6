package com.bradedex.housekeeper.service.listener;

/**
 * Declares no callbacks, so implementing it adds no required methods.
 */
public interface MemberDetailsActivityListener {

}
