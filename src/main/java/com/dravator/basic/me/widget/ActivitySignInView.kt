/*
 * Shows an activity's sign-in state: a sign-in button, a line with the signed day count, and a
 * grid of the current week's days fed to ActivitySignInAdapter. initView wires the click handlers
 * at construction. updateView must then supply the ActivityDetail and the rules, because every
 * click path reads the lateinit activityDetail. Every click ends in launchSignIn, which drops
 * rapid repeat taps and opens a web page whose URL is built from an action type, the activity id
 * and an optional date.
 */
package com.dravator.basic.me.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.dravator.basic.common.utils.ClickUtils
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.common.widget.divider.GridItemDecoration
import com.dravator.basic.dao.model.response.user.ActivityDetail
import com.dravator.basic.dao.model.response.user.ActivitySignInBean
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.dao.utils.SignInRuleUtils
import com.dravator.basic.me.R
import com.dravator.basic.me.adapter.ActivitySignInAdapter
import com.dravator.basic.me.databinding.LayoutActivitySignInBinding
import java.util.Calendar
import java.util.Date
import app.filepicker.DateUtils2
import app.filepicker.NavigationHelper

/**
 * @Description 活动签到view
 */
class ActivitySignInView : FrameLayout {

    private lateinit var binding: LayoutActivitySignInBinding
    private lateinit var activitySignInAdapter: ActivitySignInAdapter

    /**
     * Only updateView assigns this, so any click that reaches launchSignIn or the sign-in button
     * before the first updateView finds it still uninitialized.
     */
    lateinit var activityDetail: ActivityDetail

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    fun initView() {
        binding =
            LayoutActivitySignInBinding.inflate(LayoutInflater.from(context), this, true)

        // When already signed in (currentSign 1), null is passed and no typed URL is built;
        // otherwise action type 1 is sent.
        binding.tvSignIn.setOnClickListener {
            launchSignIn(if (activityDetail.currentSign==1){
                null
            }else 1)
        }

        binding.flMoreSignInActivity.setOnClickListener { launchSignIn(3) }

        activitySignInAdapter = ActivitySignInAdapter().apply {
            setOnItemClickListener { _, _, position ->
                getItem(position).run {
                    // Each day item carries its own action type, and its date goes out as a
                    // yyyy-MM-dd repairDate string.
                    launchSignIn(actionType, DateUtils2.formatDate(date, "yyyy-MM-dd"))
                }
            }
        }
        binding.rvActivitySignIn.run {
            adapter = this@ActivitySignInView.activitySignInAdapter
            // initView is public, so this guard keeps a repeated call from stacking a second 5dp
            // spacing decoration.
            if (itemDecorationCount == 0) {
                addItemDecoration(
                    GridItemDecoration(DensityUtils.dp2px(context, 5f).toInt())
                )
            }
        }
    }

    fun updateView(activityDetail: ActivityDetail, ruleBean: ActivitySignInRuleBean) {
        this.activityDetail = activityDetail
        binding.run {
            tvSignIn.run {
                // A signed-in state dims the button background to alpha 59 of 255; the else branch
                // restores 255 so a later update undoes the dimming.
                if (activityDetail.currentSign == 1){
                    text = tvSignIn.context.getString(R.string.signed_in)
                    background.alpha = 59
                }else{
                    text = tvSignIn.context.getString(R.string.sign_in)
                    background.alpha = 255
                }
            }

            rlContainer.setOnClickListener { launchSignIn() }

            // Without ruleInfo nothing below runs, so the summary text and the week grid keep
            // their previous content.
            ruleBean.ruleInfo?.run {
                // Cumulative wording is used only when an award exists and the type is 2. An award
                // of 0 or type 1 falls through to the consecutive-days text, and any other type
                // leaves the text unchanged. For example, type 2 with cycle 1 and cumulativeDays 3
                // shows 本周累计签到3天, with the 3 bold and colored.
                if (continueSignAward != 0 && continueSignType != 1) {
                    if (continueSignType == 2) {   //累计
                        tvSignInSituation.text = Html.fromHtml(
                            when (signCycleType) {
                                1 -> "本周累计签到<b><font color='#FFFF690F'>${activityDetail.cumulativeDays}</font></b>天"
                                2 -> "本月累计签到<b><font color='#FFFF690F'>${activityDetail.cumulativeDays}</font></b>天"
                                else -> "累计签到<b><font color='#FFFF690F'>${activityDetail.cumulativeDays}</font></b>天"
                            }
                        )
                    }
                } else {
                    tvSignInSituation.text =
                        Html.fromHtml("连续签到<b><font color='#FFFF690F'>${activityDetail.continuityDays}</font></b>天")
                }

                // Today with hour, minute and second zeroed is the anchor passed to
                // DateUtils2.getWeekDates.
                val calendar: Calendar = Calendar.getInstance()
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                val days: List<Date>? = DateUtils2.getWeekDates(calendar.time)

                // One bean is made per returned date, each sharing the rule's start and end time;
                // a null date list yields an empty grid.
                val datas = mutableListOf<ActivitySignInBean>().apply {
                    days?.forEach {
                        add(
                            ActivitySignInBean(
                                it,
                                ruleBean.startTime,
                                ruleBean.endTime
                            )
                        )
                    }
                }

                // The detail and the rule info are set before setList, which replaces the items.
                activitySignInAdapter.setActivityDetail(activityDetail)
                activitySignInAdapter.setRuleInfo(ruleBean.ruleInfo)
                activitySignInAdapter.setList(datas)
            }
        }
    }

    /**
     * Returns at once on a fast repeat click. A null actionType passes a null URL to openWebUrl;
     * otherwise SignInRuleUtils builds the URL from the type, activityDetail.id and repairDate,
     * which defaults to empty.
     */
    fun launchSignIn(actionType: Int? = null, repairDate: String = "") {
        if (ClickUtils.isFastClick())return
        NavigationHelper.openWebUrl(
            context,
            actionType?.let { SignInRuleUtils.buildUrlWithType(it, activityDetail.id, repairDate) }
        )
    }
}
