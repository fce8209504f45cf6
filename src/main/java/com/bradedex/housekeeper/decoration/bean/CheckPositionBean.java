/*
 * CheckPositionBean: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.decoration.bean;

import java.io.Serializable;
import java.util.List;

public class CheckPositionBean implements Serializable {
}
