package hik.common.ebg.scrawl.core;

/**
 * 图片编辑模式：无（只看）或涂鸦
 */
public enum IMGMode {
    NONE, DOODLE
}
