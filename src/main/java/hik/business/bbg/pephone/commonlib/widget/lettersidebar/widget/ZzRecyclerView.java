/*
 * The list beside a ZzLetterSideBar: a vertical RecyclerView.
 */
package hik.business.bbg.pephone.commonlib.widget.lettersidebar.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class ZzRecyclerView extends RecyclerView {

    public ZzRecyclerView(Context context) {
        this(context, null);
    }

    public ZzRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
