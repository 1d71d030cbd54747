/*
 * Binds the view_boarding layout, which has a single required child, the status text view
 * tvStatus. inflate builds the tree and then calls bind. bind finds tvStatus, throws with its
 * resource name if it is absent, and otherwise wraps it together with the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melrolia.pickup.vehicle.R;

public final class ViewBoardingBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvStatus;

    private ViewBoardingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvStatus) {
        this.rootView = rootView;
        this.tvStatus = tvStatus;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewBoardingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is used only for layout params here; the addView below needs it non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.view_boarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewBoardingBinding bind(@NonNull View rootView) {
        // id is assigned before the lookup so the throw below can name it, even though tvStatus is
        // the only id checked.
        int id;
        missingId: {
            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ViewBoardingBinding((ConstraintLayout) rootView, tvStatus);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
