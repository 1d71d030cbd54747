/*
 * Binds the activity_terms layout, whose five checkbox rows are included sub-layouts, each wrapped
 * in its own TermItemBinding. bind walks the ids in order. For each row it first finds the row's
 * root view, then hands that root to TermItemBinding.bind to resolve the row's inner checkbox and
 * image. The finished object holds the next button, the five row bindings, a text view, a scroll
 * view and the title.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melrolia.pickup.vehicle.R;

public final class ActivityTermsBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnNext;

    /**
     * cb1 to cb4 and cbAll are nested bindings, so a row's checkbox is reached as cb1.cbTerm
     * rather than directly.
     */
    @NonNull
    public final TermItemBinding cb1;

    @NonNull
    public final TermItemBinding cb2;

    @NonNull
    public final TermItemBinding cb3;

    @NonNull
    public final TermItemBinding cb4;

    @NonNull
    public final TermItemBinding cbAll;

    /**
     * Filled from the id strlocation.
     */
    @NonNull
    public final TextView strLocation;

    /**
     * Filled from the id sv_terms.
     */
    @NonNull
    public final ScrollView termsScroll;

    @NonNull
    public final TextView tvTitle;

    private ActivityTermsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
            @NonNull TermItemBinding cb1, @NonNull TermItemBinding cb2, @NonNull TermItemBinding cb3,
            @NonNull TermItemBinding cb4, @NonNull TermItemBinding cbAll, @NonNull TextView strLocation,
            @NonNull ScrollView termsScroll, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.cb1 = cb1;
        this.cb2 = cb2;
        this.cb3 = cb3;
        this.cb4 = cb4;
        this.cbAll = cbAll;
        this.strLocation = strLocation;
        this.termsScroll = termsScroll;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params; attaching is done once below and needs a non-null
        // parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_terms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A break jumps to the throw with id naming the lookup that failed. Lookups after it,
        // including nested row binds, are skipped.
        missingId: {
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.cb_1;
            // The row is found as a plain View, because its own binding, not this class, checks
            // its inner views.
            View cb1 = ViewBindings.findChildViewById(rootView, id);
            if (cb1 == null) {
                break missingId;
            }
            // If the row lacks cb_term or iv_next, TermItemBinding.bind throws its own
            // NullPointerException naming that inner id rather than cb_1. All five rows share
            // those inner ids, but each search starts at that row's root, so they do not collide.
            TermItemBinding binding_cb1 = TermItemBinding.bind(cb1);

            id = R.id.cb_2;
            View cb2 = ViewBindings.findChildViewById(rootView, id);
            if (cb2 == null) {
                break missingId;
            }
            TermItemBinding binding_cb2 = TermItemBinding.bind(cb2);

            id = R.id.cb_3;
            View cb3 = ViewBindings.findChildViewById(rootView, id);
            if (cb3 == null) {
                break missingId;
            }
            TermItemBinding binding_cb3 = TermItemBinding.bind(cb3);

            id = R.id.cb_4;
            View cb4 = ViewBindings.findChildViewById(rootView, id);
            if (cb4 == null) {
                break missingId;
            }
            TermItemBinding binding_cb4 = TermItemBinding.bind(cb4);

            id = R.id.cb_all;
            View cbAll = ViewBindings.findChildViewById(rootView, id);
            if (cbAll == null) {
                break missingId;
            }
            // cbAll is bound like the numbered rows, and its inner checkbox and image are resolved
            // within its own root.
            TermItemBinding binding_cbAll = TermItemBinding.bind(cbAll);

            id = R.id.strlocation;
            TextView strLocation = ViewBindings.findChildViewById(rootView, id);
            if (strLocation == null) {
                break missingId;
            }

            id = R.id.sv_terms;
            ScrollView termsScroll = ViewBindings.findChildViewById(rootView, id);
            if (termsScroll == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The nested bindings, not the raw row views, go to the constructor, so the fields
            // expose each row's widgets.
            return new ActivityTermsBinding((ConstraintLayout) rootView, btnNext, binding_cb1, binding_cb2,
                    binding_cb3, binding_cb4, binding_cbAll, strLocation, termsScroll, tvTitle);
        }
        // Only reached through a break in the outer lookups; a failure inside a row's bind has
        // already thrown from there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
