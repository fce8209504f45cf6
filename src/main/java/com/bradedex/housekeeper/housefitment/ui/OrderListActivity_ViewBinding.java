/*
 * Connects OrderListActivity's layout to its fields and routes clicks on eleven views to the
 * activity's single onViewClicked(View) handler. The constructor looks up every view by id and
 * stores each one in the activity. For the clickable ones it also keeps the view in a private
 * field here, so unbind can later detach the listener. unbind must run once, after construction:
 * it nulls the activity's view fields, then removes each stored listener. All lookups are
 * required, so a layout that lacks any of these ids, or holds one of the wrong type, makes
 * construction throw.
 */
package com.bradedex.housekeeper.housefitment.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;
import com.bradedex.housekeeper.housemanger.ui.activity.widget.LoadingLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
    private OrderListActivity target;

    /**
     * Views that carry a click listener set here. They are kept apart from the activity's fields
     * so unbind can still reach them after those fields are cleared.
     */
    private View searchClickable;
    private View calendarClickable;
    private View rldaiTiJiaoClickable;
    private View rldaiShenheClickable;
    private View rldaiYanShouClickable;
    private View rlDaiTiJiaoJieSuanClickable;
    private View rldaiWanJieClickable;
    private View rlYiJieSuanClickable;
    private View rlYiQuXiaoClickable;
    private View rlDaiTiJiaoZiLiaoClickable;
    private View rldaiJinChangClickable;

    public OrderListActivity_ViewBinding(OrderListActivity target) {
        // Searches from the window's decor view, which spans the whole window, so setContentView
        // must have run before this; otherwise the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because each anonymous listener below captures it and calls back into it on
     * a click.
     */
    public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
        this.target = target;

        // Reused for each clickable view: it is fetched once untyped, cast for the activity's
        // field, then kept for listener removal.
        View view;
        target.editQuery = Utils.findRequiredViewAsType(source, R.id.editQuery, "field 'editQuery'", EditText.class);
        // findRequiredView throws an IllegalStateException naming this field and method when the
        // id is absent; castView throws likewise when the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
        target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
        searchClickable = view;
        // DebouncingOnClickListener ignores a further click that arrives before the previous one
        // has been handled, so a quick double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same handler with the clicked view unchanged. For
                // example, a tap on the search icon arrives with id R.id.search, so the handler
                // must tell sources apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.calendar, "field 'calendar' and method 'onViewClicked'");
        target.calendar = Utils.castView(view, R.id.calendar, "field 'calendar'", ImageView.class);
        calendarClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlBar = Utils.findRequiredViewAsType(source, R.id.rlBar, "field 'rlBar'", RelativeLayout.class);
        target.daiTiJiao = Utils.findRequiredViewAsType(source, R.id.daiTiJiao, "field 'daiTiJiao'", TextView.class);
        // With no type given, this stays a plain View, and any widget type with this id is
        // accepted.
        target.daiTiJiaoView = Utils.findRequiredView(source, R.id.daiTiJiaoView, "field 'daiTiJiaoView'");
        // Each status row has the same shape: its TextView and its View are bound plainly, and
        // only the enclosing RelativeLayout receives clicks.
        view = Utils.findRequiredView(source, R.id.rldaiTiJiao, "field 'rldaiTiJiao' and method 'onViewClicked'");
        target.rldaiTiJiao = Utils.castView(view, R.id.rldaiTiJiao, "field 'rldaiTiJiao'", RelativeLayout.class);
        rldaiTiJiaoClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.daiShenhe = Utils.findRequiredViewAsType(source, R.id.daiShenhe, "field 'daiShenhe'", TextView.class);
        target.daiShenheView = Utils.findRequiredView(source, R.id.daiShenheView, "field 'daiShenheView'");
        view = Utils.findRequiredView(source, R.id.rldaiShenhe, "field 'rldaiShenhe' and method 'onViewClicked'");
        target.rldaiShenhe = Utils.castView(view, R.id.rldaiShenhe, "field 'rldaiShenhe'", RelativeLayout.class);
        rldaiShenheClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.daiYanShou = Utils.findRequiredViewAsType(source, R.id.daiYanShou, "field 'daiYanShou'", TextView.class);
        target.daiYanShouView = Utils.findRequiredView(source, R.id.daiYanShouView, "field 'daiYanShouView'");
        view = Utils.findRequiredView(source, R.id.rldaiYanShou, "field 'rldaiYanShou' and method 'onViewClicked'");
        target.rldaiYanShou = Utils.castView(view, R.id.rldaiYanShou, "field 'rldaiYanShou'", RelativeLayout.class);
        rldaiYanShouClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.daiTiJiaoJieSuan = Utils.findRequiredViewAsType(source, R.id.daiTiJiaoJieSuan, "field 'daiTiJiaoJieSuan'", TextView.class);
        target.daiTiJiaoJieSuanView = Utils.findRequiredView(source, R.id.daiTiJiaoJieSuanView, "field 'daiTiJiaoJieSuanView'");
        view = Utils.findRequiredView(source, R.id.rlDaiTiJiaoJieSuan, "field 'rlDaiTiJiaoJieSuan' and method 'onViewClicked'");
        target.rlDaiTiJiaoJieSuan = Utils.castView(view, R.id.rlDaiTiJiaoJieSuan, "field 'rlDaiTiJiaoJieSuan'", RelativeLayout.class);
        rlDaiTiJiaoJieSuanClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.daiWanJie = Utils.findRequiredViewAsType(source, R.id.daiWanJie, "field 'daiWanJie'", TextView.class);
        target.daiWanJieView = Utils.findRequiredView(source, R.id.daiWanJieView, "field 'daiWanJieView'");
        view = Utils.findRequiredView(source, R.id.rldaiWanJie, "field 'rldaiWanJie' and method 'onViewClicked'");
        target.rldaiWanJie = Utils.castView(view, R.id.rldaiWanJie, "field 'rldaiWanJie'", RelativeLayout.class);
        rldaiWanJieClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.yiJieSuan = Utils.findRequiredViewAsType(source, R.id.yiJieSuan, "field 'yiJieSuan'", TextView.class);
        target.yiJieSuanView = Utils.findRequiredView(source, R.id.yiJieSuanView, "field 'yiJieSuanView'");
        view = Utils.findRequiredView(source, R.id.rlYiJieSuan, "field 'rlYiJieSuan' and method 'onViewClicked'");
        target.rlYiJieSuan = Utils.castView(view, R.id.rlYiJieSuan, "field 'rlYiJieSuan'", RelativeLayout.class);
        rlYiJieSuanClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.yiQuXiao = Utils.findRequiredViewAsType(source, R.id.yiQuXiao, "field 'yiQuXiao'", TextView.class);
        target.yiQuXiaoView = Utils.findRequiredView(source, R.id.yiQuXiaoView, "field 'yiQuXiaoView'");
        view = Utils.findRequiredView(source, R.id.rlYiQuXiao, "field 'rlYiQuXiao' and method 'onViewClicked'");
        target.rlYiQuXiao = Utils.castView(view, R.id.rlYiQuXiao, "field 'rlYiQuXiao'", RelativeLayout.class);
        rlYiQuXiaoClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The LinearLayout, HorizontalScrollView, RecyclerView, LoadingLayout and
        // SmartRefreshLayout are bound with no click handling.
        target.llEdit = Utils.findRequiredViewAsType(source, R.id.llEdit, "field 'llEdit'", LinearLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", HorizontalScrollView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
        target.smart = Utils.findRequiredViewAsType(source, R.id.smart, "field 'smart'", SmartRefreshLayout.class);
        target.daiTiJiaoZiLiao = Utils.findRequiredViewAsType(source, R.id.daiTiJiaoZiLiao, "field 'daiTiJiaoZiLiao'", TextView.class);
        target.daiTiJiaoZiLiaoView = Utils.findRequiredView(source, R.id.daiTiJiaoZiLiaoView, "field 'daiTiJiaoZiLiaoView'");
        view = Utils.findRequiredView(source, R.id.rlDaiTiJiaoZiLiao, "field 'rlDaiTiJiaoZiLiao' and method 'onViewClicked'");
        target.rlDaiTiJiaoZiLiao = Utils.castView(view, R.id.rlDaiTiJiaoZiLiao, "field 'rlDaiTiJiaoZiLiao'", RelativeLayout.class);
        rlDaiTiJiaoZiLiaoClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This row gets a listener and a plain View at daiJinChangView below, but unlike the other
        // rows no TextView is bound for it.
        view = Utils.findRequiredView(source, R.id.rldaiJinChang, "field 'rldaiJinChang' and method 'onViewClicked'");
        target.rldaiJinChang = Utils.castView(view, R.id.rldaiJinChang, "field 'rldaiJinChang'", RelativeLayout.class);
        rldaiJinChangClickable = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // If any lookup throws, construction aborts and no binding object exists, so unbind can
        // never run for listeners already set above.
        target.daiJinChangView = Utils.findRequiredView(source, R.id.daiJinChangView, "field 'daiJinChangView'");
    }

    @Override
    public void unbind() {
        // Copied to a local before the field is nulled, so the remaining steps can still write
        // into the activity.
        OrderListActivity target = this.target;
        // The first call sets target to null, so calling unbind twice throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field assigned in the constructor is nulled here, so adding a binding needs a
        // matching line in both places. Afterwards, any use of these fields by the activity reads
        // null.
        target.editQuery = null;
        target.search = null;
        target.calendar = null;
        target.rlBar = null;
        target.daiTiJiao = null;
        target.daiTiJiaoView = null;
        target.rldaiTiJiao = null;
        target.daiShenhe = null;
        target.daiShenheView = null;
        target.rldaiShenhe = null;
        target.daiYanShou = null;
        target.daiYanShouView = null;
        target.rldaiYanShou = null;
        target.daiTiJiaoJieSuan = null;
        target.daiTiJiaoJieSuanView = null;
        target.rlDaiTiJiaoJieSuan = null;
        target.daiWanJie = null;
        target.daiWanJieView = null;
        target.rldaiWanJie = null;
        target.yiJieSuan = null;
        target.yiJieSuanView = null;
        target.rlYiJieSuan = null;
        target.yiQuXiao = null;
        target.yiQuXiaoView = null;
        target.rlYiQuXiao = null;
        target.llEdit = null;
        target.scrollview = null;
        target.recyclerView = null;
        target.loading = null;
        target.smart = null;
        target.daiTiJiaoZiLiao = null;
        target.daiTiJiaoZiLiaoView = null;
        target.rlDaiTiJiaoZiLiao = null;
        target.rldaiJinChang = null;
        target.daiJinChangView = null;

        // Listeners are removed through the kept views rather than the activity's fields, which
        // were just nulled. Each setOnClickListener(null) drops the anonymous listener and, with
        // it, the listener's reference to the activity.
        searchClickable.setOnClickListener(null);
        searchClickable = null;
        calendarClickable.setOnClickListener(null);
        calendarClickable = null;
        rldaiTiJiaoClickable.setOnClickListener(null);
        rldaiTiJiaoClickable = null;
        rldaiShenheClickable.setOnClickListener(null);
        rldaiShenheClickable = null;
        rldaiYanShouClickable.setOnClickListener(null);
        rldaiYanShouClickable = null;
        rlDaiTiJiaoJieSuanClickable.setOnClickListener(null);
        rlDaiTiJiaoJieSuanClickable = null;
        rldaiWanJieClickable.setOnClickListener(null);
        rldaiWanJieClickable = null;
        rlYiJieSuanClickable.setOnClickListener(null);
        rlYiJieSuanClickable = null;
        rlYiQuXiaoClickable.setOnClickListener(null);
        rlYiQuXiaoClickable = null;
        rlDaiTiJiaoZiLiaoClickable.setOnClickListener(null);
        rlDaiTiJiaoZiLiaoClickable = null;
        rldaiJinChangClickable.setOnClickListener(null);
        // After this, all eleven kept views are null, so the binding holds nothing from the
        // activity.
        rldaiJinChangClickable = null;
    }
}
