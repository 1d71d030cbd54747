/*
 * Shows four agreement rows plus an agree-all row, and sends the agreement to the server only when
 * all four are ticked. The agree-all box and the rows keep each other in step: a click on
 * agree-all sets every row, and any row change recomputes agree-all. Each row's arrow opens
 * TermDetailActivity for its index, and that screen's OK result ticks the row. On a successful
 * reply the "service" agreement is stored locally and the screen finishes with result 1001 and
 * isAgree true.
 */
package com.melrolia.pickup.vehicle

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ActivityTermsBinding
import com.melrolia.pickup.vehicle.server.request.RQ_agreement
import server.enqueue
import server.getApi
import storage.AgreementStore
import util.DialogHelper

class TermsActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTermsBinding

    // 약관 상세 결과 : 읽은 약관에 체크
    private val detailLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A result without an index reads as -1, which getOrNull turns into no row, so nothing
            // is ticked.
            terms().getOrNull(result.data?.getIntExtra("index", -1) ?: -1)?.cbTerm?.isChecked = true
        }
    }

    /**
     * Rebuilt from binding on each call, so it is usable only after onCreate sets binding; the
     * order of this list fixes each row's index into both string arrays.
     */
    private fun terms() = listOf(binding.cb1, binding.cb2, binding.cb3, binding.cb4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTermsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val titles = resources.getStringArray(R.array.term_titles)
        binding.cbAll.cbTerm.setText(R.string.term_all)
        binding.cbAll.ivNext.visibility = View.INVISIBLE
        // 전체 동의 : 네 약관을 모두 체크 또는 해제
        binding.cbAll.cbTerm.setOnClickListener {
            // This is a click listener, not a check listener, so when a row's listener sets this
            // box in code the change does not spread back to the rows; unticking one row clears
            // only agree-all.
            val checked = binding.cbAll.cbTerm.isChecked
            terms().forEach { it.cbTerm.isChecked = checked }
        }
        terms().forEachIndexed { index, term ->
            term.cbTerm.text = titles[index]
            term.cbTerm.setOnCheckedChangeListener { _, _ ->
                binding.cbAll.cbTerm.isChecked = terms().all { it.cbTerm.isChecked }
            }
            term.ivNext.setOnClickListener {
                detailLauncher.launch(Intent(this, TermDetailActivity::class.java).putExtra("index", index))
            }
        }
        binding.btnNext.setOnClickListener { onNextButtonClick() }
    }

    // 다음 : 모두 동의했으면 서버에 동의 전송
    private fun onNextButtonClick() {
        if (!terms().all { it.cbTerm.isChecked }) {
            DialogHelper.showToastMessage(this, "모든 약관에 동의해 주세요.")
            return
        }
        enqueue(getApi(this).requestAgreement(
            RQ_agreement(
                G.provision.wk_sabun,
                G.getVersionName(),
                "Android " + Build.VERSION.RELEASE,
                packageName
            )
        )) {
            onSuccess = {
                AgreementStore(this@TermsActivity).setAgreed("service")
                setResult(1001, Intent().putExtra("isAgree", true))
                finish()
            }
        }
    }
}
