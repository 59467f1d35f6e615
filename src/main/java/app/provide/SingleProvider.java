package app.provide;

import app.inject.InstanceProvider;

/** A provider of one of the app context's values (app.node.ParamProvider), e.g. the event bus. */
public interface SingleProvider extends InstanceProvider {
}
