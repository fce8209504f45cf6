package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class BirthdayMessgaeBean implements Serializable {
}
