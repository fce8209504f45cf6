package com.bradedex.housekeeper.manager.bean.httpRequestBean;

import java.io.Serializable;

public class HttpCallRecordBean implements Serializable {
}
