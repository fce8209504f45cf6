package com.bradedex.housekeeper.environment.util;

public class CommonUtil {
}
