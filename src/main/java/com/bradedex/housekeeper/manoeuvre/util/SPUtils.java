package com.bradedex.housekeeper.manoeuvre.util;

public class SPUtils {
}
