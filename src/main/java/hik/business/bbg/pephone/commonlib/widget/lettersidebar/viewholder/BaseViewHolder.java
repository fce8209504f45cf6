/*
 * The views of one row of a BaseSortListViewAdapter, kept as the row's tag.
 */
package hik.business.bbg.pephone.commonlib.widget.lettersidebar.viewholder;

public class BaseViewHolder {
}
