/*
 * Declares no methods and extends no other interface.
 */
package com.bradedex.housekeeper.development.iview;

public interface EditReferralInformationView {
}
