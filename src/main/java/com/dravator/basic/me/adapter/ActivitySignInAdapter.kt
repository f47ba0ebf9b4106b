/*
 * Renders each day of a sign-in activity calendar as one of five view types. It picks a layout by
 * the bean's itemType and fills it from two pieces of shared state: the activity progress
 * (ActivityDetail) and the reward rules (RuleInfoBean). Both must be supplied through
 * setActivityDetail and setRuleInfo before any past, today or future day is bound, because those
 * binders read the lateinit fields. convert writes the date label and dispatches to one binder per
 * type. The today and future binders work out which daily and streak rewards to show, and the
 * today and past binders also record on the bean which action the day allows.
 */
package com.dravator.basic.me.adapter

import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.dravator.basic.common.utils.DensityUtils
import com.dravator.basic.core.holder.XYBaseViewHolder
import com.dravator.basic.dao.model.response.user.ActivityDetail
import com.dravator.basic.dao.model.response.user.ActivitySignInBean
import com.dravator.basic.dao.model.response.user.ActivitySignInRuleBean
import com.dravator.basic.me.R
import app.filepicker.DateUtils2
import viewstyle.TextViewUtils
import java.util.Calendar
import java.util.Date

/**
 * 签到活动的适配器
 */
class ActivitySignInAdapter : BaseMultiItemQuickAdapter<ActivitySignInBean, XYBaseViewHolder>(null) {
    /**
     * Current activity progress: signed dates per cycle, streak and cumulative counts, whether
     * today is signed, the current date window and make-up signs used. Reading it before
     * setActivityDetail throws UninitializedPropertyAccessException.
     */
    private lateinit var activityDetail: ActivityDetail
    /**
     * Reward and make-up rules read by the today, future and past binders and by
     * findContinueSignAward; it must be set through setRuleInfo before those run.
     */
    private lateinit var ruleInfo : ActivitySignInRuleBean.RuleInfoBean

    /**
     * Values of ActivitySignInBean.itemType; each one maps to a layout in init and to a binder in
     * convert.
     */
    companion object{
        const val TYPE_NOT_STARTED = 0
        const val TYPE_PAST = 1
        const val TYPE_TODAY = 2
        const val TYPE_FUTURE_UNSIGNED = 3
    }
    init {
        addItemType(TYPE_NOT_STARTED, R.layout.list_item_sign_in_not_started) //活动未开始
        addItemType(TYPE_PAST, R.layout.list_item_sign_in_past)  // 过去的
        addItemType( TYPE_TODAY , R.layout.list_item_today_sign_in)  //今天

        addItemType(TYPE_FUTURE_UNSIGNED , R.layout.list_item_future_unsigned)  //未来的
        // Type 4 has no named constant; it reuses the not-started layout and, in convert, the same
        // binder.
        addItemType(4 , R.layout.list_item_sign_in_not_started)  //活动到期
    }
    /**
     * Binds a recycled holder by type; an itemType with no branch keeps only the date text set
     * below.
     */
    override fun convert(helper: XYBaseViewHolder, item: ActivitySignInBean) {
        // Default date label for every type; bindNotStarted and bindTodayItem may overwrite it
        // with the today string, so this must run first.
        helper.getTextView(R.id.tv_date).text = DateUtils2.formatMonthDay(item.date)
        when(item.itemType){
            TYPE_NOT_STARTED -> bindNotStarted(helper , item)  //活动还未开始
            TYPE_PAST -> bindPastItem(helper, item) //过去的
            TYPE_TODAY -> bindTodayItem(helper, item) //今天
            TYPE_FUTURE_UNSIGNED -> bindFutureUnsigned(helper,item)  //未来的日期
            4 -> bindNotStarted(helper , item)  //活动有效日期外
        }

    }

    fun setActivityDetail(activityDetail: ActivityDetail){
        this.activityDetail = activityDetail
    }
    fun setRuleInfo(ruleInfo : ActivitySignInRuleBean.RuleInfoBean){
        this.ruleInfo = ruleInfo
    }

    /**
     * 查找连续签到奖励
     */
     fun findContinueSignAward(days: Int): ActivitySignInRuleBean.RuleInfoBean.ContinueSignAwardListBean?{
        // Linear scan that returns the first award whose signDays equals days exactly, so an award
        // only shows on the day the count lands on its threshold; a null list or no match gives
        // null. Example: with awards at 3 and 7 days, days = 7 gives the 7-day entry and days = 5
        // gives null.
        ruleInfo.continueSignAwardList?.forEach {
            if (days == it.signDays){
                return it
            }
        }
        return null
    }

    /**
     * 未来但未签的
     */
    fun bindFutureUnsigned(helper: XYBaseViewHolder, item: ActivitySignInBean){
        // Every visual property is reset to the plain unsigned look first, because holders are
        // recycled and an earlier bind may have cleared the background, changed the width or
        // replaced the text.
        val tvSignInTitle = helper.getTextView(R.id.tv_sign_in_title)
        val tvMultipleRewards = helper.getTextView(R.id.tv_multiple_rewards)

        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.string_sign)
        TextViewUtils.setTextColor(tvSignInTitle, ContextCompat.getColor(tvSignInTitle.context, R.color.color_unsigned))
        tvSignInTitle.background = ContextCompat.getDrawable(tvSignInTitle.context, R.drawable.shape_oval_unsigned)
        val tvSingInLp = tvSignInTitle.layoutParams
        // 30dp is the default label width; reward types 4 and 5 below leave it at 40dp and remove
        // the oval background.
        tvSingInLp.width = DensityUtils.dp2px(tvSignInTitle.context, 30f).toInt()



        // Cleared so that a streak reward from an earlier bind does not remain when no award
        // matches this day.
        tvMultipleRewards.text = ""
        //活动签到奖励
        activityDetail?.let { detail ->
            ruleInfo?.let { rule ->
                if (rule.perSignAward == 1 ){  //每日签到奖励
                    // perSignAwardType picks the title text: 1 add_score with
                    // perSignIntegralCount, 2 luck_draw, 3 voucher, 4 preferential_purchase, 5
                    // coin_num_format with perSignCoinCount. Any other value keeps the plain sign
                    // text.
                    when(rule.perSignAwardType){
                        1 -> tvSignInTitle.text = tvSignInTitle.context.getString(R.string.add_score ,rule.perSignIntegralCount)
                        2 -> tvSignInTitle.text = tvSignInTitle.context.getString(R.string.luck_draw)
                        3 -> tvSignInTitle.text  = tvSignInTitle.context.getString( R.string.voucher)
                        4 -> {
                            tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 50f).toInt()
                            tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 40f).toInt()
                            tvSignInTitle.text = tvSignInTitle.context.getString( R.string.preferential_purchase) //特惠购
                            tvSignInTitle.background = null
                        }

                        5 -> {
                            tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 50f).toInt()
                            tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 40f).toInt()
                            tvSignInTitle.text = tvSignInTitle.context.getString( R.string.coin_num_format ,rule.perSignCoinCount)
                            tvSignInTitle.background = null
                        }
                    }

                }

                // The streak reward for a future day is predicted by projecting the current count
                // forward to that date and looking the result up in the award list.
                if (rule.continueSignAward == 1){ //连续签到奖励
                    var daysBetween = 0
                    var award: ActivitySignInRuleBean.RuleInfoBean.ContinueSignAwardListBean?
                    daysBetween = DateUtils2.daysBetween(Calendar.getInstance().time, item.date)
                    // Type 1 counts consecutive days (continuityDays) and any other type counts
                    // cumulative days (cumulativeDays); the extra 1 adds today's sign unless
                    // currentSign is 1. Example: continuityDays 3, today unsigned and daysBetween
                    // returning 2 for this date give 3 + 2 + 1 = 6, so the award with signDays 6
                    // is shown.
                    if(rule.continueSignType == 1){  //按连续天数签到
                       award =  findContinueSignAward(detail.continuityDays + daysBetween + (if (detail.currentSign == 1) 0 else 1))

                    }else{ //按累签天数
                        award =  findContinueSignAward(detail.cumulativeDays+ daysBetween + (if (detail.currentSign == 1) 0 else 1))

                    }
                    // With no matching award, the title and the cleared rewards text stay as set
                    // above.
                    award?.let {
                        // When daily rewards are off, the streak reward takes the title slot;
                        // otherwise it goes in the secondary rewards text, so both rewards show.
                        val replaceTitle = (rule.perSignAward == 0) //如果每日签到未开启,那么把连续签到奖励放置到title上
                        when(it.awardType){
                            1-> {
                                val txt =  context.getString(R.string.add_score ,it.awardIntegralCount)
                                if (replaceTitle){
                                    tvSignInTitle.text = txt
                                }else{
                                    tvMultipleRewards.text = txt
                                }

                            }

                            2-> //抽奖
                            {
                                val drawType = context.getString(R.string.luck_draw)
                                if (replaceTitle){
                                    tvSignInTitle.text = drawType
                                }else{
                                    tvMultipleRewards.text = drawType
                                }
                            }

                            3-> {
                                val drawType = context.getString(R.string.voucher)
                                if (replaceTitle){
                                    tvSignInTitle.text = drawType
                                }else{
                                    tvMultipleRewards.text = drawType
                                }
                            }

                            4->{
                                val drawType = context.getString(R.string.preferential_purchase)
                                if (replaceTitle){

                                    tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 50f).toInt()
                                    tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 40f).toInt()
                                    tvSignInTitle.text = drawType //特惠购
                                    tvSignInTitle.background = null
                                }else{
                                    tvMultipleRewards.text = drawType
                                }
                            }

                            // Coins use coin_num_format in the title but coin_num in the secondary
                            // text.
                            5->{
                                if (replaceTitle){
                                    val drawType =  context.getString( R.string.coin_num_format ,it.awardCoinCount)
                                    tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 50f).toInt()
                                    tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 40f).toInt()
                                    tvSignInTitle.text = drawType
                                    tvSignInTitle.background = null
                                }else{
                                    val drawType =  context.getString( R.string.coin_num ,it.awardCoinCount)
                                    tvMultipleRewards.text = drawType
                                }
                            }
                        }


                    }
                }

            }
        }

    }



    /**
     * 活动未开始的,或 结束
     */
    fun bindNotStarted(helper: XYBaseViewHolder, item: ActivitySignInBean){
        // Reads no shared state, so it works before the setters are called. The label becomes the
        // today string when the date's formatDay string equals that of the current time.
        val date = item.date
        helper.getTextView(R.id.tv_date).text = if (TextUtils.equals(DateUtils2.formatDay(date),  DateUtils2.formatDay(Date(System.currentTimeMillis()))))
            helper.context.getString(R.string.today)
        else DateUtils2.formatMonthDay(date)

    }


    /**
     * 过去的日期
     */
    fun bindPastItem(helper: XYBaseViewHolder, item: ActivitySignInBean){

        // Set when any cycle's signDateList contains the item date formatted as yyyy-MM-dd; the
        // scan checks every entry rather than stopping at the first match.
        var isSigned = false

        activityDetail.cycleList?.forEach {
            it.signDateList?.forEach { signDataItem ->  //拿到后端返回的已签到日期
                if (TextUtils.equals(signDataItem, DateUtils2.formatDate(item.date, "yyyy-MM-dd"))){
                    isSigned = true
                }
            }
        }

        // A signed day shows the signed icon and skips the make-up checks.
        if (isSigned) helper.setImgViewResource(R.id.iv_img, R.drawable.ic_past_signed_in) //签到过了
        else {
            // A make-up sign is offered only if all of these hold: the date lies strictly between
            // the parsed currentStartDate and currentEndDate, repairSignOpen is 1, repairSignNum
            // is below perDayIntegralRepairMaxCount, and the day gap to now is at most
            // repairSignRangeDays. Example: a max count of 2 with 2 already used fails, so the
            // missed icon is shown.
            activityDetail?.let { detail ->
                ruleInfo?.let { rule ->
                    //在活动可签到日期内,并且开启了 补签功能
                    val isRepair =  item.date.time > DateUtils2.parseToMillis(detail.currentStartDate) && item.date.time< DateUtils2.parseToMillis(detail.currentEndDate)
                            && rule.repairSignOpen == 1
                            &&  rule.perDayIntegralRepairMaxCount - detail.repairSignNum > 0 //重复补签的次数还没用完
                            && DateUtils2.daysBetween(item.date, Calendar.getInstance().time) <= rule.repairSignRangeDays  //补签天数范围
                    if (isRepair){
                        // Records on the bean that this day allows a make-up sign, as opposed to 1
                        // for a normal sign set in bindTodayItem.
                        item.actionType = 2//补签
                        helper.setImgViewResource(R.id.iv_img, R.drawable.ic_supplementary_sign_in)
                    } else{
                        helper.setImgViewResource(R.id.iv_img, R.drawable.ic_missing_sign_in) //未签
                    }
                }
            }




        }
    }

    /**
     * 今日签到
     */
    fun bindTodayItem(helper: XYBaseViewHolder, item: ActivitySignInBean){
        // Always labels the row with the today string, whatever date text convert set.
        helper.getTextView(R.id.tv_date).text = context.getString(R.string.today)

        // Size, text, color and background are reset to the plain today look (30dp by 30dp, sign
        // text, white oval) before any reward logic, since the holder may carry state from an
        // earlier bind.
        val tvSignInTitle = helper.getTextView(R.id.tv_sign_in_title)
        val tvMultipleRewards = helper.getTextView(R.id.tv_multiple_rewards)
        val tvSingInLp = tvSignInTitle.layoutParams
        tvSingInLp.width = DensityUtils.dp2px(tvSignInTitle.context, 30f).toInt()
        tvSingInLp.height = DensityUtils.dp2px(tvSignInTitle.context, 30f).toInt()

        tvSignInTitle.text = tvSignInTitle.context.getString(R.string.string_sign)
        TextViewUtils.setTextColor(tvSignInTitle, ContextCompat.getColor(tvSignInTitle.context, R.color.color_today_sign_in))
        tvSignInTitle.background = ContextCompat.getDrawable(tvSignInTitle.context, R.drawable.shape_oval_white)

        tvMultipleRewards.text = ""

        // A currentSign of 0 means today is unsigned, so rewards are shown; any other value shows
        // the signed-in look.
        activityDetail?.let { detail ->
            if (detail.currentSign == 0){ //今日未签到
                // Records on the bean that today allows a normal sign.
                item.actionType = 1 //签到

                ruleInfo?.let { rule ->
                    if (rule.perSignAward == 1 ){  //每日签到奖励
                        // Same mapping as in bindFutureUnsigned, except that types 4 and 5 also
                        // turn the title text white.
                        when(rule.perSignAwardType){
                            1 -> tvSignInTitle.text = tvSignInTitle.context.getString(R.string.add_score ,rule.perSignIntegralCount)
                            2 -> tvSignInTitle.text = tvSignInTitle.context.getString(R.string.luck_draw)
                            3 -> tvSignInTitle.text  = tvSignInTitle.context.getString(R.string.voucher)
                            4 -> {
                                tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 50f).toInt()
                                tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 40f).toInt()
                                tvSignInTitle.text = tvSignInTitle.context.getString( R.string.preferential_purchase) //特惠购
                                TextViewUtils.setTextColor(tvSignInTitle, ContextCompat.getColor(tvSignInTitle.context, R.color.white))
                                tvSignInTitle.background = null
                            }

                            5 -> {
                                tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 50f).toInt()
                                tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 40f).toInt()
                                tvSignInTitle.text = tvSignInTitle.context.getString( R.string.coin_num_format ,rule.perSignCoinCount)
                                TextViewUtils.setTextColor(tvSignInTitle, ContextCompat.getColor(tvSignInTitle.context, R.color.white))
                                tvSignInTitle.background = null
                            }
                        }

                    }

                    // Signing today would bring the count to its current value plus 1, so that is
                    // the threshold looked up. Example: the cumulative type with cumulativeDays 6
                    // looks up signDays 7.
                    if (rule.continueSignAward == 1){ //连续签到奖励
                        var award: ActivitySignInRuleBean.RuleInfoBean.ContinueSignAwardListBean?
                        if(rule.continueSignType == 1){  //按连续天数奖励
                            award =  findContinueSignAward(detail.continuityDays +1)

                        }else{ //按累签天数奖励
                            award =  findContinueSignAward(detail.cumulativeDays+1)
                        }
                        award?.let {
                            val replaceTitle = (rule.perSignAward == 0) //如果每日签到未开启,那么把连续签到奖励放置到title上
                            when(it.awardType){
                                1-> {
                                    val txt =  context.getString(R.string.add_score ,it.awardIntegralCount)
                                    if (replaceTitle){
                                        tvSignInTitle.text = txt
                                    }else{
                                        tvMultipleRewards.text = txt
                                    }
                                }

                                2-> //抽奖
                                {
                                    val drawType = context.getString(R.string.luck_draw)
                                    if (replaceTitle){
                                        tvSignInTitle.text = drawType
                                    }else{
                                        tvMultipleRewards.text = drawType
                                    }
                                }

                                3-> {
                                    val drawType = context.getString(R.string.voucher)
                                    if (replaceTitle){
                                        tvSignInTitle.text = drawType
                                    }else{
                                        tvMultipleRewards.text = drawType
                                    }
                                }

                                4->{
                                    val drawType = context.getString(R.string.preferential_purchase)
                                    if (replaceTitle){
                                        tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 50f).toInt()
                                        tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 40f).toInt()
                                        tvSignInTitle.text = drawType //特惠购
                                        TextViewUtils.setTextColor(tvSignInTitle, ContextCompat.getColor(tvSignInTitle.context, R.color.white))
                                        tvSignInTitle.background = null
                                    }else{
                                        tvMultipleRewards.text = drawType
                                    }
                                }

                                // As in the future binder, coins use coin_num_format when they
                                // replace the title and coin_num in the secondary text.
                                5->{
                                    val drawType =  context.getString( R.string.coin_num ,it.awardCoinCount)

                                    if (replaceTitle){
                                        tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 50f).toInt()
                                        tvSingInLp.width = DensityUtils.dp2px(   tvSignInTitle.context, 40f).toInt()
                                        tvSignInTitle.text = context.getString( R.string.coin_num_format ,it.awardCoinCount)
                                        TextViewUtils.setTextColor(tvSignInTitle, ContextCompat.getColor(tvSignInTitle.context, R.color.white))

                                        tvSignInTitle.background = null
                                    }else{
                                        tvMultipleRewards.text = drawType
                                    }
                                }
                            }
                        }
                    }
                }




            }else{ //今天已经签到了
                // Already signed: both texts are emptied and the signed-in drawable replaces the
                // oval background.
                tvMultipleRewards.text = ""//已签到,所以 多倍奖励标题等需要隐藏
                tvSignInTitle.text = ""
                tvSignInTitle.background = ContextCompat.getDrawable(tvSignInTitle.context, R.drawable.ic_activity_signed_in)

            }
        }
    }
}
