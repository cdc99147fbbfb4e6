/*
 * Builds the app's NavHost, starting at the splash route, and registers each Screen route through
 * the private destination helper below. The helper appends one query parameter per extra name, so
 * destination(Screen.commentview.route, "booknum", "chapternum", "versenum") registers that route
 * followed by ?booknum={booknum}&chapternum={chapternum}&versenum={versenum}. Every such argument
 * is a nullable String, so a navigate call that leaves one out gives null in the entry's
 * arguments. Content takes one of two forms: a destination object cast to the composable route
 * lambda type, or a lambda that builds the object and calls its invoke with the scope and the back
 * stack entry. Callers must build URLs with the same parameter names, as the daily verse buttons
 * do for commentview and quotesImage.
 */
package com.velrovan.ervbible.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.velrovan.ervbible.MainActivity

/**
 * The app's navigation graph: every destination class of this package under its Screen route,
 * starting at the splash screen.
 */
@Composable
fun SetUpNavigation(nav: NavHostController, act: MainActivity) {
    // NavHost needs the start route to match a route registered below; splash is registered with
    // no extra names, so its plain route matches.
    NavHost(navController = nav, startDestination = Screen.splash.route) {
        // The cast compiles for any class but succeeds at runtime only if the class is a subtype
        // of this function type; an object that only declares a matching invoke operator must go
        // through a wrapping lambda instead. Here the object is built once, when the graph builder
        // runs.
        destination(Screen.splash.route, content = SplashDestination(nav, act) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.AboutUs.route, content = AboutUsDestination(nav, act) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // Wrapped form: a new destination object is built each time this entry's content composes,
        // then invoked with the AnimatedContentScope receiver and the entry.
        destination(Screen.activePlanScreen.route) { ActivePlanDestination(act, nav)(this, it) }
        destination(Screen.alarmEdit.route) { AlarmEditDestination(act, nav)(this, it) }
        destination(Screen.alarmHome.route) { AlarmHomeDestination(act, nav)(this, it) }
        destination(Screen.alarmTrigger.route) { AlarmTriggerDestination(act, nav)(this, it) }
        destination(Screen.CalendarScreen.route, content = CalendarDestination(act, nav) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // The daily verse Comment button navigates here with all three names, passing the 1-based
        // chapter and first verse.
        destination(Screen.commentview.route, "booknum", "chapternum", "versenum") { CommentviewComposable(act, nav)(this, it) }
        destination(Screen.completedPlans.route) { CompletedPlansDestination(act, nav)(this, it) }
        destination(Screen.daily_verse.route) { DailyVerseRoute(act, nav)(this, it) }
        destination(Screen.favouriteDetail.route) { FavouriteDetailComposable(nav)(this, it) }
        destination(Screen.feedback.route, "screenName", content = FeedbackDestination(nav, act) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.festivalDetails.route, content = FestivalDetailsDestination(nav, act) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // Five optional parameters; any that the caller leaves out arrive as null.
        destination(Screen.imageEditor.route, "index", "indextext", "booknum", "chapternum", content = ImageEditorRoute(nav, act) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.imageshow.route, "imagecategoryid", "imagecategoryname") { ImageShowRoute(act, nav)(this, it) }
        destination(Screen.menu.route, content = MenuRoute(nav, act) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.hambarMenuScreen.route) { MenuScreenHomeComposable(nav, act)(this, it) }
        destination(Screen.miracelHome.route) { MiracleHomeRoute(act, nav)(this, it) }
        destination(Screen.description.route, "index", content = MiraclePrayersDestination(act, nav) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.mylib.route, "TabIndex") { MyLibraryRoute(act, nav)(this, it) }
        destination(Screen.notificationHistory.route) { NotificationHistoryComposable(act, nav)(this, it) }
        destination(Screen.onboard.route) { OnboardingDestination(nav, act)(this, it) }
        destination(Screen.overAllreadingPlans.route, content = OverAllReadingPlansRoute(act, nav) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.praisesList.route) { ParisesListComposable(act, nav)(this, it) }
        destination(Screen.plansbycategory.route, content = PlansByCategoryRoute(act, nav) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.popularverseCategory.route) { PopularverseCategoryComposable(act, nav)(this, it) }
        destination(Screen.popularverse.route, "category", "categoryname") { PopularverseComposable(act, nav)(this, it) }
        destination(Screen.praisesHome.route) { PraisesHomeComposable(act, nav)(this, it) }
        destination(Screen.privacy.route, content = PrivacyDestination(nav, act) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.productDetails.route) { ProductDetailsComposable(nav)(this, it) }
        destination(Screen.productFavourite.route) { ProductFavouriteComposable(nav)(this, it) }
        destination(Screen.quotesImageCategory.route, "index", "booknum", "chapternum", content = QuotesImageCategoryRoute(act, nav) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        // The daily verse Image button fills indextext with Uri-encoded verse text, plus booknum
        // and chapternum, matching these three names.
        destination(Screen.quotesImage.route, "indextext", "booknum", "chapternum", content = QuotesImageRoute(act, nav) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.quotes.route) { QuotesRoute(act, nav)(this, it) }
        destination(Screen.readingplansdesc.route, content = ReadingPlanDescRoute(act, nav) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.readingplanshome.route, content = ReadingPlansHomeRoute(act, nav) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.readingplansearchScreen.route) { ReadingplansearchDestination(act, nav)(this, it) }
        destination(Screen.prayerRequest.route) { RequestviewComposable(act, nav)(this, it) }
        // StorySearchPageDestination reads qid, and reads index as the search text; an omitted one
        // reaches SearchPage as the text "null".
        destination(Screen.storySearchPage.route, "qid", "index") { StorySearchPageDestination(act, nav)(this, it) }
        // StoryDetailDestination reads all five names and passes index on as the bookmarked value;
        // each missing one becomes the text "null".
        destination(Screen.storyDetail.route, "qid", "index", "is_sub_category_avalilable", "subcatindex", "question_version") { StoryDetailDestination(act, nav)(this, it) }
        // The name index carries a different meaning per route (bookmark in story detail, search
        // text in story search), so only the destination class decides what it holds.
        destination(Screen.markasreadList.route, "index") { MarkasreadListDestination(act, nav)(this, it) }
        destination(Screen.churchFavDescription.route) { ChurchFavDescriptionDestination(act, nav)(this, it) }
        destination(Screen.nearbyChurch.route) { NearbyChurchDestination(act, nav)(this, it) }
        destination(Screen.churchDescription.route) { ChurchDescriptionDestination(act, nav)(this, it) }
        destination(Screen.fav.route, "index") { FavouriteQuotesDestination(nav, act)(this, it) }
        destination(Screen.login.route) { LoginDestination(act, nav)(this, it) }
        destination(Screen.appActivity.route) { AppActivityDestination(act, nav)(this, it) }
        destination(Screen.fundDonation.route) { FundDonationDestination(act, nav)(this, it) }
        // ProductHomeDestination takes only the controller, since ProductHome receives nothing
        // else.
        destination(Screen.productHome.route) { ProductHomeDestination(nav)(this, it) }
        // VersecompareDestination declares an invoke operator rather than a function supertype, so
        // it has to be registered through a wrapping lambda, not the cast form.
        destination(Screen.versecompare.route) { VersecompareDestination(act, nav)(this, it) }
        destination(Screen.newSettingScreen.route) { NewSettingDestination(act, nav)(this, it) }
        destination(Screen.themeColor.route) { ThemeColorDestination(act, nav)(this, it) }
        // NotificationSettingDestination is wrapped for the same reason, as are
        // ThemeColorDestination, RateusDestination and ResetDestination.
        destination(Screen.notificationSetting.route) { NotificationSettingDestination(act, nav)(this, it) }
        destination(Screen.rateus.route) { RateusDestination(act, nav)(this, it) }
        destination(Screen.fontDecoration.route) { FontDecorationDestination(act, nav)(this, it) }
        // Because the wrapper rebuilds and invokes VideoFavouriteDestination on each composition,
        // its utils handler calls also run on each composition.
        destination(Screen.videofav.route) { VideoFavouriteDestination(act, nav)(this, it) }
        destination(Screen.reset.route) { ResetDestination(act, nav)(this, it) }
        destination(Screen.bibleStoryHome.route) { BibleStoryHomeDestination(nav, act)(this, it) }
        destination(Screen.bibleStorySearch.route) { BibleStorySearchDestination(act, nav)(this, it) }
        destination(Screen.bibleStoryLibrary.route) { BibleStoryLibraryDestination(act, nav)(this, it) }
        destination(Screen.settingPrivacyTerms.route) { SettingMenuPrivacyAndTermsDestination(act, nav)(this, it) }
        // Like every argument here, imageList is declared as a single String query value.
        destination(Screen.singleimage.route, "imageList", "index", "value") { SingleImageRoute(act, nav)(this, it) }
        // SubscriptionRoute receives only the activity; the controller is not passed in.
        destination(Screen.subscription.route) { SubscriptionRoute(act)(this, it) }
        destination(Screen.talktosupport.route, "screentype") { TalkToSupportDestination(act, nav)(this, it) }
        destination(Screen.termsandCondition.route, content = TermsAndConditionDestination(nav, act) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.textquoteseditor.route, "imagecategoryid", "imagecategoryname", "index", content = TextQuotesEditorRoute(act, nav) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.themesixhomeScreen.route) { ThemesixhomeDestination(act, nav)(this, it) }
        destination(Screen.videocategory.route) { VideoCategoryRoute(nav, act)(this, it) }
        destination(Screen.videoshow.route, "category_id", "category_name") { VideoShowRoute(nav, act)(this, it) }
        destination(Screen.videoplay.route, "index", "video_id", "category_name1", content = VideoplayDestination(act, nav) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
        destination(Screen.wallapaperfav.route, "index", content = WallpaperFavouriteDestination(nav, act) as @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit)
    }
}

/** Registers a destination whose arguments (all Strings, null when absent) are query parameters. */
private fun NavGraphBuilder.destination(
    route: String,
    vararg args: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit
) = composable(
    route = if (args.isEmpty()) route else route + args.joinToString("&", "?") { "$it={$it}" },
    arguments = args.map { navArgument(it) { type = NavType.StringType; nullable = true } },
    content = content
)
