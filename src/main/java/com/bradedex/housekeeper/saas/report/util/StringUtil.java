package com.bradedex.housekeeper.saas.report.util;

public class StringUtil {
}
