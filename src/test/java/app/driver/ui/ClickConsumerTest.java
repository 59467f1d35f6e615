package app.driver.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import events.FormEvent;
import forms.PhoneForm;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import phone.PhoneCode;

/** A7.11: a picked phone code is set on the form and dispatched as SET_PHONE_CODE; picking it again does nothing. */
public class ClickConsumerTest {
    @Test
    public void newPhoneCodeIsDispatchedOnce() throws Throwable {
        PhoneForm form = new PhoneForm();
        List<Object> dispatched = new ArrayList<>();
        form.addListener((event, value) -> { dispatched.add(event); dispatched.add(value); });
        PhoneCode estonia = new PhoneCode("EE", "+372", "Estonia");
        ClickConsumer pick = new ClickConsumer(form, 3);

        pick.accept(estonia);
        pick.accept(estonia);

        assertSame(estonia, form.phoneCode);
        assertEquals(List.of(FormEvent.SET_PHONE_CODE, estonia), dispatched);
    }
}
