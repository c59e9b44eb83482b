package velmetec.spring.jpa.persist.data;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.springframework.context.i18n.LocaleContextHolder;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

import renlanor.spring.tenancy.core.DefaultTenant;

/**
 * Reads the session of the current request: the tenant that the tenancy filter keeps, the user and
 * roles under SESSION_USER and SESSION_USER_ROLES. With no current request there is no tenant, no
 * user and no role.
 */
public class SpringSessionData implements SessionData {

    public static final String SESSION_USER = "velmetec.session.user";
    public static final String SESSION_USER_ROLES = "velmetec.session.user-roles";

    @Override
    public String getSessionUser() {
        return (String) getSessionAttribute(SESSION_USER);
    }

    @Override
    public Locale getSessionLocale() {
        return LocaleContextHolder.getLocale();
    }

    @Override
    public String getSessionTenant() {
        DefaultTenant tenant = (DefaultTenant) getSessionAttribute(DefaultTenant.SESSION_ATTRIBUTE);
        return tenant == null ? null : tenant.getId();
    }

    @Override
    public List<String> getSessionUserRoles() {
        List<String> roles = (List<String>) getSessionAttribute(SESSION_USER_ROLES);
        return roles == null ? Collections.emptyList() : roles;
    }

    @Override
    public Date newDate() {
        return new Date();
    }

    protected Object getSessionAttribute(String name) {
        RequestAttributes requestAttributes = RequestContextHolder.getRequestAttributes();
        return requestAttributes == null ? null : requestAttributes.getAttribute(name, RequestAttributes.SCOPE_SESSION);
    }
}
