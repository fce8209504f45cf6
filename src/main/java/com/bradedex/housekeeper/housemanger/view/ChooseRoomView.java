/*
 * Empty interface: it declares no methods and extends nothing.
 */
package com.bradedex.housekeeper.housemanger.view;

public interface ChooseRoomView {

}
