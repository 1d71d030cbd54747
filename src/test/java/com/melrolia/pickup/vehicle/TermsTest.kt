/*
 * Tests TermsActivity's agree-all syncing, its refusal to proceed with a term unticked, and a
 * detail screen's OK ticking its own row. The fields build a fresh activity for every test,
 * because JUnit creates a new instance per test method.
 */
package com.melrolia.pickup.vehicle

import app.ui.binding.ActivityTermDetailBinding
import app.ui.binding.ActivityTermsBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class TermsTest {
    private val activity = Robolectric.buildActivity(TermsActivity::class.java).setup().get()
    private val binding = ActivityTermsBinding.bind(activity.root())
    private val terms = listOf(binding.cb1, binding.cb2, binding.cb3, binding.cb4)

    @Test
    fun allTicksOrClearsEveryTermAndFollowsThem() {
        binding.cbAll.cbTerm.performClick()
        assertTrue(terms.all { it.cbTerm.isChecked })
        binding.cb2.cbTerm.performClick()
        assertFalse(binding.cbAll.cbTerm.isChecked)
        binding.cb2.cbTerm.performClick()
        assertTrue(binding.cbAll.cbTerm.isChecked)
        binding.cbAll.cbTerm.performClick()
        assertTrue(terms.none { it.cbTerm.isChecked })
    }

    @Test
    fun nextWithATermUntickedSendsNothingAndStays() {
        phone(STATION_HP)
        // Only three of the four rows are ticked, so next shows a toast, stays open and sends no
        // agreement request.
        terms.take(3).forEach { it.cbTerm.performClick() }
        binding.btnNext.performClick()
        assertEquals("모든 약관에 동의해 주세요.", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertTrue(server.requests("agreement").isEmpty())
    }

    @Test
    fun aDetailsNextTicksItsRow() {
        // The third row's arrow launches the detail screen with index 2, so it shows the same
        // title as that row.
        binding.cb3.ivNext.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult.intent
        val detail = Robolectric.buildActivity(TermDetailActivity::class.java, started).setup().get()
        val detailBinding = ActivityTermDetailBinding.bind(detail.root())
        assertEquals(binding.cb3.cbTerm.text, detailBinding.tvTitle.text)
        detailBinding.btnNext.performClick()
        assertTrue(detail.isFinishing)
        // The detail screen's result is fed back by hand; only row three becomes ticked, and the
        // others stay as they were.
        shadowOf(activity).receiveResult(started, shadowOf(detail).resultCode, shadowOf(detail).resultIntent)
        assertTrue(binding.cb3.cbTerm.isChecked)
        assertFalse(binding.cb2.cbTerm.isChecked)
    }
}
