/*
 * Maps layout resource ids and layout tag strings to the data-binding classes for this module's 54
 * layouts, and also maps a few binding property ids to their names. A static block fills
 * INTERNAL_LAYOUT_ID_LOOKUP, which turns each R.layout id into a dense internal number from 1 to
 * 54. getDataBinder switches on that number, checks the root view's tag against the one expected
 * string and builds the matching binding. getLayoutId does the reverse lookup from tag string to
 * R.layout id through InnerLayoutIdLookup. collectDependencies hands back mappers from other
 * modules for layouts this one does not know.
 */
package com.fenletia.pillowlove;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenletia.pillowlove.databinding.AtySendGiftBindingImpl;
import com.fenletia.pillowlove.databinding.AtySplashBindingImpl;
import com.fenletia.pillowlove.databinding.AtyVideoCallBindingImpl;
import com.fenletia.pillowlove.databinding.AtyVoiceCallBindingImpl;
import com.fenletia.pillowlove.databinding.FgtAccountCancelledBindingImpl;
import com.fenletia.pillowlove.databinding.FgtAccountSettingBindingImpl;
import com.fenletia.pillowlove.databinding.FgtAlbumBindingImpl;
import com.fenletia.pillowlove.databinding.FgtBlacklistBindingImpl;
import com.fenletia.pillowlove.databinding.FgtCompleteInfoBindingImpl;
import com.fenletia.pillowlove.databinding.FgtDiamondVipBindingImpl;
import com.fenletia.pillowlove.databinding.FgtEditNickBindingImpl;
import com.fenletia.pillowlove.databinding.FgtEditSignBindingImpl;
import com.fenletia.pillowlove.databinding.FgtEditUserInfoBindingImpl;
import com.fenletia.pillowlove.databinding.FgtFaceAuthDesBindingImpl;
import com.fenletia.pillowlove.databinding.FgtFriendBindingImpl;
import com.fenletia.pillowlove.databinding.FgtFriendShowSettingBindingImpl;
import com.fenletia.pillowlove.databinding.FgtGenderPickBindingImpl;
import com.fenletia.pillowlove.databinding.FgtGiftListBindingImpl;
import com.fenletia.pillowlove.databinding.FgtGiftListItemBindingImpl;
import com.fenletia.pillowlove.databinding.FgtHelpAndFeedbackBindingImpl;
import com.fenletia.pillowlove.databinding.FgtHomeBindingImpl;
import com.fenletia.pillowlove.databinding.FgtHomeMatchBindingImpl;
import com.fenletia.pillowlove.databinding.FgtHomeRankBindingImpl;
import com.fenletia.pillowlove.databinding.FgtLikeListBindingImpl;
import com.fenletia.pillowlove.databinding.FgtLikeListItemBindingImpl;
import com.fenletia.pillowlove.databinding.FgtLoveStoryBindingImpl;
import com.fenletia.pillowlove.databinding.FgtLoveStoryDesBindingImpl;
import com.fenletia.pillowlove.databinding.FgtMainBindingImpl;
import com.fenletia.pillowlove.databinding.FgtManChooseBindingImpl;
import com.fenletia.pillowlove.databinding.FgtMatchDesBindingImpl;
import com.fenletia.pillowlove.databinding.FgtMeBindingImpl;
import com.fenletia.pillowlove.databinding.FgtMeVisitorBindingImpl;
import com.fenletia.pillowlove.databinding.FgtMyCoinBindingImpl;
import com.fenletia.pillowlove.databinding.FgtMyCoinDetailBindingImpl;
import com.fenletia.pillowlove.databinding.FgtNotificationBindingImpl;
import com.fenletia.pillowlove.databinding.FgtPairBindingImpl;
import com.fenletia.pillowlove.databinding.FgtPairContentBindingImpl;
import com.fenletia.pillowlove.databinding.FgtPairDataBindingImpl;
import com.fenletia.pillowlove.databinding.FgtPairHistoryBindingImpl;
import com.fenletia.pillowlove.databinding.FgtPairOtherLikeYouTooBindingImpl;
import com.fenletia.pillowlove.databinding.FgtPairVideoBindingImpl;
import com.fenletia.pillowlove.databinding.FgtPairVoiceBindingImpl;
import com.fenletia.pillowlove.databinding.FgtPhoneLoginBindingImpl;
import com.fenletia.pillowlove.databinding.FgtPushSettingBindingImpl;
import com.fenletia.pillowlove.databinding.FgtRegInfoPickBindingImpl;
import com.fenletia.pillowlove.databinding.FgtRegisterFeeBindingImpl;
import com.fenletia.pillowlove.databinding.FgtReportBindingImpl;
import com.fenletia.pillowlove.databinding.FgtSettingBindingImpl;
import com.fenletia.pillowlove.databinding.FgtTestBindingImpl;
import com.fenletia.pillowlove.databinding.FgtUserInfoBindingImpl;
import com.fenletia.pillowlove.databinding.ItemPairGiftBindingImpl;
import com.fenletia.pillowlove.databinding.LayoutFloatReceiveCallBindingImpl;
import com.fenletia.pillowlove.databinding.LayoutPairSendGiftBindingImpl;
import com.fenletia.pillowlove.databinding.PopBottomSheetBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: the lookup tables are static and filled once when the class loads, so
 * all instances answer the same way. Each layout appears in three places that must stay in step: a
 * LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, and a tagged case in the getDataBinder
 * switch, plus its tag in InnerLayoutIdLookup. A layout missing from any one of these either
 * yields null or fails on its tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers run from 1 to 54 with no gaps and no duplicates. Zero is left unused because
   * SparseIntArray.get returns 0 for an absent key, and getDataBinder treats 0 as "not one of this
   * module's layouts".
   */
  private static final int LAYOUT_ATYSENDGIFT = 1;

  private static final int LAYOUT_ATYSPLASH = 2;

  private static final int LAYOUT_ATYVIDEOCALL = 3;

  private static final int LAYOUT_ATYVOICECALL = 4;

  private static final int LAYOUT_FGTACCOUNTCANCELLED = 5;

  private static final int LAYOUT_FGTACCOUNTSETTING = 6;

  private static final int LAYOUT_FGTALBUM = 7;

  private static final int LAYOUT_FGTBLACKLIST = 8;

  private static final int LAYOUT_FGTCOMPLETEINFO = 9;

  private static final int LAYOUT_FGTDIAMONDVIP = 10;

  private static final int LAYOUT_FGTEDITNICK = 11;

  private static final int LAYOUT_FGTEDITSIGN = 12;

  private static final int LAYOUT_FGTEDITUSERINFO = 13;

  private static final int LAYOUT_FGTFACEAUTHDES = 14;

  private static final int LAYOUT_FGTFRIEND = 15;

  private static final int LAYOUT_FGTFRIENDSHOWSETTING = 16;

  /**
   * Like every other LAYOUT_ constant, this value is used only as a switch label and a lookup
   * value, never as a resource id, so renumbering is harmless if the lookup puts and the switch
   * are kept in step.
   */
  private static final int LAYOUT_FGTGENDERPICK = 17;

  private static final int LAYOUT_FGTGIFTLIST = 18;

  private static final int LAYOUT_FGTGIFTLISTITEM = 19;

  private static final int LAYOUT_FGTHELPANDFEEDBACK = 20;

  private static final int LAYOUT_FGTHOME = 21;

  private static final int LAYOUT_FGTHOMEMATCH = 22;

  private static final int LAYOUT_FGTHOMERANK = 23;

  private static final int LAYOUT_FGTLIKELIST = 24;

  private static final int LAYOUT_FGTLIKELISTITEM = 25;

  private static final int LAYOUT_FGTLOVESTORY = 26;

  private static final int LAYOUT_FGTLOVESTORYDES = 27;

  private static final int LAYOUT_FGTMAIN = 28;

  private static final int LAYOUT_FGTMANCHOOSE = 29;

  private static final int LAYOUT_FGTMATCHDES = 30;

  private static final int LAYOUT_FGTME = 31;

  private static final int LAYOUT_FGTMEVISITOR = 32;

  private static final int LAYOUT_FGTMYCOIN = 33;

  private static final int LAYOUT_FGTMYCOINDETAIL = 34;

  private static final int LAYOUT_FGTNOTIFICATION = 35;

  private static final int LAYOUT_FGTPAIR = 36;

  private static final int LAYOUT_FGTPAIRCONTENT = 37;

  private static final int LAYOUT_FGTPAIRDATA = 38;

  private static final int LAYOUT_FGTPAIRHISTORY = 39;

  private static final int LAYOUT_FGTPAIROTHERLIKEYOUTOO = 40;

  private static final int LAYOUT_FGTPAIRVIDEO = 41;

  private static final int LAYOUT_FGTPAIRVOICE = 42;

  private static final int LAYOUT_FGTPHONELOGIN = 43;

  private static final int LAYOUT_FGTPUSHSETTING = 44;

  private static final int LAYOUT_FGTREGINFOPICK = 45;

  private static final int LAYOUT_FGTREGISTERFEE = 46;

  private static final int LAYOUT_FGTREPORT = 47;

  private static final int LAYOUT_FGTSETTING = 48;

  private static final int LAYOUT_FGTTEST = 49;

  private static final int LAYOUT_FGTUSERINFO = 50;

  private static final int LAYOUT_ITEMPAIRGIFT = 51;

  private static final int LAYOUT_LAYOUTFLOATRECEIVECALL = 52;

  private static final int LAYOUT_LAYOUTPAIRSENDGIFT = 53;

  /**
   * The highest internal number, 54, matches the initial capacity given to both
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. Adding a layout means taking 55 and
   * raising those capacities, though the collections still grow if that step is skipped.
   */
  private static final int LAYOUT_POPBOTTOMSHEET = 54;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ constants above. SparseIntArray
   * avoids boxing the int keys, and its default of 0 for missing keys is what the getDataBinder
   * check relies on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(54);

  static {
    // The static block runs once when the class is initialised, before any getDataBinder call can
    // read the table. For example, R.layout.aty_send_gift is stored with value 1, so a lookup of
    // that resource id later selects the LAYOUT_ATYSENDGIFT case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_send_gift, LAYOUT_ATYSENDGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_splash, LAYOUT_ATYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_video_call, LAYOUT_ATYVIDEOCALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.aty_voice_call, LAYOUT_ATYVOICECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_account_cancelled, LAYOUT_FGTACCOUNTCANCELLED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_account_setting, LAYOUT_FGTACCOUNTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_album, LAYOUT_FGTALBUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_blacklist, LAYOUT_FGTBLACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_complete_info, LAYOUT_FGTCOMPLETEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_diamond_vip, LAYOUT_FGTDIAMONDVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_edit_nick, LAYOUT_FGTEDITNICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_edit_sign, LAYOUT_FGTEDITSIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_edit_user_info, LAYOUT_FGTEDITUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_face_auth_des, LAYOUT_FGTFACEAUTHDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_friend, LAYOUT_FGTFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_friend_show_setting, LAYOUT_FGTFRIENDSHOWSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_gender_pick, LAYOUT_FGTGENDERPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_gift_list, LAYOUT_FGTGIFTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_gift_list_item, LAYOUT_FGTGIFTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_help_and_feedback, LAYOUT_FGTHELPANDFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_home, LAYOUT_FGTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_home_match, LAYOUT_FGTHOMEMATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_home_rank, LAYOUT_FGTHOMERANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_like_list, LAYOUT_FGTLIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_like_list_item, LAYOUT_FGTLIKELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_love_story, LAYOUT_FGTLOVESTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_love_story_des, LAYOUT_FGTLOVESTORYDES);
    // If two R.layout ids were put with the same key, the later put would overwrite the earlier
    // one; each resource id here is distinct, so every layout keeps its own number.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_main, LAYOUT_FGTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_man_choose, LAYOUT_FGTMANCHOOSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_match_des, LAYOUT_FGTMATCHDES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_me, LAYOUT_FGTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_me_visitor, LAYOUT_FGTMEVISITOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_my_coin, LAYOUT_FGTMYCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_my_coin_detail, LAYOUT_FGTMYCOINDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_notification, LAYOUT_FGTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_pair, LAYOUT_FGTPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_pair_content, LAYOUT_FGTPAIRCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_pair_data, LAYOUT_FGTPAIRDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_pair_history, LAYOUT_FGTPAIRHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_pair_other_like_you_too, LAYOUT_FGTPAIROTHERLIKEYOUTOO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_pair_video, LAYOUT_FGTPAIRVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_pair_voice, LAYOUT_FGTPAIRVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_phone_login, LAYOUT_FGTPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_push_setting, LAYOUT_FGTPUSHSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_reg_info_pick, LAYOUT_FGTREGINFOPICK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_register_fee, LAYOUT_FGTREGISTERFEE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_report, LAYOUT_FGTREPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_setting, LAYOUT_FGTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_test, LAYOUT_FGTTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fgt_user_info, LAYOUT_FGTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pair_gift, LAYOUT_ITEMPAIRGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_float_receive_call, LAYOUT_LAYOUTFLOATRECEIVECALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pair_send_gift, LAYOUT_LAYOUTPAIRSENDGIFT);
    // This is the 54th and last entry; any resource id not put here, such as a layout from a
    // dependency module, looks up as 0 and is not handled by this mapper.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_bottom_sheet, LAYOUT_POPBOTTOMSHEET);
  }

  /**
   * Builds the binding object for a single root view, or returns null when the layout id is not
   * one this mapper knows. It throws when the layout is known but the view has no tag or an
   * unexpected tag, so a wrong view never gets a binding built for a different layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Translates the resource id into the dense internal number. An unregistered id, zero or
    // negative, gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive results are known layouts; a 0 skips the whole block, including the tag check,
    // and falls through to the final return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case runs; each case compares it against the
      // one string that layout expects.
      final Object tag = view.getTag();
      // A known layout whose root view carries no tag is treated as an error rather than a miss,
      // so the caller gets an exception instead of null. An unknown layout with a null tag never
      // reaches this check and returns null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every value from 1 to 54 has a case, and every case either returns a new binding or
      // throws, so no path through the switch reaches the final return null for a positive number.
      switch(localizedLayoutId) {
        // Each case follows the same shape: compare the tag to "layout/<layout name>_0" and build
        // the binding on a match, otherwise throw with the received tag in the message.
        case  LAYOUT_ATYSENDGIFT: {
          // The string literal is the receiver of equals, so a tag of another type, such as an
          // Integer, simply fails the comparison and leads to the exception below rather than a
          // ClassCastException.
          if ("layout/aty_send_gift_0".equals(tag)) {
            return new AtySendGiftBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag differs, for example a view tagged
          // "layout/aty_splash_0" passed with R.layout.aty_send_gift; the message includes the
          // received tag to help find the mismatched view.
          throw new IllegalArgumentException("The tag for aty_send_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYSPLASH: {
          if ("layout/aty_splash_0".equals(tag)) {
            return new AtySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVIDEOCALL: {
          if ("layout/aty_video_call_0".equals(tag)) {
            return new AtyVideoCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_video_call is invalid. Received: " + tag);
        }
        case  LAYOUT_ATYVOICECALL: {
          if ("layout/aty_voice_call_0".equals(tag)) {
            return new AtyVoiceCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for aty_voice_call is invalid. Received: " + tag);
        }
        // Cases for layouts whose names start with fgt_ begin here and run through
        // LAYOUT_FGTUSERINFO, in the same order as the constants and the lookup puts.
        case  LAYOUT_FGTACCOUNTCANCELLED: {
          if ("layout/fgt_account_cancelled_0".equals(tag)) {
            return new FgtAccountCancelledBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_account_cancelled is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTACCOUNTSETTING: {
          if ("layout/fgt_account_setting_0".equals(tag)) {
            return new FgtAccountSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_account_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTALBUM: {
          if ("layout/fgt_album_0".equals(tag)) {
            return new FgtAlbumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_album is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTBLACKLIST: {
          if ("layout/fgt_blacklist_0".equals(tag)) {
            return new FgtBlacklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_blacklist is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTCOMPLETEINFO: {
          if ("layout/fgt_complete_info_0".equals(tag)) {
            return new FgtCompleteInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_complete_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTDIAMONDVIP: {
          if ("layout/fgt_diamond_vip_0".equals(tag)) {
            return new FgtDiamondVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_diamond_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTEDITNICK: {
          if ("layout/fgt_edit_nick_0".equals(tag)) {
            return new FgtEditNickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_edit_nick is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTEDITSIGN: {
          if ("layout/fgt_edit_sign_0".equals(tag)) {
            return new FgtEditSignBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_edit_sign is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTEDITUSERINFO: {
          if ("layout/fgt_edit_user_info_0".equals(tag)) {
            return new FgtEditUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_edit_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTFACEAUTHDES: {
          if ("layout/fgt_face_auth_des_0".equals(tag)) {
            return new FgtFaceAuthDesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_face_auth_des is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTFRIEND: {
          if ("layout/fgt_friend_0".equals(tag)) {
            return new FgtFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTFRIENDSHOWSETTING: {
          if ("layout/fgt_friend_show_setting_0".equals(tag)) {
            return new FgtFriendShowSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_friend_show_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTGENDERPICK: {
          if ("layout/fgt_gender_pick_0".equals(tag)) {
            return new FgtGenderPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_gender_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTGIFTLIST: {
          if ("layout/fgt_gift_list_0".equals(tag)) {
            return new FgtGiftListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_gift_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTGIFTLISTITEM: {
          if ("layout/fgt_gift_list_item_0".equals(tag)) {
            return new FgtGiftListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_gift_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTHELPANDFEEDBACK: {
          if ("layout/fgt_help_and_feedback_0".equals(tag)) {
            return new FgtHelpAndFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_help_and_feedback is invalid. Received: " + tag);
        }
        // Worked example: getDataBinder(component, view, R.layout.fgt_home) looks up 21, enters
        // this case, and with the tag "layout/fgt_home_0" returns a new FgtHomeBindingImpl; with
        // the tag "layout/fgt_home_1" it throws IllegalArgumentException.
        case  LAYOUT_FGTHOME: {
          if ("layout/fgt_home_0".equals(tag)) {
            return new FgtHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTHOMEMATCH: {
          if ("layout/fgt_home_match_0".equals(tag)) {
            return new FgtHomeMatchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_home_match is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTHOMERANK: {
          if ("layout/fgt_home_rank_0".equals(tag)) {
            return new FgtHomeRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_home_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTLIKELIST: {
          if ("layout/fgt_like_list_0".equals(tag)) {
            return new FgtLikeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_like_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTLIKELISTITEM: {
          if ("layout/fgt_like_list_item_0".equals(tag)) {
            return new FgtLikeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_like_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTLOVESTORY: {
          if ("layout/fgt_love_story_0".equals(tag)) {
            return new FgtLoveStoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_love_story is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTLOVESTORYDES: {
          if ("layout/fgt_love_story_des_0".equals(tag)) {
            return new FgtLoveStoryDesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_love_story_des is invalid. Received: " + tag);
        }
        // The tag must match exactly; String.equals is case-sensitive, so "Layout/fgt_main_0"
        // would not match and would throw.
        case  LAYOUT_FGTMAIN: {
          if ("layout/fgt_main_0".equals(tag)) {
            return new FgtMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_main is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTMANCHOOSE: {
          if ("layout/fgt_man_choose_0".equals(tag)) {
            return new FgtManChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_man_choose is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTMATCHDES: {
          if ("layout/fgt_match_des_0".equals(tag)) {
            return new FgtMatchDesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_match_des is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTME: {
          if ("layout/fgt_me_0".equals(tag)) {
            return new FgtMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_me is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTMEVISITOR: {
          if ("layout/fgt_me_visitor_0".equals(tag)) {
            return new FgtMeVisitorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_me_visitor is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTMYCOIN: {
          if ("layout/fgt_my_coin_0".equals(tag)) {
            return new FgtMyCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_my_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTMYCOINDETAIL: {
          if ("layout/fgt_my_coin_detail_0".equals(tag)) {
            return new FgtMyCoinDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_my_coin_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTNOTIFICATION: {
          if ("layout/fgt_notification_0".equals(tag)) {
            return new FgtNotificationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_notification is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTPAIR: {
          if ("layout/fgt_pair_0".equals(tag)) {
            return new FgtPairBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_pair is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTPAIRCONTENT: {
          if ("layout/fgt_pair_content_0".equals(tag)) {
            return new FgtPairContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_pair_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTPAIRDATA: {
          if ("layout/fgt_pair_data_0".equals(tag)) {
            return new FgtPairDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_pair_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTPAIRHISTORY: {
          if ("layout/fgt_pair_history_0".equals(tag)) {
            return new FgtPairHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_pair_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTPAIROTHERLIKEYOUTOO: {
          if ("layout/fgt_pair_other_like_you_too_0".equals(tag)) {
            return new FgtPairOtherLikeYouTooBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_pair_other_like_you_too is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTPAIRVIDEO: {
          if ("layout/fgt_pair_video_0".equals(tag)) {
            return new FgtPairVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_pair_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTPAIRVOICE: {
          if ("layout/fgt_pair_voice_0".equals(tag)) {
            return new FgtPairVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_pair_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTPHONELOGIN: {
          if ("layout/fgt_phone_login_0".equals(tag)) {
            return new FgtPhoneLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_phone_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTPUSHSETTING: {
          if ("layout/fgt_push_setting_0".equals(tag)) {
            return new FgtPushSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_push_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTREGINFOPICK: {
          if ("layout/fgt_reg_info_pick_0".equals(tag)) {
            return new FgtRegInfoPickBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_reg_info_pick is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTREGISTERFEE: {
          if ("layout/fgt_register_fee_0".equals(tag)) {
            return new FgtRegisterFeeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_register_fee is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTREPORT: {
          if ("layout/fgt_report_0".equals(tag)) {
            return new FgtReportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_report is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTSETTING: {
          if ("layout/fgt_setting_0".equals(tag)) {
            return new FgtSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_setting is invalid. Received: " + tag);
        }
        // Handled the same as every other entry; each call with a matching tag builds a new
        // binding instance, none are cached or reused.
        case  LAYOUT_FGTTEST: {
          if ("layout/fgt_test_0".equals(tag)) {
            return new FgtTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_test is invalid. Received: " + tag);
        }
        case  LAYOUT_FGTUSERINFO: {
          if ("layout/fgt_user_info_0".equals(tag)) {
            return new FgtUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fgt_user_info is invalid. Received: " + tag);
        }
        // The last four cases cover layouts whose names start with item_, layout_ and pop_; they
        // use the same tag pattern and the same throw-on-mismatch rule.
        case  LAYOUT_ITEMPAIRGIFT: {
          if ("layout/item_pair_gift_0".equals(tag)) {
            return new ItemPairGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pair_gift is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFLOATRECEIVECALL: {
          if ("layout/layout_float_receive_call_0".equals(tag)) {
            return new LayoutFloatReceiveCallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_float_receive_call is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTPAIRSENDGIFT: {
          if ("layout/layout_pair_send_gift_0".equals(tag)) {
            return new LayoutPairSendGiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_pair_send_gift is invalid. Received: " + tag);
        }
        // Highest internal number, 54; a layout added after this one needs its own case here, or
        // its positive lookup result would skip every case and return null.
        case  LAYOUT_POPBOTTOMSHEET: {
          if ("layout/pop_bottom_sheet_0".equals(tag)) {
            return new PopBottomSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pop_bottom_sheet is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning the layout belongs to no entry in
    // INTERNAL_LAYOUT_ID_LOOKUP; null tells the caller this mapper cannot bind it.
    return null;
  }

  /**
   * Variant for a layout whose root is several views. It never builds a binding: it returns null,
   * or throws if the layout is known and the first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null at once, before the lookup, so views[0] below is never
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method; an unknown resource id yields 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      // As in the single-view method, a known layout with an untagged first view raises an
      // exception rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown layouts and for known layouts whose first view has a tag; in both cases
    // no binding is created.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: turns a tag string back into its R.layout resource
   * id, using 0 as the "not found" result.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly; HashMap itself would accept a null key, but this keeps a null
    // tag from being treated as a real entry.
    if (tag == null) {
      return 0;
    }
    // Looks the tag up in the lazily initialised holder class; its static block runs on first
    // access here, not when this outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxes the stored Integer only after the null check, so an unknown tag such as
    // "layout/unknown_0" returns 0 instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding property id into its name using InnerBrLookup; ids outside 0 to 2 have no
   * entry.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so an unknown id such as 3 yields null,
    // which is returned unchanged.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists mappers from other modules so layouts missing from this mapper's tables can be resolved
   * there. A new list with new mapper instances is built on every call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The first entry is the data-binding library's own base adapters mapper; the next two come
    // from other modules on the classpath, and their order in the list is the order they are
    // added.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new solbevel.solution.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the property-id-to-name table; being a nested static class, its table is
   * filled only when convertBrIdToString first touches it.
   */
  private static class InnerBrLookup {
    /**
     * Keys are small int property ids and values are their names; the capacity 3 matches the three
     * puts below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 maps to "_all"; ids 1 and 2 map to two named properties. Keeping the ids dense from 0
      // means an id of 3 or more is always a miss.
      sKeys.put(0, "_all");
      sKeys.put(1, "isPayProblem");
      sKeys.put(2, "registerViewModel");
    }
  }

  /**
   * Holder class for the tag-to-resource-id table used by getLayoutId; like InnerBrLookup, it is
   * filled on first access rather than when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings, values are boxed R.layout ids; capacity 54 matches one entry per
     * layout in INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(54);

    static {
      // Each tag here is the same literal that the matching getDataBinder case compares against;
      // changing one without the other makes getLayoutId and getDataBinder disagree about that
      // layout.
      sKeys.put("layout/aty_send_gift_0", R.layout.aty_send_gift);
      sKeys.put("layout/aty_splash_0", R.layout.aty_splash);
      sKeys.put("layout/aty_video_call_0", R.layout.aty_video_call);
      sKeys.put("layout/aty_voice_call_0", R.layout.aty_voice_call);
      sKeys.put("layout/fgt_account_cancelled_0", R.layout.fgt_account_cancelled);
      sKeys.put("layout/fgt_account_setting_0", R.layout.fgt_account_setting);
      sKeys.put("layout/fgt_album_0", R.layout.fgt_album);
      sKeys.put("layout/fgt_blacklist_0", R.layout.fgt_blacklist);
      sKeys.put("layout/fgt_complete_info_0", R.layout.fgt_complete_info);
      sKeys.put("layout/fgt_diamond_vip_0", R.layout.fgt_diamond_vip);
      sKeys.put("layout/fgt_edit_nick_0", R.layout.fgt_edit_nick);
      sKeys.put("layout/fgt_edit_sign_0", R.layout.fgt_edit_sign);
      sKeys.put("layout/fgt_edit_user_info_0", R.layout.fgt_edit_user_info);
      sKeys.put("layout/fgt_face_auth_des_0", R.layout.fgt_face_auth_des);
      sKeys.put("layout/fgt_friend_0", R.layout.fgt_friend);
      sKeys.put("layout/fgt_friend_show_setting_0", R.layout.fgt_friend_show_setting);
      sKeys.put("layout/fgt_gender_pick_0", R.layout.fgt_gender_pick);
      sKeys.put("layout/fgt_gift_list_0", R.layout.fgt_gift_list);
      sKeys.put("layout/fgt_gift_list_item_0", R.layout.fgt_gift_list_item);
      sKeys.put("layout/fgt_help_and_feedback_0", R.layout.fgt_help_and_feedback);
      sKeys.put("layout/fgt_home_0", R.layout.fgt_home);
      sKeys.put("layout/fgt_home_match_0", R.layout.fgt_home_match);
      sKeys.put("layout/fgt_home_rank_0", R.layout.fgt_home_rank);
      sKeys.put("layout/fgt_like_list_0", R.layout.fgt_like_list);
      sKeys.put("layout/fgt_like_list_item_0", R.layout.fgt_like_list_item);
      sKeys.put("layout/fgt_love_story_0", R.layout.fgt_love_story);
      sKeys.put("layout/fgt_love_story_des_0", R.layout.fgt_love_story_des);
      // Worked example: getLayoutId("layout/fgt_main_0") finds this entry and returns
      // R.layout.fgt_main, which INTERNAL_LAYOUT_ID_LOOKUP maps to 28, so a later getDataBinder
      // call with that id reaches the LAYOUT_FGTMAIN case.
      sKeys.put("layout/fgt_main_0", R.layout.fgt_main);
      sKeys.put("layout/fgt_man_choose_0", R.layout.fgt_man_choose);
      sKeys.put("layout/fgt_match_des_0", R.layout.fgt_match_des);
      sKeys.put("layout/fgt_me_0", R.layout.fgt_me);
      sKeys.put("layout/fgt_me_visitor_0", R.layout.fgt_me_visitor);
      sKeys.put("layout/fgt_my_coin_0", R.layout.fgt_my_coin);
      sKeys.put("layout/fgt_my_coin_detail_0", R.layout.fgt_my_coin_detail);
      sKeys.put("layout/fgt_notification_0", R.layout.fgt_notification);
      sKeys.put("layout/fgt_pair_0", R.layout.fgt_pair);
      sKeys.put("layout/fgt_pair_content_0", R.layout.fgt_pair_content);
      sKeys.put("layout/fgt_pair_data_0", R.layout.fgt_pair_data);
      sKeys.put("layout/fgt_pair_history_0", R.layout.fgt_pair_history);
      sKeys.put("layout/fgt_pair_other_like_you_too_0", R.layout.fgt_pair_other_like_you_too);
      sKeys.put("layout/fgt_pair_video_0", R.layout.fgt_pair_video);
      sKeys.put("layout/fgt_pair_voice_0", R.layout.fgt_pair_voice);
      sKeys.put("layout/fgt_phone_login_0", R.layout.fgt_phone_login);
      sKeys.put("layout/fgt_push_setting_0", R.layout.fgt_push_setting);
      sKeys.put("layout/fgt_reg_info_pick_0", R.layout.fgt_reg_info_pick);
      sKeys.put("layout/fgt_register_fee_0", R.layout.fgt_register_fee);
      sKeys.put("layout/fgt_report_0", R.layout.fgt_report);
      sKeys.put("layout/fgt_setting_0", R.layout.fgt_setting);
      sKeys.put("layout/fgt_test_0", R.layout.fgt_test);
      sKeys.put("layout/fgt_user_info_0", R.layout.fgt_user_info);
      sKeys.put("layout/item_pair_gift_0", R.layout.item_pair_gift);
      sKeys.put("layout/layout_float_receive_call_0", R.layout.layout_float_receive_call);
      sKeys.put("layout/layout_pair_send_gift_0", R.layout.layout_pair_send_gift);
      // Last of the 54 entries; a put with a tag already present would replace the earlier
      // resource id, and every tag here is distinct, so all 54 layouts stay reachable.
      sKeys.put("layout/pop_bottom_sheet_0", R.layout.pop_bottom_sheet);
    }
  }
}
