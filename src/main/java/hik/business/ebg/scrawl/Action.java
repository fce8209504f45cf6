/*
 * Abstract drawing action that carries a color, and subclasses render onto a Canvas, take points
 * through move and report isMoved.
 */
package hik.business.ebg.scrawl;

import android.graphics.Canvas;

/**
 * <p class="detail">
 * 图像 - 涂鸦基类
 * </p>
 */
public abstract class Action {

    public int color;

    public abstract void draw(Canvas canvas);

    public abstract void move(float x, float y);

    public abstract boolean isMoved();

    Action(int color) {
        this.color = color;
    }
}
