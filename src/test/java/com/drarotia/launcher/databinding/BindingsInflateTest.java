/*
 * Checks the app's view bindings against their layouts. It loads each binding class by name from a
 * fixed list, inflates it by reflection with a themed inflater, and then checks that every public
 * instance field holds an object of its declared type. Failures are collected instead of thrown,
 * so a single run reports each broken field or inflate() exception, and the single assertion at
 * the end fails with the count and all the messages. The plain Application named in the config
 * means only the framework's application is created around these inflations. The helper picks
 * which inflate overload to call.
 */
package com.drarotia.launcher.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Inflates every layout through its binding's inflate(), which looks up each bound view by id and casts
 * it to the field's type: a missing id or a view of another type fails here, naming the binding.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {
    // The bindings that are built, less LayoutActMainBinding, LayoutFragmentHomeBinding and
    // LayoutFragmentHomeTheme1Binding, whose named FragmentContainerViews need an activity host: the
    // start and the simple home's tests inflate them.
    private static final String[] BINDINGS = {
        "DefaultHeaderViewBinding", "DefaultRangeHeaderViewBinding", "DialogBaseCenterBinding",
        "FloatBottomNavigatorViewBinding", "FloatNavigatorBarTheme1Binding",
        "HomeBottomHorizontalScrollviewBinding", "IflyLayoutMnoticeImageBinding",
        "LayoutActControllerBinding", "LayoutActivityLightAppContainerBinding", "LayoutAppDownloadBinding",
        "LayoutAppItemRecommendBinding", "LayoutAppRankItemBinding", "LayoutAppStoreBannerBinding",
        "LayoutBottomCustomAppItemBinding", "LayoutChooseTitleBinding", "LayoutCommonDialogBinding",
        "LayoutCustomAppItemBinding", "LayoutCustomAppSelectDialogBinding", "LayoutCustomInfoItemBinding",
        "LayoutCustomInfoItemLocalRecognizeBinding", "LayoutCustomInfoItemLocalSpeechBinding",
        "LayoutDialogBackupProcessBinding", "LayoutDialogCountDownEditBinding",
        "LayoutDialogDetailPicPrewviewBinding", "LayoutDialogFortuneEditBinding", "LayoutDialogLoginBinding",
        "LayoutFileOperationFragmentBinding", "LayoutFloatAmapCornerBinding", "LayoutFloatBallBinding",
        "LayoutFloatMenuMoveBinding", "LayoutFloatMusicBinding", "LayoutFloatPluginMusic1Binding",
        "LayoutFloatPluginMusicBinding", "LayoutFloatPluginNewsBinding",
        "LayoutFloatPluginNewsNormalItemBinding", "LayoutFloatPluginPortMusicBinding",
        "LayoutFragmentAboutBinding", "LayoutFragmentAiChatBinding", "LayoutFragmentAiRoomBinding",
        "LayoutFragmentAppCustomEditBinding", "LayoutFragmentAppCustomEditTheme1Binding",
        "LayoutFragmentAppCustomEditTheme2Binding", "LayoutFragmentAppFolderBinding",
        "LayoutFragmentAppFolderItemBinding", "LayoutFragmentAppLocalBinding",
        "LayoutFragmentAppManagerBinding", "LayoutFragmentAppManagerDownloadBinding",
        "LayoutFragmentAppManagerDownloadItemBinding", "LayoutFragmentAppManagerPortBinding",
        "LayoutFragmentAppManagerUninstallBinding", "LayoutFragmentAppManagerUninstallItemBinding",
        "LayoutFragmentAppManagerUpdateBinding", "LayoutFragmentAppManagerUpdateItemBinding",
        "LayoutFragmentAppRecommendBinding", "LayoutFragmentAppSearchBinding",
        "LayoutFragmentAppdetailBinding", "LayoutFragmentAppdetailInfoBinding",
        "LayoutFragmentAppdetailRelativeBinding", "LayoutFragmentAppdetailRelativeItemBinding",
        "LayoutFragmentAppstoreBinding", "LayoutFragmentAppstoreContainerBinding",
        "LayoutFragmentAppstoreContainerViewBinding", "LayoutFragmentAppstoreItemBinding",
        "LayoutFragmentAppstoreItemItemBinding", "LayoutFragmentAppstorePortraitBinding",
        "LayoutFragmentAppstoreTopBinding", "LayoutFragmentAppstoreTopTypeBinding",
        "LayoutFragmentAppstoreTopTypeItemBinding", "LayoutFragmentBackupBinding",
        "LayoutFragmentBackupItemBinding", "LayoutFragmentBackupRestoreBinding",
        "LayoutFragmentBackupRestoreItemBinding", "LayoutFragmentCarserviceBinding",
        "LayoutFragmentCarserviceTabBinding", "LayoutFragmentCarserviceTabItemBinding",
        "LayoutFragmentClassifyBinding", "LayoutFragmentCommonToolBarBinding",
        "LayoutFragmentDeskSettingBinding", "LayoutFragmentHomeContainerBinding",
        "LayoutFragmentHomeInPluginBinding", "LayoutFragmentHomeInPluginSystemBinding",
        "LayoutFragmentHomeTheme1InPluginBinding",
        "LayoutFragmentHomeTheme2Binding", "LayoutFragmentHomeTheme2FirstSubBinding",
        "LayoutFragmentHomeTheme2InPluginBinding", "LayoutFragmentHomeTheme2PluginCalendarBinding",
        "LayoutFragmentHomeTheme2PluginMusicBinding", "LayoutFragmentHomeTheme2PluginWeatherBinding",
        "LayoutFragmentHomeTheme2SecondSubBinding", "LayoutFragmentHomeTheme3Binding",
        "LayoutFragmentHomeTheme4Binding", "LayoutFragmentHomeTheme4FirstSubBinding",
        "LayoutFragmentHomeTheme4PluginMusicBinding", "LayoutFragmentHomeTheme4PluginWeatherBinding",
        "LayoutFragmentHomeTheme4SecondSubBinding", "LayoutFragmentHomeThemeWebtapBinding",
        "LayoutFragmentInboxBinding", "LayoutFragmentInboxContentBinding", "LayoutFragmentInboxItemBinding",
        "LayoutFragmentLaboratoryBinding", "LayoutFragmentLauncherSettingBinding",
        "LayoutFragmentLightAppstoreBinding", "LayoutFragmentLightAppstoreCotainerBinding",
        "LayoutFragmentLightAppstoreEventBinding", "LayoutFragmentLightAppstoreEventItemBinding",
        "LayoutFragmentLightAppstoreHomeBinding", "LayoutFragmentLightAppstoreHomeItemItemBinding",
        "LayoutFragmentLightAppstoreItemBinding", "LayoutFragmentLightAppstoreItemItemBinding",
        "LayoutFragmentLightAppstorePortBinding", "LayoutFragmentLockScreenPreviewBinding",
        "LayoutFragmentLoginBinding", "LayoutFragmentNavigatorBarBinding",
        "LayoutFragmentNavigatorBarContainerBinding", "LayoutFragmentNavigatorBarTheme1Binding",
        "LayoutFragmentNavigatorBarTheme2Binding", "LayoutFragmentNavigatorBarTheme3Binding",
        "LayoutFragmentNavigatorBarTheme4Binding", "LayoutFragmentNavigatorBarThemeWetapBinding",
        "LayoutFragmentPluginAirConditionerBinding", "LayoutFragmentPluginAppSelectBinding",
        "LayoutFragmentPluginAppSelectItemBinding", "LayoutFragmentPluginAppbarBinding",
        "LayoutFragmentPluginCalendar1x1Binding", "LayoutFragmentPluginCalendar4x2Binding",
        "LayoutFragmentPluginCalendarMovie4x2Binding", "LayoutFragmentPluginCalendarTime3x2OneBinding",
        "LayoutFragmentPluginCalendarTime3x2TwoBinding", "LayoutFragmentPluginCalendarTime4x2OneBinding",
        "LayoutFragmentPluginCalendarTime4x2TwoBinding", "LayoutFragmentPluginCalenderChineseBinding",
        "LayoutFragmentPluginCalenderNormalBinding", "LayoutFragmentPluginCarAircondition4x2Binding",
        "LayoutFragmentPluginCarDriveMile4x2Binding", "LayoutFragmentPluginCarElecFuelConPhm4x2Binding",
        "LayoutFragmentPluginCarPm2p5Temp4x2Binding", "LayoutFragmentPluginCarSpeed4x1Binding",
        "LayoutFragmentPluginCarSpeed4x2Binding", "LayoutFragmentPluginCarTyre4x2Binding",
        "LayoutFragmentPluginClean2x1Binding", "LayoutFragmentPluginCountDown3x1Binding",
        "LayoutFragmentPluginDayword4x2Binding", "LayoutFragmentPluginFileManager2x1Binding",
        "LayoutFragmentPluginFortune4x2Binding", "LayoutFragmentPluginGoodluck2x2Binding",
        "LayoutFragmentPluginInfoBinding", "LayoutFragmentPluginLandMusicLyricNormalBinding",
        "LayoutFragmentPluginMap4x1Binding", "LayoutFragmentPluginMap4x2Binding",
        "LayoutFragmentPluginMapNormalBinding", "LayoutFragmentPluginMusic1x1Binding",
        "LayoutFragmentPluginMusic4x1Binding", "LayoutFragmentPluginMusic4x2Binding",
        "LayoutFragmentPluginMusic5x3Binding", "LayoutFragmentPluginMusicNormalBinding",
        "LayoutFragmentPluginMyapp1x1Binding", "LayoutFragmentPluginMyapp2x2Binding",
        "LayoutFragmentPluginNews4x2Binding", "LayoutFragmentPluginNews5x3Binding",
        "LayoutFragmentPluginNews5x3ItemBinding", "LayoutFragmentPluginNewsNormalBinding",
        "LayoutFragmentPluginNewsNormalItemBinding", "LayoutFragmentPluginNewsTheme1NormalBinding",
        "LayoutFragmentPluginPortMusicLyricNormalBinding", "LayoutFragmentPluginRemoteTrans2x1Binding",
        "LayoutFragmentPluginSetting3x1Binding", "LayoutFragmentPluginTheme1MapNormalBinding",
        "LayoutFragmentPluginTheme3LandMusicLyricNormalBinding", "LayoutFragmentPluginWeather1x1OneBinding",
        "LayoutFragmentPluginWeather1x1TwoBinding", "LayoutFragmentPluginWeather3x2Binding",
        "LayoutFragmentPluginWeather4x2Binding", "LayoutFragmentPluginWeatherNormalBinding",
        "LayoutFragmentPluginYearProgress3x1Binding", "LayoutFragmentPortHomeBinding",
        "LayoutFragmentPortHomeTheme1Binding", "LayoutFragmentPortHomeTheme2Binding",
        "LayoutFragmentPortHomeTheme2FirstSubBinding", "LayoutFragmentPortHomeTheme2SecondSubBinding",
        "LayoutFragmentPortHomeTheme3Binding", "LayoutFragmentPortNavigatorBarBinding",
        "LayoutFragmentPortNavigatorBarTheme1Binding", "LayoutFragmentPortNavigatorBarTheme3Binding",
        "LayoutFragmentPortraitHomeTheme1InPluginBinding", "LayoutFragmentPrivacyBinding",
        "LayoutFragmentReportIdBinding", "LayoutFragmentRubbishClearBinding",
        "LayoutFragmentSetWallpaperLoopBinding", "LayoutFragmentSettingBinding",
        "LayoutFragmentSettingItemBinding", "LayoutFragmentSettingStartBinding",
        "LayoutFragmentStartPlanAppSelectBinding", "LayoutFragmentStartPlanAppSelectItemBinding",
        "LayoutFragmentStatusBarSimpleBinding", "LayoutFragmentStatusBarTheme1Binding",
        "LayoutFragmentStatusBarTheme2Binding", "LayoutFragmentStatusBarTheme3Binding",
        "LayoutFragmentStatusBarTheme4Binding", "LayoutFragmentThemeDetailBinding",
        "LayoutFragmentThemeOrderBinding", "LayoutFragmentThemeSettingBinding",
        "LayoutFragmentThemeStoreBinding", "LayoutFragmentThemeTabLockscreenBinding",
        "LayoutFragmentThemeTabMineBinding", "LayoutFragmentThemeTabMineThemeItemBinding",
        "LayoutFragmentThemeTabSettingBinding", "LayoutFragmentThemeTabThemeBinding",
        "LayoutFragmentThemeTabThemeItemBinding", "LayoutFragmentThemeTabWallpaperBinding",
        "LayoutFragmentThemeTopicBinding", "LayoutFragmentTopBinding", "LayoutFragmentTopItemBinding",
        "LayoutFragmentTopicWallpaperBinding", "LayoutFragmentUpgrade1Binding",
        "LayoutFragmentUpgradeBinding", "LayoutFragmentUpgradeContainerBinding",
        "LayoutFragmentUserEditBinding", "LayoutFragmentUtiltiesBackupBinding",
        "LayoutFragmentUtiltiesBinding", "LayoutFragmentUtiltiesHttpBinding",
        "LayoutFragmentUtiltiesMemoryClearBinding", "LayoutFragmentUtiltiesTrafficBinding",
        "LayoutFragmentVoiceSearchBinding", "LayoutFragmentWallpaperBinding",
        "LayoutFragmentWallpaperItemBinding", "LayoutFragmentWallpaperItemItemBinding",
        "LayoutFragmentWallpaperLocalBinding", "LayoutFragmentWallpaperLocalItemBinding",
        "LayoutFragmentWallpaperPreviewBinding", "LayoutFragmentWallpaperUploadBinding",
        "LayoutFragmentWallpaperUploadItemBinding", "LayoutFragmentWebviewBinding",
        "LayoutFragmetAppFloderWebtapBinding", "LayoutHomePinPluginAiBinding",
        "LayoutHomePluginNotificationBinding", "LayoutHomePointEntryViewBinding",
        "LayoutHomeVisualizeBinding", "LayoutImageBrowserDownFloatFrameBinding",
        "LayoutItemAppRecommendBinding", "LayoutItemCoverBinding", "LayoutItemCoverSmallBinding",
        "LayoutItemLockScreenBinding", "LayoutItemLyricBinding", "LayoutItemMineThemeBinding",
        "LayoutItemPluginCenterWetapBinding", "LayoutItemThemeOrderBinding", "LayoutLanriViaBinding",
        "LayoutListItemFileManagerBinding", "LayoutLoadingBinding", "LayoutLockScreenBinding",
        "LayoutNavigatorMixPluginFragmentBinding", "LayoutNavigatorMusicPluginFragmentBinding",
        "LayoutNetworkErrorBinding", "LayoutPageFileManagerListBinding", "LayoutPopupThemeCountDownBinding",
        "LayoutPortItemCoverBinding", "LayoutPortraitTheme1PluginWeatherBinding",
        "LayoutSelectorFloatNewsViewBinding", "LayoutSelectorMusicViewBinding",
        "LayoutSettingFunctionBinding", "LayoutSettingGraphicBinding", "LayoutSettingLightBinding",
        "LayoutSettingPermissionBinding", "LayoutSettingPluginBinding", "LayoutSettingShowBinding",
        "LayoutSettingStartPlanBinding", "LayoutSettingStartPlanItemAddBinding",
        "LayoutSettingStartPlanItemBinding", "LayoutSettingSwitchBinding", "LayoutSettingWallpaperBinding",
        "LayoutTheme1PluginAiBinding", "LayoutTheme1PluginItemRecommendBinding",
        "LayoutTheme1PluginMusicBinding", "LayoutTheme1PluginRecommendBinding",
        "LayoutTheme1PluginWeatherBinding", "LayoutTheme1SelectorMusicViewBinding",
        "LayoutTheme2CustomAppItemBinding", "LayoutTheme2HomeAppFolderItemBinding",
        "LayoutTheme2HomeAppItemBinding", "LayoutTheme4PluginAirConditionBinding",
        "LayoutTheme4PluginCarServiceBinding", "LayoutTheme4PluginLightAppBinding",
        "LayoutTheme4PluginNavigationBinding", "LayoutTheme4PluginThemeStoreBinding",
        "LayoutThemeDownloadBinding", "LayoutThemeLoadingDialogBinding", "LayoutThemePriceBinding",
        "LayoutUtilitiesFileManagerBinding", "LayoutViewControllerItemBluetoothBinding",
        "LayoutViewControllerItemMobileBinding", "LayoutViewControllerItemNotificationBinding",
        "LayoutViewControllerItemScreenBrightnessBinding", "LayoutViewControllerItemScreenVolumeBinding",
        "LayoutViewControllerItemThemeBinding", "LayoutViewControllerItemWifiBinding",
        "LayoutViewNavigatorItemScreenVolumeBinding", "LayoutWallpaperFilterBinding",
        "LayoutWallpaperSetBinding", "LayoutWeatherForecastItemBinding", "LayoutWebtapPluginCenterBinding",
        "LayoutWheelTempItemBinding", "LayoutWindowVisualizeBinding", "MarqueeTextviewLayoutBinding",
        "Theme2LayoutLockScreenBinding",
    };

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        // The application context is wrapped in AppTheme so that theme attribute references inside
        // the layouts resolve against that theme when views are built. Without the wrapper they
        // would resolve against the bare application's theme, and views that need those attributes
        // could fail to inflate.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.drarotia.launcherv4.R.style.AppTheme);
        // The inflater comes from the themed wrapper, so every inflate call below, including those
        // that build a parent in the helper, uses AppTheme.
        LayoutInflater inflater = LayoutInflater.from(context);
        // Each entry is either "Binding.field: value" for a field of the wrong type or "Binding:
        // cause" for an inflate that threw, so the final message names exactly where each problem
        // lies.
        List<String> failures = new ArrayList<>();
        for (String name : BINDINGS) {
            // The simple name from the array is prefixed with the binding package. A name with no
            // matching class throws ClassNotFoundException, which the catch below does not handle,
            // so that name ends the whole test at once instead of being added to the list.
            Class<?> type = Class.forName("com.drarotia.launcher.databinding." + name);
            try {
                // The helper returns the binding through whichever inflate overload the class
                // offers. An exception it raises outside the reflective call, such as a missing
                // constructor or a class with no inflate, also escapes the catch and stops the
                // test.
                ViewBinding binding = inflate(type, inflater, context);
                // getFields returns only public fields, including inherited public ones, which is
                // where a binding exposes its root and its bound views. Non-public state is not
                // inspected.
                for (Field field : type.getFields()) {
                    // Static fields belong to the class, not to the binding just inflated, so they
                    // say nothing about this layout and are skipped.
                    if (Modifier.isStatic(field.getModifiers())) continue;
                    Object view = field.get(binding);
                    // isInstance is false for null, so this catches a field left null as well as
                    // one holding a view of another type. For example, a field declared TextView
                    // that holds an ImageView is reported as "Name.field: " followed by the
                    // ImageView's toString, and a null one as "Name.field: null".
                    if (!field.getType().isInstance(view)) failures.add(name + "." + field.getName() + ": " + view);
                }
            } catch (InvocationTargetException e) {
                // Reflection wraps whatever inflate() threw, such as the binding's error for a
                // missing required view or a ClassCastException from a mismatched type, in
                // InvocationTargetException. getCause unwraps the real exception so the message
                // shows it and not the wrapper.
                failures.add(name + ": " + e.getCause());
            }
        }
        // The assertion passes only when the list is empty. With two failures the message reads "2
        // failed: " followed by the two entries on separate lines, so one run lists every broken
        // binding.
        assertTrue(failures.size() + " failed: " + String.join("\n", failures), failures.isEmpty());
    }

    /** inflate(LayoutInflater), or for a <merge> layout inflate(LayoutInflater, parent) into a new parent. */
    private static ViewBinding inflate(Class<?> type, LayoutInflater inflater, Context context) throws Exception {
        // The first pass prefers the one-argument inflate(LayoutInflater), which bindings of
        // ordinary layouts offer. The null receiver works because the method is static, and with
        // no parent the root view stays unattached.
        for (Method m : type.getMethods()) {
            // The match uses only the name and the argument count, not the parameter type.
            // getMethods lists only public methods, inherited ones included, so the first
            // one-argument inflate found is the one called.
            if (m.getName().equals("inflate") && m.getParameterTypes().length == 1) {
                return (ViewBinding) m.invoke(null, inflater);
            }
        }
        // This second pass runs only when no one-argument inflate exists. It takes the first
        // two-argument inflate whose second parameter is some ViewGroup type, which is the form a
        // binding of a layout that needs a parent exposes.
        for (Method m : type.getMethods()) {
            Class<?>[] p = m.getParameterTypes();
            if (m.getName().equals("inflate") && p.length == 2 && ViewGroup.class.isAssignableFrom(p[1])) {
                // ViewGroup itself is abstract and cannot be constructed, so a parameter declared
                // as plain ViewGroup gets a FrameLayout. Any narrower declared type is built as
                // itself, so a parameter declared as LinearLayout gets a new LinearLayout.
                Class<?> parentType = p[1] == ViewGroup.class ? android.widget.FrameLayout.class : p[1];
                // The (Context, AttributeSet) constructor with null attributes builds a bare
                // parent under the same theme. A parent type without that constructor throws
                // NoSuchMethodException, which ends the test outside the collected failures.
                Object parent = parentType.getConstructor(Context.class, AttributeSet.class).newInstance(context, null);
                // The layout's children are inflated into the new parent, and the binding reads
                // its views from there.
                return (ViewBinding) m.invoke(null, inflater, parent);
            }
        }
        // A class with neither overload throws AssertionError, which the test's catch does not
        // intercept, so the run fails at once and names that binding's class.
        throw new AssertionError(type.getSimpleName() + " has no inflate()");
    }
}
