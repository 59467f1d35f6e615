/*
 * Base driver-screen activity that binds its views and widgets lazily through ViewFactory, where
 * each lazy property holds one factory kind. In onCreate it wires insets, map paddings, panel
 * touches and the action slider. Every factory looks its view or fragment up in the inflated
 * layout, so no provider value may be read before setContentLayout in onCreate has run. Subclasses
 * supply the layout ids and slider colors through createScreenConfig. A lazy property caches its
 * value on the first read, so each view or widget is bound once and reused for the activity's
 * life.
 */
package app.driver.ui

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ImageView
import android.widget.ScrollView
import colors.AppColors
import com.lanviren.taxi.android.presentation.BaseActivity
import com.lanviren.taxi.driver.view.map.DriverMapFragmentNew
import com.lanviren.taxi.driver.widget.SlideToActionView
import insets.onBottomInset
import insets.onTopInset
import insets.setContentLayout
import mappaddings.bindMapPaddings
import maps.MapCallback
import margins.FixedMargin
import measures.ViewMeasure
import panels.PanelController
import panels.PanelTouchListener
import predraw.runBeforeDraw
import screens.MapScreen

abstract class BaseDriverActivity : BaseActivity(), MapScreen {
    /**
     * Kind 12 looks the map fragment up by R.id.mapFragment, so it resolves only after the layout
     * holding that fragment is set.
     */
    val mapFragmentProvider = lazy(ViewFactory(this, 12))
    val fragmentProvider = lazy(ViewFactory(this, 3))

    /**
     * Casts the cached provider value on each call and registers the callback on the driver map
     * fragment.
     */
    final override fun withMap(callback: MapCallback) {
        (mapFragmentProvider.value as DriverMapFragmentNew).addMapCallback(callback)
    }

    val detailsViewProvider = lazy(ViewFactory(this, 4))
    val priceViewProvider = lazy(ViewFactory(this, 5))
    val nameViewProvider = lazy(ViewFactory(this, 6))
    val etaViewProvider = lazy(ViewFactory(this, 7))
    val distanceViewProvider = lazy(ViewFactory(this, 8))
    val spacerViewProvider = lazy(ViewFactory(this, 9))

    val sheetItemProvider = lazy(ViewFactory(this, 10))
    val bottomItemProvider = lazy(ViewFactory(this, 11))

    val buttonItemProvider = lazy(ViewFactory(this, 13))
    val cancelItemProvider = lazy(ViewFactory(this, 14))

    val slideActionProvider = lazy(ViewFactory(this, 15))

    val callbackItemProvider = lazy(ViewFactory(this, 16))

    val arrivedItemProvider = lazy(ViewFactory(this, 17))
    val overlayProvider = lazy(ViewFactory(this, 18))

    val ratingContainerProvider = lazy(ViewFactory(this, 19))
    val notesContainerProvider = lazy(ViewFactory(this, 0))
    val ratingAndNotesContainerProvider = lazy(ViewFactory(this, 1))

    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        // The layout ids and slider colors returned here drive the rest of onCreate.
        val config = createScreenConfig()
        setContentLayout(config.mainLayoutId)

        // The stub must get its layoutResource before inflate(); inflating then replaces the stub
        // in the hierarchy with the header layout from the config.
        val controlStub = findViewById<ViewStub>(R.id.controlStub)
        controlStub.layoutResource = config.offerContainerHeaderLayoutId
        controlStub.inflate()

        // Kind 0 applies the top inset as top padding of the overlay views, and kind 1 passes the
        // bottom inset to setSlideBottomPadding.
        onTopInset(DriverScreenCallback(this, 0))
        onBottomInset(DriverScreenCallback(this, 1))

        val swipeView = findViewById<View>(R.id.slideOverlayView)
        val minMapPadding = resources.getDimensionPixelOffset(R.dimen.min_map_padding)

        // Map paddings use min_map_padding as their base and are tied to the slide overlay view's
        // measure and to a fixed margin built from the same dimension.
        bindMapPaddings(mapFragmentProvider.value as DriverMapFragmentNew, minMapPadding, ViewMeasure(swipeView, 1), FixedMargin(minMapPadding, 5))

        (mapFragmentProvider.value as DriverMapFragmentNew).bindMenuButton(findViewById<ImageView>(R.id.menuButton))

        // The tick background is an oval built in code and tinted with the color scheme's button
        // background.
        val colorScheme = AppColors.colorScheme(this)
        val tickView = findViewById<View>(R.id.tickView)
        val tickDrawable = GradientDrawable()
        tickDrawable.shape = GradientDrawable.OVAL
        tickDrawable.setColor(colorScheme.button.background)
        tickView.background = tickDrawable

        val slideToActionView = findViewById<SlideToActionView>(R.id.slide_to_action)
        val scrollView = findViewById<ScrollView>(R.id.scrollView)
        val overlayView = findViewById<View>(R.id.darkOverlay)
        val touchThreshold = resources.getDimension(R.dimen.slide_touch_threshold)
        // Touches on the dark overlay are routed by the panel listener using the slide threshold
        // in pixels; if the scroll view or slider is missing from the layout, the !! throws.
        overlayView.setOnTouchListener(PanelTouchListener(touchThreshold, scrollView!!, slideToActionView!!))

        // The overlay action is deferred until the overlay's first pre-draw, after layout has run.
        runBeforeDraw(overlayView, ViewPreDrawAction(overlayView, 0))
        slideToActionView.setColor(config.actionSliderColor)
        slideToActionView.setContentColor(config.actionSliderContentColor)
    }

    /**
     * The first resume creates the PanelController from R.id.ratingLayoutRoot; every resume then
     * refreshes it.
     */
    public final override fun onResume() {
        super.onResume()
        (entryViewProvider.value as PanelController).refresh()
    }

    /**
     * Although it is declared after onCreate, this lazy property is created at construction, so
     * the provider exists before onResume reads it.
     */
    val entryViewProvider = lazy(ViewFactory(this, 2))

    // The combined container is shown while either the rating or the notes are visible.
    fun updateRatingVisibility() {
        (ratingAndNotesContainerProvider.value as View).visibility = if ((ratingContainerProvider.value as View).visibility == View.VISIBLE || (notesContainerProvider.value as View).visibility == View.VISIBLE) View.VISIBLE else View.GONE
    }

    /**
     * Called once, near the start of onCreate and before any view lookup.
     */
    abstract fun createScreenConfig(): ScreenCreationParams

    /**
     * Called by DriverScreenCallback kind 1 with the bottom inset; the slider is found again on
     * each call, and its left, top and right padding are set to 0.
     */
    open fun setSlideBottomPadding(padding: Int) {
        val slideToActionView = findViewById<SlideToActionView>(R.id.slide_to_action)
        slideToActionView.setPadding(0, 0, 0, padding)
    }
}
