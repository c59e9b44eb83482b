/*
 * Picks the tenant id for a request that names none: the id of the tenant already in its session,
 * otherwise the default tenant's id.
 */
package renlanor.spring.tenancy.web.resolver;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import renlanor.spring.tenancy.core.DefaultTenant;
import renlanor.spring.tenancy.core.resolver.TenantResolver;

/**
 * The tenant kept in the request's session, else the default tenant.
 */
public class DefaultTenantResolver implements TenantResolver {
	private DefaultTenant defaultTenant;

	public void setDefaultTenant(DefaultTenant defaultTenant) {
		this.defaultTenant = defaultTenant;
	}

	@Override
	public String resolveTenantId(HttpServletRequest request) {
		// false keeps this lookup from creating a session; the filter creates one afterwards when
		// it stores the tenant.
		HttpSession session = request.getSession(false);
		Object tenant = session == null ? null : session.getAttribute(DefaultTenant.SESSION_ATTRIBUTE);
		// instanceof is false for null, so a missing session or attribute falls through to the
		// default.
		if (tenant instanceof DefaultTenant) {
			return ((DefaultTenant) tenant).getId();
		}
		return defaultTenant.getId();
	}
}
