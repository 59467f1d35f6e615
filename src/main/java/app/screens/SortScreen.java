package app.screens;

import app.events.NavigationEvent;
import app.ui.contract.CompanyEvent;
import app.ui.contract.EditEvent;

import core.BaseEvent;

import java.util.function.BiFunction;

/**
 * Builds a screen's event from a type constant and a payload; a screen keeps one as its initializer
 * (commands to the view), a view's ActionStore as its event factory (events to the presenter).
 * The kind says which event class: 0 and 4 the settings-page commands of the demo and progress
 * pages (EditEvent over SettingsEvent, ObjectFactory 16/17), 6 the company-selection commands
 * (CompanyEvent over CompanySelectEvent, ObjectFactory 15), 13 the home view's navigation requests
 * (NavigationEvent over NavigationAction, HomeController).
 */
public final class SortScreen implements BiFunction<Enum, Object, BaseEvent> {

    public final int kind;

    public SortScreen(int kind) {
        this.kind = kind;
    }

    @Override
    public BaseEvent apply(Enum type, Object payload) {
        switch (kind) {
            case 0:
            case 4:
                return new EditEvent(type, payload);
            case 6:
                return new CompanyEvent(type, payload);
            case 7:
                return new ProfilePickCommand(type, payload);
            case 13:
                return new NavigationEvent(type, payload);
            default:
                throw new IllegalStateException("No screen event of kind " + kind);
        }
    }
}
