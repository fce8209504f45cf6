package com.bradedex.housekeeper.housemanger.util;

public class UiUtils {
}
