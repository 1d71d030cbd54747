/*
 * Asks for the phone-state permission, plus notifications from Android 13 and phone numbers from
 * Android 8. It reports the outcome by setting result code 1002 with an isAgree extra. The button
 * requests the whole set under request code 9998, and the result handler finishes with isAgree
 * true only when every permission is granted; otherwise it shows a dialog to retry or quit.
 * Pressing back asks for confirmation and then finishes with isAgree false.
 */
package com.melrolia.pickup.vehicle

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import app.ui.binding.ActivityPermissionBinding
import util.DialogButton
import util.DialogHelper
import util.DialogNegativeButton

class PermissionActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPermissionBinding;

    // 앱이 필요로 하는 권한 목록
    private val requiredPermissions =
        mutableListOf(android.Manifest.permission.READ_PHONE_STATE).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                add(Manifest.permission.POST_NOTIFICATIONS);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                add(Manifest.permission.READ_PHONE_NUMBERS);
            }
        }.toTypedArray();

    private fun onPermissionButtonClick(view: View) {
        // 9998 must match the check in onRequestPermissionsResult and the retry request in the
        // denial dialog.
        ActivityCompat.requestPermissions(this, requiredPermissions, 9998);
    }

    private fun bindClickListeners() {
        binding.btnSubmit.setOnClickListener { view ->
            onPermissionButtonClick(view);
        };
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        binding = ActivityPermissionBinding.inflate(layoutInflater);
        setContentView(binding.root);

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    DialogHelper.showDialog(
                        context = this@PermissionActivity,
                        title = "알림",
                        message = "'확인'을 클릭하시면 앱이 종료됩니다. 종료하시겠습니까?",
                        dismissButton = DialogNegativeButton("취소") {
                        },
                        button = DialogButton("확인") {
                            val data =
                                Intent().apply {
                                    putExtra("isAgree", false);
                                };
                            // Every exit uses result code 1002, so the caller tells agreement from
                            // refusal only by the isAgree extra.
                            setResult(1002, data);
                            finish();
                        },
                    );
                }
            },
        );
        bindClickListeners();
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 9998) {
            // Each required permission is looked up by name in the returned array. One that is
            // absent, as when a cancelled request returns empty arrays, counts as denied, so a
            // partial grant shows the dialog.
            val allPermissionsGranted =
                requiredPermissions.all { permission ->
                    val index = permissions.indexOf(permission);
                    index >= 0 && grantResults.getOrNull(index) == android.content.pm.PackageManager.PERMISSION_GRANTED;
                };

            if (allPermissionsGranted) {
                val data =
                    Intent().apply {
                        putExtra("isAgree", true);
                    };
                setResult(1002, data);
                finish();
            } else {
                showPermissionDeniedDialog();
            }
        }
    }

    private fun showPermissionDeniedDialog() {
        DialogHelper.showDialog(
            context = this,
            title = "알림",
            message = "권한을 허용해주셔야 앱을 사용할수 있습니다.",
            dismissButton = DialogNegativeButton("종료") {
                // Quitting from the denial dialog reports the same refusal as the back-press
                // confirmation.
                val data =
                    Intent().apply {
                        putExtra("isAgree", false);
                    };
                setResult(1002, data);
                finish();
            },
            button = DialogButton("권한설정") {
                // Asked again under 9998, so onRequestPermissionsResult handles the retry too.
                ActivityCompat.requestPermissions(this, requiredPermissions, 9998);
            },
        );
    }
}
