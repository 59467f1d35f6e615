package stringsource;

import strings.Strings;

/** Hands out the texts the screens share, in the language of its Context. */
public interface StringsProvider {
    Strings strings();
}
