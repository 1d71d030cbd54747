/*
 * Holds typed references to the views of the activity_main layout, so callers can reach each
 * button, text view, image view and container without doing their own id lookups. Callers either
 * inflate the layout through one of the two inflate methods, which both end in bind, or pass an
 * already inflated root straight to bind. bind looks up 24 child views by id in a fixed order and
 * stops at the first one that is absent, throwing with that id's resource name. Otherwise it hands
 * all of them, with the root, to the private constructor. Because of those checks every public
 * field is non-null and final, so an instance describes that one view tree for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.melrolia.pickup.vehicle.R;

public final class ActivityMainBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout bottom;

    @NonNull
    public final Button btnBusWorkState;

    @NonNull
    public final Button btnDownward;

    @NonNull
    public final Button btnSpaceFree;

    @NonNull
    public final Button btnSpaceFull;

    @NonNull
    public final Button btnUpper;

    @NonNull
    public final ConstraintLayout conBottom;

    @NonNull
    public final ConstraintLayout conBusOperationInfo;

    @NonNull
    public final ConstraintLayout conCurStation;

    @NonNull
    public final ConstraintLayout conInfoStation;

    @NonNull
    public final ConstraintLayout conNextStation;

    @NonNull
    public final ConstraintLayout conOldStation;

    /**
     * Filled from the id fInfoStation, while the separate field conInfoStation is filled from the
     * id conInfoStationShow; the two are distinct views.
     */
    @NonNull
    public final ConstraintLayout fInfoStation;

    @NonNull
    public final ImageView ivCarnai;

    @NonNull
    public final ImageView ivLine;

    @NonNull
    public final ConstraintLayout liDriveState;

    @NonNull
    public final TextView tvBusOperationInfoText;

    @NonNull
    public final TextView tvCurStation;

    @NonNull
    public final TextView tvDriveTitle;

    @NonNull
    public final TextView tvNextStation;

    @NonNull
    public final TextView tvOldStation;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvWkName;

    /**
     * Typed only as View, so callers need a cast to use any widget-specific methods.
     */
    @NonNull
    public final View vBlank;

    /**
     * Private so that instances come only from bind, which has already checked each argument
     * against null. The parameter order must match the argument order in bind's return statement,
     * or views end up in the wrong fields.
     */
    private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout bottom,
            @NonNull Button btnBusWorkState, @NonNull Button btnDownward, @NonNull Button btnSpaceFree,
            @NonNull Button btnSpaceFull, @NonNull Button btnUpper, @NonNull ConstraintLayout conBottom,
            @NonNull ConstraintLayout conBusOperationInfo, @NonNull ConstraintLayout conCurStation,
            @NonNull ConstraintLayout conInfoStation, @NonNull ConstraintLayout conNextStation,
            @NonNull ConstraintLayout conOldStation, @NonNull ConstraintLayout fInfoStation,
            @NonNull ImageView ivCarnai, @NonNull ImageView ivLine, @NonNull ConstraintLayout liDriveState,
            @NonNull TextView tvBusOperationInfoText, @NonNull TextView tvCurStation,
            @NonNull TextView tvDriveTitle, @NonNull TextView tvNextStation,
            @NonNull TextView tvOldStation, @NonNull TextView tvVersion, @NonNull TextView tvWkName,
            @NonNull View vBlank) {
        this.rootView = rootView;
        this.bottom = bottom;
        this.btnBusWorkState = btnBusWorkState;
        this.btnDownward = btnDownward;
        this.btnSpaceFree = btnSpaceFree;
        this.btnSpaceFull = btnSpaceFull;
        this.btnUpper = btnUpper;
        this.conBottom = conBottom;
        this.conBusOperationInfo = conBusOperationInfo;
        this.conCurStation = conCurStation;
        this.conInfoStation = conInfoStation;
        this.conNextStation = conNextStation;
        this.conOldStation = conOldStation;
        this.fInfoStation = fInfoStation;
        this.ivCarnai = ivCarnai;
        this.ivLine = ivLine;
        this.liDriveState = liDriveState;
        this.tvBusOperationInfoText = tvBusOperationInfoText;
        this.tvCurStation = tvCurStation;
        this.tvDriveTitle = tvDriveTitle;
        this.tvNextStation = tvNextStation;
        this.tvOldStation = tvOldStation;
        this.tvVersion = tvVersion;
        this.tvWkName = tvWkName;
        this.vBlank = vBlank;
    }

    /**
     * Returns the same root that was passed to bind, so whatever shows this view shows exactly the
     * children these fields point at.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflate(inflater, null, false): the root is built without a container, gets no
     * layout params from one, and stays detached until the caller adds it.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build the root's layout params from it,
        // while attaching is left to the next step so the root is added at most once. When
        // attachToParent is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attaching, so a missing view still throws even though the root has
        // already been added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A break jumps past the return to the code below the block, with id still holding the
        // failed lookup's id. Only the first absent view in this order is reported: if btnUpper
        // and tvVersion are both missing, the message names btnUpper.
        missingId: {
            id = R.id.bottom;
            ConstraintLayout bottom = ViewBindings.findChildViewById(rootView, id);
            if (bottom == null) {
                break missingId;
            }

            id = R.id.btnBusWorkState;
            Button btnBusWorkState = ViewBindings.findChildViewById(rootView, id);
            if (btnBusWorkState == null) {
                break missingId;
            }

            id = R.id.btnDownward;
            Button btnDownward = ViewBindings.findChildViewById(rootView, id);
            if (btnDownward == null) {
                break missingId;
            }

            id = R.id.btnSpaceFree;
            Button btnSpaceFree = ViewBindings.findChildViewById(rootView, id);
            if (btnSpaceFree == null) {
                break missingId;
            }

            id = R.id.btnSpaceFull;
            Button btnSpaceFull = ViewBindings.findChildViewById(rootView, id);
            if (btnSpaceFull == null) {
                break missingId;
            }

            id = R.id.btnUpper;
            Button btnUpper = ViewBindings.findChildViewById(rootView, id);
            if (btnUpper == null) {
                break missingId;
            }

            id = R.id.conBottom;
            ConstraintLayout conBottom = ViewBindings.findChildViewById(rootView, id);
            if (conBottom == null) {
                break missingId;
            }

            id = R.id.conBusOperationInfo;
            ConstraintLayout conBusOperationInfo = ViewBindings.findChildViewById(rootView, id);
            if (conBusOperationInfo == null) {
                break missingId;
            }

            // The id spelled conCurSation is stored in the field conCurStation; conNextSation and
            // conOldSation below follow the same pairing.
            id = R.id.conCurSation;
            ConstraintLayout conCurStation = ViewBindings.findChildViewById(rootView, id);
            if (conCurStation == null) {
                break missingId;
            }

            // The id conInfoStationShow is stored in the field conInfoStation.
            id = R.id.conInfoStationShow;
            ConstraintLayout conInfoStation = ViewBindings.findChildViewById(rootView, id);
            if (conInfoStation == null) {
                break missingId;
            }

            id = R.id.conNextSation;
            ConstraintLayout conNextStation = ViewBindings.findChildViewById(rootView, id);
            if (conNextStation == null) {
                break missingId;
            }

            id = R.id.conOldSation;
            ConstraintLayout conOldStation = ViewBindings.findChildViewById(rootView, id);
            if (conOldStation == null) {
                break missingId;
            }

            id = R.id.fInfoStation;
            ConstraintLayout fInfoStation = ViewBindings.findChildViewById(rootView, id);
            if (fInfoStation == null) {
                break missingId;
            }

            id = R.id.ivCarnai;
            ImageView ivCarnai = ViewBindings.findChildViewById(rootView, id);
            if (ivCarnai == null) {
                break missingId;
            }

            id = R.id.ivLine;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.liDriveState;
            ConstraintLayout liDriveState = ViewBindings.findChildViewById(rootView, id);
            if (liDriveState == null) {
                break missingId;
            }

            id = R.id.tvBusOperationInfoText;
            TextView tvBusOperationInfoText = ViewBindings.findChildViewById(rootView, id);
            if (tvBusOperationInfoText == null) {
                break missingId;
            }

            id = R.id.tvCurStation;
            TextView tvCurStation = ViewBindings.findChildViewById(rootView, id);
            if (tvCurStation == null) {
                break missingId;
            }

            id = R.id.tvDriveTitle;
            TextView tvDriveTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDriveTitle == null) {
                break missingId;
            }

            id = R.id.tvNextStation;
            TextView tvNextStation = ViewBindings.findChildViewById(rootView, id);
            if (tvNextStation == null) {
                break missingId;
            }

            id = R.id.tvOldStation;
            TextView tvOldStation = ViewBindings.findChildViewById(rootView, id);
            if (tvOldStation == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tvWkName;
            TextView tvWkName = ViewBindings.findChildViewById(rootView, id);
            if (tvWkName == null) {
                break missingId;
            }

            id = R.id.vBlank;
            // vBlank is the last check, so reaching the constructor means all 24 lookups found a
            // view.
            View vBlank = ViewBindings.findChildViewById(rootView, id);
            if (vBlank == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // type throws ClassCastException here, even when every child was found.
            return new ActivityMainBinding((ConstraintLayout) rootView, bottom, btnBusWorkState, btnDownward,
                    btnSpaceFree, btnSpaceFull, btnUpper, conBottom, conBusOperationInfo, conCurStation,
                    conInfoStation, conNextStation, conOldStation, fInfoStation, ivCarnai, ivLine, liDriveState,
                    tvBusOperationInfoText, tvCurStation, tvDriveTitle, tvNextStation, tvOldStation, tvVersion,
                    tvWkName, vBlank);
        }
        // Reached only through a break; getResourceName turns the failed id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
