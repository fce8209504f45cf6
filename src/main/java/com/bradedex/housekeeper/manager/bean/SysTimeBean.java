package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class SysTimeBean implements Serializable {
}
