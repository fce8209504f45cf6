/*
 * An entry of a drill plan's chief commanders (总指挥). The app only carries the list along, reading
 * no field of it, so like MonitorLeaderBean it holds nothing of its own.
 */
package com.bradedex.housekeeper.manoeuvre.bean;

public class ChiefLeaderBean {
}
