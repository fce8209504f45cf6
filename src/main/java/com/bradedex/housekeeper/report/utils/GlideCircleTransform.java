/*
 * Glide transformation that crops a picture to a circle (the round avatars of the report lists).
 */
package com.bradedex.housekeeper.report.utils;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class GlideCircleTransform extends CircleCrop {
}
