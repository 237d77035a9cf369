/*
 * Gson type token that keeps PortalSettings as the generic type at runtime.
 */
package app.base;

import com.oblavia.schoolparent.modelClass.PortalSettings;

public final class PortalSettingsTypeToken extends com.google.gson.reflect.TypeToken<PortalSettings> {}
