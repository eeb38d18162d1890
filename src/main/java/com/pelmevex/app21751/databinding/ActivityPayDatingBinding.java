/*
 * Binds the views of the activity_pay_dating layout to typed, final fields so that callers can
 * reach each one without repeated id lookups. Both inflate overloads build the view tree from that
 * layout resource and hand its root to bind. bind looks up every required child by id in a fixed
 * sequence and stops at the first one that is absent. When all are found, bind passes them to the
 * constructor, which only stores them, and getRoot returns the FrameLayout root. A missing child
 * makes bind throw a NullPointerException carrying that id's resource name, so a layout edit that
 * drops or renames a view fails as soon as the binding is created rather than when the view is
 * first used.
 */
package com.pelmevex.app21751.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.CustomRecyclerView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;

/**
 * Holds one reference per bound view for the life of the view tree. The class is final and all
 * fields are public and final, so the set of views is fixed once the constructor returns. A view
 * added to the layout needs a field, a constructor parameter, an assignment and a lookup in bind
 * before it can be reached here.
 */
public final class ActivityPayDatingBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout there. The layout's top element must therefore be
   * a FrameLayout or a subclass, or bind ends in a ClassCastException after every child lookup has
   * succeeded.
   */
  @NonNull
  public final FrameLayout rootLayout;

  /**
   * Declared as RImageView rather than ImageView, so the view with id iv_avatar_pay_dating must be
   * an RImageView or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final RImageView ivAvatarPayDating;

  @NonNull
  public final ImageView ivCheckAgreementVip;

  @NonNull
  public final ImageView ivOpenpayDating;

  @NonNull
  public final ImageView ivTimevipPayDating;

  @NonNull
  public final ImageView ivYearvipPayDating;

  /**
   * Like llDesYearvip, this is typed RLinearLayout, not the plain LinearLayout used by the other
   * ll fields, and bind requires the layout to match.
   */
  @NonNull
  public final RLinearLayout llDesTimevip;

  @NonNull
  public final RLinearLayout llDesYearvip;

  @NonNull
  public final LinearLayout llMenuPayDating;

  @NonNull
  public final LinearLayout llTimevipPayDating;

  /**
   * Bound from R.id.ll_timevip_price_dating. The id lacks the "pay" part of the field name, so
   * search the layout by the id rather than the field name.
   */
  @NonNull
  public final LinearLayout llTimevipPricePayDating;

  @NonNull
  public final LinearLayout llVipPayDating;

  @NonNull
  public final LinearLayout llYearvipPayDating;

  /**
   * Bound from R.id.ll_yearvip_price_dating, which also omits "pay" from the field name.
   */
  @NonNull
  public final LinearLayout llYearvipPricePayDating;

  @NonNull
  public final RelativeLayout rlBackPayDating;

  @NonNull
  public final RelativeLayout rlMonthCard;

  @NonNull
  public final RelativeLayout rlQuarterCard;

  @NonNull
  public final RelativeLayout rlTime10Card;

  @NonNull
  public final RelativeLayout rlTime5Card;

  @NonNull
  public final RelativeLayout rlTimeCard;

  @NonNull
  public final RelativeLayout rlYearCard;

  /**
   * Typed with the app's CustomRecyclerView. Because the generic lookup result is cast on
   * assignment, a plain RecyclerView in the layout would fail bind with a ClassCastException
   * rather than with the missing-view exception.
   */
  @NonNull
  public final CustomRecyclerView rvYearvipDetail;

  /**
   * A TextView despite having no tv prefix; its id is title_pay_dating.
   */
  @NonNull
  public final TextView titlePayDating;

  @NonNull
  public final TextView tvAgreementVip;

  @NonNull
  public final TextView tvCurrentValidityTime;

  /**
   * Its id mixes case (tv_monthCard_monthlyAverage_price), unlike the lower-case
   * tv_month_card_name, so the ids in this group do not follow one pattern.
   */
  @NonNull
  public final TextView tvMonthCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvMonthCardName;

  @NonNull
  public final TextView tvMonthCardPrice;

  @NonNull
  public final TextView tvNamePayDating;

  @NonNull
  public final TextView tvNumCardPayPrivileges;

  @NonNull
  public final TextView tvQuarterCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvQuarterCardName;

  @NonNull
  public final TextView tvQuarterCardPrice;

  @NonNull
  public final TextView tvTime10AveragePrice;

  @NonNull
  public final TextView tvTime10CardName;

  @NonNull
  public final TextView tvTime10Price;

  @NonNull
  public final TextView tvTime5AveragePrice;

  @NonNull
  public final TextView tvTime5CardName;

  @NonNull
  public final TextView tvTime5Price;

  @NonNull
  public final TextView tvTimeAveragePrice;

  @NonNull
  public final TextView tvTimeCardName;

  @NonNull
  public final TextView tvTimePrice;

  @NonNull
  public final TextView tvTimevipPayDating;

  @NonNull
  public final TextView tvYearCardMonthlyAveragePrice;

  @NonNull
  public final TextView tvYearCardName;

  @NonNull
  public final TextView tvYearCardPrice;

  @NonNull
  public final TextView tvYearvipPayDating;

  /**
   * Stores each argument unchanged, with no null checks of its own. The non-null guarantee on
   * every field comes only from bind, so code that calls this constructor directly must supply
   * real views from the same tree itself. Several parameters share a type, so a swapped argument
   * still compiles but wires the wrong view to a field.
   */
  public ActivityPayDatingBinding(@NonNull FrameLayout rootView,
      @NonNull RImageView ivAvatarPayDating, @NonNull ImageView ivCheckAgreementVip,
      @NonNull ImageView ivOpenpayDating, @NonNull ImageView ivTimevipPayDating,
      @NonNull ImageView ivYearvipPayDating, @NonNull RLinearLayout llDesTimevip,
      @NonNull RLinearLayout llDesYearvip, @NonNull LinearLayout llMenuPayDating,
      @NonNull LinearLayout llTimevipPayDating, @NonNull LinearLayout llTimevipPricePayDating,
      @NonNull LinearLayout llVipPayDating, @NonNull LinearLayout llYearvipPayDating,
      @NonNull LinearLayout llYearvipPricePayDating, @NonNull RelativeLayout rlBackPayDating,
      @NonNull RelativeLayout rlMonthCard, @NonNull RelativeLayout rlQuarterCard,
      @NonNull RelativeLayout rlTime10Card, @NonNull RelativeLayout rlTime5Card,
      @NonNull RelativeLayout rlTimeCard, @NonNull RelativeLayout rlYearCard,
      @NonNull CustomRecyclerView rvYearvipDetail, @NonNull TextView titlePayDating,
      @NonNull TextView tvAgreementVip, @NonNull TextView tvCurrentValidityTime,
      @NonNull TextView tvMonthCardMonthlyAveragePrice, @NonNull TextView tvMonthCardName,
      @NonNull TextView tvMonthCardPrice, @NonNull TextView tvNamePayDating,
      @NonNull TextView tvNumCardPayPrivileges, @NonNull TextView tvQuarterCardMonthlyAveragePrice,
      @NonNull TextView tvQuarterCardName, @NonNull TextView tvQuarterCardPrice,
      @NonNull TextView tvTime10AveragePrice, @NonNull TextView tvTime10CardName,
      @NonNull TextView tvTime10Price, @NonNull TextView tvTime5AveragePrice,
      @NonNull TextView tvTime5CardName, @NonNull TextView tvTime5Price,
      @NonNull TextView tvTimeAveragePrice, @NonNull TextView tvTimeCardName,
      @NonNull TextView tvTimePrice, @NonNull TextView tvTimevipPayDating,
      @NonNull TextView tvYearCardMonthlyAveragePrice, @NonNull TextView tvYearCardName,
      @NonNull TextView tvYearCardPrice, @NonNull TextView tvYearvipPayDating) {
    // The only field whose name differs from its parameter: the rootView argument becomes
    // rootLayout.
    this.rootLayout = rootView;
    this.ivAvatarPayDating = ivAvatarPayDating;
    this.ivCheckAgreementVip = ivCheckAgreementVip;
    this.ivOpenpayDating = ivOpenpayDating;
    this.ivTimevipPayDating = ivTimevipPayDating;
    this.ivYearvipPayDating = ivYearvipPayDating;
    this.llDesTimevip = llDesTimevip;
    this.llDesYearvip = llDesYearvip;
    this.llMenuPayDating = llMenuPayDating;
    this.llTimevipPayDating = llTimevipPayDating;
    this.llTimevipPricePayDating = llTimevipPricePayDating;
    this.llVipPayDating = llVipPayDating;
    this.llYearvipPayDating = llYearvipPayDating;
    this.llYearvipPricePayDating = llYearvipPricePayDating;
    this.rlBackPayDating = rlBackPayDating;
    this.rlMonthCard = rlMonthCard;
    this.rlQuarterCard = rlQuarterCard;
    this.rlTime10Card = rlTime10Card;
    this.rlTime5Card = rlTime5Card;
    this.rlTimeCard = rlTimeCard;
    this.rlYearCard = rlYearCard;
    this.rvYearvipDetail = rvYearvipDetail;
    this.titlePayDating = titlePayDating;
    this.tvAgreementVip = tvAgreementVip;
    this.tvCurrentValidityTime = tvCurrentValidityTime;
    this.tvMonthCardMonthlyAveragePrice = tvMonthCardMonthlyAveragePrice;
    this.tvMonthCardName = tvMonthCardName;
    this.tvMonthCardPrice = tvMonthCardPrice;
    this.tvNamePayDating = tvNamePayDating;
    this.tvNumCardPayPrivileges = tvNumCardPayPrivileges;
    this.tvQuarterCardMonthlyAveragePrice = tvQuarterCardMonthlyAveragePrice;
    this.tvQuarterCardName = tvQuarterCardName;
    this.tvQuarterCardPrice = tvQuarterCardPrice;
    this.tvTime10AveragePrice = tvTime10AveragePrice;
    this.tvTime10CardName = tvTime10CardName;
    this.tvTime10Price = tvTime10Price;
    this.tvTime5AveragePrice = tvTime5AveragePrice;
    this.tvTime5CardName = tvTime5CardName;
    this.tvTime5Price = tvTime5Price;
    this.tvTimeAveragePrice = tvTimeAveragePrice;
    this.tvTimeCardName = tvTimeCardName;
    this.tvTimePrice = tvTimePrice;
    this.tvTimevipPayDating = tvTimevipPayDating;
    this.tvYearCardMonthlyAveragePrice = tvYearCardMonthlyAveragePrice;
    this.tvYearCardName = tvYearCardName;
    this.tvYearCardPrice = tvYearCardPrice;
    this.tvYearvipPayDating = tvYearvipPayDating;
  }

  /**
   * Returns the same FrameLayout instance on every call, narrowing the View return type of the
   * ViewBinding interface so callers get FrameLayout methods without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams suited to that parent even when
   * attachToParent is false. Passing true with a null parent leads to addView being called on null
   * and a NullPointerException.
   */
  @NonNull
  public static ActivityPayDatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches manually afterwards.
    // LayoutInflater.inflate returns the parent instead of the new view when asked to attach, and
    // bind needs the inflated root itself.
    View root = inflater.inflate(R.layout.activity_pay_dating, parent, false);
    if (attachToParent) {
      // Runs before bind. If bind then throws, the incomplete view tree has already been added to
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can wrap a tree that was inflated elsewhere, as long as it came from this layout.
   * ViewBindings.findChildViewById searches the descendants of rootView and not rootView itself,
   * and returns null when rootView is not a ViewGroup. In that case the very first lookup fails.
   */
  @NonNull
  public static ActivityPayDatingBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be reported by name.
    int id;
    // A labeled block used as a jump target. Every break leaves it for the error path below, and
    // the only way to finish the block normally is the return at its end. Reaching the code after
    // the block therefore always means a lookup failed.
    missingId: {
      // Lookups run in this fixed order. When several views are missing, only the first one in
      // this sequence is reported; the later views are never searched.
      id = R.id.iv_avatar_pay_dating;
      // The generic lookup result is cast to the declared local type. A view with the right id but
      // an incompatible class throws ClassCastException here instead of taking the break.
      RImageView ivAvatarPayDating = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarPayDating == null) {
        break missingId;
      }

      id = R.id.iv_check_agreement_vip;
      ImageView ivCheckAgreementVip = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckAgreementVip == null) {
        break missingId;
      }

      id = R.id.iv_openpay_dating;
      ImageView ivOpenpayDating = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenpayDating == null) {
        break missingId;
      }

      id = R.id.iv_timevip_pay_dating;
      ImageView ivTimevipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (ivTimevipPayDating == null) {
        break missingId;
      }

      id = R.id.iv_yearvip_pay_dating;
      ImageView ivYearvipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (ivYearvipPayDating == null) {
        break missingId;
      }

      id = R.id.ll_des_timevip;
      RLinearLayout llDesTimevip = ViewBindings.findChildViewById(rootView, id);
      if (llDesTimevip == null) {
        break missingId;
      }

      id = R.id.ll_des_yearvip;
      RLinearLayout llDesYearvip = ViewBindings.findChildViewById(rootView, id);
      if (llDesYearvip == null) {
        break missingId;
      }

      id = R.id.ll_menu_pay_dating;
      LinearLayout llMenuPayDating = ViewBindings.findChildViewById(rootView, id);
      if (llMenuPayDating == null) {
        break missingId;
      }

      id = R.id.ll_timevip_pay_dating;
      LinearLayout llTimevipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (llTimevipPayDating == null) {
        break missingId;
      }

      // The id here differs from the field name; see the note on llTimevipPricePayDating.
      id = R.id.ll_timevip_price_dating;
      LinearLayout llTimevipPricePayDating = ViewBindings.findChildViewById(rootView, id);
      if (llTimevipPricePayDating == null) {
        break missingId;
      }

      id = R.id.ll_vip_pay_dating;
      LinearLayout llVipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (llVipPayDating == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_pay_dating;
      LinearLayout llYearvipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (llYearvipPayDating == null) {
        break missingId;
      }

      id = R.id.ll_yearvip_price_dating;
      LinearLayout llYearvipPricePayDating = ViewBindings.findChildViewById(rootView, id);
      if (llYearvipPricePayDating == null) {
        break missingId;
      }

      id = R.id.rl_back_pay_dating;
      RelativeLayout rlBackPayDating = ViewBindings.findChildViewById(rootView, id);
      if (rlBackPayDating == null) {
        break missingId;
      }

      id = R.id.rl_month_card;
      RelativeLayout rlMonthCard = ViewBindings.findChildViewById(rootView, id);
      if (rlMonthCard == null) {
        break missingId;
      }

      id = R.id.rl_quarter_card;
      RelativeLayout rlQuarterCard = ViewBindings.findChildViewById(rootView, id);
      if (rlQuarterCard == null) {
        break missingId;
      }

      id = R.id.rl_time10_card;
      RelativeLayout rlTime10Card = ViewBindings.findChildViewById(rootView, id);
      if (rlTime10Card == null) {
        break missingId;
      }

      id = R.id.rl_time5_card;
      RelativeLayout rlTime5Card = ViewBindings.findChildViewById(rootView, id);
      if (rlTime5Card == null) {
        break missingId;
      }

      id = R.id.rl_time_card;
      RelativeLayout rlTimeCard = ViewBindings.findChildViewById(rootView, id);
      if (rlTimeCard == null) {
        break missingId;
      }

      id = R.id.rl_year_card;
      RelativeLayout rlYearCard = ViewBindings.findChildViewById(rootView, id);
      if (rlYearCard == null) {
        break missingId;
      }

      // This lookup also enforces the CustomRecyclerView type through the assignment cast.
      id = R.id.rv_yearvip_detail;
      CustomRecyclerView rvYearvipDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvYearvipDetail == null) {
        break missingId;
      }

      id = R.id.title_pay_dating;
      TextView titlePayDating = ViewBindings.findChildViewById(rootView, id);
      if (titlePayDating == null) {
        break missingId;
      }

      id = R.id.tv_agreement_vip;
      TextView tvAgreementVip = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreementVip == null) {
        break missingId;
      }

      id = R.id.tv_current_validity_time;
      TextView tvCurrentValidityTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentValidityTime == null) {
        break missingId;
      }

      // Mixed-case ids such as this one, tv_monthCard_price and the quarter and year card ids must
      // match the layout exactly, since R.id names are case-sensitive.
      id = R.id.tv_monthCard_monthlyAverage_price;
      TextView tvMonthCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_month_card_name;
      TextView tvMonthCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCardName == null) {
        break missingId;
      }

      id = R.id.tv_monthCard_price;
      TextView tvMonthCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_name_pay_dating;
      TextView tvNamePayDating = ViewBindings.findChildViewById(rootView, id);
      if (tvNamePayDating == null) {
        break missingId;
      }

      id = R.id.tv_num_card_pay_privileges;
      TextView tvNumCardPayPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (tvNumCardPayPrivileges == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_monthlyAverage_price;
      TextView tvQuarterCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_quarter_card_name;
      TextView tvQuarterCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCardName == null) {
        break missingId;
      }

      id = R.id.tv_quarterCard_price;
      TextView tvQuarterCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuarterCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_time10_average_price;
      TextView tvTime10AveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTime10AveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_time10_card_name;
      TextView tvTime10CardName = ViewBindings.findChildViewById(rootView, id);
      if (tvTime10CardName == null) {
        break missingId;
      }

      id = R.id.tv_time10_price;
      TextView tvTime10Price = ViewBindings.findChildViewById(rootView, id);
      if (tvTime10Price == null) {
        break missingId;
      }

      id = R.id.tv_time5_average_price;
      TextView tvTime5AveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5AveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_time5_card_name;
      TextView tvTime5CardName = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5CardName == null) {
        break missingId;
      }

      id = R.id.tv_time5_price;
      TextView tvTime5Price = ViewBindings.findChildViewById(rootView, id);
      if (tvTime5Price == null) {
        break missingId;
      }

      id = R.id.tv_time_average_price;
      TextView tvTimeAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_time_card_name;
      TextView tvTimeCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCardName == null) {
        break missingId;
      }

      id = R.id.tv_time_price;
      TextView tvTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTimePrice == null) {
        break missingId;
      }

      id = R.id.tv_timevip_pay_dating;
      TextView tvTimevipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (tvTimevipPayDating == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_monthlyAverage_price;
      TextView tvYearCardMonthlyAveragePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCardMonthlyAveragePrice == null) {
        break missingId;
      }

      id = R.id.tv_year_card_name;
      TextView tvYearCardName = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCardName == null) {
        break missingId;
      }

      id = R.id.tv_yearCard_price;
      TextView tvYearCardPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvYearCardPrice == null) {
        break missingId;
      }

      id = R.id.tv_yearvip_pay_dating;
      TextView tvYearvipPayDating = ViewBindings.findChildViewById(rootView, id);
      if (tvYearvipPayDating == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, which is what makes the NonNull field
      // annotations hold. The FrameLayout cast is checked only now, after all the searches. The
      // arguments must stay in constructor parameter order.
      return new ActivityPayDatingBinding((FrameLayout) rootView, ivAvatarPayDating,
          ivCheckAgreementVip, ivOpenpayDating, ivTimevipPayDating, ivYearvipPayDating,
          llDesTimevip, llDesYearvip, llMenuPayDating, llTimevipPayDating,
          llTimevipPricePayDating, llVipPayDating, llYearvipPayDating, llYearvipPricePayDating,
          rlBackPayDating, rlMonthCard, rlQuarterCard, rlTime10Card, rlTime5Card, rlTimeCard,
          rlYearCard, rvYearvipDetail, titlePayDating, tvAgreementVip, tvCurrentValidityTime,
          tvMonthCardMonthlyAveragePrice, tvMonthCardName, tvMonthCardPrice, tvNamePayDating,
          tvNumCardPayPrivileges, tvQuarterCardMonthlyAveragePrice, tvQuarterCardName,
          tvQuarterCardPrice, tvTime10AveragePrice, tvTime10CardName, tvTime10Price,
          tvTime5AveragePrice, tvTime5CardName, tvTime5Price, tvTimeAveragePrice, tvTimeCardName,
          tvTimePrice, tvTimevipPayDating, tvYearCardMonthlyAveragePrice, tvYearCardName,
          tvYearCardPrice, tvYearvipPayDating);
    }
    // Turns the failed id back into its full resource name in the package:type/entry form. For
    // example, a missing rl_month_card gives "com.pelmevex.app21751:id/rl_month_card".
    // getResourceName throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException instead of returning a binding with null fields. Continuing
    // the example above, the message reads "Missing required view with ID:
    // com.pelmevex.app21751:id/rl_month_card".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
