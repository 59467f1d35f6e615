package app.factory2;

import static org.junit.Assert.assertEquals;

import app.model.CompanyInfo;
import app.screens.CompanySelectScreen;
import app.ui.contract.CompanySelectEvent;
import core.AppContext;
import core.BaseEvent;
import driver.onboarding.DriverOnboardingStep;
import driver.onboarding.DriverRegistrationController;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A9.8: the company page offers exit or logout (never both) and lists the companies, else the no-companies notice. */
@RunWith(RobolectricTestRunner.class)
public class ObjectFactoryCompanyPageTest {
    private static Map<Enum, Object> commands(ArrayList companies, boolean canExit) throws Exception {
        DriverRegistrationController controller = new DriverRegistrationController(new AppContext(RuntimeEnvironment.getApplication()));
        controller.accountSettings.canExit = canExit;
        controller.binding.appState.companyInfo = new CompanyInfo(companies);

        CompanySelectScreen page = (CompanySelectScreen) new ObjectFactory(new DriverOnboardingStep(controller), 15).get();

        Field pending = screen.Screen.class.getDeclaredField("pendingCommands");
        pending.setAccessible(true);
        Map<Enum, Object> sent = new LinkedHashMap<>();
        for (Object command : (List<?>) pending.get(page)) {
            sent.put(((BaseEvent) command).type, ((BaseEvent) command).payload);
        }
        return sent;
    }

    @Test
    public void companiesAreListedAndLogoutOfferedWhenExitIsNot() throws Exception {
        ArrayList companies = new ArrayList<>(Arrays.asList("Taxi Nord", "City Cabs"));
        Map<Enum, Object> sent = commands(companies, false);
        assertEquals(false, sent.get(CompanySelectEvent.ALLOW_EXIT));
        assertEquals(true, sent.get(CompanySelectEvent.ALLOW_LOGOUT));
        assertEquals(companies, sent.get(CompanySelectEvent.SHOW_COMPANIES));
    }

    @Test
    public void noCompaniesShowsTheNotice() throws Exception {
        Map<Enum, Object> sent = commands(new ArrayList<>(), true);
        assertEquals(Arrays.asList(CompanySelectEvent.ALLOW_EXIT, CompanySelectEvent.ALLOW_LOGOUT,
                CompanySelectEvent.SHOW_NO_COMPANIES_NOTIFICATION), new ArrayList<>(sent.keySet()));
    }
}
