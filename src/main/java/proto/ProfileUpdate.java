package proto;

import java.io.Serializable;

import model.Money;

/**
 * A change of an address in the driver's profile: the document it belongs to, then the street
 * (value), city (name), postal code (note) and country (description).
 */
public final class ProfileUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    public Money id;
    public String value;
    public String name;
    public String note;
    public String description;

    @Override
    public String toString() {
        return "ProfileUpdate{id=" + id + ", value=" + value + ", name=" + name + ", note=" + note
                + ", description=" + description + "}";
    }
}
