package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class LawsuitSubmitBean implements Serializable {
}
