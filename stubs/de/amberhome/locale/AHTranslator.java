// Replacement for the AHTranslator library. Its file is "<base>_<language>.lng" in the given folder, one
// "text=translation" a line; a text that the file lacks, or with no file, is its own translation.
package de.amberhome.locale;

import anywheresoftware.b4a.objects.streams.File;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;

public class AHTranslator {
    private final HashMap<String, String> texts = new HashMap<String, String>();

    public void Initialize2(String dir, String baseName, String language) {
        texts.clear();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(
                File.OpenInput(dir, baseName + "_" + language + ".lng").getObject(), "UTF-8"))) {
            for (String line; (line = r.readLine()) != null; ) {
                int eq = line.indexOf('=');
                if (eq > 0)
                    texts.put(line.substring(0, eq), line.substring(eq + 1));
            }
        } catch (IOException noFile) {
            // No translations for this language: every text stays as written.
        }
    }

    public String GetText(String text) {
        String t = texts.get(text);
        return t == null ? text : t;
    }
}
