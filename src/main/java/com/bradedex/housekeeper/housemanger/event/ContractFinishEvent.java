/*
 * Holds no data; receivers react to the type of the event alone.
 */
package com.bradedex.housekeeper.housemanger.event;

public class ContractFinishEvent {
}
