/*
 * Abstract contract for an indexed list of items that can be removed, moved, swapped and restored
 * by undoing the last removal. Each item exposes an id, display text, a view type, a
 * section-header flag and a mutable pinned state.
 */
package com.bradedex.housekeeper.housemanger.provide;

public abstract class AbstractDataProvider {

    public static abstract class Data {
        public abstract long getId();

        public abstract String getName();
        public abstract String getBuilding();

        public abstract String getPrice();

        /**
         * Lets an adapter treat header rows differently from normal rows; getViewType gives the
         * row type.
         */
        public abstract boolean isSectionHeader();

        public abstract int getViewType();

        /**
         * Pinned is the only state the contract lets callers change, through setPinned.
         */
        public abstract boolean isPinned();

        public abstract void setPinned(boolean pinned);
    }

    public abstract int getCount();

    public abstract Data getItem(int index);

    public abstract void removeItem(int position);

    public abstract void moveItem(int fromPosition, int toPosition);

    public abstract void swapItem(int fromPosition, int toPosition);

    public abstract int undoLastRemoval();
}
