package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

/**
 * One node of a lawsuit's flow in LawsuitDetailBean.nodeInfos; no screen reads its fields.
 */
public class LawsuitFlowBean implements Serializable {
}
