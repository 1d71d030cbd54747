/*
 * Shows one term, picked by the "index" extra, as a title and an HTML body taken from two parallel
 * string arrays. Its button returns RESULT_OK with that same index, so the list that opened it can
 * tick the matching row.
 */
package com.melrolia.pickup.vehicle

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ui.binding.ActivityTermDetailBinding

class TermDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityTermDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra falls back to 0, the first term; the index must lie within both arrays.
        val index = intent.getIntExtra("index", 0)
        binding.tvTitle.text = resources.getStringArray(R.array.term_titles)[index]
        binding.wbTerm.loadDataWithBaseURL(null, resources.getStringArray(R.array.term_texts)[index], "text/html", "UTF-8", null)
        // 확인 : 이 약관에 체크하도록 결과 전달
        binding.btnNext.setOnClickListener {
            setResult(RESULT_OK, Intent().putExtra("index", index))
            finish()
        }
    }
}
