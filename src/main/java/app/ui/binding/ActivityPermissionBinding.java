/*
 * Binds the submit button and four text views of the activity_permission layout to typed final
 * fields, using the same inflate-then-bind path as the other bindings here. bind checks the five
 * ids in order and throws naming the first one missing. Otherwise it builds the instance, with the
 * root cast to ConstraintLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melrolia.pickup.vehicle.R;

public final class ActivityPermissionBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final TextView tvGuide;

    @NonNull
    public final TextView tvNoti;

    @NonNull
    public final TextView tvPhone;

    @NonNull
    public final TextView tvTitle;

    /**
     * Reached only from bind, after all five lookups have succeeded.
     */
    private ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSubmit,
            @NonNull TextView tvGuide, @NonNull TextView tvNoti, @NonNull TextView tvPhone,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSubmit = btnSubmit;
        this.tvGuide = tvGuide;
        this.tvNoti = tvNoti;
        this.tvPhone = tvPhone;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent serves only for layout params here; the attach below happens once, and needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A break leaves this block with id still set to the failed lookup. For example, a missing
        // tv_noti skips tv_phone and tv_title, and tv_noti is the id named in the exception.
        missingId: {
            // The ids use underscores (btn_submit), while the fields use camel case (btnSubmit).
            id = R.id.btn_submit;
            Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.tv_guide;
            TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
            if (tvGuide == null) {
                break missingId;
            }

            id = R.id.tv_noti;
            TextView tvNoti = ViewBindings.findChildViewById(rootView, id);
            if (tvNoti == null) {
                break missingId;
            }

            id = R.id.tv_phone;
            TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvPhone == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityPermissionBinding((ConstraintLayout) rootView, btnSubmit, tvGuide, tvNoti, tvPhone,
                    tvTitle);
        }
        // Reached only through a break; the message carries the full resource name of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
