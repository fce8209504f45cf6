/*
 * Binds the member-detail screen's views into fields of MamberDetailActivity and sends taps on six
 * of them to its single onViewClicked method. The two-argument constructor looks up every view by
 * id under source. A required view that is missing, or has the wrong type, makes the lookup fail
 * with a message naming the field. Views that get a click listener are also kept in this binder's
 * own fields, so unbind can detach the listeners after it has nulled the activity's fields. unbind
 * may run only once, because it clears target first and a second call throws.
 */
package com.bradedex.housekeeper.manager.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bradedex.housekeeper.R;

import www.bradedex.com.library.widget.CircleImageView;

public class MamberDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null by unbind, which is how a repeated unbind is
     * detected.
     */
    private MamberDetailActivity target;

    /**
     * These six fields hold the clickable views apart from the activity's fields, so unbind can
     * still reach them to remove their listeners.
     */
    private View rlRelationView;
    private View rlOccupationView;
    private View rlBirthdayView;
    private View editLabelView;
    private View submitView;
    private View rlHeadView;

    /**
     * Searches the window's decor view, so the whole content hierarchy is used; the layout must
     * already be set or the required lookups fail.
     */
    public MamberDetailActivity_ViewBinding(MamberDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MamberDetailActivity_ViewBinding(final MamberDetailActivity target, View source) {
        this.target = target;

        // The field is typed as a plain View, so it is found without any type check.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        // findRequiredViewAsType both finds and casts; the quoted description only feeds the error
        // message when the view is missing or of another type.
        target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", CircleImageView.class);
        target.nameHint = Utils.findRequiredViewAsType(source, R.id.nameHint, "field 'nameHint'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        target.relationHint = Utils.findRequiredViewAsType(source, R.id.relationHint, "field 'relationHint'", TextView.class);
        target.relation = Utils.findRequiredViewAsType(source, R.id.relation, "field 'relation'", TextView.class);
        target.imgrelation = Utils.findRequiredViewAsType(source, R.id.imgrelation, "field 'imgrelation'", ImageView.class);
        // The description names both the field and the click method, so a failed lookup reports
        // that both bindings depend on this id.
        rlRelationView = Utils.findRequiredView(source, R.id.rl_relation, "field 'rlRelation' and method 'onViewClicked'");
        // castView reuses the view already found instead of searching again, giving one view for
        // both the field and the listener.
        target.rlRelation = Utils.castView(rlRelationView, R.id.rl_relation, "field 'rlRelation'", RelativeLayout.class);
        // DebouncingOnClickListener drops a second tap that arrives before the first has been
        // handled, so a quick double tap gives one onViewClicked call; all six listeners pass the
        // tapped view, and the handler must tell them apart by it.
        rlRelationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.occupationHint = Utils.findRequiredViewAsType(source, R.id.occupationHint, "field 'occupationHint'", TextView.class);
        target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", TextView.class);
        target.imgoccupation = Utils.findRequiredViewAsType(source, R.id.imgoccupation, "field 'imgoccupation'", ImageView.class);
        rlOccupationView = Utils.findRequiredView(source, R.id.rl_occupation, "field 'rlOccupation' and method 'onViewClicked'");
        target.rlOccupation = Utils.castView(rlOccupationView, R.id.rl_occupation, "field 'rlOccupation'", RelativeLayout.class);
        rlOccupationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.phoneHint = Utils.findRequiredViewAsType(source, R.id.phoneHint, "field 'phoneHint'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.imgphone = Utils.findRequiredViewAsType(source, R.id.imgphone, "field 'imgphone'", ImageView.class);
        // The phone row gets only a field; no listener is attached to it here, unlike the
        // relation, occupation and birthday rows.
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.birthdayHint = Utils.findRequiredViewAsType(source, R.id.birthdayHint, "field 'birthdayHint'", TextView.class);
        target.birthday = Utils.findRequiredViewAsType(source, R.id.birthday, "field 'birthday'", TextView.class);
        target.imgbirthday = Utils.findRequiredViewAsType(source, R.id.imgbirthday, "field 'imgbirthday'", ImageView.class);
        rlBirthdayView = Utils.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday' and method 'onViewClicked'");
        target.rlBirthday = Utils.castView(rlBirthdayView, R.id.rl_birthday, "field 'rlBirthday'", RelativeLayout.class);
        rlBirthdayView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.carNumberHint = Utils.findRequiredViewAsType(source, R.id.carNumberHint, "field 'carNumberHint'", TextView.class);
        target.carNumber = Utils.findRequiredViewAsType(source, R.id.carNumber, "field 'carNumber'", TextView.class);
        target.imgcarNumber = Utils.findRequiredViewAsType(source, R.id.imgcarNumber, "field 'imgcarNumber'", ImageView.class);
        // The car number row is likewise bound as a field without a click listener.
        target.rlCarNumber = Utils.findRequiredViewAsType(source, R.id.rl_carNumber, "field 'rlCarNumber'", RelativeLayout.class);
        target.lable = Utils.findRequiredViewAsType(source, R.id.lable, "field 'lable'", TextView.class);
        editLabelView = Utils.findRequiredView(source, R.id.editLabel, "field 'editLabel' and method 'onViewClicked'");
        target.editLabel = Utils.castView(editLabelView, R.id.editLabel, "field 'editLabel'", TextView.class);
        editLabelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.recyclerLable = Utils.findRequiredViewAsType(source, R.id.recyclerLable, "field 'recyclerLable'", RecyclerView.class);
        // submit is a TextView that acts as a button through the shared onViewClicked handler.
        submitView = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
        target.submit = Utils.castView(submitView, R.id.submit, "field 'submit'", TextView.class);
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.head_text = Utils.findRequiredViewAsType(source, R.id.head_text, "field 'head_text'", TextView.class);
        // The head row is clickable, while headImg and head_text inside it are bound only as
        // fields.
        rlHeadView = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onViewClicked'");
        target.rlHead = Utils.castView(rlHeadView, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        rlHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is copied to a local and cleared before any other work, so a second call
        // throws at once and never reaches the listener removal below.
        MamberDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is set to null, so any later use of these fields in the activity sees
        // null and must check for it.
        target.view = null;
        target.headImg = null;
        target.nameHint = null;
        target.name = null;
        target.img = null;
        target.rlName = null;
        target.relationHint = null;
        target.relation = null;
        target.imgrelation = null;
        target.rlRelation = null;
        target.occupationHint = null;
        target.occupation = null;
        target.imgoccupation = null;
        target.rlOccupation = null;
        target.phoneHint = null;
        target.phone = null;
        target.imgphone = null;
        target.rlPhone = null;
        target.birthdayHint = null;
        target.birthday = null;
        target.imgbirthday = null;
        target.rlBirthday = null;
        target.carNumberHint = null;
        target.carNumber = null;
        target.imgcarNumber = null;
        target.rlCarNumber = null;
        target.lable = null;
        target.editLabel = null;
        target.recyclerLable = null;
        target.submit = null;
        target.head_text = null;
        target.rlHead = null;

        // Listeners are removed through the binder's own references, which drops the anonymous
        // listeners that capture target.
        rlRelationView.setOnClickListener(null);
        rlRelationView = null;
        rlOccupationView.setOnClickListener(null);
        rlOccupationView = null;
        rlBirthdayView.setOnClickListener(null);
        rlBirthdayView = null;
        editLabelView.setOnClickListener(null);
        editLabelView = null;
        submitView.setOnClickListener(null);
        submitView = null;
        rlHeadView.setOnClickListener(null);
        rlHeadView = null;
    }
}
