/*
 * Shows the clock-in card of a sign-in activity from an inflated layout. It sets a title, shows
 * the activity period when both ends are known, and fills an ActivitySignInView from the activity
 * and its rule. It also adds a go button whose label depends on the activity's current sign flag.
 * Both the activity and the rule must be non-null, because onCreate reads them without checks.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.Window;

import com.dravator.basic.dao.model.response.user.ActivityDetail;
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean;
import com.dravator.basic.dao.utils.SignInRuleUtils;
import com.dravator.basic.me.widget.ActivitySignInView;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.LayoutCheckInClockInBinding;

import app.filepicker.NavigationHelper;

/**
 * Clock-in popup of a sign-in activity: this week's sign-in days of the activity, its period, and
 * a button that opens the activity's sign-in page.
 */
public class SignInRuleDialog extends Dialog {

    public final ActivityDetail activityDetail;
    public final ActivitySignInRuleBean ruleBean;

    public SignInRuleDialog(Context context, ActivityDetail activityDetail, ActivitySignInRuleBean ruleBean) {
        super(context);
        this.activityDetail = activityDetail;
        this.ruleBean = ruleBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutCheckInClockInBinding binding = LayoutCheckInClockInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A transparent window background and full width let the layout's own card shape show from
        // edge to edge.
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        binding.tvTitle.setText(R.string.sign_in);
        // The activity period, as the server sends it.
        if (!TextUtils.isEmpty(ruleBean.getStartTime()) && !TextUtils.isEmpty(ruleBean.getEndTime())) {
            // When either end is missing, the content view keeps whatever text the layout gave it.
            binding.tvContent.setText(ruleBean.getStartTime() + " - " + ruleBean.getEndTime());
        }

        // Built in code and placed in llSignIn; updateView receives the same activity and rule
        // that the dialog holds.
        ActivitySignInView signInView = new ActivitySignInView(getContext());
        binding.llSignIn.addView(signInView);
        signInView.updateView(activityDetail, ruleBean);

        // Only a flag of exactly 1 shows the signed label; any other value, 0 included, shows the
        // sign-in label.
        boolean signedIn = activityDetail.getCurrentSign() == 1;
        binding.tvGoCheckIn.setText(signedIn ? R.string.signed_in : R.string.sign_in);
        // Closes first, then opens the web page built from the activity type and the activity's
        // id. Both labels lead to the same page.
        binding.tvGoCheckIn.setOnClickListener(v -> {
            dismiss();
            NavigationHelper.openWebUrl(getContext(),
                    SignInRuleUtils.buildUrl(SignInRuleUtils.TYPE_ACTIVITY, activityDetail.getId()));
        });
        binding.ivClose.setOnClickListener(v -> dismiss());
    }
}
