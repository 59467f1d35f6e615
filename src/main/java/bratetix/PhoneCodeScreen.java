package bratetix;

import actions.ScreenAction;

import app.di2.AppComponent;
import app.factory.SwitchingProvider;
import app.node.SimpleProvider;
import app.ui.binding.BoundView;
import app.ui.contract.CodeListEvent;
import app.ui.contract.PhoneCodeSearchEvent;
import app.ui.contract.PhoneCodesContainer;
import app.ui.screen.ViewHost;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import core.AppContext;
import core.BaseEvent;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import platform.PlatformSource;

/**
 * The phone-code picker, shown in BrateTixActivity by BrateTixPresenter kind 0, built as the
 * child component builds it (app.factory.SwitchingProvider 2 over the screen context and a
 * BrateTixModel on the main thread, AppComponent's signerProvider). It lists the regions
 * libphonenumber knows with their calling codes, the selected one marked; the search text filters
 * them; a pick is kept in picked and closes the picker, as Exit does without one.
 */
public final class PhoneCodeScreen extends screen.Screen {
    /** The region whose code is selected (ISO 3166 alpha-2), or null. */
    public final String selected;
    /** The region picked, or null while none is. */
    public PlatformSource picked;
    private BrateTixPresenter picker;

    public PhoneCodeScreen(AppContext appContext, String selected) {
        super(appContext);
        this.selected = selected;
        this.initializer = CodeListEvent::new;
    }

    @Override
    public BoundView createView(ViewHost host) {
        onDestroy();
        AppComponent root = (AppComponent) appContext.holder.component;
        BrateTixPresenter built = picker = (BrateTixPresenter) new SwitchingProvider(new SimpleProvider(root, 5),
                new app.codec.UrlCodec(new SimpleProvider(root, 4), 1), 2).get();
        return new BoundView() {
            @Override
            public Observable<BaseEvent> bind() {
                return built.bindActions();
            }

            @Override
            public void reduce(BaseEvent command) {
                built.onEvent(command);
            }
        };
    }

    @Override
    public void onStart() {
        super.onStart();
        PhoneNumberUtil phones = PhoneNumberUtil.getInstance();
        List<PlatformSource> regions = new ArrayList<>();
        for (String region : phones.getSupportedRegions()) {
            regions.add(new PlatformSource(region, new Locale("", region).getDisplayCountry(Locale.ENGLISH),
                    phones.getCountryCodeForRegion(region)));
        }
        regions.sort(Comparator.comparing(PlatformSource::getCode));
        sendCommandWithArg(PhoneCodeSearchEvent.SET_PHONE_CODES, new PhoneCodesContainer(selected, regions));
    }

    @Override
    public void onEvent(BaseEvent event) {
        switch ((ScreenAction) event.type) {
            case SEARCH_TEXT_CHANGED -> sendCommandWithArg(PhoneCodeSearchEvent.SET_SEARCH_TEXT, event.value);
            case PHONE_CODE_SELECTED -> {
                picked = (PlatformSource) event.value;
                close();
            }
            case EXIT -> close();
        }
    }

    @Override
    public void onDestroy() {
        if (picker != null) {
            picker.dispose();
        }
    }
}
