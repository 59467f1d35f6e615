package app.model;

import java.util.ArrayList;

/**
 * The companies a driver may sign in to, as the app state keeps them (ObjectFactory 15 lists them
 * on the company page; null or empty shows the no-companies notice).
 */
public final class CompanyInfo {

    public final ArrayList companies;

    public CompanyInfo(ArrayList companies) {
        this.companies = companies;
    }
}
