/*
 * Binds the activity_term_detail layout to final fields: a next button, a title container, a title
 * text view and a WebView. Callers inflate the layout or pass an existing root to bind. bind
 * checks the four ids in order and throws on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melrolia.pickup.vehicle.R;

public final class ActivityTermDetailBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnNext;

    @NonNull
    public final ConstraintLayout clTitle;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only looked up here; this class applies no WebView settings and loads no content.
     */
    @NonNull
    public final WebView wbTerm;

    private ActivityTermDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnNext,
            @NonNull ConstraintLayout clTitle, @NonNull TextView tvTitle, @NonNull WebView wbTerm) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.clTitle = clTitle;
        this.tvTitle = tvTitle;
        this.wbTerm = wbTerm;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTermDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTermDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false in this call; the explicit addView below attaches the root
        // at most once, and only to a non-null parent.
        View root = inflater.inflate(R.layout.activity_term_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTermDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // On a break, control goes to the throw with id set to the failed lookup. Only the first
        // missing view among btn_next, cl_title, tv_title and wb_term, in that order, is named.
        missingId: {
            id = R.id.btn_next;
            Button btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.cl_title;
            ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
            if (clTitle == null) {
                break missingId;
            }

            // tv_title is also looked up by the permission and terms bindings, but the search
            // starts at this root, so it finds this layout's view.
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wb_term;
            WebView wbTerm = ViewBindings.findChildViewById(rootView, id);
            if (wbTerm == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityTermDetailBinding((ConstraintLayout) rootView, btnNext, clTitle, tvTitle, wbTerm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
