package app.base;

import com.oblavia.schoolparent.modelClass.PortalSettings;

/**
 * Carries the generic type PortalSettings at runtime for JSON deserialization.
 */
public final class PortalSettingsTypeToken extends c.d.c.f0.a_2<PortalSettings> {}
