/*
 * Builds a fixed table of in-app link strings, each made once at class initialization by putting
 * the build's URL scheme and "://" in front of a relative path. Each constant is either a complete
 * link or a template in java.util.Formatter syntax whose %s, %d or indexed specifiers a caller
 * fills in. Nothing here formats, validates or escapes them. All state is static and final, and
 * the links are only correct because of the textual order in which the static fields are
 * initialized.
 */
package com.facebook.common.fblinks;

import com.facebook.common.build.BuildConstants;

/**
 * Every member is static: these fields plus one concatenation helper, assigned top to bottom when
 * the class is first initialized.
 */
public final class FBLinks {
  /**
   * Read once during class initialization, and every later constant embeds it, so the scheme
   * returned at that moment is fixed into every link for as long as the class stays loaded.
   */
  public static final String scheme = BuildConstants.getUrlScheme();
  public static final String baseUrl = (scheme + "://");

  public static String buildUrl(String path) {
    return baseUrl + path;
  }

  /**
   * Three %s slots are filled in order: page id, GraphQL story id, then legacy story id.
   * Formatting with fewer arguments throws MissingFormatArgumentException.
   */
  public static final String boostPostUrl = buildUrl("boost_post/?page_id=%s&graphql_story_id=%s&legacy_story_id=%s");
  public static final String localAwarenessPromotionUrl = buildUrl("local_awareness_promotion/?page_id=%s");
  public static final String websitePromotionUrl = buildUrl("website_promotion/?page_id=%s");
  public static final String pageLikePromotionUrl = buildUrl("page_like_promotion?page_id=%s");
  /**
   * A faceweb/f?href= link carries a second path as its href query value. Here that path is
   * inserted unencoded, so its slashes stay literal.
   */
  public static final String adsManagerUrl = buildUrl("faceweb/f?href=/ads/manager");
  public static final String accountRecoveryUrl = buildUrl("account/recovery");
  public static final String accountRecoveryCuidsUrl = buildUrl("account/recovery?cuids={%s}");
  public static final String eventUrl = buildUrl("event/%s");
  public static final String groupUrl = buildUrl("group/%s");
  public static final String groupsUrl = buildUrl("faceweb/f?href=/groups");
  /**
   * The leading slash plus the "://" prefix gives three slashes in a row after the scheme.
   * ownedPagesUrl is built the same way.
   */
  public static final String groupsSuggestionsUrl = buildUrl("/groups/suggestions");
  public static final String addToGroupsUrl = buildUrl("groups/addtogroups/%s");
  public static final String groupsEventsUrl = buildUrl("groups/events/{%s}");
  public static final String createGroupUrl = buildUrl("groups/create");
  public static final String groupYourPostsUrl = buildUrl("group/%s/yourposts");
  public static final String groupsTabUrl = buildUrl("groups_tab");
  public static final String messagingUrl = buildUrl("messaging");
  public static final String messagingTabUrl = buildUrl("messaging_tab");
  /**
   * Ends in a slash with no placeholder, so an id can be joined by concatenation.
   * composeMessageWithIdUrl is the same prefix with a %s slot, and messagingRootUrl,
   * groupThreadUrl and threadUrl pair with their Id variants in the same way.
   */
  public static final String composeMessageUrl = buildUrl("messaging/compose/");
  public static final String composeMessageWithIdUrl = buildUrl("messaging/compose/%s");
  public static final String composeNewMessageUrl = buildUrl("messaging/compose/new");
  public static final String composeNewGroupMessageUrl = buildUrl("messaging/compose/new/group");
  public static final String messagingRootUrl = buildUrl("messaging/");
  public static final String messagingIdUrl = buildUrl("messaging/%s");
  public static final String groupThreadUrl = buildUrl("messaging/groupthreadfbid/");
  public static final String groupThreadIdUrl = buildUrl("messaging/groupthreadfbid/%s");
  public static final String threadUrl = buildUrl("messaging/thread/thread?id=");
  public static final String threadIdUrl = buildUrl("messaging/thread/thread?id=%s");
  public static final String onlineUrl = buildUrl("online");
  public static final String legacyContactUrl = buildUrl("faceweb/f?href=/%s/legacy_contact");
  public static final String pageAlbumListUrl = buildUrl("page/%s/album_list");
  public static final String pageUrl = buildUrl("page/%s");
  public static final String pageServicesListUrl = buildUrl("page/%s/services_list");
  public static final String pageRecommendationsUrl = buildUrl("page/%s/recommendations");
  public static final String pageResidenceUrl = buildUrl("page/%s/residence");
  public static final String pagePendingEditsUrl = buildUrl("page/%s/pendingedits");
  /**
   * Two slots: the page id in the path first, then the entry_point query value.
   */
  public static final String pageSuggestEditUrl = buildUrl("page/%s/suggestedit?entry_point=%s");
  public static final String pageInfoUrl = buildUrl("page/%s/info");
  public static final String pageReactionUrl = buildUrl("page/%s/reaction");
  public static final String pageTimelineUrl = buildUrl("page/%s/timeline");
  public static final String pageChildLocationsUrl = buildUrl("page/%s/child_locations");
  public static final String pageEventsListUrl = buildUrl("page/%s/events_list");
  public static final String pageVideoHubUrl = buildUrl("page/%s/videohub");
  /**
   * The page id in the path and the page_id query value are separate slots, so the id is passed
   * twice, followed by the source, making three arguments in all.
   */
  public static final String pageVideoListUrl = buildUrl("page/%s/videolist?page_id=%s&source=%s");
  public static final String pageCallToActionUrl = buildUrl("page/%s/call_to_action");
  public static final String pagesLaunchpointUrl = buildUrl("pages/launchpoint");
  public static final String pageScheduledPostsUrl = buildUrl("page/%s/scheduled_posts");
  /**
   * The wrapped link's own "?coupon_id=" is placed unencoded inside href, so the formatted URL
   * contains two "?" characters.
   */
  public static final String couponInfoUrl = buildUrl("faceweb/f?href=/coupons/info/?coupon_id=%s");
  public static final String createPageMoreMenuUrl = buildUrl("faceweb/f?href=/pages/create/?ref_type=page_more_menu");
  public static final String pagePlaceClaimUrl = buildUrl("faceweb/f?href=/pages/place_claim/entry_redirect/?page_id=%s");
  public static final String pageComposeMessageUrl = buildUrl("faceweb/f?href=/pages/messaging/action/compose/?post_id=%s");
  public static final String pagesUrl = buildUrl("pages");
  public static final String pagesCategoryUrl = buildUrl("pages/?category=%s");
  public static final String nativeAlbumUrl = buildUrl("native_album/%s");
  public static final String mediaSetBrpiUrl = buildUrl("mediaset/brpi.%s");
  public static final String mediaSetBrpoUrl = buildUrl("mediaset/brpo.%s");
  public static final String mediaSetPbUrl = buildUrl("mediaset/pb.%s");
  public static final String mediaSetFtUrl = buildUrl("faceweb/f?href=/media/set/?set=ft.%s");
  public static final String postUrl = buildUrl("post/%s");
  /**
   * Post id first, then the fallback URL, which is inserted without encoding. The next template
   * takes the post id and then the story cache id.
   */
  public static final String nativePostFallbackUrl = buildUrl("native_post/%s?fallback_url=%s");
  public static final String nativePostStoryCacheUrl = buildUrl("native_post/%s?story_cache_id=%s");
  /**
   * Two path segments, filled in argument order.
   */
  public static final String storyUrl = buildUrl("story/%s/%s");
  public static final String noteUrl = buildUrl("note/%s");
  public static final String profileUrl = buildUrl("profile/%s");
  public static final String profileInfoInnerUrl = buildUrl("profile/%s/info/inner");
  public static final String profileInfoExpandedUrl = buildUrl("profile/%s/info/expanded");
  public static final String profileActivityLogUrl = buildUrl("profile/%s/activitylog");
  public static final String profileActivityLogSearchUrl = buildUrl("profile/%s/activitylog_search");
  /**
   * Two path segments: the profile id first, then the second segment.
   */
  public static final String profileFriendsUrl = buildUrl("profile/%s/friends/%s");
  public static final String profileInfoRequestUrl = buildUrl("profile/info_request/%s/%s");
  public static final String friendListViewUrl = buildUrl("faceweb/f?href=/timeline/friend_list_view/?profile_id=%s");
  /**
   * %d needs an integral argument such as Integer or Long, and a String makes formatting throw
   * IllegalFormatConversionException. Both slots here are %d.
   */
  public static final String profileSectionStoriesUrl = buildUrl("profile/section_stories/%d/%d");
  public static final String friendYearUrl = buildUrl("faceweb/f?href=/%s/year/%d");
  public static final String photoUrl = buildUrl("photo/%s");
  public static final String photoSetUrl = buildUrl("photo/%s/?set=%s");
  public static final String albumsUrl = buildUrl("albums");
  public static final String albumUrl = buildUrl("albums/%s");
  public static final String albumsEditFlowUrl = buildUrl("albums_edit_flow");
  public static final String nearbyUrl = buildUrl("nearby");
  public static final String nearbySearchUrl = buildUrl("nearby/search");
  public static final String nearbySubcategoryUrl = buildUrl("nearby/subcategory");
  public static final String nearbyWifiUrl = buildUrl("nearby/?wifi=1");
  public static final String graphSearchUrl = buildUrl("graphsearch");
  /**
   * Three slots in the order of the query keys: q, display_style, then title. Values are not
   * URL-encoded here.
   */
  public static final String graphSearchQueryUrl = buildUrl("graphsearch/query?q=%s&display_style=%s&title=%s");
  public static final String createPagesNavHomeUrl = buildUrl("faceweb/f?href=/pages/create/?ref_type=pages_nav_home");
  public static final String ownedPagesUrl = buildUrl("/pages/home/owned_pages/");
  public static final String birthdaysUrl = buildUrl("birthdays");
  public static final String bookmarksUrl = buildUrl("bookmarks");
  public static final String bookmarksSectionUrl = buildUrl("bookmarks_section");
  public static final String eventsUrl = buildUrl("events");
  public static final String eventCreationUrl = buildUrl("event_creation/");
  public static final String eventCreationIdUrl = buildUrl("event_creation/%s");
  public static final String eventCreationTemplateUrl = buildUrl("event_creation/{#%s}");
  public static final String feedUrl = buildUrl("feed");
  public static final String feedSettingsUrl = buildUrl("feed_settings");
  public static final String feedSourcesBookmarkUrl = buildUrl("faceweb/f?href=/follow/feedsources?source=bookmark");
  public static final String feedAwesomizerUrl = buildUrl("feedawesomizer");
  public static final String findFriendsUrl = buildUrl("findfriends");
  public static final String findFriendsLearnMoreUrl = buildUrl("findfriends/learn_more");
  public static final String findFriendsBrowserUrl = buildUrl("findfriends/browser");
  public static final String friendsCenterUrl = buildUrl("friends/center");
  public static final String friendsCenterTabUrl = buildUrl("friends/center?fc_tab=%s");
  public static final String friendRequestsUrl = buildUrl("friends/requests/");
  public static final String friendRequestsTabUrl = buildUrl("friends/requests_tab");
  public static final String notificationsUrl = buildUrl("notifications");
  public static final String notificationsTabUrl = buildUrl("notifications_tab");
  public static final String profileRootUrl = buildUrl("profile");
  public static final String settingsUrl = buildUrl("settings");
  public static final String coverPhotoUrl = buildUrl("coverphoto");
  public static final String codeGeneratorUrl = buildUrl("codegenerator");
  /**
   * A bare prefix for wrapping an href by concatenation. The next three take the href through %s
   * instead, and the last of them also appends force_faceweb=true.
   */
  public static final String facewebUrl = buildUrl("faceweb/f?href=");
  public static final String facewebHrefUrl = buildUrl("faceweb/f?href=%s");
  public static final String facewebModalUrl = buildUrl("facewebmodal/f?href=%s");
  public static final String facewebForceUrl = buildUrl("faceweb/f?href=%s&force_faceweb=true");
  public static final String friendListUrl = buildUrl("friendlist/%s");
  public static final String giftReceiveUrl = buildUrl("gift/receive?gid=%s");
  /**
   * Three slots: a path segment, then the name and id query values.
   */
  public static final String hashtagUrl = buildUrl("hashtag/%s?name=%s&id=%s");
  /**
   * Five %s slots, filled strictly in the order of the query keys: hideable token, story GraphQL
   * token, initial action, story location, tracking.
   */
  public static final String trustAfroHideableUrl = buildUrl("trust/afro/?hideable_token=%s&story_graphql_token=%s&initial_action=%s&story_location=%s&tracking=%s");
  /**
   * Three slots each in this template and the next. They differ only in the first query key, which
   * takes either an entity token or a GraphQL id.
   */
  public static final String trustAfroReportableUrl = buildUrl("trust/afro/?reportable_ent_token=%s&initial_action=%s&story_location=%s");
  public static final String trustAfroReportableGraphqlUrl = buildUrl("trust/afro/?reportable_ent_graphql_id=%s&initial_action=%s&story_location=%s");
  public static final String helpUrl = buildUrl("help");
  /**
   * %2F is the standard URL percent-encoding of "/", so these href values are already encoded,
   * unlike the raw slashes in the other faceweb links. None of these strings contains a %s.
   */
  public static final String helpWorkUrl = buildUrl("faceweb/f?href=%2Fhelp%2Fwork");
  public static final String privacyUrl = buildUrl("faceweb/f?href=%2Fprivacy");
  public static final String policiesUrl = buildUrl("faceweb/f?href=%2Fpolicies");
  public static final String workTermsUrl = buildUrl("faceweb/f?href=%2Flegal%2FFB_Work_Terms");
  public static final String privacyTimelineTaggingUrl = buildUrl("faceweb/f?href=%2Fprivacy%2Ftouch%2Ftimeline_and_tagging");
  public static final String privacyCheckupUrl = buildUrl("privacy_checkup/?source=%s");
  public static final String friendsUrl = buildUrl("friends/");
  public static final String friendsCenterFriendsUrl = buildUrl("faceweb/f?href=%2Ffriends%2Fcenter%2Ffriends%2F");
  /**
   * One slot for the source. The profile variant below takes the fbid first and then the source.
   */
  public static final String friendsNearbyUrl = buildUrl("friendsnearby?source=%s");
  public static final String friendsNearbyProfileUrl = buildUrl("friendsnearby/profile?fbid=%s&source=%s");
  /**
   * Selected then excluded, each a single slot. A collection passed directly is rendered by its
   * toString, for example "[1, 2]".
   */
  public static final String friendsNearbyInviteUrl = buildUrl("friendsnearby_invite?selected=%s&excluded=%s");
  /**
   * Three slots in order: source, redirect_after_accept, informational. A boolean argument renders
   * as "true" or "false".
   */
  public static final String backgroundLocationNuxUrl = buildUrl("background_location/nux?source=%s&redirect_after_accept=%s&informational=%s");
  public static final String backgroundLocationSettingsUrl = buildUrl("background_location/settings?theme=%s");
  public static final String aboutUrl = buildUrl("about");
  public static final String accountSettingsUrl = buildUrl("account_settings");
  public static final String locationSettingsUrl = buildUrl("location_settings");
  public static final String nearbyInfoSettingsUrl = buildUrl("nearbyInfoSettings");
  public static final String nearbyInfoManageHiddenPagesUrl = buildUrl("faceweb/f?href=%2Fnearby_info%2Fmanage_hidden_pages");
  public static final String appCenterUrl = buildUrl("appcenter");
  public static final String appCenterDetailUrl = buildUrl("appcenter/detail?app_id=%s");
  /**
   * Two path segments. collectionUrl takes three and friendshipUrl two, all filled in argument
   * order.
   */
  public static final String appSectionUrl = buildUrl("app_section/%s/%s");
  public static final String collectionUrl = buildUrl("collection/%s/%s/%s");
  public static final String friendshipUrl = buildUrl("friendship/%s/%s");
  public static final String qrCodeLoginUrl = buildUrl("qrcodelogin/?info={%s}");
  public static final String profileQrUrl = buildUrl("profile_qr?source=%s");
  /**
   * The fallback URL is always the last argument: second here, and third in qpDataUrl after the
   * data value.
   */
  public static final String qpUrl = buildUrl("qp/%s?fallback_url=%s");
  public static final String qpDataUrl = buildUrl("qp/%s?data=%s&fallback_url=%s");
  public static final String onavoInstallUrl = buildUrl("faceweb/f?href=%2Fonavo/promotion/install");
  public static final String ratingSectionUrl = buildUrl("ratingsection");
  public static final String pageVideoHubBracedUrl = buildUrl("page/{%s}/videohub");
  /**
   * Three braced slots. As in pageVideoListUrl, the page id fills two of them separately.
   */
  public static final String pageVideoListBracedUrl = buildUrl("page/{%s}/videolist?page_id={%s}&source={%s}");
  public static final String photoMenuAddUrl = buildUrl("photo_menu/add/?page_id=%s");
  public static final String photosByCategoryUrl = buildUrl("photosbycategory/?page_id=%s");
  public static final String photoMenuUrl = buildUrl("photo_menu/?page_id=%s");
  public static final String structuredMenuUrl = buildUrl("structured_menu/?page_id=%s");
  public static final String pageReviewsUrl = buildUrl("reviews/?page_id=%s");
  public static final String userReviewsUrl = buildUrl("reviews/?user_id=%s");
  public static final String profilePictureUploadUrl = buildUrl("profilepictureupload");
  public static final String adsPreferencesUrl = buildUrl("ads/preferences/?tracking=%s");
  public static final String friendingPossibilitiesUrl = buildUrl("friending_possibilities?location=%s");
  public static final String nativeNameUrl = buildUrl("nativename");
  public static final String profileInfoUpdateUrl = buildUrl("profileInfoUpdate?is_minor_user={!%s false}");
  public static final String savedUrl = buildUrl("saved");
  public static final String savedSectionUrl = buildUrl("saved/?section_name=%s&referer=%s");
  public static final String savedSectionBracedUrl = buildUrl("saved/?section_name={%s}&referer={%s}");
  public static final String videoIdUrl = buildUrl("video/?id={%s}");
  /**
   * Contains no format specifier, so "{href}" is literal text and formatting returns the string
   * unchanged. videoBracedSourceUrl mixes one %s with the same literal "{href}", so it consumes
   * exactly one argument.
   */
  public static final String videoHrefUrl = buildUrl("video/?href={href}");
  public static final String videoSourceUrl = buildUrl("video/%s?source_url=%s");
  public static final String videoBracedSourceUrl = buildUrl("video/{%s}?source_url={href}");
  public static final String newContactPointUrl = buildUrl("newContactPoint");
  public static final String iorgBasicServicesUrl = buildUrl("iorg/basicServices");
  public static final String appFeedUrl = buildUrl("appfeed");
  public static final String languagesUrl = buildUrl("languages/?locale=%s");
  public static final String webviewUrl = buildUrl("webview/?url={%s}");
  /**
   * A complete link with no slot. The next constant adds one %s for ccu_ref between the fixed
   * parameters.
   */
  public static final String findFriendsContinuousSyncUrl = buildUrl("findfriends?ci_flow=CONTINUOUS_SYNC&force_show_legal_screen=true");
  public static final String findFriendsContinuousSyncRefUrl = buildUrl("findfriends?ci_flow=CONTINUOUS_SYNC&ccu_ref=%s&force_show_legal_screen=true");
  public static final String photosPickerUrl = buildUrl("fb_photos_picker");
  public static final String photosPickerCampaignUrl = buildUrl("fb_photos_picker/?campaign=%s");
  public static final String appInvitesUrl = buildUrl("appinvites/");
  public static final String placeCreationUrl = buildUrl("place/creation");
  public static final String placeFeedUrl = buildUrl("placefeed?placeid=%s&surface=%s");
  public static final String onThisDayUrl = buildUrl("onthisday?source=%s");
  public static final String birthdayCardUrl = buildUrl("birthday_card/");
  /**
   * The start_date value is inserted as given, with no date formatting applied here.
   */
  public static final String upcomingBirthdaysUrl = buildUrl("upcoming_birthdays?start_date=%s");
  public static final String notificationsFriendingTabUrl = buildUrl("notifications_friending_tab");
  public static final String dataSavingsPromotionUrl = buildUrl("data_savings_quick_promotion");
  public static final String commerceProductUrl = buildUrl("commerce/products/%s");
  public static final String commerceShopUrl = buildUrl("commerce/shop/%s");
  public static final String commerceCollectionUrl = buildUrl("commerce/collectionview/%s");
  public static final String commerceCollectionAdUrl = buildUrl("commerce/collectionview/ad/%s");
  public static final String nowUrl = buildUrl("now/");
  public static final String storyGallerySurveyUrl = buildUrl("storygallerysurvey");
  public static final String dataSensitivitySettingsUrl = buildUrl("data_sensitivity_settings");
  public static final String dataSensitivityBookmarksUrl = buildUrl("data_sensitivity_settings/?source=bookmarks");
  /**
   * Two braced slots: the path segment first, then the name value.
   */
  public static final String multiPostStoryUrl = buildUrl("multi_post_story/{%s}?name={%s}");
  public static final String mapsUrl = buildUrl("maps");
  public static final String zeroDialogUrl = buildUrl("zero_dialog");
  public static final String todayUrl = buildUrl("today");
  /**
   * %1$s and %2$s pick arguments by index, so the source is always the first argument and the
   * campaign id the second, and either index could be repeated in the template.
   */
  public static final String donateUrl = buildUrl("donate?source=%1$s&fundraiser_campaign_id=%2$s");
  /**
   * Like every constant above, built during static initialization after baseUrl. This one has no
   * placeholder.
   */
  public static final String lookNowUrl = buildUrl("look_now");
}
