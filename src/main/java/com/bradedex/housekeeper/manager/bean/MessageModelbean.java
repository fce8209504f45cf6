package com.bradedex.housekeeper.manager.bean;

import java.io.Serializable;

public class MessageModelbean implements Serializable {
}
