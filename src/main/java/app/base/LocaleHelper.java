package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * Helper class for managing app language/locale
 */
public class LocaleHelper {
    
    private static final String SELECTED_LANGUAGE = "Locale.Helper.Selected.Language";
    
    /**
     * Get the saved language from SharedPreferences
     * @param context Application context
     * @return Language code (e.g., "en", "fr")
     */
    public static String getSavedLanguage(Context context) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // With nothing saved, this falls back to the language of the current default locale, which
        // setLocale itself changes.
        String defaultLanguage = Locale.getDefault().getLanguage();
        return preferences.getString(SELECTED_LANGUAGE, defaultLanguage);
    }
    
    /**
     * Set the language for the context and SharedPreferences
     * @param context Application context
     * @param language Language code (e.g., "en", "fr")
     * @return Updated context with new locale
     */
    public static Context setLocale(Context context, String language) {
        // The choice is saved before the context is rebuilt; apply writes asynchronously, so an
        // immediate read elsewhere may still see the old value.
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(SELECTED_LANGUAGE, language);
        editor.apply();
        
        return createLocaleContext(context, language);
    }
    
    /**
     * Set the language for the context and SharedPreferences (also updates resources)
     * @param context Application context
     * @param language Language code (e.g., "en", "fr")
     * @param resources Resources object to update
     * @return Updated context with new locale
     */
    public static Context setLocaleWithResources(Context context, String language, Resources resources) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(SELECTED_LANGUAGE, language);
        editor.apply();
        
        // Update default locale
        Locale locale = new Locale(language);
        // This changes the default locale for the whole process, not just this context.
        Locale.setDefault(locale);
        
        // Update resources
        android.content.res.Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        // The passed resources are updated as well, so views still using them pick up the new
        // language without recreation.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        
        return createLocaleContext(context, language);
    }
    
    /**
     * Create a new context with the specified locale
     * @param context Original context
     * @param language Language code
     * @return New context with updated locale
     */
    public static Context createLocaleContext(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        
        android.content.res.Configuration configuration = context.getResources().getConfiguration();
        configuration.locale = locale;
        // Layout direction follows the locale, so right-to-left languages mirror the layout.
        configuration.setLayoutDirection(locale);
        
        // Update resources
        Resources resources = context.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        
        // Callers must use the returned context; the input context's own configuration is also
        // mutated above.
        return context.createConfigurationContext(configuration);
    }
}
