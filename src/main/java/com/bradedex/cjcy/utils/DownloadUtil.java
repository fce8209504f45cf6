package com.bradedex.cjcy.utils;

public class DownloadUtil {
}
