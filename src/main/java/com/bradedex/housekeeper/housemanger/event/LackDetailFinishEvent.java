/*
 * Has no fields; the event signals by its type alone and carries no data.
 */
package com.bradedex.housekeeper.housemanger.event;

public class LackDetailFinishEvent {
}
