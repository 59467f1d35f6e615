package model;

/** The model that ModelHolder keeps; its callers only carry it. */
public interface Model {
}
