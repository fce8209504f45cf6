/*
 * DecorationBean: a JSON bean of the decoration screens; its fields are the JSON keys, with the members its users read and write.
 */
package com.bradedex.housekeeper.bean;

import java.io.Serializable;
import java.util.List;

public class DecorationBean implements Serializable {
}
