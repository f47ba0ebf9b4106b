/*
 * Inflates DialogFeedbackSuggestBinding under Robolectric and checks that its fields are the
 * layout's own views. It compares two view ids with the R constants and checks that one field's
 * root is the binding root.
 */
package com.dravator.basic.core.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;

import com.dravator.basic.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first commit's binding classes meet the aapt-built layouts and R ids. */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {

    @Test
    public void bindingInflatesItsLayoutAndBindsEachView() {
        LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());
        DialogFeedbackSuggestBinding binding = DialogFeedbackSuggestBinding.inflate(inflater);
        assertEquals(R.id.et_feedback, binding.etFeedback.getId());
        assertEquals(R.id.tv_confirm, binding.tvConfirm.getId());
        // A view not attached to a window has its topmost parent as getRootView, so this holds
        // only when the field's view sits inside the inflated root.
        assertSame(binding.getRoot(), binding.tvFeedbackLength.getRootView());
    }
}
