package com.bradedex.cjcy.pop;

public class DensityUtil {
}
