package com.bradedex.housekeeper.manager.bean.httpRequestBean;

import java.io.Serializable;

public class HttpShortBean implements Serializable {
}
