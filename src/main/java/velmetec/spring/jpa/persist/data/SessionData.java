/*
 * Supplies session user, locale, tenant and role names, plus a Date from newDate; implementations
 * choose the sources.
 */
package velmetec.spring.jpa.persist.data;

import java.util.Date;
import java.util.List;
import java.util.Locale;

public interface SessionData {

    String getSessionUser();

    Locale getSessionLocale();

    String getSessionTenant();

    List<String> getSessionUserRoles();

    Date newDate();
}
