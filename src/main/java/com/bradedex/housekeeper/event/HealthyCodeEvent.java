/*
 * Posted on the EventBus when a new experience code was made (HealthMakeCodeActivity), so the
 * code list (HealthTryActivity) loads again from its first page.
 */
package com.bradedex.housekeeper.event;

public class HealthyCodeEvent {
}
