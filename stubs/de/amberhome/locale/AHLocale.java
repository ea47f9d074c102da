// Replacement for the AHLocale library: the locale whose language the translator uses.
package de.amberhome.locale;

import java.util.Locale;

public class AHLocale {
    private Locale locale = Locale.getDefault();

    public void InitializeUS() {
        locale = Locale.US;
    }

    public String getLanguage() {
        return locale.getLanguage();
    }
}
