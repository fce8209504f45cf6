/*
 * Generic click callback receiving the clicked item of type T with its position.
 */
package com.bradedex.housekeeper.manoeuvre.service.listener;

public interface OnItemClickListener<T> {
    /**
     * item click callback
     *
     * @return return true if you want to consume this event
     */
    boolean onItemClick(T item, int pos);
}
