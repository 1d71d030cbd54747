/*
 * Wraps one checkbox row, a CheckBox and an ImageView under a ConstraintLayout root, for views
 * that already exist in a parent layout. It offers only bind, so an instance always comes from an
 * existing root view, such as a row found by ActivityTermsBinding, and never from inflating a
 * layout here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melrolia.pickup.vehicle.R;

public final class TermItemBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckBox cbTerm;

    @NonNull
    public final ImageView ivNext;

    private TermItemBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbTerm, @NonNull ImageView ivNext) {
        this.rootView = rootView;
        this.cbTerm = cbTerm;
        this.ivNext = ivNext;
    }

    @NonNull
    public static TermItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // There are two lookups: a missing cb_term is reported before iv_next is searched at all.
        missingId: {
            id = R.id.cb_term;
            CheckBox cbTerm = ViewBindings.findChildViewById(rootView, id);
            if (cbTerm == null) {
                break missingId;
            }

            id = R.id.iv_next;
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            // The row's root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new TermItemBinding((ConstraintLayout) rootView, cbTerm, ivNext);
        }
        // The message names the inner id, so a failure in a nested row reads as cb_term or
        // iv_next, not as the row's own id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
